package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body that makes a greeting active for a recipient; both are given as strings.
 */
@AutoValue
public abstract class RecipientSetActiveUpdate implements Serializable {

    public RecipientSetActiveUpdate() {
    }

    public static TypeAdapter<RecipientSetActiveUpdate> typeAdapter(Gson gson) {
        return new AutoValue_RecipientSetActiveUpdate.GsonTypeAdapter(gson);
    }

    /**
     * Greeting comes first, then Recipient, matching the accessor order.
     */
    public static RecipientSetActiveUpdate create(String Greeting, String Recipient) {
        return new AutoValue_RecipientSetActiveUpdate(Greeting, Recipient);
    }

    @SerializedName("Greeting")
    public abstract String getGreeting();

    @SerializedName("Recipient")
    public abstract String getRecipient();
}
