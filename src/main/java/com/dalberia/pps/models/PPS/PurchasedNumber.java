/*
 * Describes a purchased number with int type and outbound fields. It has no create method, so it
 * is built through the builder. The adapter from typeAdapter maps it to and from JSON.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class PurchasedNumber  implements Serializable {
    public PurchasedNumber() {
    }

    public static TypeAdapter<PurchasedNumber> typeAdapter(Gson gson) {
        return new AutoValue_PurchasedNumber.GsonTypeAdapter(gson);
    }

    /**
     * Returns a new builder on every call. Number, Type and Outbound all need to be set before
     * build, because AutoValue's build rejects any property left unset.
     */
    public static Builder builder(){return new $AutoValue_PurchasedNumber.Builder();}

    @SerializedName("Number")
    public abstract String Number();
    @SerializedName("Type")
    public abstract int Type();
    /**
     * Outbound is an int here, whereas Call.isOutbound is a boolean.
     */
    @SerializedName("Outbound")
    public abstract int Outbound();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder Number(String Number);
        public abstract Builder Type(int Type);
        public abstract Builder Outbound(int Outbound);
        public abstract  PurchasedNumber build();
    }

}
