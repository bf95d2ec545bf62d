/*
 * Converts a caller message record to and from a JSON object with Gson, and holds the concrete
 * value class that the reader builds. The nested adapter looks up one Gson adapter per field when
 * it is created. Its write method emits the fields in a fixed order, and its read method collects
 * them into local variables and calls the constructor once, at the end. String fields that are
 * null are left out of the output, while the four boolean fields are always written. On input,
 * unknown keys and keys with a JSON null value are skipped, so the matching field keeps its
 * default.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Generated model for a Pps incoming message
final class AutoValue_Message extends $AutoValue_Message {
    /**
     * Passes all fifteen values straight to the superclass in the same order. The read method
     * below calls this with its locals in that order. Eleven of the parameters are Strings, so
     * reordering either side would swap values silently instead of failing to compile.
     */
    AutoValue_Message(
            String MessageId,
String MessageDate,
String CallerName,
String CallerNumber,
String CompanyName,
String MessageText,
String ActiveStickyNote,
boolean IsVoicemailMessage,
String VoicemailUri,
boolean MessageRead,
boolean IsTransfer,
String TranscriptionSent,
String RecipientName,
String DialledNumber,
boolean Deleted) {
        super(MessageId, MessageDate, CallerName, CallerNumber, CompanyName, MessageText, ActiveStickyNote, IsVoicemailMessage, VoicemailUri, MessageRead, IsTransfer, TranscriptionSent, RecipientName, DialledNumber, Deleted);
    }

    /**
     * The field adapters are resolved once and reused on every call, so one instance can serialize
     * and parse any number of messages.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Message> {
                private final TypeAdapter<String> MessageIdAdapter;
private final TypeAdapter<String> MessageDateAdapter;
private final TypeAdapter<String> CallerNameAdapter;
private final TypeAdapter<String> CallerNumberAdapter;
private final TypeAdapter<String> CompanyNameAdapter;
private final TypeAdapter<String> MessageTextAdapter;
private final TypeAdapter<String> ActiveStickyNoteAdapter;
/**
 * The Boolean adapters back primitive fields: values are boxed when written and unboxed when
 * assigned in read.
 */
private final TypeAdapter<Boolean> IsVoicemailMessageAdapter;
private final TypeAdapter<String> VoicemailUriAdapter;
private final TypeAdapter<Boolean> MessageReadAdapter;
private final TypeAdapter<Boolean> IsTransferAdapter;
private final TypeAdapter<String> TranscriptionSentAdapter;
private final TypeAdapter<String> RecipientNameAdapter;
private final TypeAdapter<String> DialledNumberAdapter;
private final TypeAdapter<Boolean> DeletedAdapter;

        /**
         * Each lookup goes through the given Gson, so any adapter that instance has registered for
         * String or Boolean decides how these fields are encoded.
         */
        public GsonTypeAdapter(Gson gson) {
                        this.MessageIdAdapter = gson.getAdapter(String.class);
this.MessageDateAdapter = gson.getAdapter(String.class);
this.CallerNameAdapter = gson.getAdapter(String.class);
this.CallerNumberAdapter = gson.getAdapter(String.class);
this.CompanyNameAdapter = gson.getAdapter(String.class);
this.MessageTextAdapter = gson.getAdapter(String.class);
this.ActiveStickyNoteAdapter = gson.getAdapter(String.class);
this.IsVoicemailMessageAdapter = gson.getAdapter(Boolean.class);
this.VoicemailUriAdapter = gson.getAdapter(String.class);
this.MessageReadAdapter = gson.getAdapter(Boolean.class);
this.IsTransferAdapter = gson.getAdapter(Boolean.class);
this.TranscriptionSentAdapter = gson.getAdapter(String.class);
this.RecipientNameAdapter = gson.getAdapter(String.class);
this.DialledNumberAdapter = gson.getAdapter(String.class);
this.DeletedAdapter = gson.getAdapter(Boolean.class);
}

        /**
         * Requires a non-null message, because every accessor is called on it. Keys follow the
         * order of the calls below. For example, a message with only id "a1" set and read true
         * gives
         * {"MessageId":"a1","IsVoicemailMessage":false,"MessageRead":true,"IsTransfer":false,"Deleted":false}.
         */
        @Override
            public void write(JsonWriter jsonWriter, Message object) throws IOException {
            jsonWriter.beginObject();
            // The key is written only inside the null check, so a null string field is absent from
            // the JSON rather than present with a null value.
            if (object.MessageId() != null) {
                jsonWriter.name("MessageId");
                                        this.MessageIdAdapter.write(jsonWriter, object.MessageId());

            }
if (object.MessageDate() != null) {
                jsonWriter.name("MessageDate");
                                        this.MessageDateAdapter.write(jsonWriter, object.MessageDate());

            }
if (object.CallerName() != null) {
                jsonWriter.name("CallerName");
                                        this.CallerNameAdapter.write(jsonWriter, object.CallerName());

            }
if (object.CallerNumber() != null) {
                jsonWriter.name("CallerNumber");
                                        this.CallerNumberAdapter.write(jsonWriter, object.CallerNumber());

            }
if (object.CompanyName() != null) {
                jsonWriter.name("CompanyName");
                                        this.CompanyNameAdapter.write(jsonWriter, object.CompanyName());

            }
if (object.MessageText() != null) {
                jsonWriter.name("MessageText");
                                        this.MessageTextAdapter.write(jsonWriter, object.MessageText());

            }
if (object.ActiveStickyNote() != null) {
                jsonWriter.name("ActiveStickyNote");
                                        this.ActiveStickyNoteAdapter.write(jsonWriter, object.ActiveStickyNote());

            }
// Primitive fields have no null state, so they are written unconditionally, including when false.
jsonWriter.name("IsVoicemailMessage");
                        this.IsVoicemailMessageAdapter.write(jsonWriter, object.IsVoicemailMessage());

if (object.VoicemailUri() != null) {
                jsonWriter.name("VoicemailUri");
                                        this.VoicemailUriAdapter.write(jsonWriter, object.VoicemailUri());

            }
jsonWriter.name("MessageRead");
                        this.MessageReadAdapter.write(jsonWriter, object.MessageRead());

jsonWriter.name("IsTransfer");
                        this.IsTransferAdapter.write(jsonWriter, object.IsTransfer());

if (object.TranscriptionSent() != null) {
                jsonWriter.name("TranscriptionSent");
                                        this.TranscriptionSentAdapter.write(jsonWriter, object.TranscriptionSent());

            }
if (object.RecipientName() != null) {
                jsonWriter.name("RecipientName");
                                        this.RecipientNameAdapter.write(jsonWriter, object.RecipientName());

            }
if (object.DialledNumber() != null) {
                jsonWriter.name("DialledNumber");
                                        this.DialledNumberAdapter.write(jsonWriter, object.DialledNumber());

            }
jsonWriter.name("Deleted");
                        this.DeletedAdapter.write(jsonWriter, object.Deleted());

            jsonWriter.endObject();
        }

    /**
     * The reader must be positioned at an object; otherwise beginObject throws, including when a
     * JSON null stands in that position.
     */
    @Override
            public Message read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            // These are the defaults kept when a key is absent or null: null for
                            // strings and false for booleans. An absent "Deleted" key and an
                            // explicit false therefore produce the same message.
                            String tempMessageId = null;
