/*
 * Serializable bean carrying one caller message for display, typed or voicemail, with its caller,
 * recipient, dates and read state. Most accessors pass fields straight through. The caller-name
 * and company-name getters substitute defaults for null or empty values, so display code can use
 * them without null checks. Selected is a UI flag that starts false. The other Boolean fields
 * start null until set.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class MessageModel implements Serializable {

    private String ActiveStickyNote;
    private String CallerName;
    private String CallerNumber;
    private String CompanyName;
    private String MessageText;
    private Boolean IsVoicemailMessage;
    private String VoicemailUri;
    private String TranscriptionSent;
    private String RecipientName;
    private Boolean MessageRead;
    private Boolean IsTransfer;
    private String MessageId;
    private String MessageDate;
    private String DialledNumber;
    /**
     * Boxed Boolean set to false so a fresh message starts unselected. The other Boolean fields
     * stay null until set, so unboxing them before that throws NullPointerException.
     */
    private Boolean Selected = false;

    public String getDialledNumber() {
        return DialledNumber;
    }

    public void setDialledNumber(String dialledNumber) {
        DialledNumber = dialledNumber;
    }

    public Boolean getSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }

    /**
     * Returns the stored name, or the fixed text "Unknown" when the name is null or has length 0.
     * A name made only of spaces has length above 0 and is returned as is.
     */
    public String getCallerName() {

        if (CallerName == null) {
            return "Unknown";
        } else {
            if (CallerName.length() < 1) {
                return "Unknown";
            } else {
                return CallerName;
            }
        }
    }

    public void setCallerName(String callerName) {
        CallerName = callerName;
    }

    public String getCallerNumber() {
        return CallerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        CallerNumber = callerNumber;
    }

    /**
     * Same rule as getCallerName, but the fallback is an empty string, so the result is never
     * null.
     */
    public String getCompanyName() {

        if (CompanyName == null) {
            return "";
        } else {
            if (CompanyName.length() < 1) {
                return "";
            } else {
                return CompanyName;
            }
        }
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public String getActiveStickyNote() {
        return ActiveStickyNote;
    }

    public void setActiveStickyNote(String activeStickyNote) {
        ActiveStickyNote = activeStickyNote;
    }

    /**
     * True only when a sticky note is set and has at least one character. Whitespace counts as a
     * character here.
     */
    public boolean hasStickyNote() {
        if (ActiveStickyNote == null)
            return false;

        return (ActiveStickyNote.length() >= 1);
    }

    /**
     * Returns the raw boxed value, which may be null, so check it before unboxing into a boolean.
     */
    public Boolean getIsVoicemailMessage() {

        return IsVoicemailMessage;
    }

    public void setIsVoicemailMessage(Boolean isVoicemailMessage) {
        IsVoicemailMessage = isVoicemailMessage;
    }

    public String getVoicemailUri() {
        return VoicemailUri;
    }

    public void setVoicemailUri(String voicemailUri) {
        VoicemailUri = voicemailUri;
    }

    public String getTranscriptionSent() {
        return TranscriptionSent;
    }

    public void setTranscriptionSent(String transcriptionSent) {
        TranscriptionSent = transcriptionSent;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public Boolean getMessageRead() {
        return MessageRead;
    }

    public void setMessageRead(Boolean messageRead) {
        MessageRead = messageRead;
    }

    /**
     * Returns IsTransfer as stored, null until setTransfer is called.
     */
    public Boolean getTransfer() {
        return IsTransfer;
    }

    public void setTransfer(Boolean transfer) {
        IsTransfer = transfer;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getMessageDate() {
        return MessageDate;
    }

    public void setMessageDate(String messageDate) {
        MessageDate = messageDate;
    }
}
