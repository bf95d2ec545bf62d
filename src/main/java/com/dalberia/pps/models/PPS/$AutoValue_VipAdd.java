/*
 * Carries the three strings used to add a VIP entry: name, number and recipient. Gson maps the
 * getters to "Name", "Number" and "Recipient". equals and hashCode both cover all three fields
 * null-safely.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_VipAdd extends VipAdd {

  private final String name;
  private final String number;
  private final String recipient;

  $AutoValue_VipAdd(
      String name,
      String number,
      String recipient) {
    this.name = name;
    this.number = number;
    this.recipient = recipient;
  }

  @SerializedName("Name")
  @Override public String getName() {
    return name;
  }

  @SerializedName("Number")
  @Override public String getNumber() {
    return number;
  }

  @SerializedName("Recipient")
  @Override public String getRecipient() {
    return recipient;
  }

  @Override
  public String toString() {
    // Uses the lowercase field names rather than the capitalised JSON names, e.g. VipAdd{name=Sam,
    // number=null, recipient=r1}.
    return "VipAdd{"
        + "name=" + name + ", "
        + "number=" + number + ", "
        + "recipient=" + recipient
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VipAdd) {
      VipAdd that = (VipAdd) o;
      // Fields compare in name, number, recipient order, and the first mismatch ends the check.
      // Reading through the getters lets any VipAdd compare by value.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
           && ((this.recipient == null) ? (that.getRecipient() == null) : this.recipient.equals(that.getRecipient()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three multiply-and-XOR rounds. Two VipAdd objects with the same strings in different fields,
    // such as name and number swapped, usually hash differently because each field enters at a
    // different multiplier power.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (recipient == null) ? 0 : this.recipient.hashCode();
    return h;
  }

}
