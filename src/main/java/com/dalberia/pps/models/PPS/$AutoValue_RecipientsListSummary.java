/*
 * Wraps a single list of RecipientsSummary entries under the Gson name "recipientsSummaryList" and
 * gives it value semantics. The constructor keeps the list reference it is handed, so later
 * changes made through that reference show up in this object's equality and hash.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_RecipientsListSummary extends RecipientsListSummary {

  private final List<RecipientsSummary> recipientsSummaryList;

  $AutoValue_RecipientsListSummary(
      List<RecipientsSummary> recipientsSummaryList) {
    this.recipientsSummaryList = recipientsSummaryList;
  }

  @SerializedName("recipientsSummaryList")
  @Override public List<RecipientsSummary> recipientsSummaryList() {
    return recipientsSummaryList;
  }

  @Override
  public String toString() {
    return "RecipientsListSummary{"
        + "recipientsSummaryList=" + recipientsSummaryList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipientsListSummary) {
      RecipientsListSummary that = (RecipientsListSummary) o;
      // Delegates to List.equals, so two summaries match when their lists hold equal elements in
      // the same order. A null list equals only a null list.
      return ((this.recipientsSummaryList == null) ? (that.recipientsSummaryList() == null) : this.recipientsSummaryList.equals(that.recipientsSummaryList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list contributes 0, giving a hash of 1 * 1000003 ^ 0 = 1000003.
    h ^= (recipientsSummaryList == null) ? 0 : this.recipientsSummaryList.hashCode();
    return h;
  }

}
