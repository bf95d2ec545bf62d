package com.dalberia.pps.models.ui;

import java.io.Serializable;

/**
 * A message picked for deletion in edit mode: its id and whether it is a voicemail.
 */
public class MessageSelectedModel implements Serializable {
    private String messageId;
    private Boolean voicemailMessage;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Boolean getVoicemailMessage() {
        return voicemailMessage;
    }

    public void setVoicemailMessage(Boolean voicemailMessage) {
        this.voicemailMessage = voicemailMessage;
    }
}
