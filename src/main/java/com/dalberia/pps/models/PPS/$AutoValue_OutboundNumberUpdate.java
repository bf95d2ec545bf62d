/*
 * Pairs a Caller String with a list of OutboundNumber entries, with equality, hashing and a
 * toString over both. toString prints the list through each element's own toString.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_OutboundNumberUpdate extends OutboundNumberUpdate {

  private final String Caller;

  private final List<OutboundNumber> Numbers;

  $AutoValue_OutboundNumberUpdate(
      String Caller,
      List<OutboundNumber> Numbers) {
    this.Caller = Caller;
    // The list is stored by reference as passed, so later changes the caller makes to it show in
    // Numbers(), equals and hashCode.
    this.Numbers = Numbers;
  }

  @SerializedName("Caller")
  @Override
  public String Caller() {
    return Caller;
  }

  @SerializedName("Numbers")
  @Override
  public List<OutboundNumber> Numbers() {
    return Numbers;
  }

  @Override
  public String toString() {
    return "OutboundNumberUpdate{"
        + "Caller=" + Caller + ", "
        + "Numbers=" + Numbers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutboundNumberUpdate) {
      OutboundNumberUpdate that = (OutboundNumberUpdate) o;
      return ((this.Caller == null) ? (that.Caller() == null) : this.Caller.equals(that.Caller()))
           && ((this.Numbers == null) ? (that.Numbers() == null) : this.Numbers.equals(that.Numbers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Caller == null) ? 0 : Caller.hashCode();
    h *= 1000003;
    // List hashing depends on element order, so the same entries in another order can give a
    // different hash, and they fail equals.
    h ^= (Numbers == null) ? 0 : Numbers.hashCode();
    return h;
  }

}
