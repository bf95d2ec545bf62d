/*
 * Converts a RecipientsListSummary, a wrapper around one list of RecipientsSummary entries, to and
 * from a JSON object whose only recognised member is "recipientsSummaryList". GsonTypeAdapter
 * hands the list to an adapter fetched once from the given Gson. Each element therefore goes
 * through whatever adapter that Gson supplies for RecipientsSummary.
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

final class AutoValue_RecipientsListSummary extends $AutoValue_RecipientsListSummary {

    AutoValue_RecipientsListSummary(
            List<RecipientsSummary> recipientsSummaryList) {
        super(recipientsSummaryList);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecipientsListSummary> {
        private final TypeAdapter<List<RecipientsSummary>> recipientsSummaryListAdapter;
        public GsonTypeAdapter(Gson gson) {
            // The TypeToken subclass carries the generic element type, so the list adapter knows
            // to decode each entry as a RecipientsSummary.
            recipientsSummaryListAdapter = gson.getAdapter(new TypeToken<List<RecipientsSummary>>() {});
        }
        @Override public void write(JsonWriter jsonWriter, RecipientsListSummary object) throws IOException {
            jsonWriter.beginObject();
            // A null list is omitted, which gives {}. An empty list is written as
            // "recipientsSummaryList":[] and reads back as an empty list, not null.
            if (object.recipientsSummaryList() != null) {
                jsonWriter.name("recipientsSummaryList");
                recipientsSummaryListAdapter.write(jsonWriter, object.recipientsSummaryList());
            }
            jsonWriter.endObject();
        }
        @Override public RecipientsListSummary read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<RecipientsSummary> recipientsSummaryList = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is skipped, so the list stays null, the same as when the member
                // is missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    // Unlike the capitalised member names used elsewhere in this package, this key
                    // starts with a lower-case letter, and it must match exactly.
                    case "recipientsSummaryList": {
                        recipientsSummaryList = recipientsSummaryListAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RecipientsListSummary (
                    recipientsSummaryList);
        }
    }
}
