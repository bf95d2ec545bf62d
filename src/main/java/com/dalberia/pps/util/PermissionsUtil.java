/*
 * Static checks for whether the app holds the phone-state, microphone and storage permissions,
 * plus a call that sends the user to the app's page in system settings. Phone state is asked of
 * ContextCompat directly; each of the other two builds a new helper for that one check and keeps
 * nothing afterwards.
 */
package com.dalberia.pps.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Static permission checks for presenters. Microphone and storage go through PermissionHelper.
 */
public final class PermissionsUtil {

    public static boolean hasPhoneStateAccess(Context context) {
        // Only PERMISSION_GRANTED counts as access; any other result gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMicrophoneAccess(Context context) {
        return new PermissionHelper(context).hasMicrophoneAccess();
    }

    public static boolean hasExternalStorageAccess(Context context) {
        return new PermissionHelper(context).hasStorageAccess();
    }

    /**
     * Opens this app's page in the system settings, where a refused permission can be granted.
     */
    public static void startInstalledAppDetailsActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: scheme selects which app's details page the settings screen opens.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK lets the settings page start in a task of its own, NO_HISTORY drops it from the
        // back stack once the user leaves, and EXCLUDE_FROM_RECENTS keeps it out of the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
