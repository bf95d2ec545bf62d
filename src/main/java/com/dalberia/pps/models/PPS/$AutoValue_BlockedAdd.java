/*
 * Immutable name and number pair under the keys Name and Number, holding the same first two fields
 * as Blocked but without its id or empty flag. Both values may be null, and equals and hashCode
 * treat null consistently.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BlockedAdd extends BlockedAdd {

  private final String name;
  private final String number;

  $AutoValue_BlockedAdd(
      String name,
      String number) {
    this.name = name;
    this.number = number;
  }

  @SerializedName("Name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("Number")
  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public String toString() {
    return "BlockedAdd{"
        + "name=" + name
        + ", number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BlockedAdd) {
      BlockedAdd that = (BlockedAdd) o;
      // Both fields must match, and null matches only null.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields the result is ((1 * 1000003) ^ h(name)) * 1000003 ^ h(number), where h(null)
    // is 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : this.number.hashCode();
    return h$;
  }

}
