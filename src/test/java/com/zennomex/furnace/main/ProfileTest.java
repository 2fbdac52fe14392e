/*
 * Opens MainActivity, waits until the version check has stored the backend's version code, then
 * switches to the profile tab. Rows are clicked and the class of the next started activity is
 * compared. Update dialogs are counted relative to an earlier count, because ShadowDialog keeps
 * every dialog shown during the test and opening the main screen with a newer backend version can
 * already show one. The person detail test starts its screen alone.
 */
package com.zennomex.furnace.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.person.activity.PersonDetailActivity;
import com.zennomex.furnace.person.activity.SettingActivity;
import com.zennomex.furnace.view.DialogMaintain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile tab shows the stored user and the app version and leads to the wallet,
 * settings, person detail and jump screens; "about" checks the version by hand. The person
 * detail screen opens.
 */
public class ProfileTest extends AppTestCase {

    /** Opens the main screen and waits until the workstation has stored the backend's version. */
    private MainActivity openProfileTab(String backendVersion) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking before this wait could race the version check that runs when the main screen
        // opens.
        waitFor(() -> backendVersion.equals(AppPreferences.getInstance().getVersionCode().get()));
        click(main, R.id.main_rb_profile);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a, int id) {
        // nextStarted consumes the click's intent, so each call sees only its own screen.
        click(a, id);
        return nextStarted(a).getComponent().getClassName();
    }

    private static long updateDialogs() {
        // The count covers every DialogMaintain shown so far in the test, not just open ones.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogMaintain).count();
    }

    @Test
    public void showsUserAndVersionAndRowsOpenTheirScreens() {
        storeSession();
        MainActivity main = openProfileTab("1.0.6");
        assertEquals("张三", text(main, R.id.profile_tv_name));
        assertEquals("华东窑炉科技有限公司/生产部", text(main, R.id.profile_tv_company));
        // The about row shows the installed version, 1.0.5, while the backend here reports 1.0.6.
        assertTrue(text(main, R.id.profile_tv_about).contains("1.0.5"));

        click(main, R.id.profile_rl_wallet);
        Intent wallet = nextStarted(main);
        assertEquals(BaseSonicActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet is a web page, so its address travels in the param_url extra of
        // BaseSonicActivity.
        assertEquals("http://app.example/mywallet", wallet.getStringExtra("param_url"));
        assertEquals(SettingActivity.class.getName(), started(main, R.id.profile_rl_setting));
        assertEquals(JumpTestActivity.class.getName(), started(main, R.id.profile_rl_jump));
        assertEquals(PersonDetailActivity.class.getName(), started(main, R.id.profile_view_image));
    }

    @Test
    public void aboutSaysUpToDateOrOpensTheUpdateDialog() {
        storeSession();
        backend.setAppVersion("1.0.5", "当前版本", "{base}download/furnace-1.0.5.apk");
        // With the backend at the installed 1.0.5, the about click only shows the up-to-date toast
        // and adds no dialog.
        MainActivity main = openProfileTab("1.0.5");
        long dialogs = updateDialogs();
        click(main, R.id.profile_rl_about);
        assertEquals("当前已是最新版本", lastToast());
        assertEquals(dialogs, updateDialogs());

        backend.setAppVersion("1.0.6", "新版本", "{base}download/furnace-1.0.6.apk");
        // Opening a second main screen lets the stored version become 1.0.6 before about is
        // clicked.
        main = openProfileTab("1.0.6");
        dialogs = updateDialogs();
        click(main, R.id.profile_rl_about);
        // Exactly one more dialog, from the click itself, on top of any the second main screen
        // showed.
        assertEquals(dialogs + 1, updateDialogs());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void personDetailScreenOpensAndItsBackArrowCloses() {
        PersonDetailActivity detail = start(PersonDetailActivity.class, null);
        TextView title = detail.findViewById(R.id.title_iv_name);
        assertEquals("个人信息", title.getText().toString());
        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }
}
