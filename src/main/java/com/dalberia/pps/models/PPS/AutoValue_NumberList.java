/*
 * Converts a record to and from a JSON object with Gson, and holds the value class that the reader
 * builds. The record has an id, an integer, an active flag and a list of this package's Number
 * entries. The list goes through a list adapter obtained from Gson, so each element is handled by
 * whatever adapter that Gson has for Number. Write leaves out the id and the list when they are
 * null. Read fills in defaults, replaces them key by key, and builds the result once the object
 * ends.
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

// Generated model of a Pps incoming list of numbers
final class AutoValue_NumberList extends $AutoValue_NumberList {
    AutoValue_NumberList(
            String Id,
int OrderType,
boolean Active,
List<Number> NumberDestinations) {
        super(Id, OrderType, Active, NumberDestinations);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NumberList> {
                private final TypeAdapter<String> IdAdapter;
private final TypeAdapter<Integer> OrderTypeAdapter;
private final TypeAdapter<Boolean> ActiveAdapter;
private final TypeAdapter<List<Number>> NumberDestinationsAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.IdAdapter = gson.getAdapter(String.class);
this.OrderTypeAdapter = gson.getAdapter(Integer.class);
this.ActiveAdapter = gson.getAdapter(Boolean.class);
// The anonymous TypeToken subclass carries the element type List<Number>, where Number is this
// package's model type rather than java.lang.Number.
this.NumberDestinationsAdapter = gson.getAdapter(new TypeToken<List<Number>>() {});
}

        @Override
            public void write(JsonWriter jsonWriter, NumberList object) throws IOException {
            jsonWriter.beginObject();
            if (object.Id() != null) {
                jsonWriter.name("Id");
                                        this.IdAdapter.write(jsonWriter, object.Id());

            }
// OrderType and Active are primitives and are always written, so when the id and list are both
// null the output is {"OrderType":0,"Active":false}.
jsonWriter.name("OrderType");
                        this.OrderTypeAdapter.write(jsonWriter, object.OrderType());

jsonWriter.name("Active");
                        this.ActiveAdapter.write(jsonWriter, object.Active());

            if (object.NumberDestinations() != null) {
                jsonWriter.name("NumberDestinations");
                                        this.NumberDestinationsAdapter.write(jsonWriter, object.NumberDestinations());

            }
jsonWriter.endObject();
        }

    @Override
            public NumberList read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            String tempId = null;
int tempOrderType = 0;
boolean tempActive = false;
// A missing or null "NumberDestinations" key leaves the list null rather than empty, so code using
// the result must allow for null.
List<Number> tempNumberDestinations = null;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    // Null values are skipped here, so the int and boolean adapters never see a
                    // JSON null, and those fields keep their defaults of 0 and false.
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            switch (_name) {
                                            
                                                case "Id": {
                            tempId = this.IdAdapter.read(jsonReader);
                            continue;
                    }
                                                case "OrderType": {
                            tempOrderType = this.OrderTypeAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Active": {
                            tempActive = this.ActiveAdapter.read(jsonReader);
                            continue;
                    }
                                                case "NumberDestinations": {
                            tempNumberDestinations = this.NumberDestinationsAdapter.read(jsonReader);
                            continue;
                    }
                            
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            jsonReader.endObject();
                return new AutoValue_NumberList(
                        tempId, tempOrderType, tempActive, tempNumberDestinations);
    }
}

}
