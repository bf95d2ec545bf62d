/*
 * Converts a RecipientSettings, made of an id, three notification flags and a colour string, to
 * and from a JSON object. GsonTypeAdapter takes two String adapters and three Boolean adapters
 * from the Gson it receives. write always emits the flags and emits the two strings only when they
 * are non-null. read matches members by exact name into locals that start at null or false, then
 * builds the value from them.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RecipientSettings extends $AutoValue_RecipientSettings {

    AutoValue_RecipientSettings(
            String Id,
            boolean AppNotifications,
            boolean EmailNotification,
            boolean TextNotification,
            String HexColor) {
        super(Id, AppNotifications, EmailNotification, TextNotification, HexColor);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecipientSettings> {
        /**
         * The adapter fields are named after the accessors they serve. The JSON names actually
         * written and matched are "Id", "AppNotifications", "EmailNotification",
         * "TextNotification" and "HexColor".
         */
        private final TypeAdapter<String> getIdAdapter;
        private final TypeAdapter<Boolean> hasAppNotificationsAdapter;
        private final TypeAdapter<Boolean> hasEmailNotificationAdapter;
        private final TypeAdapter<Boolean> hasTextNotificationAdapter;
        private final TypeAdapter<String> getHexColorAdapter;
        public GsonTypeAdapter(Gson gson) {
            getIdAdapter = gson.getAdapter(String.class);
            hasAppNotificationsAdapter = gson.getAdapter(Boolean.class);
            hasEmailNotificationAdapter = gson.getAdapter(Boolean.class);
            hasTextNotificationAdapter = gson.getAdapter(Boolean.class);
            getHexColorAdapter = gson.getAdapter(String.class);
        }
        @Override public void write(JsonWriter jsonWriter, RecipientSettings object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("Id");
                getIdAdapter.write(jsonWriter, object.getId());
            }
            // The three flags are primitives and are written every time, false included, so a
            // round trip keeps them exactly; Id and HexColor are the only members that may be
            // absent from the output.
            jsonWriter.name("AppNotifications");
            hasAppNotificationsAdapter.write(jsonWriter, object.hasAppNotifications());
            jsonWriter.name("EmailNotification");
            hasEmailNotificationAdapter.write(jsonWriter, object.hasEmailNotification());
            jsonWriter.name("TextNotification");
            hasTextNotificationAdapter.write(jsonWriter, object.hasTextNotification());
            if (object.getHexColor() != null) {
                jsonWriter.name("HexColor");
                getHexColorAdapter.write(jsonWriter, object.getHexColor());
            }
            jsonWriter.endObject();
        }
        @Override public RecipientSettings read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            // Flags that are absent from the input, or given as null, stay false. For example,
            // {"Id":"a","TextNotification":true} reads as app false, email false, text true, with
            // HexColor null.
            boolean hasAppNotifications = false;
            boolean hasEmailNotification = false;
            boolean hasTextNotification = false;
            String hexColor = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed before the switch, which is what lets the Boolean
                // results below be unboxed without a null check.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "Id": {
                        id = getIdAdapter.read(jsonReader);
                        break;
                    }
                    case "AppNotifications": {
                        hasAppNotifications = hasAppNotificationsAdapter.read(jsonReader);
                        break;
                    }
                    case "EmailNotification": {
                        hasEmailNotification = hasEmailNotificationAdapter.read(jsonReader);
                        break;
                    }
                    case "TextNotification": {
                        hasTextNotification = hasTextNotificationAdapter.read(jsonReader);
                        break;
                    }
                    case "HexColor": {
                        // HexColor is stored as whatever string is present; its format is not
                        // checked here.
                        hexColor = getHexColorAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised members, including differently cased versions of the names
                    // above, are skipped whole, nested objects and arrays included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RecipientSettings (
                    id,
                    hasAppNotifications,
                    hasEmailNotification,
                    hasTextNotification,
                    hexColor);
        }
    }
}
