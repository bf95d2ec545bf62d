/*
 * Looks up a message row's display name and friendly date off the main thread and writes them into
 * the row's views. doInBackground stores the results in a MessageModelHolder, and onPostExecute
 * applies them on the main thread. The results are applied only while the view holder is still at
 * the position it was bound for, so a row recycled in the meantime keeps its newer content.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import android.content.Context;
import android.os.AsyncTask;

import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageModelHolder;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;

import timber.log.Timber;

public final class MessagesAdapterBackgroundTask extends AsyncTask {
    private MessageModel mMessageModel;
    private MessageModelHolder mMessageModelHolder;
    private MessagesAdapter.MyViewHolder mHolder;
    private int mPosition;
    private Context mContext;

    public MessagesAdapterBackgroundTask(int position, MessagesAdapter.MyViewHolder holder, MessageModel messageModel, Context context) {
        mPosition = position;
        mHolder = holder;
        mMessageModel = messageModel;
        mContext = context;
        mMessageModelHolder = new MessageModelHolder();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The caller name is the starting value; voicemails replace it with a contact lookup by
        // number.
        mMessageModelHolder.setNameOrNumber(mMessageModel.getCallerName());
        if (mMessageModel.getIsVoicemailMessage()) {
            mMessageModelHolder.setNameOrNumber(ContactsUtil.getContactDisplayNameByNumber(mMessageModel.getCallerNumber(), mContext));
            // Only when the contact lookup yields "Unknown" is the contact type looked up;
            // onPostExecute shows it on the second line.
            if (mMessageModelHolder.getNameOrNumber().equalsIgnoreCase("Unknown")) {
                mMessageModelHolder.setContactType(ContactsUtil.getContactTypeByNumber(mMessageModel.getCallerNumber(), mContext));
            }
        } else {
            // An empty caller name becomes "Unknown".
            mMessageModelHolder.setNameOrNumber(mMessageModel.getCallerName().length() >= 1 ? mMessageModel.getCallerName() : "Unknown");
        }
        mMessageModelHolder.setMessageDate(DateTimeUtil.getFriendlyDateForList(mContext, mMessageModel.getMessageDate()));

        return null;
    }


    @Override
    protected void onPostExecute(Object result) {
        try {
            // The context is dropped first, so the finished task no longer holds a reference to
            // it.
            mContext = null;
            // For example, a task started for position 5 whose holder now sits at position 9
            // returns without touching the views.
            if (mHolder.getAdapterPosition() != mPosition) {
                return;
            }
            mHolder.rowMainDescription.setText(mMessageModelHolder.getNameOrNumber());

            mHolder.rowDateTime.setText(mMessageModelHolder.getMessageDate());

            if (mMessageModelHolder.getNameOrNumber().equalsIgnoreCase("Unknown")) {
                mHolder.rowSecondDescription.setText(mMessageModelHolder.getContactType());
            }
            super.onPostExecute(result);
        } catch (Exception ex) {
            // Any failure while updating the row is logged and swallowed, so a late update never
            // crashes the list.
            Timber.d(String.format("%sbackground task tried to update call data.", ex));
        }
    }
}
