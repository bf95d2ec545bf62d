/*
 * Represents one destination in a NumberList: an id, a number, an interval, an active flag and an
 * order position. create builds one, and typeAdapter gives the Gson adapter keyed by the
 * @SerializedName values.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Number implements Serializable {
    public Number() {
    }

    public static TypeAdapter<Number> typeAdapter(Gson gson) {
        return new AutoValue_Number.GsonTypeAdapter(gson);
    }

    /**
     * The number parameter is typed Object, so it accepts any value, not only a String. The
     * lower-case order parameter fills the Order property.
     */
    public static Number create(String Id, Object Number, int Interval, boolean Active, int order) {
        return new AutoValue_Number(Id, Number, Interval, Active,order);
    }

    @SerializedName("Id")
    public abstract String Id();

    /**
     * Declared as Object, so the runtime type depends on the JSON value and callers must check it
     * before use.
     */
    @SerializedName("Number")
    public abstract Object Number();

    @SerializedName("Interval")
    public abstract int Interval();

    @SerializedName("Active")
    public abstract boolean Active();

    @SerializedName("Order")
    public abstract int Order();
}
