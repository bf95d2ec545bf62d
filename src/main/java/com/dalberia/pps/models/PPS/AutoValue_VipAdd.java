/*
 * Converts a VipAdd, made of three strings, to and from a JSON object with the members "Name",
 * "Number" and "Recipient". GsonTypeAdapter holds a String adapter per member, taken from the Gson
 * it is constructed with. write emits only the non-null members. read fills locals by exact name
 * match and passes them to the constructor once the object ends.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VipAdd extends $AutoValue_VipAdd {

    /**
     * The parameter order Name, Number, Recipient is the order read passes its locals in. All
     * three are Strings, so swapping two of them would still compile.
     */
    AutoValue_VipAdd(
            String Name,
            String Number,
            String Recipient) {
        super(Name, Number, Recipient);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VipAdd> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> numberAdapter;
        private final TypeAdapter<String> recipientAdapter;
        public GsonTypeAdapter(Gson gson) {
            nameAdapter = gson.getAdapter(String.class);
            numberAdapter = gson.getAdapter(String.class);
            recipientAdapter = gson.getAdapter(String.class);
        }
        @Override public void write(JsonWriter jsonWriter, VipAdd object) throws IOException {
            jsonWriter.beginObject();
            // Each member is written only when its getter returns non-null, so a value with all
            // three fields null serializes as {}.
            if (object.getName() != null) {
                jsonWriter.name("Name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getNumber() != null) {
                jsonWriter.name("Number");
                numberAdapter.write(jsonWriter, object.getNumber());
            }
            if (object.getRecipient() != null) {
                jsonWriter.name("Recipient");
                recipientAdapter.write(jsonWriter, object.getRecipient());
            }
            jsonWriter.endObject();
        }
        @Override public VipAdd read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            String number = null;
            String recipient = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, leaving the local null just as if the
                // member were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "Number": {
                        number = numberAdapter.read(jsonReader);
                        break;
                    }
                    case "Recipient": {
                        recipient = recipientAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped. If a known name appears twice, the later value
                    // wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is positioned after this object before the
            // new value is returned.
            jsonReader.endObject();
            return new AutoValue_VipAdd (
                    name,
                    number,
                    recipient);
        }
    }
}
