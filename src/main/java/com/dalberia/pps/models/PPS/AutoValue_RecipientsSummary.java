/*
 * Converts a RecipientsSummary, with an id, two names and two integer route types, to and from a
 * JSON object. GsonTypeAdapter takes String and Integer adapters once from the Gson it is given.
 * write emits the strings only when non-null and always emits the two ints. read accepts members
 * in any order, defaults what is missing, and constructs the value at the end.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RecipientsSummary extends $AutoValue_RecipientsSummary {

    AutoValue_RecipientsSummary(
            String Id,
            int ActiveRouteType,
            String Name,
            String OtherRecipientName,
            int FallbackRouteType) {
        // The superclass receives the values in the same order read passes its locals. Id, Name
        // and OtherRecipientName are all Strings, so a swap between them would compile unnoticed.
        super(Id, ActiveRouteType, Name, OtherRecipientName, FallbackRouteType);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecipientsSummary> {
        private final TypeAdapter<String> IdAdapter;
        private final TypeAdapter<Integer> ActiveRouteTypeAdapter;
        private final TypeAdapter<String> NameAdapter;
        private final TypeAdapter<String> OtherRecipientNameAdapter;
        private final TypeAdapter<Integer> FallbackRouteTypeAdapter;
        public GsonTypeAdapter(Gson gson) {
            IdAdapter = gson.getAdapter(String.class);
            ActiveRouteTypeAdapter = gson.getAdapter(Integer.class);
            NameAdapter = gson.getAdapter(String.class);
            OtherRecipientNameAdapter = gson.getAdapter(String.class);
            FallbackRouteTypeAdapter = gson.getAdapter(Integer.class);
        }
        @Override public void write(JsonWriter jsonWriter, RecipientsSummary object) throws IOException {
            jsonWriter.beginObject();
            if (object.Id() != null) {
                jsonWriter.name("Id");
                IdAdapter.write(jsonWriter, object.Id());
            }
            // ActiveRouteType is a primitive and is written even when it is 0. Members go out in
            // the order Id, ActiveRouteType, Name, OtherRecipientName, FallbackRouteType, but read
            // does not depend on that order.
            jsonWriter.name("ActiveRouteType");
            ActiveRouteTypeAdapter.write(jsonWriter, object.ActiveRouteType());
            if (object.Name() != null) {
                jsonWriter.name("Name");
                NameAdapter.write(jsonWriter, object.Name());
            }
            if (object.OtherRecipientName() != null) {
                jsonWriter.name("OtherRecipientName");
                OtherRecipientNameAdapter.write(jsonWriter, object.OtherRecipientName());
            }
            // FallbackRouteType is always present in the output for the same reason as
            // ActiveRouteType.
            jsonWriter.name("FallbackRouteType");
            FallbackRouteTypeAdapter.write(jsonWriter, object.FallbackRouteType());
            jsonWriter.endObject();
        }
        @Override public RecipientsSummary read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String Id = null;
            // Both route types start at 0. For example, {"Id":"r1","Name":"A"} reads as
            // ActiveRouteType 0 and FallbackRouteType 0, with OtherRecipientName null.
            int ActiveRouteType = 0;
            String Name = null;
            String OtherRecipientName = null;
            int FallbackRouteType = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are dropped here, so the Integer results below are never null when
                // they are unboxed into the int locals.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Id": {
                        Id = IdAdapter.read(jsonReader);
                        break;
                    }
                    case "ActiveRouteType": {
                        // A value that cannot be read as an int makes the Integer adapter throw,
                        // and the whole read fails.
                        ActiveRouteType = ActiveRouteTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "Name": {
                        Name = NameAdapter.read(jsonReader);
                        break;
                    }
                    case "OtherRecipientName": {
                        OtherRecipientName = OtherRecipientNameAdapter.read(jsonReader);
                        break;
                    }
                    case "FallbackRouteType": {
                        FallbackRouteType = FallbackRouteTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consuming the closing brace leaves the reader just past this object, which lets an
            // enclosing list adapter, such as the one in RecipientsListSummary, continue with the
            // next element.
            jsonReader.endObject();
            return new AutoValue_RecipientsSummary (
                    Id,
                    ActiveRouteType,
                    Name,
                    OtherRecipientName,
                    FallbackRouteType);
        }
    }
}
