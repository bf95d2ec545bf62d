/*
 * Summarizes one recipient: its id, its name, its active and fallback route types, and the other
 * recipient's name. It declares no factory, so instances come from the Gson adapter returned by
 * typeAdapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class RecipientsSummary implements Serializable {

    public RecipientsSummary() {
    }

    public static TypeAdapter<RecipientsSummary> typeAdapter(Gson gson) {
        return new AutoValue_RecipientsSummary.GsonTypeAdapter(gson);
    }

    @SerializedName("Id")
    public abstract String Id();

    @SerializedName("Name")
    public abstract String Name();

    /**
     * Both route types are ints whose values are not defined here. FallbackRouteType uses the same
     * JSON key as the one in CallPath.
     */
    @SerializedName("ActiveRouteType")
    public abstract int ActiveRouteType();

    @SerializedName("FallbackRouteType")
    public abstract int FallbackRouteType();

    @SerializedName("OtherRecipientName")
    public abstract String OtherRecipientName();

}
