/*
 * Exercises the My details screens against the fake server: renaming, changing the e-mail and
 * changing the password. openMyDetails() reaches the screen from settings and waits for the loaded
 * name before returning the controller, so callers can pause and resume it to reload. Each sub
 * screen saves on going back or through its save menu item. The tests check both the dialogs shown
 * and the values left in server.state.
 */
package com.dalberia.pps.ui.settings_my_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNameActivity;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordActivity;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsMyDetailsActivityTest extends SettingsTestBase {

    private ActivityController<SettingsMyDetailsActivity> openMyDetails() {
        MainDashActivity dash = openSettings();
        tap(dash, R.id.my_details_ripple);
        ActivityController<SettingsMyDetailsActivity> details = open(dash, SettingsMyDetailsActivity.class);
        // The name comes from the server, so the screen is polled until it appears, and the e-mail
        // is checked only after that.
        waitFor("details", () -> text(details.get(), R.id.my_details_full_name).equals("Anna Reed"));
        assertEquals(USER, text(details.get(), R.id.my_details_email));
        return details;
    }

    @Test
    public void changesNameAndEmail() {
        ActivityController<SettingsMyDetailsActivity> details = openMyDetails();

        tap(details.get(), R.id.settings_my_details_name_ripple);
        SettingsMyDetailsNameActivity name = next(details.get(), SettingsMyDetailsNameActivity.class);
        waitFor("name", () -> text(name, R.id.my_details_name_first_name).equals("Anna"));
        // An empty first name is refused on back with a dialog.
        type(name, R.id.my_details_name_first_name, "");
        name.onBackPressed();
        assertEquals("Please enter a first name.", dialogText());
        // This first and last name pair is refused as already taken, and the lower case first
        // letter does not get it accepted.
        type(name, R.id.my_details_name_first_name, "sarah");
        type(name, R.id.my_details_name_last_name, "Collins");
        name.onBackPressed();
        assertEquals("Sorry that name is already taken, please enter another name.", dialogText());
        type(name, R.id.my_details_name_first_name, "Anne");
        type(name, R.id.my_details_name_last_name, "Reid");
        name.onBackPressed();
        // A free name saves and finishes the screen, and both parts reach the server.
        waitFor("name saved", name::isFinishing);
        assertEquals("Anne", server.state.details.get("FirstName").getAsString());
        assertEquals("Reid", server.state.details.get("LastName").getAsString());

        tap(details.get(), R.id.settings_my_details_email_ripple);
        SettingsMyProfileEmailActivity email = next(details.get(), SettingsMyProfileEmailActivity.class);
        waitFor("e-mail", () -> text(email, R.id.email).equals(USER));
        // A value without an @ is refused and the screen stays open.
        type(email, R.id.email, "anne.reid.example.com");
        email.onBackPressed();
        assertEquals("Sorry, that email address doesn\u2019t look right. Please check and try again.", dialogText());
        assertFalse(email.isFinishing());
        type(email, R.id.email, "anne.reid@example.com");
        // With the details endpoint answering 500, the failure is reported as "Email already
        // taken." and back does not finish the screen on either try.
        server.failPath("/mobile/v1/MyDetails", 500);
        email.onBackPressed();
        awaitDialog("Email already taken.");
        press(DialogAction.POSITIVE);
        email.onBackPressed();
        assertFalse(email.isFinishing());
        awaitDialog("Email already taken.");
        press(DialogAction.POSITIVE);
        // Clearing the failures lets the third attempt save.
        server.clearFailures();
        email.onBackPressed();
        waitFor("e-mail saved", email::isFinishing);
        assertEquals("anne.reid@example.com", server.state.details.get("Email").getAsString());
        // Saving the e-mail leaves the earlier first name change in place.
        assertEquals("Anne", server.state.details.get("FirstName").getAsString());

        // Pausing and resuming reloads the summary with the new name and e-mail.
        details.pause().resume();
        waitFor("new details", () -> text(details.get(), R.id.my_details_full_name).equals("Anne Reid"));
        assertEquals("anne.reid@example.com", text(details.get(), R.id.my_details_email));
    }

    @Test
    public void changesPassword() {
        ActivityController<SettingsMyDetailsActivity> details = openMyDetails();
        tap(details.get(), R.id.settings_my_details_change_password_ripple);
        SettingsMyProfileChangePasswordActivity password = next(details.get(), SettingsMyProfileChangePasswordActivity.class);
        // The save action is hidden when the screen opens.
        assertFalse(menu(password, R.id.action_save_change_password).isVisible());

        // Each row holds the old password, new password, confirmation and expected dialog text,
        // covering a missing old password, a five character new password, a mismatched
        // confirmation and a wrong old password.
        String[][] errors = {
                {"", "NewPass1", "NewPass1", "Please enter your old password."},
                {PASSWORD, "abc12", "abc12", "Password must be at least six characters."},
                {PASSWORD, "NewPass1", "NewPass2", "Passwords do not match."},
                {"Wrong!", "NewPass1", "NewPass1", "Failed to update your password. Please check your details and try again."}};
        for (String[] e : errors) {
            type(password, R.id.my_details_change_password_old_password, e[0]);
            type(password, R.id.my_details_change_password_new_password, e[1]);
            type(password, R.id.my_details_change_password_confirm_new_password, e[2]);
            clickMenu(password, R.id.action_save_change_password);
            awaitDialog(e[3]);
            press(DialogAction.POSITIVE);
        }
        // None of the refused attempts changed the stored password.
        assertEquals(PASSWORD, server.state.account.get("Password").getAsString());

        type(password, R.id.my_details_change_password_old_password, PASSWORD);
        type(password, R.id.my_details_change_password_new_password, "NewPass1");
        type(password, R.id.my_details_change_password_confirm_new_password, "NewPass1");
        clickMenu(password, R.id.action_save_change_password);
        awaitDialog("Your password has been successfully updated.");
        // The server holds the new password before the success dialog is dismissed, and dismissing
        // it finishes the screen.
        assertEquals("NewPass1", server.state.account.get("Password").getAsString());
        press(DialogAction.POSITIVE);
        assertTrue(password.isFinishing());
    }
}
