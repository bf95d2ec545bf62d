/*
 * Wraps a list of RecipientsSummary that the adapter from typeAdapter reads from a JSON object
 * under the key recipientsSummaryList.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class RecipientsListSummary implements Serializable {

    public RecipientsListSummary() {
    }

    public static TypeAdapter<RecipientsListSummary> typeAdapter(Gson gson) {
        return new AutoValue_RecipientsListSummary.GsonTypeAdapter(gson);
    }

    /**
     * Unlike the other models' keys, this key starts with a lower-case letter, so the payload must
     * use that exact spelling.
     */
    @SerializedName("recipientsSummaryList")
    public abstract List<RecipientsSummary> recipientsSummaryList();

}
