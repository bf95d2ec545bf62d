/*
 * Immutable pairing of a recipient string with an integer active route, read through accessors
 * named exactly like their JSON keys. Recipient may be null, and both equals and hashCode treat
 * null as a value in its own right.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ActiveRecipient extends ActiveRecipient {

  private final String Recipient;
  private final int ActiveRoute;

  $AutoValue_ActiveRecipient(
      String Recipient,
      int ActiveRoute) {
    this.Recipient = Recipient;
    this.ActiveRoute = ActiveRoute;
  }

  @SerializedName("Recipient")
  @Override
  public String Recipient() {
    return Recipient;
  }

  @SerializedName("ActiveRoute")
  @Override
  public int ActiveRoute() {
    return ActiveRoute;
  }

  @Override
  public String toString() {
    return "ActiveRecipient{"
        + "Recipient=" + Recipient
        + ", ActiveRoute=" + ActiveRoute
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActiveRecipient) {
      ActiveRecipient that = (ActiveRecipient) o;
      // A null Recipient equals only another null Recipient; otherwise String.equals decides.
      return ((this.Recipient == null) ? (that.Recipient() == null) : this.Recipient.equals(that.Recipient()))
           && (this.ActiveRoute == that.ActiveRoute());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null Recipient adds 0 here instead of calling hashCode, so hashing an instance with no
    // recipient does not throw.
    h$ ^= (Recipient == null) ? 0 : this.Recipient.hashCode();
    h$ *= 1000003;
    h$ ^= ActiveRoute;
    return h$;
  }

}
