/*
 * Walks the forgot-password screen opened from login. An empty address and a malformed one are
 * each refused with a dialog before any request goes out, while a valid address sends one POST and
 * brings up the confirmation. Pressing the positive button then reopens login with the address
 * carried over and finishes the forgot screen.
 */
package com.dalberia.pps.ui.forgot_pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ForgotPasswordActivityTest extends AppTestBase {

    @Test
    public void resetRequestIsConfirmedAndLoginGetsTheAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forgot_password_button);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

        click(forgot, R.id.forgot_send_email_button);
        assertEquals("Please enter your email address.", dialogText());
        type(forgot, R.id.forgot_username, "anna@example");
        click(forgot, R.id.forgot_send_email_button);
        assertEquals("Sorry, that email address doesn’t look right. Please check and try again.", dialogText());
        // Both refusals above are decided on the device, so the server has recorded no request
        // yet.
        assertTrue(server.state.requests.isEmpty());

        type(forgot, R.id.forgot_username, USER);
        click(forgot, R.id.forgot_send_email_button);
        String confirmation = "If that email address matches an account, you will receive an email with a link to reset your password shortly.";
        // The confirmation only appears after the server's reply, so the dialog text is polled
        // rather than read at once.
        waitFor("confirmation", () -> confirmation.equals(dialogText()));
        assertEquals("[POST /Account/ForgotPassword]", server.state.requests.toString());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts LoginActivity, and the new screen's username field is
        // expected to hold the address that was sent.
        LoginActivity again = next(forgot, LoginActivity.class);
        assertTrue(forgot.isFinishing());
        assertEquals(USER, ((EditText) again.findViewById(R.id.login_username)).getText().toString());
    }
}
