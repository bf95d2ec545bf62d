/*
 * Serializable bean with most of MessageModel's message fields plus a contact type and a
 * name-or-number field. Every getter returns its field unchanged, with no defaults for null or
 * empty values. IsVoicemailMessage is held as a String rather than a Boolean, so copying between
 * the two classes needs a conversion. No field has an initial value, so all start null.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class MessageModelHolder implements Serializable {
    private String ActiveStickyNote;
    private String CallerName;
    private String CallerNumber;
    private String CompanyName;
    private String MessageText;
    /**
     * Stored as text, unlike the Boolean in MessageModel; whatever string is set is returned
     * unparsed.
     */
    private String IsVoicemailMessage;
    private String VoicemailUri;
    private String TranscriptionSent;
    private String RecipientName;
    /**
     * MessageRead and IsTransfer are boxed and start null, so unboxing them before they are set
     * throws NullPointerException.
     */
    private Boolean MessageRead;
    private Boolean IsTransfer;
    private String MessageId;
    private String MessageDate;
    private String ContactType;
    /**
     * Nothing here derives this from CallerName or CallerNumber, so it holds only what
     * setNameOrNumber stored.
     */
    private String NameOrNumber;

    public String getNameOrNumber() {
        return NameOrNumber;
    }

    public void setNameOrNumber(String nameOrNumber) {
        NameOrNumber = nameOrNumber;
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

    /**
     * Returns null when unset, unlike MessageModel.getCallerName, which substitutes "Unknown".
     */
    public String getCallerName() {
        return CallerName;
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
     * May return null or empty, with no empty-string fallback as in MessageModel.
     */
    public String getCompanyName() {
        return CompanyName;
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

    public String getIsVoicemailMessage() {

        return IsVoicemailMessage;
    }

    public void setIsVoicemailMessage(String isVoicemailMessage) {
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

    public Boolean getTransfer() {
        return IsTransfer;
    }

    public void setTransfer(Boolean transfer) {
        IsTransfer = transfer;
    }

    public String getContactType() {
        return ContactType;
    }

    public void setContactType(String contactType) {
        ContactType = contactType;
    }
}
