/*
 * Declares two account status flags, suspended and on hold, read from the JSON keys "IsSuspended"
 * and "IsOnHold", and supplies the Gson adapter that builds instances.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

abstract public class AccountCheck implements Serializable {
    public static TypeAdapter<AccountCheck> typeAdapter(Gson gson) {
        return new AutoValue_AccountCheck.GsonTypeAdapter(gson);
    }

    @SerializedName("IsSuspended")
    abstract public boolean isSuspended();

    @SerializedName("IsOnHold")
    abstract public boolean isOnHold();
}
