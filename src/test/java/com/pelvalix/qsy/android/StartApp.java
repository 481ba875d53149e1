/*
 * Runs the app's start-up under Robolectric against a stub backend and prints the visible texts of
 * each screen it reaches. main starts the backend and passes its roots as system properties. It
 * then runs the single start method of the nested Run class through JUnitCore, prints any failure
 * traces, stops the backend and exits. start launches the loading activity with a launcher intent,
 * accepts the privacy dialog if one is showing, and waits for the next activity. It then builds
 * the main activity and prints its home and me tabs.
 */
package com.pelvalix.qsy.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvalix.qsy.android.activity.LoadingActivity;
import com.pelvalix.qsy.android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StubBackend;

/**
 * Starts the app as Android would (its Application, then the launcher activity from the manifest)
 * under Robolectric, against the stub backend, and prints what each screen shows. Not a test.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        StubBackend backend = StubBackend.start(0);
        System.setProperty("qsy.api.root", backend.apiRoot());
        System.setProperty("qsy.upload.root", backend.root());
        Result result = new JUnitCore().run(Request.method(Run.class, "start"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        // The exit code is 0 only when the start method passed, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Prints one line per screen: the label in brackets followed by each shown, non-empty text,
     * shaped like [screen] | first | second.
     */
    static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[" + screen + "]" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view's whole subtree is skipped, because isShown is false for any view that has
        // a hidden ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        // Visits depth-first, so texts appear in the order of the view tree's children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void start() {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.pelvalix.qsy.android", LoadingActivity.class.getName());
            Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
            print("LoadingActivity", loading.getWindow().getDecorView());
            Dialog privacy = ShadowDialog.getLatestDialog();
            // Only a dialog that is showing is printed and accepted; otherwise start goes straight
            // to waiting.
            if (privacy != null && privacy.isShowing()) {
                print("PrivacyDialog", privacy.getWindow().getDecorView());
                privacy.findViewById(R.id.ok_btn).performClick();
            }
            Intent[] next = new Intent[1];
            // Each poll advances the main looper's clock by 100 ms, until the loading activity has
            // started another activity or 20 s pass; the intent is kept in next.
            TestSupport.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (next[0] = shadowOf(loading).getNextStartedActivity()) != null;
            }, 20000);
            // Building main from the started intent gives it whatever extras the loading activity
            // put there.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            TestSupport.waitFor(() -> main.findViewById(R.id.item1) != null, 5000);
            print("MainActivity / home", main.getWindow().getDecorView());
            main.findViewById(R.id.me).performClick();
            TestSupport.waitFor(() -> main.findViewById(R.id.version_info) != null
                    && main.findViewById(R.id.version_info).isShown(), 5000);
            print("MainActivity / me", main.getWindow().getDecorView());
        }
    }
}
