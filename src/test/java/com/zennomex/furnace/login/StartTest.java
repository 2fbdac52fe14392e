package com.zennomex.furnace.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zennomex.furnace.App;
import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import io.rong.imlib.RongIMClient;

/**
 * J1: the launcher found through the manifest shows the splash, then login or the main screen.
 */
public class StartTest extends AppTestCase {

    private Activity launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutTokenSplashOpensLoginAfterThreeSeconds() {
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withTokenSplashOpensMainAndAppConnectsIm() {
        storeSession();
        RongIMClient.getInstance().logout();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(MOBILE, AppPreferences.getInstance().getAccountName().get());
    }
}
