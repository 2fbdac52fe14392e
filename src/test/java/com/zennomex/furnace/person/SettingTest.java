/*
 * Robolectric tests of SettingActivity. The first test runs one session end to end: it writes a
 * 12800-byte cache file and checks the size line, then cancels and then confirms the clear-cache
 * dialog. It finally taps exit and expects the token, the IM user and the saved push alias to be
 * gone and the login screen to open. The second test taps the push row twice, first with no
 * activity registered for the app-details settings intent and then with one, and expects a
 * different toast and outcome each time. grantStorage runs before each test, so storage reads are
 * granted in both.
 */
package com.zennomex.furnace.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.person.activity.SettingActivity;
import com.zennomex.furnace.person.dialog.RegisterBackDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imlib.RongIMClient;

/**
 * Settings show and clear the cache, open the app's system details page for push, and log out.
 */
public class SettingTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Casts without a check, so the id must name a TextView in the activity's layout.
     */
    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndClearsCacheThenExitLogsOut() throws IOException {
        storeSession();
        // Waits until the IM client has a current user after the session is stored, so the null
        // check after exit proves that logout cleared it rather than that it was never set.
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // Seeds a push alias so the exit step can show that it was removed.
        app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putString("alias", "U10001").commit();
        // Empties the cache directory first so page.bin is its only file and the expected size is
        // exact.
        for (File f : app.getCacheDir().listFiles()) {
            f.delete();
        }
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[12800]);
        }

        SettingActivity settings = start(SettingActivity.class, null);
        // 12800 bytes / 1024 = 12.5, shown as "12.5KB".
        assertEquals("12.5KB", text(settings, R.id.setting_tv_cache));

        click(settings, R.id.setting_ll_clear_cache);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof RegisterBackDialog);
        // The exit button cancels: the file stays and the size line keeps its old text.
        ask.findViewById(R.id.dialog_tv_exit).performClick();
        assertTrue(cached.exists());
        assertEquals("12.5KB", text(settings, R.id.setting_tv_cache));

        click(settings, R.id.setting_ll_clear_cache);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_tv_ok).performClick();
        assertFalse(ask.isShowing());
        // Confirming deletes every file in the cache directory, dismisses the dialog, toasts that
        // the cache is cleared and rewrites the size line; the zero size is expected as "0K", not
        // in the "12.5KB" form.
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals("缓存已清除", lastToast());
        assertEquals("0K", text(settings, R.id.setting_tv_cache));

        click(settings, R.id.setting_rl_exit);
        assertEquals("", AppPreferences.getInstance().getToken().get());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertFalse(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).contains("alias"));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushRowOpensAppDetailsWhenTheSystemHasThemElseSaysSo() {
        SettingActivity settings = start(SettingActivity.class, null);
        // Drops activities already recorded as started, so the null check below sees only what the
        // tap starts.
        shadowOf(settings).clearNextStartedActivities();
        // With nothing registered to resolve the app-details intent, the tap must start nothing
        // and toast that the settings page cannot be opened and notification permission must be
        // turned on by hand.
        click(settings, R.id.setting_ll_message_push);
        assertEquals("无法打开设置页面，请手动开启通知权限", lastToast());
        assertNull(nextStarted(settings));

        // Registers a settings activity for the exact intent the app builds (the app-details
        // action with this package's URI), so the package manager resolves it and the app takes
        // the other branch.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.parse("package:com.zennomex.furnace"));
        ResolveInfo systemSettings = new ResolveInfo();
        systemSettings.activityInfo = new ActivityInfo();
        systemSettings.activityInfo.packageName = "com.android.settings";
        systemSettings.activityInfo.name = "com.android.settings.InstalledAppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, systemSettings);
        click(settings, R.id.setting_ll_message_push);
        // Now the app asks the user to turn on notifications in settings and starts that intent.
        assertEquals("请在设置中打开“通知”以接收消息推送", lastToast());
        Intent started = nextStarted(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.zennomex.furnace", started.getDataString());
    }
}
