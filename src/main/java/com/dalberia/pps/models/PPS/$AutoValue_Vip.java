/*
 * Holds one VIP entry with six final fields, set only by the constructor: id, recipient, name and
 * number strings, an Empty flag, and a SendStraightToChoices value typed as Object. Its accessors
 * carry Gson names identical to the field names. equals and hashCode both cover all six fields in
 * declaration order, so entries that compare equal also hash alike.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Vip extends Vip {

  private final String Id;
  /**
   * This field is typed as Object, so its equality, hashing and printed form all depend on the
   * stored value's own equals, hashCode and toString.
   */
  private final Object SendStraightToChoices;
  private final boolean Empty;
  private final String Recipient;
  private final String Name;
  private final String Number;

  $AutoValue_Vip(
      String Id,
      Object SendStraightToChoices,
      boolean Empty,
      String Recipient,
      String Name,
      String Number) {
    this.Id = Id;
    this.SendStraightToChoices = SendStraightToChoices;
    this.Empty = Empty;
    this.Recipient = Recipient;
    this.Name = Name;
    this.Number = Number;
  }

  @SerializedName("Id")
  @Override public String Id() {
    return Id;
  }

  @SerializedName("SendStraightToChoices")
  @Override public Object SendStraightToChoices() {
    return SendStraightToChoices;
  }

  @SerializedName("Empty")
  @Override public boolean Empty() {
    return Empty;
  }

  @SerializedName("Recipient")
  @Override public String Recipient() {
    return Recipient;
  }

  @SerializedName("Name")
  @Override public String Name() {
    return Name;
  }

  @SerializedName("Number")
  @Override public String Number() {
    return Number;
  }

  @Override
  public String toString() {
    return "Vip{"
        + "Id=" + Id + ", "
        + "SendStraightToChoices=" + SendStraightToChoices + ", "
        + "Empty=" + Empty + ", "
        + "Recipient=" + Recipient + ", "
        + "Name=" + Name + ", "
        + "Number=" + Number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Vip) {
      Vip that = (Vip) o;
      // The reference fields use null-safe equals and Empty uses ==. SendStraightToChoices goes
      // through Object.equals, which means reference identity unless the stored type overrides it.
      return ((this.Id == null) ? (that.Id() == null) : this.Id.equals(that.Id()))
           && ((this.SendStraightToChoices == null) ? (that.SendStraightToChoices() == null) : this.SendStraightToChoices.equals(that.SendStraightToChoices()))
           && this.Empty == that.Empty()
           && ((this.Recipient == null) ? (that.Recipient() == null) : this.Recipient.equals(that.Recipient()))
           && ((this.Name == null) ? (that.Name() == null) : this.Name.equals(that.Name()))
           && ((this.Number == null) ? (that.Number() == null) : this.Number.equals(that.Number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other value types, over six fields in
    // declaration order. A null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (Id == null) ? 0 : this.Id.hashCode();
    h *= 1000003;
    h ^= (SendStraightToChoices == null) ? 0 : this.SendStraightToChoices.hashCode();
    h *= 1000003;
    // Empty adds 1231 when true and 1237 when false, matching Boolean.hashCode.
    h ^= this.Empty ? 1231 : 1237;
    h *= 1000003;
    h ^= (Recipient == null) ? 0 : this.Recipient.hashCode();
    h *= 1000003;
    h ^= (Name == null) ? 0 : this.Name.hashCode();
    h *= 1000003;
    h ^= (Number == null) ? 0 : this.Number.hashCode();
    return h;
  }

}
