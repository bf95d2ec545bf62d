/*
 * Holds one page of messages: the page count, the current page number and the list of Message
 * values on that page. Equality and hashing cover all three.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_MessagesList extends MessagesList {

  private final int TotalPages;

  private final int CurrentPage;

  private final List<Message> Messages;

  $AutoValue_MessagesList(
      int TotalPages,
      int CurrentPage,
      List<Message> Messages) {
    this.TotalPages = TotalPages;
    this.CurrentPage = CurrentPage;
    // The list reference is stored as given, not copied, so later changes to the caller's list
    // show up through Messages() and alter equals and hashCode.
    this.Messages = Messages;
  }

  @SerializedName("TotalPages")
  @Override
  public int TotalPages() {
    return TotalPages;
  }

  @SerializedName("CurrentPage")
  @Override
  public int CurrentPage() {
    return CurrentPage;
  }

  @SerializedName("Messages")
  @Override
  public List<Message> Messages() {
    return Messages;
  }

  @Override
  public String toString() {
    return "MessagesList{"
        + "TotalPages=" + TotalPages + ", "
        + "CurrentPage=" + CurrentPage + ", "
        + "Messages=" + Messages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessagesList) {
      MessagesList that = (MessagesList) o;
      return (this.TotalPages == that.TotalPages())
           && (this.CurrentPage == that.CurrentPage())
           && ((this.Messages == null) ? (that.Messages() == null) : this.Messages.equals(that.Messages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Int fields are XORed in directly with no extra hashing. The list contributes its own
    // hashCode, which depends on element order.
    h ^= TotalPages;
    h *= 1000003;
    h ^= CurrentPage;
    h *= 1000003;
    h ^= (Messages == null) ? 0 : Messages.hashCode();
    return h;
  }

}
