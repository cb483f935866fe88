/*
 * Runs the app's launcher screen once, off any device, and prints what it shows. main runs the
 * start test through JUnit, whose Robolectric runner supplies the Android environment. start
 * brings up VendServer on port 18080, builds the launcher activity and walks its view tree with
 * print.
 */
package com.rallara.vend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.stubs.VendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): starts the vending server stand-in on this machine, launches the
 * manifest's launcher activity under Robolectric, as Android does, and prints the text that the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Going through JUnitCore, rather than calling start directly, makes RobolectricTestRunner
        // set up Android; each failure's trace goes to stderr, and the exit code is 0 only when
        // every test passed.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        VendServer.start(18080);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent's component, so the screen the manifest marks as
        // launcher is built, and it receives that same intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Prints each shown text, and the hint of each empty field.
     */
    static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so nothing inside a hidden layout is
        // printed.
        if (!view.isShown()) {
            return;
        }
        // An empty text field prints once as its hint in brackets, and the return keeps its inner
        // EditText from being visited.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText().length() == 0) {
            System.out.println("[" + ((TextInputLayout) view).getHint() + "]");
            return;
        }
        // Any other text view prints only when it holds text.
        if (view instanceof TextView && !(view instanceof EditText && ((EditText) view).length() == 0)
                && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
