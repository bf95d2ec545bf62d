/*
 * Checks the mobile number setting. With READ_PHONE_STATE granted the field starts from the
 * device's line number, an invalid entry blocks leaving with a dialog, and a valid one is saved to
 * preferences on going back. Reopening shows the stored value, which can be replaced again.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class SettingsMobileNumberActivityTest extends SettingsTestBase {

    @Test
    public void showsDeviceNumberAndSavesOnBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The device number is given in +44 form, and the field shows it as the national 07
        // number.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+447700900100");
        MainDashActivity dash = openSettings();
        tap(dash, R.id.mobile_number_ripple);
        SettingsMobileNumberActivity mobile = next(dash, SettingsMobileNumberActivity.class);
        assertEquals("07700900100", text(mobile, R.id.mobileNumberEditText));

        // Seven digits are refused, so back shows the error dialog and the screen stays open.
        type(mobile, R.id.mobileNumberEditText, "0770090");
        mobile.onBackPressed();
        assertEquals(mobile.getString(R.string.mobile_number_invalid_error), dialogText());
        assertFalse(mobile.isFinishing());

        type(mobile, R.id.mobileNumberEditText, "+447700900123");
        mobile.onBackPressed();
        assertTrue(mobile.isFinishing());
        // The +44 entry is stored in national form.
        assertEquals("07700900123", app.getComponent().preferencesHelper().getMobileNumber());

        Thread.sleep(1000); // the row takes one tap a second
        tap(dash, R.id.mobile_number_ripple);
        SettingsMobileNumberActivity again = next(dash, SettingsMobileNumberActivity.class);
        // The stored number is shown here, not the device's line number.
        assertEquals("07700900123", text(again, R.id.mobileNumberEditText));

        type(again, R.id.mobileNumberEditText, "07700441234");
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals("07700441234", app.getComponent().preferencesHelper().getMobileNumber());
    }
}
