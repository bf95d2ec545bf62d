/*
 * Formats phone numbers for display and dialling with libphonenumber under the GB region, and
 * looks up the device's own number. Both format methods parse the input and render it in national
 * format. They return the formatted text only when removing its spaces gives back the exact input;
 * otherwise, or when parsing fails, the input comes back unchanged. getDeviceNumber asks
 * TelephonyManager first, falls back to the primary phone row of the user's profile contact, and
 * normalises the result.
 */
package com.dalberia.pps.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import timber.log.Timber;

public class PhoneUtil {

    public static String formatPhoneNumber(String inputPhoneNumber) {

        if (inputPhoneNumber == null) return inputPhoneNumber;

        // Inputs shorter than six characters become "Unknown", so short codes never reach the
        // parser.
        if (inputPhoneNumber.length() < 6) return "Unknown";

        String inputCountryCode = "";

        try {
            inputCountryCode = "GB";
        } catch (Exception e) {
            if(e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        }

        String outputPhoneNumber = inputPhoneNumber;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            final Phonenumber.PhoneNumber num1 = phoneUtil.parse(inputPhoneNumber, inputCountryCode.toUpperCase());
            outputPhoneNumber = phoneUtil.format(num1, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            // The space-free form is compared with the raw input below.
            String s = outputPhoneNumber.replaceAll("\\s+","");

            if (inputCountryCode.equalsIgnoreCase("US")) {
                outputPhoneNumber = outputPhoneNumber.replaceAll("\\s+", ".");
            }

            // The stripped national form has no whitespace and starts with the national prefix, so
            // any input containing spaces or written as "+44..." fails this test and is returned
            // as given. Only a bare national digit string is replaced by its spaced form.
            if(s.equalsIgnoreCase(inputPhoneNumber)) {
                return outputPhoneNumber; // parse successful, return new phone number format.
            } else {
                return inputPhoneNumber;  // formatted number differs from the input
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }

        return inputPhoneNumber;   // parse not successful
    }

    /**
     * Applies the same parse-and-compare rule as formatPhoneNumber, without the null and length
     * checks and without the US dot rule. Only a null context short-circuits, and it returns the
     * input.
     */
    public static String formatPhoneNumberForDialer(String inputPhoneNumber, Context context) {

        if (context == null) return inputPhoneNumber;

        String inputCountryCode = "";

        try {
            inputCountryCode = "GB";
        } catch (Exception e) {
            if (e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        }

        String outputPhoneNumber = inputPhoneNumber;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            final Phonenumber.PhoneNumber num1 = phoneUtil.parse(inputPhoneNumber, inputCountryCode.toUpperCase());
            outputPhoneNumber = phoneUtil.format(num1, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            String s = outputPhoneNumber.replaceAll("\\s+","");

            if (s.equalsIgnoreCase(inputPhoneNumber)) {
                return outputPhoneNumber; // parse successful, return new phone number format.
            } else {
                return inputPhoneNumber;  // formatted number differs from the input
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }

        return inputPhoneNumber;   // parse not successful
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is not granted on Android 6.0 or later, or
     * when any step throws. In the throwing case the exception is first logged to Timber and
     * Crashlytics.
     */
    public static String getDeviceNumber(Context context) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceNumber = telephonyManager.getLine1Number();

            // A null or empty line number falls back to the profile lookup, which may itself yield
            // an empty string.
            if (deviceNumber == null || deviceNumber.length() < 1) {
                deviceNumber = getDeviceNumber2ndTry(context);
            }

            // Normalisation swaps "+44" for "0" and strips whitespace, so "+44 7700 900123"
            // becomes "07700900123".
            return StringUtil.NormalizePhoneNumber(deviceNumber);
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
            if(ex.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            return "";
        }
    }

    /**
     * Queries the data rows of the user's profile contact, limited to the phone item MIME type and
     * sorted so a primary row comes first. Only that first row is read.
     */
    public static String getDeviceNumber2ndTry(Context context) {

        try {
            String phoneNumber = "";
            String[] projection = new String[]{
                    ContactsContract.Contacts.Data.DATA1,
                    ContactsContract.Contacts.Data.IS_PRIMARY,
                    ContactsContract.Contacts.Data.DATA3,
                    ContactsContract.Contacts.Data.DATA2,
                    ContactsContract.Contacts.Data.DATA1,
                    ContactsContract.Contacts.Data.IS_PRIMARY,
                    ContactsContract.Contacts.PHOTO_URI,
                    ContactsContract.Contacts.Data.MIMETYPE};

            String[] selectionArgs = new String[]{"vnd.android.cursor.item/phone_v2"};

            Uri profileUri = Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
            Cursor cursor = context.getContentResolver().query(profileUri, projection, "mimetype=?", selectionArgs, ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");

            // A null cursor, or one with no rows, leaves the result as an empty string.
            if (cursor != null) {

                if (cursor.moveToNext()) {
                    // Index 4 is the second DATA1 column in the projection, which holds the number
                    // for phone rows.
                    phoneNumber = cursor.getString(4);
                }
                cursor.close();
            }

            return phoneNumber;
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            return "";
        }
    }
}
