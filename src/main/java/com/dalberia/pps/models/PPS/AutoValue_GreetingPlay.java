/*
 * Converts a greeting value to and from a JSON object with Id, Name, Path, RecordingType,
 * GreetingType and Created keys. The nested adapter takes four String and two Integer delegates
 * once from the given Gson. write leaves out null Strings and always writes the two ints. read
 * accepts keys in any order before building the value through the package-private constructor.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GreetingPlay extends $AutoValue_GreetingPlay {

  /**
   * Parameter order sets the order read must use; Id, Name and Path are consecutive Strings, so a
   * swap there would compile unnoticed.
   */
  AutoValue_GreetingPlay(
      final String Id,
      final String Name,
      final String Path,
      final int RecordingType,
      final int GreetingType,
      final String Created) {
    super(Id, Name, Path, RecordingType, GreetingType, Created);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GreetingPlay> {
    private final TypeAdapter<String> getIdAdapter;
    private final TypeAdapter<String> getNameAdapter;
    private final TypeAdapter<String> getPathAdapter;
    private final TypeAdapter<Integer> RecordingTypeAdapter;
    private final TypeAdapter<Integer> GreetingTypeAdapter;
    private final TypeAdapter<String> getCreatedAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.getIdAdapter = gson.getAdapter(String.class);
      this.getNameAdapter = gson.getAdapter(String.class);
      this.getPathAdapter = gson.getAdapter(String.class);
      this.RecordingTypeAdapter = gson.getAdapter(Integer.class);
      this.GreetingTypeAdapter = gson.getAdapter(Integer.class);
      this.getCreatedAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final GreetingPlay object) throws IOException {
      jsonWriter.beginObject();
      if (object.getId() != null) {
        jsonWriter.name("Id");
        this.getIdAdapter.write(jsonWriter, object.getId());
      }
      if (object.getName() != null) {
        jsonWriter.name("Name");
        this.getNameAdapter.write(jsonWriter, object.getName());
      }
      // Path and the other String keys vanish from the output when null, while RecordingType and
      // GreetingType are written even when 0.
      if (object.getPath() != null) {
        jsonWriter.name("Path");
        this.getPathAdapter.write(jsonWriter, object.getPath());
      }
      jsonWriter.name("RecordingType");
      this.RecordingTypeAdapter.write(jsonWriter, object.RecordingType());
      jsonWriter.name("GreetingType");
      this.GreetingTypeAdapter.write(jsonWriter, object.GreetingType());
      if (object.getCreated() != null) {
        jsonWriter.name("Created");
        this.getCreatedAdapter.write(jsonWriter, object.getCreated());
      }
      jsonWriter.endObject();
    }

    @Override
    public GreetingPlay read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Defaults apply per key, so {"Name":"n","GreetingType":3} gives Name n, GreetingType 3,
      // RecordingType 0, and null Id, Path and Created.
      String Id = null;
      String Name = null;
      String Path = null;
      int RecordingType = 0;
      int GreetingType = 0;
      String Created = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping nulls here keeps RecordingType and GreetingType from unboxing a null result
        // into an int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Names match case-sensitively, so "recordingType" goes to the default branch and its
        // value is skipped.
        switch (_name) {
          case "Id": {
            Id = this.getIdAdapter.read(jsonReader);
            break;
          }
          case "Name": {
            Name = this.getNameAdapter.read(jsonReader);
            break;
          }
          case "Path": {
            Path = this.getPathAdapter.read(jsonReader);
            break;
          }
          case "RecordingType": {
            RecordingType = this.RecordingTypeAdapter.read(jsonReader);
            break;
          }
          case "GreetingType": {
            GreetingType = this.GreetingTypeAdapter.read(jsonReader);
            break;
          }
          case "Created": {
            Created = this.getCreatedAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Locals are passed in constructor order, independent of the order keys arrived in.
      return new AutoValue_GreetingPlay(Id, Name, Path, RecordingType, GreetingType, Created);
    }
  }
}