String tempMessageDate = null;
String tempCallerName = null;
String tempCallerNumber = null;
String tempCompanyName = null;
String tempMessageText = null;
String tempActiveStickyNote = null;
boolean tempIsVoicemailMessage = false;
String tempVoicemailUri = null;
boolean tempMessageRead = false;
boolean tempIsTransfer = false;
String tempTranscriptionSent = null;
String tempRecipientName = null;
String tempDialledNumber = null;
boolean tempDeleted = false;

            // Keys may arrive in any order, and if a key appears twice the later value overwrites
            // the earlier one.
            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    // A null value is consumed and ignored here. The field keeps its default, and
                    // the per-field adapters never see a JSON null, so the Boolean results below
                    // unbox without meeting null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            // Key matching is exact and case-sensitive, so a key such as
                            // "messageId" falls through to the default branch.
                            switch (_name) {
                                            
                                                case "MessageId": {
                            tempMessageId = this.MessageIdAdapter.read(jsonReader);
                            continue;
                    }
                                                case "MessageDate": {
                            tempMessageDate = this.MessageDateAdapter.read(jsonReader);
                            continue;
                    }
                                                case "CallerName": {
                            tempCallerName = this.CallerNameAdapter.read(jsonReader);
                            continue;
                    }
                                                case "CallerNumber": {
                            tempCallerNumber = this.CallerNumberAdapter.read(jsonReader);
                            continue;
                    }
                                                case "CompanyName": {
                            tempCompanyName = this.CompanyNameAdapter.read(jsonReader);
                            continue;
                    }
                                                case "MessageText": {
                            tempMessageText = this.MessageTextAdapter.read(jsonReader);
                            continue;
                    }
                                                case "ActiveStickyNote": {
                            tempActiveStickyNote = this.ActiveStickyNoteAdapter.read(jsonReader);
                            continue;
                    }
                                                case "IsVoicemailMessage": {
                            tempIsVoicemailMessage = this.IsVoicemailMessageAdapter.read(jsonReader);
                            continue;
                    }
                                                case "VoicemailUri": {
                            tempVoicemailUri = this.VoicemailUriAdapter.read(jsonReader);
                            continue;
                    }
                                                case "MessageRead": {
                            tempMessageRead = this.MessageReadAdapter.read(jsonReader);
                            continue;
                    }
                                                case "IsTransfer": {
                            tempIsTransfer = this.IsTransferAdapter.read(jsonReader);
                            continue;
                    }
                                                case "TranscriptionSent": {
                            tempTranscriptionSent = this.TranscriptionSentAdapter.read(jsonReader);
                            continue;
                    }
                                                case "RecipientName": {
                            tempRecipientName = this.RecipientNameAdapter.read(jsonReader);
                            continue;
                    }
                                                case "DialledNumber": {
                            tempDialledNumber = this.DialledNumberAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Deleted": {
                            tempDeleted = this.DeletedAdapter.read(jsonReader);
                            continue;
                    }
                            
                            // Unrecognised keys are consumed whole by skipValue, including nested
                            // objects or arrays, so the loop stays aligned on the next key.
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            // Consuming the closing brace leaves the reader just past this object, which an
            // enclosing array reader needs in order to continue with the next element.
            jsonReader.endObject();
                return new AutoValue_Message(
                        tempMessageId, tempMessageDate, tempCallerName, tempCallerNumber, tempCompanyName, tempMessageText, tempActiveStickyNote, tempIsVoicemailMessage, tempVoicemailUri, tempMessageRead, tempIsTransfer, tempTranscriptionSent, tempRecipientName, tempDialledNumber, tempDeleted);
    }
}

}
