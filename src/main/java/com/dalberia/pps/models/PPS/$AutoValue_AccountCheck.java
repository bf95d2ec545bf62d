/*
 * Immutable holder for two account flags, suspended and on hold, that implements the abstract
 * AccountCheck accessors. The constructor stores both flags, and each accessor returns one under
 * the JSON key named by its Gson SerializedName. equals and hashCode are both based on the same
 * pair of flags.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AccountCheck extends AccountCheck {

  private final boolean suspended;
  private final boolean onHold;

  $AutoValue_AccountCheck(
      boolean suspended,
      boolean onHold) {
    this.suspended = suspended;
    this.onHold = onHold;
  }

  @SerializedName("IsSuspended")
  @Override
  public boolean isSuspended() {
    return suspended;
  }

  @SerializedName("IsOnHold")
  @Override
  public boolean isOnHold() {
    return onHold;
  }

  @Override
  public String toString() {
    return "AccountCheck{"
        + "suspended=" + suspended
        + ", onHold=" + onHold
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality checks the accessors of any AccountCheck, not only this class, so two instances
    // with the same two flags are equal.
    if (o instanceof AccountCheck) {
      AccountCheck that = (AccountCheck) o;
      return (this.suspended == that.isSuspended())
           && (this.onHold == that.isOnHold());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each boolean adds 1231 or 1237, the values Boolean.hashCode uses; for a false suspended, 1 *
    // 1000003 = 1000003, and 1000003 XOR 1237 = 1001110 before onHold is mixed in.
    h$ ^= suspended ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= onHold ? 1231 : 1237;
    return h$;
  }

}
