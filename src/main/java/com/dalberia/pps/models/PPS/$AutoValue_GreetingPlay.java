/*
 * Immutable description of a greeting recording: id, name, path and creation time as strings, plus
 * integer recording and greeting types. The constructor takes the values without null checks, and
 * each accessor returns one under its JSON key. equals and hashCode both cover all six fields.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_GreetingPlay extends GreetingPlay {

  private final String id;
  private final String name;
  private final String path;
  /**
   * RecordingType and GreetingType keep the capitalised names of their accessors. They are plain
   * ints with no range check.
   */
  private final int RecordingType;
  private final int GreetingType;
  private final String created;

  $AutoValue_GreetingPlay(
      String id,
      String name,
      String path,
      int RecordingType,
      int GreetingType,
      String created) {
    this.id = id;
    this.name = name;
    this.path = path;
    this.RecordingType = RecordingType;
    this.GreetingType = GreetingType;
    this.created = created;
  }

  @SerializedName("Id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("Name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("Path")
  @Override
  public String getPath() {
    return path;
  }

  @SerializedName("RecordingType")
  @Override
  public int RecordingType() {
    return RecordingType;
  }

  @SerializedName("GreetingType")
  @Override
  public int GreetingType() {
    return GreetingType;
  }

  @SerializedName("Created")
  @Override
  public String getCreated() {
    return created;
  }

  @Override
  public String toString() {
    // The labels use accessor names such as getId rather than field names, so the output reads
    // getId=..., which differs from the other model classes here.
    return "GreetingPlay{"
        + "getId=" + id
        + ", getName=" + name
        + ", getPath=" + path
        + ", RecordingType=" + RecordingType
        + ", GreetingType=" + GreetingType
        + ", getCreated=" + created
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GreetingPlay) {
      GreetingPlay that = (GreetingPlay) o;
      // The four strings are compared null-safely and the two ints with ==; any mismatch
      // short-circuits to false.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()))
           && (this.RecordingType == that.RecordingType())
           && (this.GreetingType == that.GreetingType())
           && ((this.created == null) ? (that.getCreated() == null) : this.created.equals(that.getCreated()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the six fields in declaration order. A null string adds 0 and an int goes in
    // unchanged; for example, a RecordingType of 2 XORs 2 into the running value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (path == null) ? 0 : this.path.hashCode();
    h$ *= 1000003;
    h$ ^= RecordingType;
    h$ *= 1000003;
    h$ ^= GreetingType;
    h$ *= 1000003;
    h$ ^= (created == null) ? 0 : this.created.hashCode();
    return h$;
  }

}
