/*
 * Implements Dagger's Factory to build a PermissionHelper from a context provider. get pulls a
 * context from the provider on every call and passes it to newInstance, so each get returns a new
 * helper. create and newInstance are static entry points to the same two steps.
 */
package com.dalberia.pps.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHelper_Factory implements Factory<PermissionHelper> {

    private final Provider<Context> contextProvider;

    public PermissionHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PermissionHelper get() {
        return newInstance(contextProvider.get());
    }

    public static PermissionHelper_Factory create(Provider<Context> contextProvider) {
        return new PermissionHelper_Factory(contextProvider);
    }

    public static PermissionHelper newInstance(Context context) {
        return new PermissionHelper(context);
    }

}
