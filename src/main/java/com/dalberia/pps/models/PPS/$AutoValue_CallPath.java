/*
 * Immutable call path with an optional id, an integer fallback route type and a required
 * NumberList, plus a Builder that collects the values one at a time. Both the constructor and
 * Builder.setNumberList reject a null list. build checks that fallbackRouteType and numberList
 * were set before creating AutoValue_CallPath, so every instance it returns has a non-null list.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CallPath extends CallPath {

  private final String id;
  private final int fallbackRouteType;
  private final NumberList numberList;

  $AutoValue_CallPath(
      String id,
      int fallbackRouteType,
      NumberList numberList) {
    this.id = id;
    this.fallbackRouteType = fallbackRouteType;
    // Rejecting null here lets equals and hashCode call numberList methods directly, without null
    // guards.
    if (numberList == null) {
      throw new NullPointerException("Null numberList");
    }
    this.numberList = numberList;
  }

  @SerializedName("Id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("FallbackRouteType")
  @Override
  public int getFallbackRouteType() {
    return fallbackRouteType;
  }

  @SerializedName("NumberList")
  @Override
  public NumberList getNumberList() {
    return numberList;
  }

  @Override
  public String toString() {
    return "CallPath{"
        + "id=" + id
        + ", fallbackRouteType=" + fallbackRouteType
        + ", numberList=" + numberList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CallPath) {
      CallPath that = (CallPath) o;
      // numberList.equals is called directly because the constructor guarantees the list is
      // non-null; only id needs the null-safe form.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && (this.fallbackRouteType == that.getFallbackRouteType())
           && (this.numberList.equals(that.getNumberList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= fallbackRouteType;
    h$ *= 1000003;
    h$ ^= numberList.hashCode();
    return h$;
  }

  static final class Builder extends CallPath.Builder {
    private String id;
    /**
     * Boxed Integer so that build can tell a value never set (null) from a value of 0. id has no
     * such check and may stay null.
     */
    private Integer fallbackRouteType;
    private NumberList numberList;
    @Override
    public CallPath.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public CallPath.Builder setFallbackRouteType(int fallbackRouteType) {
      this.fallbackRouteType = fallbackRouteType;
      return this;
    }
    @Override
    public CallPath.Builder setNumberList(NumberList numberList) {
      if (numberList == null) {
        throw new NullPointerException("Null numberList");
      }
      this.numberList = numberList;
      return this;
    }
    @Override
    public CallPath build() {
      // Every missing name is collected before throwing, so a builder with neither field set
      // reports "Missing required properties: fallbackRouteType numberList" in a single exception.
      String missing = "";
      if (this.fallbackRouteType == null) {
        missing += " fallbackRouteType";
      }
      if (this.numberList == null) {
        missing += " numberList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // fallbackRouteType is auto-unboxed into the int constructor parameter; the check above
      // prevents that unboxing from throwing NullPointerException.
      return new AutoValue_CallPath(
          this.id,
          this.fallbackRouteType,
          this.numberList);
    }
  }

}
