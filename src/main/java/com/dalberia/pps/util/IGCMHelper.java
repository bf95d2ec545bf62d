package com.dalberia.pps.util;

import android.content.Context;

/**
 * Registers, unregisters and reports a registration id together with the employee id.
 */
public interface IGCMHelper {
    void register(String empId);
    void unregister(Context context);
    void sendRegistrationIdToBackend(Context context, String empId);
}
