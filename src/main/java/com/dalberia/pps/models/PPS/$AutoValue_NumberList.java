/*
 * Holds an Id, an order type, an active flag and a list of Number destinations, with equality,
 * hashing and a toString over all four.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_NumberList extends NumberList {

  private final String Id;

  private final int OrderType;

  private final boolean Active;

  /**
   * Elements are the package's Number type. The list is kept by reference as passed, so changes
   * the caller makes to it show up in equals, hashCode and toString.
   */
  private final List<Number> NumberDestinations;

  $AutoValue_NumberList(
      String Id,
      int OrderType,
      boolean Active,
      List<Number> NumberDestinations) {
    this.Id = Id;
    this.OrderType = OrderType;
    this.Active = Active;
    this.NumberDestinations = NumberDestinations;
  }

  @SerializedName("Id")
  @Override
  public String Id() {
    return Id;
  }

  @SerializedName("OrderType")
  @Override
  public int OrderType() {
    return OrderType;
  }

  @SerializedName("Active")
  @Override
  public boolean Active() {
    return Active;
  }

  @SerializedName("NumberDestinations")
  @Override
  public List<Number> NumberDestinations() {
    return NumberDestinations;
  }

  @Override
  public String toString() {
    return "NumberList{"
        + "Id=" + Id + ", "
        + "OrderType=" + OrderType + ", "
        + "Active=" + Active + ", "
        + "NumberDestinations=" + NumberDestinations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NumberList) {
      NumberList that = (NumberList) o;
      // The lists are equal only when they hold equal Number elements in the same order, so the
      // same destinations in a different order make two NumberList values unequal.
      return ((this.Id == null) ? (that.Id() == null) : this.Id.equals(that.Id()))
           && (this.OrderType == that.OrderType())
           && (this.Active == that.Active())
           && ((this.NumberDestinations == null) ? (that.NumberDestinations() == null) : this.NumberDestinations.equals(that.NumberDestinations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Id == null) ? 0 : Id.hashCode();
    h *= 1000003;
    h ^= OrderType;
    h *= 1000003;
    h ^= Active ? 1231 : 1237;
    h *= 1000003;
    // A null list contributes 0, matching equals, where two null lists count as equal.
    h ^= (NumberDestinations == null) ? 0 : NumberDestinations.hashCode();
    return h;
  }

}
