/*
 * Represents one recipient row with five final fields: an id, a name, another recipient's name and
 * two integer route types, one active and one fallback. Each field is read through an accessor
 * whose Gson name matches the field name. equals, hashCode and toString each visit the five fields
 * in declaration order.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RecipientsSummary extends RecipientsSummary {

  private final String Id;
  /**
   * The route type is a plain int with no range check applied here, so any value read or passed in
   * is kept as given.
   */
  private final int ActiveRouteType;
  private final String Name;
  private final String OtherRecipientName;
  private final int FallbackRouteType;

  $AutoValue_RecipientsSummary(
      String Id,
      int ActiveRouteType,
      String Name,
      String OtherRecipientName,
      int FallbackRouteType) {
    this.Id = Id;
    this.ActiveRouteType = ActiveRouteType;
    this.Name = Name;
    this.OtherRecipientName = OtherRecipientName;
    this.FallbackRouteType = FallbackRouteType;
  }

  @SerializedName("Id")
  @Override public String Id() {
    return Id;
  }

  @SerializedName("ActiveRouteType")
  @Override public int ActiveRouteType() {
    return ActiveRouteType;
  }

  @SerializedName("Name")
  @Override public String Name() {
    return Name;
  }

  @SerializedName("OtherRecipientName")
  @Override public String OtherRecipientName() {
    return OtherRecipientName;
  }

  @SerializedName("FallbackRouteType")
  @Override public int FallbackRouteType() {
    return FallbackRouteType;
  }

  @Override
  public String toString() {
    // Prints field names as declared, e.g. RecipientsSummary{Id=a1, ActiveRouteType=2, Name=Main,
    // OtherRecipientName=null, FallbackRouteType=0}.
    return "RecipientsSummary{"
        + "Id=" + Id + ", "
        + "ActiveRouteType=" + ActiveRouteType + ", "
        + "Name=" + Name + ", "
        + "OtherRecipientName=" + OtherRecipientName + ", "
        + "FallbackRouteType=" + FallbackRouteType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipientsSummary) {
      RecipientsSummary that = (RecipientsSummary) o;
      // The ints compare with == and the strings with null-safe equals. The other object's values
      // come from its accessors, so any RecipientsSummary compares by value.
      return ((this.Id == null) ? (that.Id() == null) : this.Id.equals(that.Id()))
           && this.ActiveRouteType == that.ActiveRouteType()
           && ((this.Name == null) ? (that.Name() == null) : this.Name.equals(that.Name()))
           && ((this.OtherRecipientName == null) ? (that.OtherRecipientName() == null) : this.OtherRecipientName.equals(that.OtherRecipientName()))
           && this.FallbackRouteType == that.FallbackRouteType();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Id == null) ? 0 : this.Id.hashCode();
    h *= 1000003;
    // An int field is XORed in directly as its own hash. For example, an ActiveRouteType of 2
    // flips bit 1 of the running value.
    h ^= this.ActiveRouteType;
    h *= 1000003;
    h ^= (Name == null) ? 0 : this.Name.hashCode();
    h *= 1000003;
    h ^= (OtherRecipientName == null) ? 0 : this.OtherRecipientName.hashCode();
    h *= 1000003;
    h ^= this.FallbackRouteType;
    return h;
  }

}
