/*
 * Converts a blocked entry to and from a JSON object keyed Name, Number, Id and Empty. The nested
 * adapter resolves three String delegates and one Boolean delegate once from the supplied Gson.
 * write skips any null String field and always writes Empty. read tolerates keys in any order,
 * absent or null, and returns a new instance built from what it found.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Blocked extends $AutoValue_Blocked {

  /**
   * Parameter order here fixes the order read must use; the three Strings share a type, so a swap
   * would not be caught by the compiler.
   */
  AutoValue_Blocked(
      final String name,
      final String number,
      final String id,
      final boolean empty) {
    super(name, number, id, empty);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Blocked> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> numberAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Boolean> emptyAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.emptyAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Blocked object) throws IOException {
      jsonWriter.beginObject();
      if (object.getName() != null) {
        jsonWriter.name("Name");
        this.nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getNumber() != null) {
        jsonWriter.name("Number");
        this.numberAdapter.write(jsonWriter, object.getNumber());
      }
      // Each String key is written only when non-null, so an entry whose Strings are all null
      // serializes as an object holding only Empty.
      if (object.getId() != null) {
        jsonWriter.name("Id");
        this.idAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("Empty");
      this.emptyAdapter.write(jsonWriter, object.isEmpty());
      jsonWriter.endObject();
    }

    @Override
    public Blocked read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String number = null;
      String id = null;
      boolean empty = false;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Nulls are skipped before the switch, so a null Empty leaves false instead of unboxing a
        // null, and a null Id simply stays null.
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
          case "Id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "Empty": {
            empty = this.emptyAdapter.read(jsonReader);
            break;
          }
          // Keys outside the four names have their full value skipped, nested objects and arrays
          // included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Blocked(name, number, id, empty);
    }
  }
}
