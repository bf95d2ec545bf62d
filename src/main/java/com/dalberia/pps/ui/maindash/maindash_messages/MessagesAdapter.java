/*
 * Drives a RecyclerView of messages and voicemails from a list of MessageModel. onBindViewHolder
 * sets each row's icons, text and visibility from the model and the edit-mode and show-recipients
 * flags, and sends clicks to the MessagesAdapterListener. It also starts a
 * MessagesAdapterBackgroundTask that fills in the caller name and date off the main thread.
 * Selection state lives on the models; getSelectedItems gathers it and setEditMode(false) clears
 * it. The list-changing methods do not notify the RecyclerView, so rows only redraw once the
 * caller notifies it.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSelectedModel;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {
    private List<MessageModel> messageModelList;
    private Context mContext;
    private Boolean editMode = false;
    private String mFilterTAG = "Received";
    private Boolean showRecipients = false;
    private MessagesAdapterListener mListener;

    public String getFilter() {
        return mFilterTAG;
    }

    public void setFilter(String filter) {
        mFilterTAG = filter;
    }
    public Boolean getEditMode() {
        return editMode;
    }
    public void setEditMode(Boolean mode) {
        editMode = mode;
        // Leaving edit mode clears every model's flag, so a later getSelectedItems starts empty;
        // entering edit mode keeps existing selections.
        if (!editMode) {
            //we need to unselect selections
            for (MessageModel mCM : messageModelList) {
                mCM.setSelected(false);
            }
        }
    }
    public void setShowRecipients(Boolean showRecipients) {
        this.showRecipients = showRecipients;
    }

    public void deleteMessage(String messageId) {
        // If no id matches, ignoring case, temp stays a fresh model that is not in the list, so
        // remove changes nothing.
        MessageModel temp = new MessageModel();
        for (MessageModel m : messageModelList) {
            if (m.getMessageId().equalsIgnoreCase(messageId)) {
                temp = m;
                break;
            }
        }
        messageModelList.remove(temp);
        // The listener hears about an empty list after any call that leaves the list empty, even
        // one that removed nothing from an already empty list.
        if (messageModelList.isEmpty()) {
            mListener.onMessageListEmpty();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.row_selector)
        AppCompatCheckBox rowSelector;
        @BindView(R.id.row_icon)
        ImageView rowIcon;
        @BindView(R.id.unread_icon)
        LinearLayout unreadIcon;
        @BindView(R.id.row_icon_area)
        RelativeLayout rowIconArea;
        @BindView(R.id.row_main_description)
        CustomTextView rowMainDescription;
        @BindView(R.id.middle_arrow_image)
        ImageView middleArrowImage;
        @BindView(R.id.arrow_image)
        ImageView arrowImage;
        @BindView(R.id.row_second_description)
        CustomTextView rowSecondDescription;
        @BindView(R.id.row_third_description)
        CustomTextView rowThirdDescription;
        @BindView(R.id.row_tag)
        CustomTextView rowTag;
        @BindView(R.id.row_date_time)
        CustomTextView rowDateTime;
        @BindView(R.id.top)
        RelativeLayout top;
        @BindView(R.id.list_row)
        RelativeLayout listRow;
        @BindView(R.id.bottom_view)
        View bottomView;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public MessagesAdapter(Context mcontext, List<MessageModel> list, MessagesAdapterListener listener) {
        mContext = mcontext;
        // The list is kept as passed, so later changes the caller makes to that same object show
        // up here.
        messageModelList = list;
        mListener = listener;

    }

    public void setList(List<MessageModel> list) {
        messageModelList = list;
    }
    public void emptyListSetList(List<MessageModel> list) {
        // The old list object is cleared before the swap; if the caller passes that same object
        // back, the adapter ends up with an empty list.
        messageModelList.clear();
        messageModelList = list;
    }
    public void addAll(List<MessageModel> messages) {
        // Appends to the held list object, which may be the caller's own list.
        messageModelList.addAll(messages);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_fragment_messaages_voicemail_row, parent, false);

        return new MyViewHolder(itemView);
    }
    /**
     * Collects the id and voicemail flag of each selected model in list order; the result is empty
     * when nothing is selected.
     */
    public List<MessageSelectedModel> getSelectedItems() {
        List<MessageSelectedModel> mList = new ArrayList<>();
        for (MessageModel m : messageModelList) {
            if (m.getSelected()) {
                MessageSelectedModel mMdel = new MessageSelectedModel();
                mMdel.setMessageId(m.getMessageId());
                mMdel.setVoicemailMessage(m.getIsVoicemailMessage());
                mList.add(mMdel);
            }
        }
        return mList;
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MessageModel mMessage = messageModelList.get(position);

        // With 20 messages, binding position 19 calls onLastItemReached; every rebind of that last
        // row calls it again.
        if (position == messageModelList.size() - 1) {
            mListener.onLastItemReached(mMessage);
        }
        // Reset because holders are reused; only non-voicemail rows set it again below, and the
        // background task may overwrite it for unknown callers.
        holder.rowSecondDescription.setText("");
        // The middle arrow shows only when recipients are shown and the recipient name is not
        // empty; the tag is hidden whenever recipients are off.
        if (showRecipients) {
            if (mMessage.getRecipientName().length() < 1) {
                holder.middleArrowImage.setVisibility(View.INVISIBLE);
            } else {
                holder.middleArrowImage.setVisibility(View.VISIBLE);
            }
            holder.rowTag.setVisibility(View.VISIBLE);
        } else {
            holder.middleArrowImage.setVisibility(View.INVISIBLE);
            holder.middleArrowImage.setVisibility(View.INVISIBLE);
            holder.rowTag.setVisibility(View.INVISIBLE);
        }

        // In edit mode the checkbox replaces the trailing arrow; GONE also frees their space in
        // the layout.
        if (getEditMode()) {
            holder.arrowImage.setVisibility(View.GONE);
            holder.rowSelector.setVisibility(View.VISIBLE);
        } else {
            holder.rowSelector.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);
        }

        if (mMessage.getMessageRead()) {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        }

        // Voicemail rows get the voicemail icon and keep the cleared second line; other rows show
        // the company name there.
        if (mMessage.getIsVoicemailMessage()) {
                holder.rowIcon.setImageResource(R.drawable.voicemail);
            } else {
                holder.rowIcon.setImageResource(R.drawable.action_forward_email);
                holder.rowSecondDescription.setText(mMessage.getCompanyName());
            }
        holder.rowTag.setText(mMessage.getRecipientName());
        holder.rowThirdDescription.setText(mMessage.getMessageText());

        // Restored on every bind, since a recycled holder still shows the previous row's checked
        // state.
        holder.rowSelector.setChecked(mMessage.getSelected());
        // The click handler captures this bind's model, so it is replaced on each rebind. A click
        // copies the checkbox's new state into the model and then tells the listener.
        holder.rowSelector.setOnClickListener(v -> {
            try {
                mMessage.setSelected(((AppCompatCheckBox) v).isChecked());
                mListener.onItemSelectedForDelete();
            } catch (Exception ex) {
                Timber.d(String.format("%sCast CheckBox", ex));
            }
        });
        holder.listRow.setClickable(true);
        holder.listRow.setLongClickable(true);
        holder.listRow.setOnClickListener(v -> mListener.onItemClick(mMessage));
        holder.listRow.setOnLongClickListener(v -> {
            mListener.onLongItemClick(mMessage);
            // Returning true reports the long click as consumed.
            return true;
        });

        // Each bind starts its own task on the shared parallel pool; the task drops its result if
        // the holder has moved to another position by the time it finishes.
        new MessagesAdapterBackgroundTask(position, holder, mMessage, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public int getItemCount() {
        return messageModelList.size();
    }

}
