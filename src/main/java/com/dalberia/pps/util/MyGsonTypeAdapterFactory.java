package com.dalberia.pps.util;

import com.google.gson.TypeAdapterFactory;

/**
 * Abstract so that instances come only from create().
 */
public abstract class MyGsonTypeAdapterFactory implements TypeAdapterFactory {
    // Static factory method to access the generated implementation
    public static TypeAdapterFactory create() {
        return new AutoValueGson_MyGsonTypeAdapterFactory();
    }
}
