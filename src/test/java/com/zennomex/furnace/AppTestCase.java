package com.zennomex.furnace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zennomex.furnace.base.preferences.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import stubs.backend.BackendServer;

/**
 * Shared start for the app's tests: the backend stand-in on 127.0.0.1, the app pointed at it,
 * fresh backend data and an empty session before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "abc123";

    protected static final BackendServer backend = BackendServer.start(0);

    static {
        System.setProperty("furnace.base_url", backend.baseUrl());
        System.setProperty("furnace.register_url", backend.registerUrl());
    }

    @Before
    public void resetState() {
        backend.reset();
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.clear();
        prefs.getAccountName().delete();
        prefs.getTagId().delete();
        prefs.getVersionCode().delete();
        prefs.getVersionResources().delete();
        prefs.getVersionInfo().delete();
        RongIMClient.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network calls finish (for checks that nothing happened). */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest MyToast (its own layout, so not ShadowToast's text). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return ((TextView) view.findViewById(R.id.tv_txt)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in through the backend's token call as the login screen does, storing the session. */
    protected static void storeSession() {
        storeSession(MOBILE, PASSWORD);
    }

    protected static void storeSession(String mobile, String password) {
        com.zennomex.furnace.login.activity.LoginActivity login =
                Robolectric.buildActivity(com.zennomex.furnace.login.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_et_username)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_et_pwd)).setText(password);
        click(login, R.id.login_tv_btn);
        waitFor(() -> login.isFinishing());
    }
}
