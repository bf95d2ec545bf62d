/*
 * Immutable value base for Name holding two strings, either of which may be null. equals accepts
 * any Name and compares it through its accessors, so it matches other implementations too.
 * hashCode combines the same two fields, which keeps it consistent with equals.
 */
package com.dalberia.pps.models;

abstract class $$AutoValue_Name extends Name {

  private final String first;
  private final String last;

  $$AutoValue_Name(
      String first,
      String last) {
    this.first = first;
    this.last = last;
  }

  @Override
  public String first() {
    return first;
  }

  @Override
  public String last() {
    return last;
  }

  @Override
  public String toString() {
    return "Name{"
        + "first=" + first
        + ", last=" + last
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Name) {
      Name that = (Name) o;
      // Null-safe per field: two nulls are equal, and a null never equals a non-null value.
      return ((this.first == null) ? (that.first() == null) : this.first.equals(that.first()))
           && ((this.last == null) ? (that.last() == null) : this.last.equals(that.last()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each field, so the order of fields matters; e.g. first "a" with
    // last null gives (1 * 1000003) ^ 97, then times 1000003, with int overflow simply wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (first == null) ? 0 : this.first.hashCode();
    h$ *= 1000003;
    h$ ^= (last == null) ? 0 : this.last.hashCode();
    return h$;
  }

}
