/*
 * Immutable record of one call-log entry. It holds identifiers, the recipient, the creation time
 * as a string, a destination code, the caller and dialled numbers, direction, the missed, read and
 * deleted flags, the duration and the outbound number. The constructor takes all thirteen values
 * by position and checks none of them for null, so any string field may be null. Accessors expose
 * each value under its JSON key, and equals and hashCode go through the thirteen fields in the
 * same order, so equal calls always hash alike.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Call extends Call {

  /**
   * Each String field in this class may be null; equals and hashCode guard every one of them.
   */
  private final String callId;
  private final String recipientName;
  private final String recipientId;
  /**
   * Kept as the raw string received, with no parsing or format check here, so two creation times
   * are compared as text.
   */
  private final String created;
  /**
   * Stored and compared as a plain int; no range is enforced.
   */
  private final int destination;
  private final String callerNumber;
  private final String dialledNumber;
  private final boolean outbound;
  private final boolean missed;
  private final boolean read;
  /**
   * Stored as an int with no unit conversion or range check, and XORed into the hash unchanged.
   */
  private final int duration;
  private final boolean deleted;
  private final String outboundNumber;

  /**
   * Arguments must be passed in exactly this order because several neighbours share a type, such
   * as callerNumber and dialledNumber, or the booleans outbound, missed and read. Swapping two of
   * them still compiles but silently changes the record.
   */
  $AutoValue_Call(
      String callId,
      String recipientName,
      String recipientId,
      String created,
      int destination,
      String callerNumber,
      String dialledNumber,
      boolean outbound,
      boolean missed,
      boolean read,
      int duration,
      boolean deleted,
      String outboundNumber) {
    this.callId = callId;
    this.recipientName = recipientName;
    this.recipientId = recipientId;
    this.created = created;
    this.destination = destination;
    this.callerNumber = callerNumber;
    this.dialledNumber = dialledNumber;
    this.outbound = outbound;
    this.missed = missed;
    this.read = read;
    this.duration = duration;
    this.deleted = deleted;
    this.outboundNumber = outboundNumber;
  }

  @SerializedName("CallId")
  @Override
  public String getCallId() {
    return callId;
  }

  @SerializedName("RecipientName")
  @Override
  public String getRecipientName() {
    return recipientName;
  }

  @SerializedName("RecipientId")
  @Override
  public String getRecipientId() {
    return recipientId;
  }

  @SerializedName("Created")
  @Override
  public String getCreated() {
    return created;
  }

  @SerializedName("Destination")
  @Override
  public int getDestination() {
    return destination;
  }

  @SerializedName("CallerNumber")
  @Override
  public String getCallerNumber() {
    return callerNumber;
  }

  @SerializedName("DialledNumber")
  @Override
  public String getDialledNumber() {
    return dialledNumber;
  }

  @SerializedName("Outbound")
  @Override
  public boolean isOutbound() {
    return outbound;
  }

  @SerializedName("Missed")
  @Override
  public boolean isMissed() {
    return missed;
  }

  @SerializedName("Read")
  @Override
  public boolean isRead() {
    return read;
  }

  @SerializedName("Duration")
  @Override
  public int getDuration() {
    return duration;
  }

  @SerializedName("Deleted")
  @Override
  public boolean isDeleted() {
    return deleted;
  }

  @SerializedName("OutboundNumber")
  @Override
  public String getOutboundNumber() {
    return outboundNumber;
  }

  /**
   * The text includes every field, both phone numbers among them, so logging a Call writes those
   * numbers out.
   */
  @Override
  public String toString() {
    return "Call{"
        + "callId=" + callId
        + ", recipientName=" + recipientName
        + ", recipientId=" + recipientId
        + ", created=" + created
        + ", destination=" + destination
        + ", callerNumber=" + callerNumber
        + ", dialledNumber=" + dialledNumber
        + ", outbound=" + outbound
        + ", missed=" + missed
        + ", read=" + read
        + ", duration=" + duration
        + ", deleted=" + deleted
        + ", outboundNumber=" + outboundNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Call) {
      Call that = (Call) o;
      // All thirteen fields take part, so two entries with the same callId but a different read or
      // deleted flag are not equal; changing one flag gives a distinct value.
      return ((this.callId == null) ? (that.getCallId() == null) : this.callId.equals(that.getCallId()))
           && ((this.recipientName == null) ? (that.getRecipientName() == null) : this.recipientName.equals(that.getRecipientName()))
           && ((this.recipientId == null) ? (that.getRecipientId() == null) : this.recipientId.equals(that.getRecipientId()))
           && ((this.created == null) ? (that.getCreated() == null) : this.created.equals(that.getCreated()))
           && (this.destination == that.getDestination())
           && ((this.callerNumber == null) ? (that.getCallerNumber() == null) : this.callerNumber.equals(that.getCallerNumber()))
           && ((this.dialledNumber == null) ? (that.getDialledNumber() == null) : this.dialledNumber.equals(that.getDialledNumber()))
           && (this.outbound == that.isOutbound())
           && (this.missed == that.isMissed())
           && (this.read == that.isRead())
           && (this.duration == that.getDuration())
           && (this.deleted == that.isDeleted())
           && ((this.outboundNumber == null) ? (that.getOutboundNumber() == null) : this.outboundNumber.equals(that.getOutboundNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, a null callId gives h$ = 1 * 1000003 = 1000003, and XOR 0 leaves 1000003 before
    // recipientName is mixed in. Each later field multiplies by 1000003 again, with int overflow
    // wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (callId == null) ? 0 : this.callId.hashCode();
    h$ *= 1000003;
    h$ ^= (recipientName == null) ? 0 : this.recipientName.hashCode();
    h$ *= 1000003;
    h$ ^= (recipientId == null) ? 0 : this.recipientId.hashCode();
    h$ *= 1000003;
    h$ ^= (created == null) ? 0 : this.created.hashCode();
    h$ *= 1000003;
    h$ ^= destination;
    h$ *= 1000003;
    h$ ^= (callerNumber == null) ? 0 : this.callerNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (dialledNumber == null) ? 0 : this.dialledNumber.hashCode();
    h$ *= 1000003;
    h$ ^= outbound ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= missed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= read ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= duration;
    h$ *= 1000003;
    h$ ^= deleted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (outboundNumber == null) ? 0 : this.outboundNumber.hashCode();
    return h$;
  }

}
