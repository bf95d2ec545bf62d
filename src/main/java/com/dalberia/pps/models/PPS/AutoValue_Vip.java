/*
 * Converts a Vip to and from a JSON object with the members "Id", "SendStraightToChoices",
 * "Empty", "Recipient", "Name" and "Number". GsonTypeAdapter takes String, Boolean and Object
 * adapters once from the supplied Gson. write emits every non-null member plus the always-present
 * Empty flag. read gathers members by name into locals and builds the value after the closing
 * brace.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Vip extends $AutoValue_Vip {

    AutoValue_Vip(
            String Id,
            Object SendStraightToChoices,
            boolean Empty,
            String Recipient,
            String Name,
            String Number) {
        // The arguments are forwarded to the superclass in the order read supplies them. Four of
        // them are Strings, so that order has to be kept in step by hand.
        super(Id, SendStraightToChoices, Empty, Recipient, Name, Number);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Vip> {
        private final TypeAdapter<String> IdAdapter;
        /**
         * Requesting an adapter for Object leaves this member untyped. On reading, Gson builds
         * plain Java values such as maps, lists, strings, numbers and booleans from whatever JSON
         * appears. On writing, it chooses an adapter from the runtime type of the value.
         */
        private final TypeAdapter<Object> SendStraightToChoicesAdapter;
        private final TypeAdapter<Boolean> EmptyAdapter;
        private final TypeAdapter<String> RecipientAdapter;
        private final TypeAdapter<String> NameAdapter;
        private final TypeAdapter<String> NumberAdapter;
        public GsonTypeAdapter(Gson gson) {
            IdAdapter = gson.getAdapter(String.class);
            SendStraightToChoicesAdapter = gson.getAdapter(Object.class);
            EmptyAdapter = gson.getAdapter(Boolean.class);
            RecipientAdapter = gson.getAdapter(String.class);
            NameAdapter = gson.getAdapter(String.class);
            NumberAdapter = gson.getAdapter(String.class);
        }
        @Override public void write(JsonWriter jsonWriter, Vip object) throws IOException {
            jsonWriter.beginObject();
            if (object.Id() != null) {
                jsonWriter.name("Id");
                IdAdapter.write(jsonWriter, object.Id());
            }
            if (object.SendStraightToChoices() != null) {
                jsonWriter.name("SendStraightToChoices");
                SendStraightToChoicesAdapter.write(jsonWriter, object.SendStraightToChoices());
            }
            // Empty is a primitive boolean, so it is always written, false included, even when
            // every other member is omitted.
            jsonWriter.name("Empty");
            EmptyAdapter.write(jsonWriter, object.Empty());
            if (object.Recipient() != null) {
                jsonWriter.name("Recipient");
                RecipientAdapter.write(jsonWriter, object.Recipient());
            }
            if (object.Name() != null) {
                jsonWriter.name("Name");
                NameAdapter.write(jsonWriter, object.Name());
            }
            if (object.Number() != null) {
                jsonWriter.name("Number");
                NumberAdapter.write(jsonWriter, object.Number());
            }
            jsonWriter.endObject();
        }
        @Override public Vip read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String Id = null;
            Object SendStraightToChoices = null;
            // Empty stays false if the member is missing or null, and all reference fields stay
            // null.
            boolean Empty = false;
            String Recipient = null;
            String Name = null;
            String Number = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Id": {
                        Id = IdAdapter.read(jsonReader);
                        break;
                    }
                    case "SendStraightToChoices": {
                        // Any kind of JSON value is accepted here, objects and arrays included, so
                        // this branch does not fail on the value's shape. For example, [1,2]
                        // becomes a List.
                        SendStraightToChoices = SendStraightToChoicesAdapter.read(jsonReader);
                        break;
                    }
                    case "Empty": {
                        // The Boolean is unboxed into the primitive; null never reaches this line
                        // because null tokens were skipped before the switch.
                        Empty = EmptyAdapter.read(jsonReader);
                        break;
                    }
                    case "Recipient": {
                        Recipient = RecipientAdapter.read(jsonReader);
                        break;
                    }
                    case "Name": {
                        Name = NameAdapter.read(jsonReader);
                        break;
                    }
                    case "Number": {
                        Number = NumberAdapter.read(jsonReader);
                        break;
                    }
                    // Members that match none of the six names are skipped along with their full
                    // values.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Vip (
                    Id,
                    SendStraightToChoices,
                    Empty,
                    Recipient,
                    Name,
                    Number);
        }
    }
}
