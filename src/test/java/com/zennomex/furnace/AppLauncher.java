/*
 * Drives the app under Robolectric the way a person would. It resolves the launcher activity from
 * the package manager, builds it and advances three seconds of looper time so delayed work runs.
 * It then builds whichever activity that screen started from the recorded intent. Each screen goes
 * through show, which idles the looper, prints the visible view tree with app resource names and
 * texts, and renders the decor view into a PNG. With two words of arguments it fills the username
 * and password fields, clicks login and captures the following screen, or prints the refusal
 * toast.
 */
package com.zennomex.furnace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (mvn -q test-compile exec:java [-Dexec.args="mobile password"]): the backend
 * stand-in comes up on 127.0.0.1, Robolectric starts App and the manifest's launcher activity, and
 * each screen shown is printed and saved as a PNG in target/screens/. With a mobile and password it
 * logs in on the login screen as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestCase {

    /** Kept apart so that the plain JVM does not initialise the test base (and its backend). */
    public static class Main {
        public static void main(String[] args) {
            // JUnitCore passes no arguments to a test, so they travel through this system property
            // and launch reads it back.
            System.setProperty("launcher.args", String.join(" ", args));
            // Runs the one launch test; failures are printed to stderr, and the exit code is 0
            // only when it passed.
            Result r = new JUnitCore().run(AppLauncher.class);
            for (Failure f : r.getFailures()) System.err.println(f.getTrace());
            System.exit(r.wasSuccessful() ? 0 : 1);
        }
    }

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in: " + backend.baseUrl() + " and " + backend.registerUrl());
        // The launcher intent names the first activity, and Class.forName turns its component name
        // into a class for buildActivity; setup takes the activity through create, start and
        // resume.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(activity, "1-splash");
        // Advances the paused main looper by three seconds of fake time so work the first screen
        // posted with a delay runs before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity = next(activity);
        show(activity, "2-" + activity.getClass().getSimpleName());

        // With no property the default "" splits into one element, so only exactly two words,
        // mobile and password, trigger the login.
        String[] args = System.getProperty("launcher.args", "").trim().split("\\s+");
        if (args.length == 2) {
            ((TextView) activity.findViewById(R.id.login_et_username)).setText(args[0]);
            ((TextView) activity.findViewById(R.id.login_et_pwd)).setText(args[1]);
            activity.findViewById(R.id.login_tv_btn).performClick();
            // A separate variable is needed because the lambda below captures it while activity is
            // reassigned later.
            Activity login = activity;
            // Waits up to the ten seconds that waitFor allows for either outcome: the login screen
            // finishing or a toast appearing.
            waitFor(() -> login.isFinishing() || lastToast() != null);
            if (!login.isFinishing()) {
                System.out.println("Login refused: " + lastToast());
                return;
            }
            activity = next(login);
            // Lets pending network answers arrive before the next screen is drawn and saved.
            settle();
            show(activity, "3-" + activity.getClass().getSimpleName());
        }
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue; if nothing was started
        // it returns null and the getComponent call below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing activity class into a test failure instead of a checked exception
            // the caller would have to declare.
            throw new AssertionError(e);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // Idling runs posted layout and UI work first, so the dump and the image show the current
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Showing " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        dump(decor, "  ");
        // If the decor view was never laid out, its width or height is 0 and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Wrote " + file);
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only ids whose top byte is 0x7f, the app's own resource package, are looked up by name;
        // other ids such as framework or generated ones are printed without a name.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent, so the printout mirrors the view
            // hierarchy.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
