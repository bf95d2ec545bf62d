/*
 * Represents one page of messages: the Message list plus the current page number and the total
 * page count. It is read from JSON through the adapter that typeAdapter returns.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class MessagesList implements Serializable {

    public MessagesList() {
    }

    public static TypeAdapter<MessagesList> typeAdapter(Gson gson) {
        return new AutoValue_MessagesList.GsonTypeAdapter(gson);
    }


    @SerializedName("Messages")
    public abstract List<Message> Messages();

    /**
     * Nothing in this class checks that CurrentPage falls within TotalPages or that the list size
     * matches either number.
     */
    @SerializedName("CurrentPage")
    public abstract int CurrentPage();

    @SerializedName("TotalPages")
    public abstract int TotalPages();
}
