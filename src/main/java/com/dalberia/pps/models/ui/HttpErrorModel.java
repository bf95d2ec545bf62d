/*
 * Serializable holder for one error message, which starts empty so a new instance reports no
 * error.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;

public class HttpErrorModel implements Serializable {
    private String Message = "";

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Null and empty text both count as no error.
     */
    public boolean hasError() {
        if (Message == null)
            return false;
        return !Message.isEmpty();
    }
}
