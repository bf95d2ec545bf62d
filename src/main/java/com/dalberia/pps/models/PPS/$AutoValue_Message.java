/*
 * Holds one message record as fifteen final values, set once by the constructor and read back
 * through accessors whose @SerializedName key equals the field name. Equality and hashing cover
 * every field, so two messages match only when all fifteen values agree. toString lists every
 * field in declaration order. The class is abstract and extends Message, so instances come from a
 * subclass that calls this constructor.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Message extends Message {

  private final String MessageId;

  private final String MessageDate;

  private final String CallerName;

  private final String CallerNumber;

  private final String CompanyName;

  private final String MessageText;

  private final String ActiveStickyNote;

  private final boolean IsVoicemailMessage;

  private final String VoicemailUri;

  private final boolean MessageRead;

  private final boolean IsTransfer;

  private final String TranscriptionSent;

  private final String RecipientName;

  private final String DialledNumber;

  private final boolean Deleted;

  /**
   * Stores each argument exactly as passed with no checks, so any String may be null and its
   * accessor then returns that null.
   */
  $AutoValue_Message(
      String MessageId,
      String MessageDate,
      String CallerName,
      String CallerNumber,
      String CompanyName,
      String MessageText,
      String ActiveStickyNote,
      boolean IsVoicemailMessage,
      String VoicemailUri,
      boolean MessageRead,
      boolean IsTransfer,
      String TranscriptionSent,
      String RecipientName,
      String DialledNumber,
      boolean Deleted) {
    this.MessageId = MessageId;
    this.MessageDate = MessageDate;
    this.CallerName = CallerName;
    this.CallerNumber = CallerNumber;
    this.CompanyName = CompanyName;
    this.MessageText = MessageText;
    this.ActiveStickyNote = ActiveStickyNote;
    this.IsVoicemailMessage = IsVoicemailMessage;
    this.VoicemailUri = VoicemailUri;
    this.MessageRead = MessageRead;
    this.IsTransfer = IsTransfer;
    this.TranscriptionSent = TranscriptionSent;
    this.RecipientName = RecipientName;
    this.DialledNumber = DialledNumber;
    this.Deleted = Deleted;
  }

  /**
   * Every accessor below returns its field unchanged, and each annotation value matches the
   * field's own name exactly, including capitalisation.
   */
  @SerializedName("MessageId")
  @Override
  public String MessageId() {
    return MessageId;
  }

  @SerializedName("MessageDate")
  @Override
  public String MessageDate() {
    return MessageDate;
  }

  @SerializedName("CallerName")
  @Override
  public String CallerName() {
    return CallerName;
  }

  @SerializedName("CallerNumber")
  @Override
  public String CallerNumber() {
    return CallerNumber;
  }

  @SerializedName("CompanyName")
  @Override
  public String CompanyName() {
    return CompanyName;
  }

  @SerializedName("MessageText")
  @Override
  public String MessageText() {
    return MessageText;
  }

  @SerializedName("ActiveStickyNote")
  @Override
  public String ActiveStickyNote() {
    return ActiveStickyNote;
  }

  @SerializedName("IsVoicemailMessage")
  @Override
  public boolean IsVoicemailMessage() {
    return IsVoicemailMessage;
  }

  @SerializedName("VoicemailUri")
  @Override
  public String VoicemailUri() {
    return VoicemailUri;
  }

  @SerializedName("MessageRead")
  @Override
  public boolean MessageRead() {
    return MessageRead;
  }

  @SerializedName("IsTransfer")
  @Override
  public boolean IsTransfer() {
    return IsTransfer;
  }

  @SerializedName("TranscriptionSent")
  @Override
  public String TranscriptionSent() {
    return TranscriptionSent;
  }

  @SerializedName("RecipientName")
  @Override
  public String RecipientName() {
    return RecipientName;
  }

  @SerializedName("DialledNumber")
  @Override
  public String DialledNumber() {
    return DialledNumber;
  }

  @SerializedName("Deleted")
  @Override
  public boolean Deleted() {
    return Deleted;
  }

  /**
   * Concatenates all fields in declaration order, and null Strings print as "null". The full
   * MessageText and caller details appear in the result, so logging it writes them out.
   */
  @Override
  public String toString() {
    return "Message{"
        + "MessageId=" + MessageId + ", "
        + "MessageDate=" + MessageDate + ", "
        + "CallerName=" + CallerName + ", "
        + "CallerNumber=" + CallerNumber + ", "
        + "CompanyName=" + CompanyName + ", "
        + "MessageText=" + MessageText + ", "
        + "ActiveStickyNote=" + ActiveStickyNote + ", "
        + "IsVoicemailMessage=" + IsVoicemailMessage + ", "
        + "VoicemailUri=" + VoicemailUri + ", "
        + "MessageRead=" + MessageRead + ", "
        + "IsTransfer=" + IsTransfer + ", "
        + "TranscriptionSent=" + TranscriptionSent + ", "
        + "RecipientName=" + RecipientName + ", "
        + "DialledNumber=" + DialledNumber + ", "
        + "Deleted=" + Deleted
        + "}";
  }

  /**
   * Identity short-circuits first. Otherwise the other object only has to be some Message, and its
   * values are read through its accessors rather than its fields, so any Message implementation
   * can compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Message) {
      Message that = (Message) o;
      // Each String pair is equal when both are null or when equals holds, and booleans compare
      // with ==. The && chain stops at the first mismatch.
      return ((this.MessageId == null) ? (that.MessageId() == null) : this.MessageId.equals(that.MessageId()))
           && ((this.MessageDate == null) ? (that.MessageDate() == null) : this.MessageDate.equals(that.MessageDate()))
           && ((this.CallerName == null) ? (that.CallerName() == null) : this.CallerName.equals(that.CallerName()))
           && ((this.CallerNumber == null) ? (that.CallerNumber() == null) : this.CallerNumber.equals(that.CallerNumber()))
           && ((this.CompanyName == null) ? (that.CompanyName() == null) : this.CompanyName.equals(that.CompanyName()))
           && ((this.MessageText == null) ? (that.MessageText() == null) : this.MessageText.equals(that.MessageText()))
           && ((this.ActiveStickyNote == null) ? (that.ActiveStickyNote() == null) : this.ActiveStickyNote.equals(that.ActiveStickyNote()))
           && (this.IsVoicemailMessage == that.IsVoicemailMessage())
           && ((this.VoicemailUri == null) ? (that.VoicemailUri() == null) : this.VoicemailUri.equals(that.VoicemailUri()))
           && (this.MessageRead == that.MessageRead())
           && (this.IsTransfer == that.IsTransfer())
           && ((this.TranscriptionSent == null) ? (that.TranscriptionSent() == null) : this.TranscriptionSent.equals(that.TranscriptionSent()))
           && ((this.RecipientName == null) ? (that.RecipientName() == null) : this.RecipientName.equals(that.RecipientName()))
           && ((this.DialledNumber == null) ? (that.DialledNumber() == null) : this.DialledNumber.equals(that.DialledNumber()))
           && (this.Deleted == that.Deleted());
    }
    // Anything that is not a Message is unequal, including null, because instanceof is false for
    // null.
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, with int overflow wrapping silently. Null Strings contribute 0, which keeps the
   * hash consistent with equals treating two nulls as equal.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // After this step h is 1000003, and a null MessageId leaves it there. The next multiply gives
    // 1000006000009, which wraps in an int to -721379959 before MessageDate is mixed in.
    h *= 1000003;
    h ^= (MessageId == null) ? 0 : MessageId.hashCode();
    h *= 1000003;
    h ^= (MessageDate == null) ? 0 : MessageDate.hashCode();
    h *= 1000003;
    h ^= (CallerName == null) ? 0 : CallerName.hashCode();
    h *= 1000003;
    h ^= (CallerNumber == null) ? 0 : CallerNumber.hashCode();
    h *= 1000003;
    h ^= (CompanyName == null) ? 0 : CompanyName.hashCode();
    h *= 1000003;
    h ^= (MessageText == null) ? 0 : MessageText.hashCode();
    h *= 1000003;
    h ^= (ActiveStickyNote == null) ? 0 : ActiveStickyNote.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so flipping the
    // flag changes the hash.
    h ^= IsVoicemailMessage ? 1231 : 1237;
    h *= 1000003;
    h ^= (VoicemailUri == null) ? 0 : VoicemailUri.hashCode();
    h *= 1000003;
    h ^= MessageRead ? 1231 : 1237;
    h *= 1000003;
    h ^= IsTransfer ? 1231 : 1237;
    h *= 1000003;
    h ^= (TranscriptionSent == null) ? 0 : TranscriptionSent.hashCode();
    h *= 1000003;
    h ^= (RecipientName == null) ? 0 : RecipientName.hashCode();
    h *= 1000003;
    h ^= (DialledNumber == null) ? 0 : DialledNumber.hashCode();
    h *= 1000003;
    // Deleted is folded in last, so the result depends on the order of every step above, and
    // reordering the fields changes every hash.
    h ^= Deleted ? 1231 : 1237;
    return h;
  }

}
