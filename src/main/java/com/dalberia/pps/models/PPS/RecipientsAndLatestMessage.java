/*
 * A plain holder that combines the latest messages with the recipient summaries. It offers two
 * checks for whether each list has entries.
 */
package com.dalberia.pps.models.PPS;

import java.io.Serializable;
import java.util.List;

public class RecipientsAndLatestMessage implements Serializable {

    public List<Message> latestMessage;
    public List<RecipientsSummary> recipientsSummaryList;

    public RecipientsAndLatestMessage(List<Message> latestMessage, List<RecipientsSummary> recipientsSummaryList) {
        this.latestMessage = latestMessage;
        this.recipientsSummaryList = recipientsSummaryList;
    }

    /**
     * Returns true when the recipient list has at least one entry. If the list is null, it throws
     * NullPointerException instead of returning false.
     */
    public Boolean isRecipientsValid() {
        return recipientsSummaryList.size() != 0;
    }

    /**
     * Applies the same emptiness check to latestMessage and throws the same exception when that
     * list is null.
     */
    public Boolean isLastMessageValid() {
        return latestMessage.size() != 0;
    }
}
