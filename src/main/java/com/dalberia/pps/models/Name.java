/*
 * Value type holding a first and a last string; create and typeAdapter are the shown ways to get
 * an instance or its Gson adapter, and both are backed by AutoValue_Name.
 */
package com.dalberia.pps.models;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Name implements Parcelable {
    public static Name create(String first, String last) { return new AutoValue_Name(first, last); }

    public static TypeAdapter<Name> typeAdapter(Gson gson) {
        return new AutoValue_Name.GsonTypeAdapter(gson);
    }

    public abstract String first();

    public abstract String last();
}
