package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rallara.vend.stubs.VendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does, from the manifest's launcher, against the vending server
 * stand-in (stubs/) on this machine; each test starts with a fresh server state and app data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String AGENT = "agent1";
    static final String PASSWORD = "secret1";
    private static VendServer server;

    @Before
    public void freshServer() {
        if (server == null) {
            server = VendServer.start(18080);
        }
        server.reset();
    }

    /** Stops the stand-in, as when the device has no connection; the next test starts it again. */
    static void serverDown() {
        server.stop();
        server = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity as Android does. */
    static Activity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launch);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the app started last, which must be of the given type. */
    static <T extends Activity> T opened(Class<T> type) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(start(intent));
    }

    /** Runs the main looper until the condition holds, as replies from the stand-in arrive. */
    static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in through the launcher and returns the Home screen that opens. */
    static HomeActivity signIn(String username, String password) {
        Activity login = launch();
        type(login, R.id.email, username);
        type(login, R.id.password, password);
        click(login, R.id.email_sign_in_button);
        return opened(HomeActivity.class);
    }

    static HomeActivity signIn() {
        return signIn(AGENT, PASSWORD);
    }
}
