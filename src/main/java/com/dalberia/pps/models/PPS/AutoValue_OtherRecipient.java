/*
 * Converts a pair of strings to and from a JSON object with Gson, using the keys "Recipient" and
 * "OtherRecipient", and holds the value class that the reader builds. Write leaves out either key
 * when its value is null. Read skips unknown or null-valued keys, so a missing key yields null.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OtherRecipient extends $AutoValue_OtherRecipient {
    /**
     * The first argument is the value read under "Recipient" and the second the value read under
     * "OtherRecipient". Both are Strings, so swapping them in read's constructor call would still
     * compile.
     */
    AutoValue_OtherRecipient(
            String recepient,
String otherRecepient) {
        super(recepient, otherRecepient);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OtherRecipient> {
                private final TypeAdapter<String> RecipientAdapter;
private final TypeAdapter<String> OtherRecipientAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.RecipientAdapter = gson.getAdapter(String.class);
this.OtherRecipientAdapter = gson.getAdapter(String.class);
}

        /**
         * Requires a non-null object. With only Recipient set to "x", the output is
         * {"Recipient":"x"}.
         */
        @Override
            public void write(JsonWriter jsonWriter, OtherRecipient object) throws IOException {
            jsonWriter.beginObject();
            if (object.Recipient() != null) {
                jsonWriter.name("Recipient");
                                        this.RecipientAdapter.write(jsonWriter, object.Recipient());

            }
if (object.OtherRecipient() != null) {
                jsonWriter.name("OtherRecipient");
                                        this.OtherRecipientAdapter.write(jsonWriter, object.OtherRecipient());

            }
jsonWriter.endObject();
        }

    @Override
            public OtherRecipient read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            String tempRecipient = null;
String tempOtherRecipient = null;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            // Matching is exact and case-sensitive, and a repeated key keeps its
                            // last value.
                            switch (_name) {
                                            
                                                case "Recipient": {
                            tempRecipient = this.RecipientAdapter.read(jsonReader);
                            continue;
                    }
                                                case "OtherRecipient": {
                            tempOtherRecipient = this.OtherRecipientAdapter.read(jsonReader);
                            continue;
                    }
                            
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            // Consuming the closing brace leaves the reader just past this object, ready for any
            // enclosing structure.
            jsonReader.endObject();
                return new AutoValue_OtherRecipient(
                        tempRecipient, tempOtherRecipient);
    }
}

}
