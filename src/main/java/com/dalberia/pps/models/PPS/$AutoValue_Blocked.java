/*
 * Immutable record of a blocked entry with name, number and id strings plus an empty flag, each
 * exposed under a capitalised JSON key. Any of the three strings may be null. equals and hashCode
 * treat null the same way: null compares equal only to null and hashes as 0, so the
 * equals/hashCode contract still holds for partly filled entries.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Blocked extends Blocked {

  private final String name;
  private final String number;
  private final String id;
  /**
   * Stored exactly as given; nothing in this class links this flag to whether name, number or id
   * are set.
   */
  private final boolean empty;

  $AutoValue_Blocked(
      String name,
      String number,
      String id,
      boolean empty) {
    this.name = name;
    this.number = number;
    this.id = id;
    this.empty = empty;
  }

  @SerializedName("Name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("Number")
  @Override
  public String getNumber() {
    return number;
  }

  @SerializedName("Id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("Empty")
  @Override
  public boolean isEmpty() {
    return empty;
  }

  @Override
  public String toString() {
    return "Blocked{"
        + "name=" + name
        + ", number=" + number
        + ", id=" + id
        + ", empty=" + empty
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Blocked) {
      Blocked that = (Blocked) o;
      // Strings are compared null-safely in the order name, number, id, then the flag. An instance
      // of any other Blocked subclass is equal when its accessors return the same values.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && (this.empty == that.isEmpty());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : this.number.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= empty ? 1231 : 1237;
    return h$;
  }

}
