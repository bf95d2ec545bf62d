/*
 * Holds two Strings, Recipient and OtherRecipient, with equality, hashing and a toString over
 * both.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_OtherRecipient extends OtherRecipient {

  /**
   * The field named OtherRecipient shares its type's name, yet the cast and instanceof below still
   * resolve to the type.
   */
  private final String Recipient;

  private final String OtherRecipient;

  $AutoValue_OtherRecipient(
      String Recipient,
      String OtherRecipient) {
    this.Recipient = Recipient;
    this.OtherRecipient = OtherRecipient;
  }

  @SerializedName("Recipient")
  @Override
  public String Recipient() {
    return Recipient;
  }

  @SerializedName("OtherRecipient")
  @Override
  public String OtherRecipient() {
    return OtherRecipient;
  }

  @Override
  public String toString() {
    return "OtherRecipient{"
        + "Recipient=" + Recipient + ", "
        + "OtherRecipient=" + OtherRecipient
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OtherRecipient) {
      OtherRecipient that = (OtherRecipient) o;
      return ((this.Recipient == null) ? (that.Recipient() == null) : this.Recipient.equals(that.Recipient()))
           && ((this.OtherRecipient == null) ? (that.OtherRecipient() == null) : this.OtherRecipient.equals(that.OtherRecipient()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both values null: 1 times 1000003 is 1000003, and XOR 0 keeps it. The second multiply
    // gives 1000006000009, which wraps in an int to -721379959, the final result.
    int h = 1;
    h *= 1000003;
    h ^= (Recipient == null) ? 0 : Recipient.hashCode();
    h *= 1000003;
    h ^= (OtherRecipient == null) ? 0 : OtherRecipient.hashCode();
    return h;
  }

}
