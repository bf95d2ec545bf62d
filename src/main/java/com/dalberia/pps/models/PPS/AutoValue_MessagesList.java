/*
 * Converts a paged list of messages to and from a JSON object with Gson, and holds the value class
 * that the reader builds. The adapter always writes the two page counters and writes the message
 * list only when it is non-null. Reading starts from zeros and a null list, fills in the
 * recognised keys, and builds the result once the object ends.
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

// Generated model for a Pps incoming messages list
final class AutoValue_MessagesList extends $AutoValue_MessagesList {
    AutoValue_MessagesList(
            int TotalPages,
int CurrentPage,
List<Message> Messages) {
        super(TotalPages, CurrentPage, Messages);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MessagesList> {
                private final TypeAdapter<Integer> TotalPagesAdapter;
private final TypeAdapter<Integer> CurrentPageAdapter;
private final TypeAdapter<List<Message>> MessagesAdapter;

        public GsonTypeAdapter(Gson gson) {
                        this.TotalPagesAdapter = gson.getAdapter(Integer.class);
this.CurrentPageAdapter = gson.getAdapter(Integer.class);
// The anonymous TypeToken subclass keeps the generic element type. Gson therefore returns an
// adapter that handles each element as a Message rather than as an untyped value.
this.MessagesAdapter = gson.getAdapter(new TypeToken<List<Message>>() {});
}

        @Override
            public void write(JsonWriter jsonWriter, MessagesList object) throws IOException {
            jsonWriter.beginObject();
            // The page numbers are primitives and are always written, so an object with no list
            // still gives {"TotalPages":0,"CurrentPage":0}.
            jsonWriter.name("TotalPages");
                        this.TotalPagesAdapter.write(jsonWriter, object.TotalPages());

            jsonWriter.name("CurrentPage");
                        this.CurrentPageAdapter.write(jsonWriter, object.CurrentPage());

            if (object.Messages() != null) {
                jsonWriter.name("Messages");
                                        this.MessagesAdapter.write(jsonWriter, object.Messages());

            }
jsonWriter.endObject();
        }

    @Override
            public MessagesList read(JsonReader jsonReader) throws IOException {
                    jsonReader.beginObject();
                            // A missing or null "TotalPages" or "CurrentPage" leaves 0, which
                            // cannot be told apart from an explicit 0. A missing "Messages" key
                            // leaves the list null, not empty.
                            int tempTotalPages = 0;
int tempCurrentPage = 0;
List<Message> tempMessages = null;

            while (jsonReader.hasNext()) {
                                    String _name = jsonReader.nextName();
                    // Null values are skipped here, so the Integer adapters below never see a JSON
                    // null and their results unbox directly into the int locals.
                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        continue;
                            }
                            switch (_name) {
                                            
                                                case "TotalPages": {
                            tempTotalPages = this.TotalPagesAdapter.read(jsonReader);
                            continue;
                    }
                                                case "CurrentPage": {
                            tempCurrentPage = this.CurrentPageAdapter.read(jsonReader);
                            continue;
                    }
                                                case "Messages": {
                            tempMessages = this.MessagesAdapter.read(jsonReader);
                            continue;
                    }
                            
                            // Unknown keys are skipped whole, nested structures included.
                            default: {
                                jsonReader.skipValue();
                                continue;
                            }
                        }
                }
            jsonReader.endObject();
                return new AutoValue_MessagesList(
                        tempTotalPages, tempCurrentPage, tempMessages);
    }
}

}
