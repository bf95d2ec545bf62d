/*
 * Holds four final Strings for first name, last name, email and company, with equality, hashing
 * and a toString over all four.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MyDetails extends MyDetails {

  private final String firstName;

  private final String lastName;

  private final String email;

  private final String company;

  $AutoValue_MyDetails(
      String firstName,
      String lastName,
      String email,
      String company) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.company = company;
  }

  /**
   * These accessors use get-prefixed names over lowercase fields, while each annotation carries a
   * capitalised key such as FirstName, so the key differs from both the field name and the method
   * name.
   */
  @SerializedName("FirstName")
  @Override
  public String getFirstName() {
    return firstName;
  }

  @SerializedName("LastName")
  @Override
  public String getLastName() {
    return lastName;
  }

  @SerializedName("Email")
  @Override
  public String getEmail() {
    return email;
  }

  @SerializedName("Company")
  @Override
  public String getCompany() {
    return company;
  }

  /**
   * Labels use the lowercase field names, not the annotation keys.
   */
  @Override
  public String toString() {
    return "MyDetails{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "company=" + company
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyDetails) {
      MyDetails that = (MyDetails) o;
      // Compares through the other object's getters, so any MyDetails implementation can match,
      // and two null values count as equal.
      return ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
           && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.company == null) ? (that.getCompany() == null) : this.company.equals(that.getCompany()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all four values null, the result is just 1 multiplied by 1000003 four times, wrapping
    // on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (company == null) ? 0 : company.hashCode();
    return h;
  }

}
