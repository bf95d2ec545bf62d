/*
 * Converts a RecipientSetActiveUpdate to and from a JSON object with the string members
 * "Recipient" and "Greeting". GsonTypeAdapter holds one String adapter per member, taken from the
 * Gson it is built with. Writing emits only the members whose getters return non-null. Reading
 * collects matching members into locals before constructing the value.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RecipientSetActiveUpdate extends $AutoValue_RecipientSetActiveUpdate {

    AutoValue_RecipientSetActiveUpdate(
            String Recipient,
            String Greeting) {
        // Arguments go to the superclass in the same order read supplies them. Both are Strings,
        // so swapping them would still compile.
        super(Recipient, Greeting);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecipientSetActiveUpdate> {
        private final TypeAdapter<String> recipientAdapter;
        private final TypeAdapter<String> greetingAdapter;
        public GsonTypeAdapter(Gson gson) {
            recipientAdapter = gson.getAdapter(String.class);
            greetingAdapter = gson.getAdapter(String.class);
        }
        @Override public void write(JsonWriter jsonWriter, RecipientSetActiveUpdate object) throws IOException {
            jsonWriter.beginObject();
            // Omitting null members means a value with both getters null serializes as {}, and
            // read turns that back into a value with both fields null.
            if (object.getRecipient() != null) {
                jsonWriter.name("Recipient");
                recipientAdapter.write(jsonWriter, object.getRecipient());
            }
            if (object.getGreeting() != null) {
                jsonWriter.name("Greeting");
                greetingAdapter.write(jsonWriter, object.getGreeting());
            }
            jsonWriter.endObject();
        }
        @Override public RecipientSetActiveUpdate read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String recipient = null;
            String greeting = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping a JSON null here keeps the matching local at null, so "Greeting": null
                // and a missing "Greeting" give the same result.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Names are compared exactly, so a lower-case "recipient" falls through to the
                // default branch and is dropped.
                switch (_name) {
                    case "Recipient": {
                        recipient = recipientAdapter.read(jsonReader);
                        break;
                    }
                    case "Greeting": {
                        greeting = greetingAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RecipientSetActiveUpdate (
                    recipient,
                    greeting);
        }
    }
}
