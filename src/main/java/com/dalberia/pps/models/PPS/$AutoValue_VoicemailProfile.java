/*
 * Describes one voicemail profile record by four strings: its own id, a greeting id, a profile id
 * and a greeting. Gson maps the getters to "Id", "GreetingId", "ProfileId" and "Greeting". The
 * object is fixed after construction, and equals, hashCode and toString walk the four fields in
 * the same order.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_VoicemailProfile extends VoicemailProfile {

  private final String id;
  private final String greetingId;
  private final String profileId;
  private final String greeting;

  $AutoValue_VoicemailProfile(
      String id,
      String greetingId,
      String profileId,
      String greeting) {
    this.id = id;
    this.greetingId = greetingId;
    this.profileId = profileId;
    this.greeting = greeting;
  }

  @SerializedName("Id")
  @Override public String getId() {
    return id;
  }

  @SerializedName("GreetingId")
  @Override public String getGreetingId() {
    return greetingId;
  }

  @SerializedName("ProfileId")
  @Override public String getProfileId() {
    return profileId;
  }

  @SerializedName("Greeting")
  @Override public String getGreeting() {
    return greeting;
  }

  @Override
  public String toString() {
    // Prints the fields under their Java names; null values appear as the text null.
    return "VoicemailProfile{"
        + "id=" + id + ", "
        + "greetingId=" + greetingId + ", "
        + "profileId=" + profileId + ", "
        + "greeting=" + greeting
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoicemailProfile) {
      VoicemailProfile that = (VoicemailProfile) o;
      // Each of the four strings is compared null-safely through the other object's getters, so
      // two profiles match only when every field matches, including both being null.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.greetingId == null) ? (that.getGreetingId() == null) : this.greetingId.equals(that.getGreetingId()))
           && ((this.profileId == null) ? (that.getProfileId() == null) : this.profileId.equals(that.getProfileId()))
           && ((this.greeting == null) ? (that.getGreeting() == null) : this.greeting.equals(that.getGreeting()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all four fields null, each step only multiplies by 1000003. The result is then 1000003
    // to the fourth power, wrapped to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (greetingId == null) ? 0 : this.greetingId.hashCode();
    h *= 1000003;
    h ^= (profileId == null) ? 0 : this.profileId.hashCode();
    h *= 1000003;
    h ^= (greeting == null) ? 0 : this.greeting.hashCode();
    return h;
  }

}
