/*
 * Supplies the concrete AccountCheck and a Gson adapter that converts it to and from a JSON object
 * with the keys "IsSuspended" and "IsOnHold". write emits both keys in that order. read accepts
 * them in any order, skips unknown or null entries, and builds the object from whatever it found.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AccountCheck extends $AutoValue_AccountCheck {

  AutoValue_AccountCheck(
      boolean isSuspended,
      boolean isOnHold) {
    super(isSuspended, isOnHold);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AccountCheck> {
    private final TypeAdapter<Boolean> isSuspendedAdapter;
    private final TypeAdapter<Boolean> isOnHoldAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters come from the same Gson for Boolean, so any Boolean adapter registered on
      // that Gson also governs these two keys.
      this.isSuspendedAdapter = gson.getAdapter(Boolean.class);
      this.isOnHoldAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AccountCheck object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("IsSuspended");
      isSuspendedAdapter.write(jsonWriter, object.isSuspended());
      jsonWriter.name("IsOnHold");
      isOnHoldAdapter.write(jsonWriter, object.isOnHold());
      jsonWriter.endObject();
    }

    @Override
    public AccountCheck read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults apply when a key is missing or null. For example, {"IsOnHold":true} yields
      // isSuspended false and isOnHold true.
      boolean isSuspended = false;
      boolean isOnHold = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped instead of being read, because the Boolean adapter would return
        // null and unboxing that into a primitive boolean would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "IsSuspended": {
            isSuspended = isSuspendedAdapter.read(jsonReader);
            break;
          }
          case "IsOnHold": {
            isOnHold = isOnHoldAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, including any nested object or array, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AccountCheck(
          isSuspended,
          isOnHold);
    }
  }

}
