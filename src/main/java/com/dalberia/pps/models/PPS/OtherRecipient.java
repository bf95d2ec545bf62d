/*
 * Pairs a recipient with another recipient under the JSON keys Recipient and OtherRecipient.
 * Instances are built by create or by the Gson adapter from typeAdapter.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class OtherRecipient  implements Serializable {
    public OtherRecipient() {
    }

    public static TypeAdapter<OtherRecipient> typeAdapter(Gson gson) {
        return new AutoValue_OtherRecipient.GsonTypeAdapter(gson);
    }

    /**
     * The recipient comes first, then the other recipient, matching the AutoValue constructor.
     */
    public static OtherRecipient create(String Recipient, String OtherRecipient) {
        return new AutoValue_OtherRecipient(Recipient, OtherRecipient);
    }

    /**
     * The getters list OtherRecipient first, the reverse of create's parameters. Both are Strings,
     * so swapping them compiles and silently exchanges the two values.
     */
    @SerializedName("OtherRecipient")
    public abstract String OtherRecipient();

    @SerializedName("Recipient")
    public abstract String Recipient();

}
