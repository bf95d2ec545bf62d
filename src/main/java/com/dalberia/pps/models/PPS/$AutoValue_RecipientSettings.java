/*
 * Stores one recipient's settings as five final fields: an id string, three notification flags and
 * a hex colour string. Gson maps their getters to "Id", "AppNotifications", "EmailNotification",
 * "TextNotification" and "HexColor". equals, hashCode and toString all walk the same five fields
 * in the same order, so two objects with matching values behave as the same key in hashed
 * collections.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RecipientSettings extends RecipientSettings {

  private final String getId;
  private final boolean hasAppNotifications;
  private final boolean hasEmailNotification;
  private final boolean hasTextNotification;
  private final String getHexColor;

  $AutoValue_RecipientSettings(
      String getId,
      boolean hasAppNotifications,
      boolean hasEmailNotification,
      boolean hasTextNotification,
      String getHexColor) {
    this.getId = getId;
    this.hasAppNotifications = hasAppNotifications;
    this.hasEmailNotification = hasEmailNotification;
    this.hasTextNotification = hasTextNotification;
    this.getHexColor = getHexColor;
  }

  @SerializedName("Id")
  @Override public String getId() {
    return getId;
  }

  @SerializedName("AppNotifications")
  @Override public boolean hasAppNotifications() {
    return hasAppNotifications;
  }

  @SerializedName("EmailNotification")
  @Override public boolean hasEmailNotification() {
    return hasEmailNotification;
  }

  @SerializedName("TextNotification")
  @Override public boolean hasTextNotification() {
    return hasTextNotification;
  }

  @SerializedName("HexColor")
  @Override public String getHexColor() {
    return getHexColor;
  }

  @Override
  public String toString() {
    // The labels reuse the field names as written, so the output reads like
    // RecipientSettings{getId=..., hasAppNotifications=true, ...} rather than using the JSON
    // names.
    return "RecipientSettings{"
        + "getId=" + getId + ", "
        + "hasAppNotifications=" + hasAppNotifications + ", "
        + "hasEmailNotification=" + hasEmailNotification + ", "
        + "hasTextNotification=" + hasTextNotification + ", "
        + "getHexColor=" + getHexColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipientSettings) {
      RecipientSettings that = (RecipientSettings) o;
      // The two strings use null-safe equals and the three booleans compare with ==. The other
      // object is read through its accessors, so any RecipientSettings compares by value, and
      // evaluation stops at the first mismatch.
      return ((this.getId == null) ? (that.getId() == null) : this.getId.equals(that.getId()))
           && this.hasAppNotifications == that.hasAppNotifications()
           && this.hasEmailNotification == that.hasEmailNotification()
           && this.hasTextNotification == that.hasTextNotification()
           && ((this.getHexColor == null) ? (that.getHexColor() == null) : this.getHexColor.equals(that.getHexColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash. Reordering these steps would change the hash produced for the same values.
    int h = 1;
    h *= 1000003;
    h ^= (getId == null) ? 0 : this.getId.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses, so flipping a flag changes this step's XOR input.
    h ^= this.hasAppNotifications ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasEmailNotification ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasTextNotification ? 1231 : 1237;
    h *= 1000003;
    h ^= (getHexColor == null) ? 0 : this.getHexColor.hashCode();
    return h;
  }

}
