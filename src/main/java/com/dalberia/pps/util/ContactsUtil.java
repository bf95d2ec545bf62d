/*
 * Static helpers over the Android contacts provider. One method inserts a new contact with a
 * display name and mobile number as a single batch. The others look up a phone number to get a
 * display name, a phone-type label or a photo bitmap, or walk every contact to collect its
 * numbers. Each lookup builds a PhoneLookup filter URI from the encoded number and queries it
 * through the context's ContentResolver, so the caller passes a Context on every call and no state
 * is kept between calls. The name, type-label, list and getContactsDetails paths check
 * READ_CONTACTS on API 23 and later and return a fallback value when it is not granted.
 */
package com.dalberia.pps.util;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.ContactsNameNumbersModel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContactsUtil {

    /**
     * Builds three insert operations and applies them together. The first is a raw contact with
     * null account type and name; the other two are a structured-name row and a mobile phone row
     * that both refer back to that raw contact by its position in the batch.
     */
    public static void WritePhoneContact(String contactName, String contactNumber, Context ctx) {

        ArrayList<ContentProviderOperation> cp = new ArrayList<>();

        // The list is empty here, so the raw-contact insert lands at index 0;
        // withValueBackReference on the later rows resolves index 0 to the new raw contact's ID
        // when the batch runs, so this insert must stay ahead of them.
        int rawContactInsertIndex = cp.size(); //Get the size of the array
        cp.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        //Build the Contact Name
        cp.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactInsertIndex) //gets index from the array size
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contactName)
                .build());

        //Build the Contact Number
        cp.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactInsertIndex) //gets index from the array size
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contactNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        try {
            // Executing all the insert operations as a single database transaction
            ctx.getContentResolver().applyBatch(ContactsContract.AUTHORITY, cp);
        } catch (RemoteException e) {
            // Both RemoteException and OperationApplicationException are only logged at debug
            // level, and the method returns normally either way, so the caller cannot tell whether
            // the contact was written.
            Timber.d(e, "WritePhoneContact");
        } catch (OperationApplicationException e) {
            Timber.d(e, "WritePhoneContact");
        }
    }

    /**
     * Returns the display name of the first PhoneLookup match. Null gives an empty string. Empty
     * input or a missing READ_CONTACTS permission gives the number passed through
     * PhoneUtil.formatPhoneNumber. A query with no rows gives "Unknown".
     */
    public static String getContactDisplayNameByNumber(String number, Context context) {

        if (number == null) {
            return "";
        }

        // Only the empty string reaches this branch, so the formatter receives an empty number.
        if (number.length() < 1) {
            return PhoneUtil.formatPhoneNumber(number);
        }

        Timber.d("NameByNumber:Start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return PhoneUtil.formatPhoneNumber(number);
            }
        }

        // Stays as the result when the cursor is null or has no rows.
        String name = "Unknown";
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{ContactsContract.Data._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // With several matches only the first row is read; moveToNext moves the cursor
                // from before-first to row 0.
                cursor.moveToNext();
                int indexName = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                name = cursor.getString(indexName);
                Timber.d("Name Found");
            } else {
                return name;
            }

        } finally {
            // The finally block closes the cursor on the early return of "Unknown" as well as on
            // the normal path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return name;
    }

    /**
     * Finds the contact that owns the number through PhoneLookup, then queries every phone row of
     * that contact's ID and maps each row's TYPE to an English label. Returns an empty string when
     * permission is missing, the input is empty or no contact matches.
     */
    public static String getContactTypeByNumber(String number, Context context) {

        String numberType = "";

        Timber.d("NameByNumber:Start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }

        if (number.length() < 1) {
            return "";
        }

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{ContactsContract.Data._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor contactLookup = contentResolver.query(uri, projection, null, null, null);

        // moveToFirst is false when the lookup has no rows, which leaves numberType empty.
        if (contactLookup.moveToFirst()) {
            String contactID = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Data._ID));
            // The contact ID from the lookup row selects all phone rows of that contact, not only
            // the row that matched the number.
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID,
                    null, null);

            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                // numberType is overwritten on each row, so a contact with a Mobile row followed
                // by a Work row yields "Work"; a type outside these seven cases keeps the label an
                // earlier row set.
                switch (phoneType) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        numberType = "Home";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        numberType = "Mobile";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                        numberType = "Work";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                        numberType = "Work Mobile";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                        numberType = "Main";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                        numberType = "Custom";
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                        numberType = "Other";
                        break;
                }
            }
            phones.close();
        }
        contactLookup.close();
        return numberType;
    }

    /**
     * Walks every contact in the Contacts table. For each contact whose HAS_PHONE_NUMBER is above
     * zero, it collects the numbers of the seven listed types with whitespace removed. Returns an
     * empty list without READ_CONTACTS on API 23 and later.
     */
    public static List<ContactsNameNumbersModel> GetAllNumbers(Context ctx) {

        List<ContactsNameNumbersModel> contacts = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ctx.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                Timber.d("Empty Contacts");
                return contacts;
            }
        }

        ContentResolver cr = ctx.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        if (Integer.valueOf(cur.getCount()).intValue() > 0) {
            // Model ids are a running counter in cursor order, not the provider's contact ID: the
            // first contact gets 0, the next 1, and contacts without numbers also take a value.
            int id = 0;
            while (cur.moveToNext()) {
                String contactId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String contactName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                ContactsNameNumbersModel contactsNameNumbersModel = new ContactsNameNumbersModel();
                contactsNameNumbersModel.setName(contactName);
                contactsNameNumbersModel.setId(id);
                id++;

                List<String> numbers = new ArrayList<>();

                // HAS_PHONE_NUMBER is read as a string and parsed; contacts with 0 skip the phone
                // query and keep the empty list made above.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // The contact ID is bound as a selection argument, so one phone query runs per
                    // contact that has numbers.
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    while (pCur.moveToNext()) {

                        int phoneType = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        boolean validPhone;

                        // The seven listed types are accepted; any other type, such as
                        // TYPE_FAX_WORK, sets validPhone to false and the number is not collected.
                        switch (phoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                                validPhone = true;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                validPhone = true;
                                break;
                            default:
                                validPhone = false;
                                break;
                        }
                        if (validPhone) {
                            // \s matches any whitespace character, so "555 0100 12" becomes
                            // "555010012".
                            phone = phone.replaceAll("\\s", "");
                            numbers.add(phone);
                        }
                    }
                    pCur.close();
                }
                contactsNameNumbersModel.setNumbers(numbers);

                if (contactsNameNumbersModel.getNumbers() != null) {
                    contacts.add(contactsNameNumbersModel);
                }
            }
            cur.close();
        }
        return contacts;
    }

    /**
     * Looks up the number, keeps the _ID of the matching row and opens that contact's
     * DISPLAY_PHOTO through an asset file descriptor, decoding the stream into a Bitmap. The
     * launcher icon is decoded first and returned when no contact matches or an IOException is
     * thrown.
     */
    public static Bitmap retrieveContactPhoto(Context context, String number) {
        ContentResolver contentResolver = context.getContentResolver();
        String contactId = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));

        String[] projection = new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID
        };

        Cursor cursor =
                contentResolver.query(
                        uri,
                        projection,
                        null,
                        null,
                        null);

        if (cursor != null) {
            // Each row overwrites contactId, so with several matches the last one is used.
            while (cursor.moveToNext()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
            }
            cursor.close();
        }

        Bitmap photo = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        // No matching contact: keep the default image
        if (contactId == null) {
            return photo;
        }
        try {
            // Long.valueOf turns the string ID into the number ContentUris needs; appending
            // DISPLAY_PHOTO to the contact URI addresses the contact's full-size photo.
            Uri inputUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                    Long.valueOf(contactId)), ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
            InputStream inputStream = context.getContentResolver().openAssetFileDescriptor(inputUri, "r").createInputStream();
            if (inputStream != null)
                photo = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * Reads the PHOTO_URI of the first PhoneLookup match and loads it with
     * MediaStore.Images.Media.getBitmap. The unknown_contact drawable is returned for empty input,
     * missing READ_CONTACTS, no match, a null PHOTO_URI or a failed load.
     */
    public static Bitmap getContactsDetails(Context context, String number) {

        Bitmap photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.unknown_contact);

        if (number.length() < 1) {
            return photo;
        }

        Timber.d("NameByNumber:Start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return photo;
            }
        }

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{ContactsContract.Data._ID, ContactsContract.Data.PHOTO_URI};

        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, projection, null, null, null);
            // Only the first matching row is used, as in getContactDisplayNameByNumber.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                int indexName = cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI);
                String strURI = cursor.getString(indexName);

                // PHOTO_URI is null for a contact without a photo, which leaves the default
                // drawable in place.
                if (strURI != null) {
                    try {
                        photo = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(strURI));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                return photo;
            }
        } finally {
            // Closes the cursor on the early no-match return as well as after a load.
            if (cursor != null) {
                cursor.close();
            }
        }
        return photo;

    }
}
