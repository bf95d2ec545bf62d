/*
 * Answers runtime permission checks for contacts, microphone, phone calls and storage against a
 * context injected at construction. Each check asks ContextCompat whether the permission is
 * granted at that moment and returns the result without requesting it.
 */
package com.dalberia.pps.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dalberia.pps.core.interfaces.IPermissionHelper;
import com.dalberia.pps.injection.ApplicationContext;

import javax.inject.Inject;

public class PermissionHelper implements IPermissionHelper {
    /**
     * Supplied by the injector under the ApplicationContext qualifier and used by every check.
     */
    private Context mContext;

    @Inject
    public PermissionHelper(@ApplicationContext Context context) { mContext = context; }

    @Override
    public Boolean hasContactsAccess() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Boolean hasMicrophoneAccess() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Boolean hasTelephoneAccess() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Storage counts as granted only when both write and read external storage are granted.
     */
    @Override
    public Boolean hasStorageAccess() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
