/*
 * Read-only record of one call: the numbers involved, the recipient, the duration, the creation
 * time, and flags for missed, outbound, read and deleted. It declares no factory or builder, so
 * instances are built by the adapter from typeAdapter when JSON is parsed. That adapter matches
 * each @SerializedName key to its getter.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Call implements Serializable {
    public Call() {
    }

    public static TypeAdapter<Call> typeAdapter(Gson gson) {
        return new AutoValue_Call.GsonTypeAdapter(gson);
    }

    @SerializedName("CallId")
    public abstract String getCallId();

    @SerializedName("CallerNumber")
    public abstract String getCallerNumber();

    @SerializedName("DialledNumber")
    public abstract String getDialledNumber();

    @SerializedName("OutboundNumber")
    public abstract String getOutboundNumber();

    /**
     * Duration and Destination are primitive ints, so they cannot hold null. Created stays a raw
     * String and is not parsed into a date in this class.
     */
    @SerializedName("Duration")
    public abstract int getDuration();

    @SerializedName("Missed")
    public abstract boolean isMissed();

    @SerializedName("Outbound")
    public abstract boolean isOutbound();

    @SerializedName("Created")
    public abstract String getCreated();

    @SerializedName("RecipientName")
    public abstract String getRecipientName();

    @SerializedName("RecipientId")
    public abstract String getRecipientId();

    @SerializedName("Read")
    public abstract boolean isRead();

    @SerializedName("Deleted")
    public abstract boolean isDeleted();

    @SerializedName("Destination")
    public abstract int getDestination();
}
