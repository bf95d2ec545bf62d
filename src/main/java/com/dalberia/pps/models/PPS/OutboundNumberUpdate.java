/*
 * Pairs one caller string with a list of OutboundNumber entries. The adapter from typeAdapter
 * reads and writes them under the keys Caller and Numbers.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class OutboundNumberUpdate implements Serializable {
    public OutboundNumberUpdate() {
    }

    public static TypeAdapter<OutboundNumberUpdate> typeAdapter(Gson gson) {
        return new AutoValue_OutboundNumberUpdate.GsonTypeAdapter(gson);
    }

    /**
     * Caller is a single String, while Numbers can hold any count of OutboundNumber pairs, each
     * with its own Target.
     */
    public static OutboundNumberUpdate create(String Caller, List<OutboundNumber> Numbers) {
        return new AutoValue_OutboundNumberUpdate(Caller, Numbers);
    }

    @SerializedName("Caller")
    public abstract String Caller();

    @SerializedName("Numbers")
    public abstract List<OutboundNumber> Numbers();
}
