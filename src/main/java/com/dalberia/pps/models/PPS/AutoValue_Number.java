/*
 * Converts a five-field record to and from a JSON object with Gson, and holds the value class that
 * the reader builds. Write omits the id and the Object-typed field when they are null, and always
 * writes the two ints and the boolean. Read starts from the defaults null, 0 and false, and
 * overwrites them for each recognised key that has a non-null value. It then builds the result
 * once the object ends.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Generated model of Pps incoming number
final class AutoValue_Number extends $AutoValue_Number {
    /**
     * The two ints, Interval and Order, are passed in that order. Read must match it, since
     * swapping them would still compile.
     */
    AutoValue_Number(
            String Id,
Object Number,
int Interval,
boolean Active,
int Order) {
        super(Id, Number, Interval, Active, Order);
    }

    /**
     * Number here resolves to this package's type, which takes precedence over the implicitly
     * imported java.lang.Number, so this adapter handles the model and not numeric boxes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Number> {
                private final TypeAdapter<String> IdAdapter;
private final TypeAdapter<Object> NumberAdapter;
private final TypeAdapter<Integer> IntervalAdapter;
private final TypeAdapter<Boolean> ActiveAdapter;
private final TypeAdapter<Integer> OrderAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.IdAdapter = gson.getAdapter(String.class);
// The Object-typed field gets Gson's general adapter. On write it chooses an adapter by the
// value's runtime class. On read it builds a String, Boolean, number, list or map according to the
// JSON token. Under Gson's default settings, JSON numbers become Double, so 123 reads back as
// 123.0.
this.NumberAdapter = gson.getAdapter(Object.class);
this.IntervalAdapter = gson.getAdapter(Integer.class);
this.ActiveAdapter = gson.getAdapter(Boolean.class);
this.OrderAdapter = gson.getAdapter(Integer.class);
}

        @Override
            public void write(JsonWriter jsonWriter, Number object) throws IOException {
            jsonWriter.beginObject();
            if (object.Id() != null) {
                jsonWriter.name("Id");
                                        this.IdAdapter.write(jsonWriter, object.Id());

            }
if (object.Number() != null) {
                jsonWriter.name("Number");
                                        this.NumberAdapter.write(jsonWriter, object.Number());

            }
jsonWriter.name("Interval");
                        this.IntervalAdapter.write(jsonWriter, object.Interval());

jsonWriter.name("Active");
                        this.ActiveAdapter.write(jsonWriter, object.Active());

jsonWriter.name("Order");
                        this.OrderAdapter.write(jsonWriter, object.Order());

            jsonWriter.endObject();
        }

    @Override
            public Number read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            String tempId = null;
Object tempNumber = null;
// A missing or null "Interval" or "Order" reads as 0 and a missing "Active" as false, the same as
// if those values were sent explicitly.
int tempInterval = 0;
boolean tempActive = false;
int tempOrder = 0;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            switch (_name) {
                                            
                                                case "Id": {
                            tempId = this.IdAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Number": {
                            tempNumber = this.NumberAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Interval": {
                            tempInterval = this.IntervalAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Active": {
                            tempActive = this.ActiveAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Order": {
                            tempOrder = this.OrderAdapter.read(jsonReader);
                            continue;
                    }
                            
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            jsonReader.endObject();
                return new AutoValue_Number(
                        tempId, tempNumber, tempInterval, tempActive, tempOrder);
    }
}

}
