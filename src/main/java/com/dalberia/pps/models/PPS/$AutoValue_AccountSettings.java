/*
 * Immutable holder for account settings: an integer package type and four flags. The constructor
 * copies all five values, and each accessor returns one under its Gson SerializedName key.
 * toString, equals and hashCode all cover the same five fields in the same order, so two instances
 * that are equal by value also hash alike.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AccountSettings extends AccountSettings {

  private final int packageType;
  private final boolean hasDalberia;
  private final boolean hasOutboundNumber;
  private final boolean isAdmin;
  private final boolean showRecipientLabels;

  $AutoValue_AccountSettings(
      int packageType,
      boolean hasDalberia,
      boolean hasOutboundNumber,
      boolean isAdmin,
      boolean showRecipientLabels) {
    this.packageType = packageType;
    this.hasDalberia = hasDalberia;
    this.hasOutboundNumber = hasOutboundNumber;
    this.isAdmin = isAdmin;
    this.showRecipientLabels = showRecipientLabels;
  }

  @SerializedName("PackageType")
  @Override
  public int getPackageType() {
    return packageType;
  }

  @SerializedName("HasDalberia")
  @Override
  public boolean isHasDalberia() {
    return hasDalberia;
  }

  @SerializedName("HasOutboundNumber")
  @Override
  public boolean isHasOutboundNumber() {
    return hasOutboundNumber;
  }

  @SerializedName("IsAdmin")
  @Override
  public boolean isIsAdmin() {
    return isAdmin;
  }

  @SerializedName("ShowRecipientLabels")
  @Override
  public boolean isShowRecipientLabels() {
    return showRecipientLabels;
  }

  @Override
  public String toString() {
    return "AccountSettings{"
        + "packageType=" + packageType
        + ", hasDalberia=" + hasDalberia
        + ", hasOutboundNumber=" + hasOutboundNumber
        + ", isAdmin=" + isAdmin
        + ", showRecipientLabels=" + showRecipientLabels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountSettings) {
      AccountSettings that = (AccountSettings) o;
      // Compares field by field against any AccountSettings through its accessors; the first
      // mismatch short-circuits to false.
      return (this.packageType == that.getPackageType())
           && (this.hasDalberia == that.isHasDalberia())
           && (this.hasOutboundNumber == that.isHasOutboundNumber())
           && (this.isAdmin == that.isIsAdmin())
           && (this.showRecipientLabels == that.isShowRecipientLabels());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XORing in the field's
    // hash, with overflow wrapping in int arithmetic. Because the step depends on position,
    // swapping the values of two flags usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    // The int package type is XORed in unchanged, so a package type of 0 leaves the running value
    // as it is at this step.
    h$ ^= packageType;
    h$ *= 1000003;
    h$ ^= hasDalberia ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasOutboundNumber ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isAdmin ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showRecipientLabels ? 1231 : 1237;
    return h$;
  }

}
