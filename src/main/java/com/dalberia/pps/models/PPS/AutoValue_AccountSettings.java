/*
 * Converts an account settings value to and from a JSON object with five keys, one per constructor
 * parameter. GsonTypeAdapter fetches one delegate per field from the given Gson once. write emits
 * all five keys, and read accepts them in any order before calling the package-private
 * constructor. The key strings in write and read must stay identical for values to survive a round
 * trip.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AccountSettings extends $AutoValue_AccountSettings {

  /**
   * Arguments go to the superclass in declaration order, so read must pass its locals in this
   * order. Swapping two of the booleans would still compile and silently mix them up.
   */
  AutoValue_AccountSettings(
      final int packageType,
      final boolean hasDalberia,
      final boolean hasOutboundNumber,
      final boolean isAdmin,
      final boolean showRecipientLabels) {
    super(packageType, hasDalberia, hasOutboundNumber, isAdmin, showRecipientLabels);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AccountSettings> {
    private final TypeAdapter<Integer> packageTypeAdapter;
    private final TypeAdapter<Boolean> hasDalberiaAdapter;
    private final TypeAdapter<Boolean> hasOutboundNumberAdapter;
    private final TypeAdapter<Boolean> isAdminAdapter;
    private final TypeAdapter<Boolean> showRecipientLabelsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.packageTypeAdapter = gson.getAdapter(Integer.class);
      this.hasDalberiaAdapter = gson.getAdapter(Boolean.class);
      this.hasOutboundNumberAdapter = gson.getAdapter(Boolean.class);
      this.isAdminAdapter = gson.getAdapter(Boolean.class);
      this.showRecipientLabelsAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final AccountSettings object) throws IOException {
      // No key is null-guarded, so all five are written on every call.
      jsonWriter.beginObject();
      jsonWriter.name("PackageType");
      this.packageTypeAdapter.write(jsonWriter, object.getPackageType());
      jsonWriter.name("HasDalberia");
      this.hasDalberiaAdapter.write(jsonWriter, object.isHasDalberia());
      jsonWriter.name("HasOutboundNumber");
      this.hasOutboundNumberAdapter.write(jsonWriter, object.isHasOutboundNumber());
      jsonWriter.name("IsAdmin");
      this.isAdminAdapter.write(jsonWriter, object.isIsAdmin());
      jsonWriter.name("ShowRecipientLabels");
      this.showRecipientLabelsAdapter.write(jsonWriter, object.isShowRecipientLabels());
      jsonWriter.endObject();
    }

    @Override
    public AccountSettings read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults are what a missing key leaves in the result; for example {"IsAdmin":true}
      // reads as package type 0 with only isAdmin true.
      int packageType = 0;
      boolean hasDalberia = false;
      boolean hasOutboundNumber = false;
      boolean isAdmin = false;
      boolean showRecipientLabels = false;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed before any delegate sees it, so the primitive local keeps its
        // default instead of failing to unbox a null result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive, so "isAdmin" falls to the default branch and is
        // skipped; a repeated key overwrites the earlier value.
        switch (_name) {
          case "PackageType": {
            packageType = this.packageTypeAdapter.read(jsonReader);
            break;
          }
          case "HasDalberia": {
            hasDalberia = this.hasDalberiaAdapter.read(jsonReader);
            break;
          }
          case "HasOutboundNumber": {
            hasOutboundNumber = this.hasOutboundNumberAdapter.read(jsonReader);
            break;
          }
          case "IsAdmin": {
            isAdmin = this.isAdminAdapter.read(jsonReader);
            break;
          }
          case "ShowRecipientLabels": {
            showRecipientLabels = this.showRecipientLabelsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AccountSettings(packageType, hasDalberia, hasOutboundNumber, isAdmin, showRecipientLabels);
    }
  }
}
