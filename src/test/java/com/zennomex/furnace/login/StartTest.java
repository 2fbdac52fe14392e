/*
 * Finds the launcher through the package manager's launch intent, so the test follows the manifest
 * rather than a hard-coded class. The main looper's clock is advanced with idleFor to bracket the
 * splash delay. Where App.onCreate is called again, the IM client is logged out first, so
 * afterwards the tests can tell whether onCreate connected it. RxJava's global error handler is
 * swapped in one test and restored in finally.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import io.rong.imlib.RongIMClient;

/**
 * The launcher found through the manifest shows the splash, then login or the main screen.
 */
public class StartTest extends AppTestCase {

    /**
     * Turns the launch component's name into a class. asSubclass throws ClassCastException for a
     * non-Activity, and a missing class becomes an AssertionError, so either case fails the test.
     */
    private ActivityController<? extends Activity> launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutTokenSplashOpensLoginAfterThreeSeconds() {
        Activity splash = launch().get();
        // 2900 ms shows nothing started early; the extra 200 ms below brings the total to 3100,
        // just past the three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withTokenSplashOpensMainAndAppConnectsIm() {
        storeSession();
        // After the logout, only the connection App.onCreate makes can satisfy the wait below.
        RongIMClient.getInstance().logout();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        Activity splash = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The account name kept in preferences is the mobile number the session was stored with.
        assertEquals(MOBILE, AppPreferences.getInstance().getAccountName().get());
    }

    @Test
    public void splashClosedWithinThreeSecondsOpensNothing() {
        ActivityController<? extends Activity> splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After destroy, the following three seconds of idle would run any delayed start still
        // pending, so null shows the closed splash left nothing behind.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(splash.get()));
    }

    @Test
    public void withTokenButNoImTokenForTheStoredUserAppStartsWithoutIm() {
        storeSession();
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The stored user id no longer matches the connected session, and the logout below drops
        // the connection, so onCreate starts from no IM link for that user.
        AppPreferences.getInstance().getUserId().set("U99999");
        RongIMClient.getInstance().logout();
        List<Throwable> crashes = new ArrayList<>();  // what would end the app on a device
        // Errors that RxJava cannot deliver go to this handler rather than the thread's
        // uncaught-exception handler, so the test can assert there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ((App) RuntimeEnvironment.getApplication()).onCreate();
            settle();
        } finally {
            // In finally so the handler does not leak into later tests, even if onCreate throws.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }
}
