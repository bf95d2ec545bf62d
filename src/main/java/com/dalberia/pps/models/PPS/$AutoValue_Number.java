/*
 * Holds one destination entry: an Id, a value declared as Object, an interval, an active flag and
 * an order, with equality, hashing and toString over all five. Number here resolves to the
 * package's own type, which shadows java.lang.Number, and the field named Number shares that name
 * without clashing.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Number extends Number {

  private final String Id;

  /**
   * Declared as Object, so equals and hashCode on this value follow whatever runtime type is
   * stored. A String and a boxed Integer with the same digits do not compare equal.
   */
  private final Object Number;

  private final int Interval;

  private final boolean Active;

  private final int Order;

  $AutoValue_Number(
      String Id,
      Object Number,
      int Interval,
      boolean Active,
      int Order) {
    this.Id = Id;
    this.Number = Number;
    this.Interval = Interval;
    this.Active = Active;
    this.Order = Order;
  }

  @SerializedName("Id")
  @Override
  public String Id() {
    return Id;
  }

  @SerializedName("Number")
  @Override
  public Object Number() {
    return Number;
  }

  @SerializedName("Interval")
  @Override
  public int Interval() {
    return Interval;
  }

  @SerializedName("Active")
  @Override
  public boolean Active() {
    return Active;
  }

  @SerializedName("Order")
  @Override
  public int Order() {
    return Order;
  }

  @Override
  public String toString() {
    return "Number{"
        + "Id=" + Id + ", "
        + "Number=" + Number + ", "
        + "Interval=" + Interval + ", "
        + "Active=" + Active + ", "
        + "Order=" + Order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Number) {
      Number that = (Number) o;
      return ((this.Id == null) ? (that.Id() == null) : this.Id.equals(that.Id()))
           && ((this.Number == null) ? (that.Number() == null) : this.Number.equals(that.Number()))
           && (this.Interval == that.Interval())
           && (this.Active == that.Active())
           && (this.Order == that.Order());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Id == null) ? 0 : Id.hashCode();
    h *= 1000003;
    h ^= (Number == null) ? 0 : Number.hashCode();
    h *= 1000003;
    h ^= Interval;
    h *= 1000003;
    // Active uses the Boolean.hashCode values 1231 and 1237, while Interval and Order are XORed in
    // as raw ints.
    h ^= Active ? 1231 : 1237;
    h *= 1000003;
    h ^= Order;
    return h;
  }

}
