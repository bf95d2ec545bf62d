package com.dalberia.pps.util;

import android.content.Context;

/**
 * Registers, unregisters and reports a registration id together with the app version.
 */
public interface IGCMHelper {
    void register(String regId);
    void unregister(Context context);
    void sendRegistrationIdToBackend(Context context, String appVersion);
}
