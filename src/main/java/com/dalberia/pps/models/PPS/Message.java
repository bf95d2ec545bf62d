/*
 * Holds one message as received: ids, date, caller and dialled numbers, company, text, sticky
 * note, transcription status, voicemail URI and recipient. It also carries flags for voicemail,
 * deletion, transfer and read. It declares no factory, so instances come from the Gson adapter
 * returned by typeAdapter. MessagesList and RecipientsAndLatestMessage hold them in lists.
 */
package com.dalberia.pps.models.PPS;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class Message implements Serializable {
    public Message() {
    }

    public static TypeAdapter<Message> typeAdapter(Gson gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }

    @SerializedName("MessageId")
    public abstract String MessageId();

    /**
     * MessageDate is kept as a String, so this class does no date parsing or ordering.
     */
    @SerializedName("MessageDate")
    public abstract String MessageDate();

    @SerializedName("CallerName")
    public abstract String CallerName();

    @SerializedName("CallerNumber")
    public abstract String CallerNumber();

    @SerializedName("DialledNumber")
    public abstract String DialledNumber();

    @SerializedName("CompanyName")
    public abstract String CompanyName();

    @SerializedName("MessageText")
    public abstract String MessageText();

    @SerializedName("ActiveStickyNote")
    public abstract String ActiveStickyNote();

    /**
     * TranscriptionSent is declared as a String, unlike the boolean flags around it, so its JSON
     * value is kept as text.
     */
    @SerializedName("TranscriptionSent")
    public abstract String TranscriptionSent();

    @SerializedName("IsVoicemailMessage")
    public abstract boolean IsVoicemailMessage();

    @SerializedName("Deleted")
    public abstract boolean Deleted();

    @SerializedName("VoicemailUri")
    public abstract String VoicemailUri();

    @SerializedName("IsTransfer")
    public abstract boolean IsTransfer();

    @SerializedName("RecipientName")
    public abstract String RecipientName();

    @SerializedName("MessageRead")
    public abstract boolean MessageRead();
}
