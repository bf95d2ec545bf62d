/*
 * Pairs a number with a target under the JSON keys Number and Target. Instances are built by
 * create or by the Gson adapter, and OutboundNumberUpdate carries a list of them.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class OutboundNumber implements Serializable {
    public OutboundNumber() {
    }

    public static TypeAdapter<OutboundNumber> typeAdapter(Gson gson) {
        return new AutoValue_OutboundNumber.GsonTypeAdapter(gson);
    }

    /**
     * Number comes before Target. Both are Strings, so a swapped call compiles without notice.
     */
    public static OutboundNumber create(String Number, String Target) {
        return new AutoValue_OutboundNumber(Number, Target);
    }

    @SerializedName("Number")
    public abstract String Number();

    @SerializedName("Target")
    public abstract String Target();
}
