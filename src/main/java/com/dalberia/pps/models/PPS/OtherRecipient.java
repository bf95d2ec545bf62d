package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pairs a recipient with another recipient, both given as strings.
 */
@AutoValue
public abstract class OtherRecipient  implements Serializable {
    public OtherRecipient() {
    }

    public static TypeAdapter<OtherRecipient> typeAdapter(Gson gson) {
        return new AutoValue_OtherRecipient.GsonTypeAdapter(gson);
    }

    /**
     * The other recipient comes first, then the recipient, matching the accessor order below.
     */
    public static OtherRecipient create(String OtherRecipient, String Recipient) {
        return new AutoValue_OtherRecipient(OtherRecipient, Recipient);
    }

    @SerializedName("OtherRecipient")
    public abstract String OtherRecipient();

    @SerializedName("Recipient")
    public abstract String Recipient();

}
