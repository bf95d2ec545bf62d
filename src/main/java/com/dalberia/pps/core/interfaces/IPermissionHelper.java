/*
 * Declares boolean checks for contacts, microphone, telephone and storage access.
 */
package com.dalberia.pps.core.interfaces;

@SuppressWarnings("unused")
public interface IPermissionHelper {
    Boolean hasContactsAccess();
    Boolean hasMicrophoneAccess();
    Boolean hasTelephoneAccess();
    Boolean hasStorageAccess();
}
