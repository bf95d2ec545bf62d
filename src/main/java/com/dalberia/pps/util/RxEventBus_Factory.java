/*
 * Implements Dagger's Factory for RxEventBus. create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new bus on every call.
 */
package com.dalberia.pps.util;

import dagger.internal.Factory;

public final class RxEventBus_Factory implements Factory<RxEventBus> {

    public RxEventBus_Factory() {
    }

    @Override
    public RxEventBus get() {
        return newInstance();
    }

    public static RxEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RxEventBus newInstance() {
        return new RxEventBus();
    }

    private static final class InstanceHolder {
        private static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();
    }

}
