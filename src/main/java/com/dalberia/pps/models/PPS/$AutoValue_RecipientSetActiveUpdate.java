/*
 * Holds an immutable recipient and greeting pair for RecipientSetActiveUpdate. Its getters are
 * exposed under the Gson names "Recipient" and "Greeting", and it compares, hashes and prints by
 * value.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RecipientSetActiveUpdate extends RecipientSetActiveUpdate {

  private final String recipient;
  private final String greeting;

  $AutoValue_RecipientSetActiveUpdate(
      String recipient,
      String greeting) {
    this.recipient = recipient;
    this.greeting = greeting;
  }

  @SerializedName("Recipient")
  @Override public String getRecipient() {
    return recipient;
  }

  @SerializedName("Greeting")
  @Override public String getGreeting() {
    return greeting;
  }

  @Override
  public String toString() {
    return "RecipientSetActiveUpdate{"
        + "recipient=" + recipient + ", "
        + "greeting=" + greeting
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipientSetActiveUpdate) {
      RecipientSetActiveUpdate that = (RecipientSetActiveUpdate) o;
      // A null field matches only a null from the other object. The other side is read through its
      // getters, so any RecipientSetActiveUpdate compares by value.
      return ((this.recipient == null) ? (that.getRecipient() == null) : this.recipient.equals(that.getRecipient()))
           && ((this.greeting == null) ? (that.getGreeting() == null) : this.greeting.equals(that.getGreeting()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null adding
    // 0. With both fields null the result is 1000003 squared, which wraps in 32-bit int arithmetic
    // to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (recipient == null) ? 0 : this.recipient.hashCode();
    h *= 1000003;
    h ^= (greeting == null) ? 0 : this.greeting.hashCode();
    return h;
  }

}
