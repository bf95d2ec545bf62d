/*
 * Builds the plain-text body of an email that forwards either a left message or a call log entry.
 * Both overloads open with a message or call-status line and add caller details. They format the
 * number through PhoneUtil.formatPhoneNumber and end with date and time lines produced by
 * DateTimeUtil for the given context.
 */
package com.dalberia.pps.util;

import android.content.Context;

import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.MessageModel;

public final class MessageHelper {

    /**
     * An empty message text is replaced by a placeholder, and getMessageText must not be null
     * because isEmpty is called on it. Each later step appends one labelled line to the text built
     * so far.
     */
    public static String buildEmailMessage(MessageModel messageModel, Context context) {
        String message = String.format("%s\n\n", messageModel.getMessageText().isEmpty() ? "No message was left. \n\n" : messageModel.getMessageText());
        message = String.format("%sCaller Name: %s\n", message, messageModel.getCallerName());
        message = String.format("%sCompany Name: %s\n", message, messageModel.getCompanyName());
        message = String.format("%sCaller Number: %s\n", message, PhoneUtil.formatPhoneNumber(messageModel.getCallerNumber()));
        message = String.format("%sDate: %s\n", message, DateTimeUtil.getDate(context, messageModel.getMessageDate()));
        message = String.format("%sTime: %s\n", message, DateTimeUtil.getFriendlyTime(context, messageModel.getMessageDate()));
        return message;
    }

    public static String buildEmailMessage(CallLogModel callLogModel, Context context) {
        // The status is chosen in the order outbound, then missed, then answered. Only the
        // outbound text carries its own blank lines, so an outbound entry has four newlines before
        // the name line and a missed one has two.
        String message = String.format("%s", callLogModel.getOutbound() ? "Outbound Call. \n\n" : callLogModel.getMissed() ? "Missed Call." : "Answered Call.");
        // Outbound calls look up the contact by the dialled number, others by the caller number;
        // the number line below shows the same number.
        message = String.format("%s\n\nCaller Name: %s\n", message, ContactsUtil.getContactDisplayNameByNumber(callLogModel.getOutbound() ? callLogModel.getDialledNumber() : callLogModel.getCallerNumber(), context));
        message = String.format("%sCaller Number: %s\n", message, PhoneUtil.formatPhoneNumber(callLogModel.getOutbound() ? callLogModel.getDialledNumber() : callLogModel.getCallerNumber()));
        // Date and time both come from getDateCreated and are split across two lines by the two
        // DateTimeUtil helpers.
        message = String.format("%sDate: %s\n", message, DateTimeUtil.getDate(context, callLogModel.getDateCreated()));
        message = String.format("%sTime: %s\n", message, DateTimeUtil.getFriendlyTime(context, callLogModel.getDateCreated()));

        return message;
    }
}
