/*
 * Pairs a recipient string with a greeting string under the JSON keys Recipient and Greeting.
 * Instances are built by create or by the Gson adapter from typeAdapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class RecipientSetActiveUpdate implements Serializable {

    public RecipientSetActiveUpdate() {
    }

    public static TypeAdapter<RecipientSetActiveUpdate> typeAdapter(Gson gson) {
        return new AutoValue_RecipientSetActiveUpdate.GsonTypeAdapter(gson);
    }

    /**
     * Recipient comes first, then Greeting, matching the AutoValue constructor.
     */
    public static RecipientSetActiveUpdate create(String Recipient, String Greeting) {
        return new AutoValue_RecipientSetActiveUpdate(Recipient, Greeting);
    }

    /**
     * The getters list Greeting before Recipient, the reverse of create's parameters. Both are
     * Strings, so a swapped call compiles.
     */
    @SerializedName("Greeting")
    public abstract String getGreeting();

    @SerializedName("Recipient")
    public abstract String getRecipient();
}
