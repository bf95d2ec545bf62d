/*
 * Pairs a recipient string with an integer active route. Instances are built with create or read
 * from the JSON keys "Recipient" and "ActiveRoute" through the Gson adapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

abstract public class ActiveRecipient implements Serializable {
    /**
     * Each call builds a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<ActiveRecipient> typeAdapter(Gson gson){
        return new AutoValue_ActiveRecipient.GsonTypeAdapter(gson);
    }

    public static ActiveRecipient create(String recipient, int activeRoute) {
        return new AutoValue_ActiveRecipient(recipient, activeRoute);
    }

    @SerializedName("Recipient")
    abstract public String Recipient();

    @SerializedName("ActiveRoute")
    abstract public int ActiveRoute();
}
