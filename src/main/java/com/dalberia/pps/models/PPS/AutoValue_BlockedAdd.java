/*
 * Converts a BlockedAdd value to and from a JSON object with optional Name and Number keys, each
 * handled by a String delegate fetched once from the given Gson. write omits both fields when they
 * are null, so an empty object is valid output, and read accepts that empty object.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BlockedAdd extends $AutoValue_BlockedAdd {

  AutoValue_BlockedAdd(
      final String name,
      final String number) {
    super(name, number);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BlockedAdd> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> numberAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final BlockedAdd object) throws IOException {
      jsonWriter.beginObject();
      if (object.getName() != null) {
        jsonWriter.name("Name");
        this.nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getNumber() != null) {
        jsonWriter.name("Number");
        this.numberAdapter.write(jsonWriter, object.getNumber());
      }
      jsonWriter.endObject();
    }

    @Override
    public BlockedAdd read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String number = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is skipped rather than read, which yields the same null field as leaving the
        // key out; {"Name":"x","Other":[1]} gives name x, number null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "Name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "Number": {
            number = this.numberAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No field is required, so this constructor may receive two nulls, as from reading {}.
      return new AutoValue_BlockedAdd(name, number);
    }
  }
}
