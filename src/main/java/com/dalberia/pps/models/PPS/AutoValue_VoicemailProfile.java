/*
 * Defines the concrete VoicemailProfile class and a Gson adapter that converts between it and a
 * JSON object with the keys Id, GreetingId, ProfileId and Greeting. VoicemailProfile.create calls
 * the constructor here directly. The adapter's read method first collects the four strings from
 * the JSON and then calls the same constructor. Write and read use the same keys, but write leaves
 * out null fields and read skips JSON nulls, so either way a missing value ends up as a null
 * field.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VoicemailProfile extends $AutoValue_VoicemailProfile {
  /**
   * Passes the four values to $AutoValue_VoicemailProfile unchanged and in the same order, so
   * callers must keep the order id, greetingId, profileId, greeting.
   */
  AutoValue_VoicemailProfile(
      String id,
      String greetingId,
      String profileId,
      String greeting) {
    super(id, greetingId, profileId, greeting);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.dalberia.pps.models.PPS.VoicemailProfile> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> greetingIdAdapter;
    private final TypeAdapter<String> profileIdAdapter;
    private final TypeAdapter<String> greetingAdapter;

    /**
     * Fetches the String adapter from the given Gson once per field, so every field uses that Gson
     * instance's String handling.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.greetingIdAdapter = gson.getAdapter(String.class);
      this.profileIdAdapter = gson.getAdapter(String.class);
      this.greetingAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, com.dalberia.pps.models.PPS.VoicemailProfile value) throws IOException {
      // Writes each field only when it is non-null, so a profile with a null greeting gives an
      // object with no Greeting key, not "Greeting":null.
      out.beginObject();
      if (value.getId() != null) {
        out.name("Id");
        idAdapter.write(out, value.getId());
      }
      if (value.getGreetingId() != null) {
        out.name("GreetingId");
        greetingIdAdapter.write(out, value.getGreetingId());
      }
      if (value.getProfileId() != null) {
        out.name("ProfileId");
        profileIdAdapter.write(out, value.getProfileId());
      }
      if (value.getGreeting() != null) {
        out.name("Greeting");
        greetingAdapter.write(out, value.getGreeting());
      }
      out.endObject();
    }

    @Override
    public com.dalberia.pps.models.PPS.VoicemailProfile read(JsonReader in) throws IOException {
      in.beginObject();
      // The locals start as null, so any key missing from the input leaves its field null in the
      // result.
      String id = null;
      String greetingId = null;
      String profileId = null;
      String greeting = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Consumes and skips an explicit JSON null before the name lookup, so {"Id":null} gives
        // the same null id as a missing Id key.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        int _case = -1;
        // The hash narrows the name to one candidate and equals confirms it. A name with the same
        // hash but different text keeps _case at -1.
        switch (_name.hashCode()) {
          case 2363: {
            if (_name.equals("Id")) {
              _case = 0;
            }
            break;
          }
          case 1836137300: {
            if (_name.equals("GreetingId")) {
              _case = 1;
            }
            break;
          }
          case 998567044: {
            if (_name.equals("ProfileId")) {
              _case = 2;
            }
            break;
          }
          case 270066777: {
            if (_name.equals("Greeting")) {
              _case = 3;
            }
            break;
          }
          default: {// Do nothing
          }
        }
        switch(_case) {
          // If a key repeats, the later value overwrites the earlier one, so {"Id":"a","Id":"b"}
          // gives id "b".
          case 0: {id = idAdapter.read(in);
          break;
          }
          case 1: {greetingId = greetingIdAdapter.read(in);
          break;
          }
          case 2: {profileId = profileIdAdapter.read(in);
          break;
          }
          case 3: {greeting = greetingAdapter.read(in);
          break;
          }
          // Unknown keys land here and their whole value is skipped. For example,
          // {"Id":"a","Extra":{}} gives id "a" and leaves the other three fields null.
          default: {in.skipValue();
          break;
          }
        }
      }
      // Runs only after hasNext reports no more pairs, so the reader is at the closing brace when
      // the object is closed.
      in.endObject();
      return new AutoValue_VoicemailProfile(id, greetingId, profileId, greeting);
    }
  }

}
