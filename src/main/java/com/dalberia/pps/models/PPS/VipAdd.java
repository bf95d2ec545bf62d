/*
 * Holds the name, number and recipient used to add a VIP entry. The Gson adapter from typeAdapter
 * maps them to the keys Name, Number and Recipient.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class VipAdd implements Serializable {
    public VipAdd() {
    }

    public static TypeAdapter<VipAdd> typeAdapter(Gson gson) {
        return new AutoValue_VipAdd.GsonTypeAdapter(gson);
    }

    /**
     * All three arguments are Strings, passed in the order Name, Number, Recipient, so swapping
     * any two compiles.
     */
    public static VipAdd create(String Name, String Number, String Recipient) {
        return new AutoValue_VipAdd(Name, Number, Recipient);
    }

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Number")
    public abstract String getNumber();

    @SerializedName("Recipient")
    public abstract String getRecipient();
}
