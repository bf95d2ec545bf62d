/*
 * Converts an active recipient value to and from a JSON object with Recipient and ActiveRoute
 * keys, using a String and an Integer delegate taken once from the Gson given to the adapter.
 * write omits Recipient when it is null but always writes ActiveRoute; read fills any missing or
 * null key with null or 0.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ActiveRecipient extends $AutoValue_ActiveRecipient {

  AutoValue_ActiveRecipient(
      final String Recipient,
      final int ActiveRoute) {
    super(Recipient, ActiveRoute);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ActiveRecipient> {
    private final TypeAdapter<String> RecipientAdapter;
    private final TypeAdapter<Integer> ActiveRouteAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.RecipientAdapter = gson.getAdapter(String.class);
      this.ActiveRouteAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ActiveRecipient object) throws IOException {
      jsonWriter.beginObject();
      // Recipient is left out entirely rather than written as null, and reading such output leaves
      // Recipient at its initial null.
      if (object.Recipient() != null) {
        jsonWriter.name("Recipient");
        this.RecipientAdapter.write(jsonWriter, object.Recipient());
      }
      jsonWriter.name("ActiveRoute");
      this.ActiveRouteAdapter.write(jsonWriter, object.ActiveRoute());
      jsonWriter.endObject();
    }

    @Override
    public ActiveRecipient read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String Recipient = null;
      // For example {"Recipient":null,"ActiveRoute":2} skips the null, giving a null Recipient and
      // route 2; keys with other names are skipped whole.
      int ActiveRoute = 0;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "Recipient": {
            Recipient = this.RecipientAdapter.read(jsonReader);
            break;
          }
          case "ActiveRoute": {
            ActiveRoute = this.ActiveRouteAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ActiveRecipient(Recipient, ActiveRoute);
    }
  }
}
