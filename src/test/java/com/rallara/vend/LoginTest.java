/*
 * Robolectric tests of the login screen. A stored session sends the app straight to Home. A
 * sign-in attempt checks the username and then the password, and a wrong password starts no
 * screen. A good sign-in saves the user name, balance, key and logged-in flag. The
 * administrator-details view lists every line of a string array and closes from its floating
 * button.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.sharedPrefs.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1-J3: launch, sign in, contact the administrator. */
public class LoginTest extends AppTest {

    @Test
    public void signedInUserGoesStraightToHome() {
        // The session must exist before launch, so that the login screen sees it when it starts.
        signIn();
        Activity again = launch();

        // Finishing means the login screen does not stay behind Home on the back stack.
        assertTrue(again.isFinishing());
        opened(HomeActivity.class);
    }

    @Test
    public void signInChecksTheFieldsThenStoresTheSession() {
        Activity login = launch();
        click(login, R.id.email_sign_in_button);
        // With both fields empty, only the username error is checked here, so the username is
        // validated first.
        assertEquals("Please provide your username", ((TextInputLayout) login.findViewById(R.id.tlEmail)).getError());

        type(login, R.id.email, AGENT);
        click(login, R.id.email_sign_in_button);
        assertEquals("Please provide your password", ((TextInputLayout) login.findViewById(R.id.tlPassword)).getError());

        type(login, R.id.password, "wrong");
        click(login, R.id.email_sign_in_button);
        toast("Invalid username or password");
        // No started activity proves that the rejected password did not reach Home, although a
        // toast appeared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        type(login, R.id.password, PASSWORD);
        click(login, R.id.email_sign_in_button);
        opened(HomeActivity.class);
        // A fresh SharedPrefs reads what the sign-in stored. The balance is "10000.00", which
        // later tests reduce.
        SharedPrefs session = new SharedPrefs(app());
        assertEquals(AGENT, session.getUserName());
        assertEquals("10000.00", session.getBalance());
        assertFalse(session.getKey().isEmpty());
        assertTrue(session.getIsLoggedIn());
    }

    @Test
    public void administratorDetailsListTheirLines() {
        Activity login = launch();
        click(login, R.id.sign_up);

        ListView lines = login.findViewById(R.id.list_view);
        String[] details = login.getResources().getStringArray(R.array.administrator_details);
        // The adapter is built from the whole array, so the counts match, and row 1 carries the
        // array's second entry.
        assertEquals(details.length, lines.getAdapter().getCount());
        assertEquals(details[1], lines.getAdapter().getItem(1));

        click(login, R.id.fab);
        // After the floating button, the list view is no longer found in the activity's views.
        assertNull(login.findViewById(R.id.list_view));
    }
}
