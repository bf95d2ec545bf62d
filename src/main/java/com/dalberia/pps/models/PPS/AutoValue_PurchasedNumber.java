/*
 * Converts a PurchasedNumber to and from a JSON object with the members "Number", "Type" and
 * "Outbound". GsonTypeAdapter resolves one String adapter and two Integer adapters once from the
 * supplied Gson. Writing asks each accessor in turn. Reading scans the members by name into
 * locals, which then seed a new instance.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PurchasedNumber extends $AutoValue_PurchasedNumber {

    AutoValue_PurchasedNumber(
            String Number,
            int Type,
            int Outbound) {
        super(Number, Type, Outbound);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchasedNumber> {
        private final TypeAdapter<String> NumberAdapter;
        /**
         * Within this class, the simple name TypeAdapter used in an expression resolves to this
         * field and not to the Gson class, because Java prefers a variable when a name could mean
         * either. The calls below therefore go through the Integer adapter.
         */
        private final TypeAdapter<Integer> TypeAdapter;
        private final TypeAdapter<Integer> OutboundAdapter;
        public GsonTypeAdapter(Gson gson) {
            NumberAdapter = gson.getAdapter(String.class);
            TypeAdapter = gson.getAdapter(Integer.class);
            OutboundAdapter = gson.getAdapter(Integer.class);
        }
        @Override public void write(JsonWriter jsonWriter, PurchasedNumber object) throws IOException {
            jsonWriter.beginObject();
            if (object.Number() != null) {
                jsonWriter.name("Number");
                NumberAdapter.write(jsonWriter, object.Number());
            }
            // Type and Outbound are primitive ints, so they are always written, including the
            // value 0; only Number can be left out.
            jsonWriter.name("Type");
            TypeAdapter.write(jsonWriter, object.Type());
            jsonWriter.name("Outbound");
            OutboundAdapter.write(jsonWriter, object.Outbound());
            jsonWriter.endObject();
        }
        @Override public PurchasedNumber read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String Number = null;
            // A missing or null "Type" or "Outbound" member leaves 0, so absence and an explicit 0
            // read the same way. For example, {"Number":"x"} yields Type 0 and Outbound 0.
            int Type = 0;
            int Outbound = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Number": {
                        Number = NumberAdapter.read(jsonReader);
                        break;
                    }
                    case "Type": {
                        // The Integer returned here is unboxed into the int. It cannot be null,
                        // because null tokens were skipped before the switch. A value that cannot
                        // be read as an int makes the adapter throw instead.
                        Type = TypeAdapter.read(jsonReader);
                        break;
                    }
                    case "Outbound": {
                        Outbound = OutboundAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, so the reader ends up just past this object when the
            // read method returns.
            jsonReader.endObject();
            return new AutoValue_PurchasedNumber (
                    Number,
                    Type,
                    Outbound);
        }
    }
}
