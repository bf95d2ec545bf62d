/*
 * Converts an OutboundNumberUpdate to and from a JSON object with the optional members "Caller"
 * and "Numbers". The nested GsonTypeAdapter fetches one delegate adapter per member from the Gson
 * instance it is given. Its write method emits each member whose accessor is non-null. Its read
 * method fills local variables as members arrive and builds a new instance only after the whole
 * object has been consumed.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_OutboundNumberUpdate extends $AutoValue_OutboundNumberUpdate {

    /**
     * Passes both values unchanged to the superclass; GsonTypeAdapter.read builds each decoded
     * value through this constructor.
     */
    AutoValue_OutboundNumberUpdate(
            String Caller,
            List<OutboundNumber> Numbers) {
        super(Caller, Numbers);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OutboundNumberUpdate> {
        private final TypeAdapter<String> CallerAdapter;
        private final TypeAdapter<List<OutboundNumber>> NumbersAdapter;
        public GsonTypeAdapter(Gson gson) {
            CallerAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the element type, so each array entry is
            // decoded as an OutboundNumber by whatever adapter this Gson supplies for that type,
            // rather than as a generic map.
            NumbersAdapter = gson.getAdapter(new TypeToken<List<OutboundNumber>>() {});
        }
        @Override public void write(JsonWriter jsonWriter, OutboundNumberUpdate object) throws IOException {
            jsonWriter.beginObject();
            // A null member is left out entirely instead of being written as JSON null, so a value
            // with both fields null serializes as {}.
            if (object.Caller() != null) {
                jsonWriter.name("Caller");
                CallerAdapter.write(jsonWriter, object.Caller());
            }
            if (object.Numbers() != null) {
                jsonWriter.name("Numbers");
                NumbersAdapter.write(jsonWriter, object.Numbers());
            }
            jsonWriter.endObject();
        }
        @Override public OutboundNumberUpdate read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String Caller = null;
            List<OutboundNumber> Numbers = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so an explicit "Caller": null leaves the
                // local null, exactly as an absent member would.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Caller": {
                        Caller = CallerAdapter.read(jsonReader);
                        break;
                    }
                    case "Numbers": {
                        Numbers = NumbersAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown member names are skipped together with their values. If a name
                    // appears twice, the later value overwrites the earlier one.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_OutboundNumberUpdate (
                    Caller,
                    Numbers);
        }
    }
}
