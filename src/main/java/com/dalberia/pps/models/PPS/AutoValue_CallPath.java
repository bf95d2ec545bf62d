/*
 * Converts a call path to and from a JSON object with Id, FallbackRouteType and NumberList keys.
 * The nested adapter fetches a String, an Integer and a NumberList delegate once from the given
 * Gson. NumberList is read and written by whatever adapter that Gson supplies for it, so its JSON
 * shape is defined there, not here.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CallPath extends $AutoValue_CallPath {

  AutoValue_CallPath(
      final String id,
      final int fallbackRouteType,
      final NumberList numberList) {
    super(id, fallbackRouteType, numberList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CallPath> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> fallbackRouteTypeAdapter;
    private final TypeAdapter<NumberList> numberListAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.fallbackRouteTypeAdapter = gson.getAdapter(Integer.class);
      this.numberListAdapter = gson.getAdapter(NumberList.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CallPath object) throws IOException {
      jsonWriter.beginObject();
      // Only Id is null-guarded. NumberList's key is always written, and any null value is passed
      // on to its delegate, whose handling then decides the output.
      if (object.getId() != null) {
        jsonWriter.name("Id");
        this.idAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("FallbackRouteType");
      this.fallbackRouteTypeAdapter.write(jsonWriter, object.getFallbackRouteType());
      jsonWriter.name("NumberList");
      this.numberListAdapter.write(jsonWriter, object.getNumberList());
      jsonWriter.endObject();
    }

    @Override
    public CallPath read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      int fallbackRouteType = 0;
      NumberList numberList = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null NumberList in the input is skipped and leaves numberList null, the same as an
        // absent key; a missing or null FallbackRouteType reads as 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "Id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "FallbackRouteType": {
            fallbackRouteType = this.fallbackRouteTypeAdapter.read(jsonReader);
            break;
          }
          case "NumberList": {
            numberList = this.numberListAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CallPath(id, fallbackRouteType, numberList);
    }
  }
}
