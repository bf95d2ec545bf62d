/*
 * Holds a number String and two int codes, Type and Outbound, with equality, hashing and toString
 * over all three. A nested Builder collects the three values and checks that both ints were set
 * before constructing AutoValue_PurchasedNumber.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PurchasedNumber extends PurchasedNumber {

  private final String Number;

  private final int Type;

  private final int Outbound;

  $AutoValue_PurchasedNumber(
      String Number,
      int Type,
      int Outbound) {
    this.Number = Number;
    this.Type = Type;
    this.Outbound = Outbound;
  }

  @SerializedName("Number")
  @Override
  public String Number() {
    return Number;
  }

  @SerializedName("Type")
  @Override
  public int Type() {
    return Type;
  }

  @SerializedName("Outbound")
  @Override
  public int Outbound() {
    return Outbound;
  }

  @Override
  public String toString() {
    return "PurchasedNumber{"
        + "Number=" + Number + ", "
        + "Type=" + Type + ", "
        + "Outbound=" + Outbound
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchasedNumber) {
      PurchasedNumber that = (PurchasedNumber) o;
      return ((this.Number == null) ? (that.Number() == null) : this.Number.equals(that.Number()))
           && (this.Type == that.Type())
           && (this.Outbound == that.Outbound());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Number == null) ? 0 : Number.hashCode();
    h *= 1000003;
    h ^= Type;
    h *= 1000003;
    h ^= Outbound;
    return h;
  }

  /**
   * Setters return the same builder for chaining and may be called again to overwrite a value, so
   * build() uses whatever was set last.
   */
  static final class Builder extends PurchasedNumber.Builder {
    private String Number;
    /**
     * Boxed Integer rather than int, so null can mark a value that was never set; an int field
     * would default to 0 and hide the omission.
     */
    private Integer Type;
    private Integer Outbound;
    Builder() {
    }
    @Override
    public PurchasedNumber.Builder Number(String Number) {
      this.Number = Number;
      return this;
    }
    @Override
    public PurchasedNumber.Builder Type(int Type) {
      this.Type = Type;
      return this;
    }
    @Override
    public PurchasedNumber.Builder Outbound(int Outbound) {
      this.Outbound = Outbound;
      return this;
    }
    @Override
    public PurchasedNumber build() {
      // Gathers the name of each unset int, each with a leading space. With neither set the
      // message is "Missing required properties: Type Outbound". Number is not checked and may
      // reach the constructor as null.
      String missing = "";
      if (this.Type == null) {
        missing += " Type";
      }
      if (this.Outbound == null) {
        missing += " Outbound";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Type and Outbound unbox here, and this line is reached only when both are non-null.
      return new AutoValue_PurchasedNumber(
          this.Number,
          this.Type,
          this.Outbound);
    }
  }

}
