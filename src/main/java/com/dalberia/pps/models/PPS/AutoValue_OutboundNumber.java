/*
 * Converts a two-string record to and from a JSON object with Gson, using the keys "Number" and
 * "Target", and holds the value class that the reader builds. Null strings are left out on write.
 * On read, absent, null-valued or unknown keys leave the fields null, so either field may be null
 * in the result.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Outbound number class
final class AutoValue_OutboundNumber extends $AutoValue_OutboundNumber {
    /**
     * The parameter order, number then target, must match read's constructor call. Both are
     * Strings, so a swap compiles and silently exchanges the two values.
     */
    AutoValue_OutboundNumber(
            String number,
String target) {
        super(number, target);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OutboundNumber> {
                private final TypeAdapter<String> NumberAdapter;
private final TypeAdapter<String> TargetAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.NumberAdapter = gson.getAdapter(String.class);
this.TargetAdapter = gson.getAdapter(String.class);
}

        @Override
            public void write(JsonWriter jsonWriter, OutboundNumber object) throws IOException {
            jsonWriter.beginObject();
            // With number "100" and target null, the output is {"Number":"100"}.
            if (object.Number() != null) {
                jsonWriter.name("Number");
                                        this.NumberAdapter.write(jsonWriter, object.Number());

            }
if (object.Target() != null) {
                jsonWriter.name("Target");
                                        this.TargetAdapter.write(jsonWriter, object.Target());

            }
jsonWriter.endObject();
        }

    @Override
            public OutboundNumber read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            String tempNumber = null;
String tempTarget = null;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    // A null value is consumed and ignored here, so the input {"Number":null}
                    // leaves the number null, just as an absent key does.
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            switch (_name) {
                                            
                                                case "Number": {
                            tempNumber = this.NumberAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Target": {
                            tempTarget = this.TargetAdapter.read(jsonReader);
                            continue;
                    }
                            
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            jsonReader.endObject();
                return new AutoValue_OutboundNumber(
                        tempNumber, tempTarget);
    }
}

}
