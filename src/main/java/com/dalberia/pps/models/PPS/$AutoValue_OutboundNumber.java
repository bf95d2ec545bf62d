/*
 * Holds an outbound number and its target as two Strings, with equality, hashing and a toString
 * over both.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_OutboundNumber extends OutboundNumber {

  private final String Number;

  private final String Target;

  $AutoValue_OutboundNumber(
      String Number,
      String Target) {
    this.Number = Number;
    this.Target = Target;
  }

  @SerializedName("Number")
  @Override
  public String Number() {
    return Number;
  }

  @SerializedName("Target")
  @Override
  public String Target() {
    return Target;
  }

  @Override
  public String toString() {
    return "OutboundNumber{"
        + "Number=" + Number + ", "
        + "Target=" + Target
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutboundNumber) {
      OutboundNumber that = (OutboundNumber) o;
      // Reads the other object's accessors, so any OutboundNumber implementation can match, and
      // two nulls count as equal.
      return ((this.Number == null) ? (that.Number() == null) : this.Number.equals(that.Number()))
           && ((this.Target == null) ? (that.Target() == null) : this.Target.equals(that.Target()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR fold as the other types here. With both Strings null the
    // result is -721379959, because 1000003 squared wraps in an int.
    int h = 1;
    h *= 1000003;
    h ^= (Number == null) ? 0 : Number.hashCode();
    h *= 1000003;
    h ^= (Target == null) ? 0 : Target.hashCode();
    return h;
  }

}
