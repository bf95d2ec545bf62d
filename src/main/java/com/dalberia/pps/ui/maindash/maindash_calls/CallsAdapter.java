/*
 * Feeds a RecyclerView with call-log rows from a list the caller supplies. Each row's fixed parts
 * are bound on the main thread, then every bind starts a background task that resolves a friendly
 * date, a contact name or type, and an outbound call-flow string. The task writes its results into
 * the holder only if that holder still sits at the position it was started for. Edit mode swaps
 * each row's arrow for a checkbox whose state lives in the model's selected flag, which
 * setEditMode and getSelectedItems reset and read. Nothing here calls a notify method, so visible
 * rows change only after the caller notifies the adapter.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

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
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.CallLogModelHolder;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;
import com.dalberia.pps.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CallsAdapter extends RecyclerView.Adapter<CallsAdapter.MyViewHolder> {
    /**
     * This is the caller's list instance; addAll and deleteCall change it in place, and setList
     * swaps the reference.
     */
    private List<CallLogModel> mCallLogModelList;
    private CallsAdapterListener mListener;
    private Context mContext;
    private Boolean mEditMode = false;
    /**
     * Starts as "Received" and is only stored and returned; row binding never reads it.
     */
    private String mFilterTAG = "Received";

    public CallsAdapter(Context mContext, List<CallLogModel> callLogModelList, CallsAdapterListener listener) {
        this.mContext = mContext;
        this.mCallLogModelList = callLogModelList;
        this.mListener = listener;
    }

    public String getFilter() {
        return mFilterTAG;
    }

    void setFilter(String tag) {
        this.mFilterTAG = tag;
    }

    Boolean getEditMode() {
        return mEditMode;
    }

    /**
     * Leaving edit mode clears every model's selection, so the next edit session starts with
     * nothing checked. Entering edit mode keeps any existing selections.
     */
    void setEditMode(Boolean editMode) {
        this.mEditMode = editMode;
        if (!editMode) {
            for (CallLogModel data : mCallLogModelList) {
                data.setSelected(false);
            }
        }
    }

    /**
     * Matches ids without regard to case and removes only the first match. Once the list becomes
     * empty, onCallsListEmpty fires, so the listener can switch to its empty view.
     */
    void deleteCall(String callId) {
        CallLogModel modelToDelete = new CallLogModel();
        for (CallLogModel model : mCallLogModelList) {
            if (model.getCallId().equalsIgnoreCase(callId)) {
                modelToDelete = model;
                break;
            }
        }
        this.mCallLogModelList.remove(modelToDelete);
        if (mCallLogModelList.isEmpty()) {
            mListener.onCallsListEmpty();
        }
    }

    public void setList(List<CallLogModel> callLogModelList) {
        this.mCallLogModelList = callLogModelList;
    }

    void addAll(List<CallLogModel> callLogModelList) {
        this.mCallLogModelList.addAll(callLogModelList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_view_fragment_call_log_row, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Returns ids of selected models in list order, or an empty list when none are checked.
     */
    List<String> getSelectedItems() {
        List<String> selectedItems = new ArrayList<>();
        for (CallLogModel data : mCallLogModelList) {
            if (data.getSelected()) {
                selectedItems.add(data.getCallId());
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CallLogModel model = mCallLogModelList.get(position);

        // This runs on every bind of the last position, including rebinds after scrolling. For 20
        // rows, each bind of position 19 calls onLastItemReached again.
        if (position == mCallLogModelList.size() - 1) {
            mListener.onLastItemReached(model);
        }

        // Holders are recycled, so the second line and the date are cleared here. They stay blank
        // until this bind's background task fills them, and text from the row previously shown in
        // this holder does not appear.
        holder.rowSecondDescription.setVisibility(View.INVISIBLE);

        if (getEditMode()) {
            holder.arrowImage.setVisibility(View.GONE);
            holder.rowSelector.setVisibility(View.VISIBLE);
        } else {
            holder.rowSelector.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);
        }

        holder.rowTag.setText(model.getRecipientName());
        holder.rowDateTime.setText("");

        if (model.getRead()) {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        }

        // Missed calls get the missed icon and other calls the default icon. The outbound check
        // below then overrides both, so an outbound call flagged as missed still shows the
        // outbound icon.
        if (model.getMissed()) {
            holder.rowIcon.setImageResource(R.drawable.call_missed);
        } else {
            holder.rowIcon.setImageResource(R.drawable.nav_calls_on);
        }

        if (model.getOutbound()) {
            holder.rowIcon.setImageResource(R.drawable.call_outbound);
            holder.middleArrowImage.setVisibility(View.INVISIBLE);
            holder.rowTag.setVisibility(View.INVISIBLE);
            // Outbound rows hide the unread marker whatever the read flag says.
            holder.unreadIcon.setVisibility(View.INVISIBLE);
            holder.rowFinalDestination.setText("");
        } else {

            if (model.getMissed()) {
                // A missed inbound call shows its destination in brackets, so "Sales" becomes
                // "(Sales)"; an empty destination leaves the text blank.
                holder.rowFinalDestination.setText(
                        model.getDestination().length() > 0 ? String.format("(%s)", model.getDestination()) : ""
                );
            } else {
                holder.rowFinalDestination.setText("");
            }

            holder.middleArrowImage.setVisibility(View.VISIBLE);
            holder.rowTag.setVisibility(View.VISIBLE);
            holder.rowSecondDescription.setText("");
            // An empty recipient name hides the middle arrow again, overriding the VISIBLE set
            // just above.
            if (model.getRecipientName().length() < 1) {
                holder.middleArrowImage.setVisibility(View.INVISIBLE);
            } else {
                holder.middleArrowImage.setVisibility(View.VISIBLE);
            }
        }

        // The checkbox state is restored from the model on each bind, because the holder may last
        // have shown a different call.
        holder.rowSelector.setChecked(model.getSelected());

        // The model's selected flag holds the true state, and onSelectItemForDelete lets the
        // listener recount. A failed cast is only logged.
        holder.rowSelector.setOnClickListener(view -> {
            try {
                model.setSelected(((AppCompatCheckBox) view).isChecked());
                mListener.onSelectItemForDelete();
            } catch (Exception msg) {
                Timber.d(String.format("%sCast CheckBox", msg));
            }
        });

        holder.listRow.setClickable(true);
        holder.listRow.setLongClickable(true);
        // Listeners are reattached on each bind so that they capture this bind's model and not one
        // from a recycled row.
        holder.listRow.setOnClickListener(view -> mListener.onItemClick(model));
        holder.listRow.setOnLongClickListener(view -> {
            mListener.onLongItemClick(model);
            // Returning true consumes the long press, so onItemClick is not also delivered when
            // the finger lifts.
            return true;
        });

        // A new task is created per bind and runs on the shared thread pool, so a fast-scrolled
        // holder can have several tasks in flight. onPostExecute drops the results of any task
        // whose holder position no longer matches.
        new BackgroundThreadTask(position, holder, model, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public int getItemCount() {
        return mCallLogModelList.size();
    }

    /**
     * Static, so it holds no adapter reference, but it keeps the holder and context until it
     * completes.
     */
    private static class BackgroundThreadTask extends AsyncTask {

        private int mPosition;
        private MyViewHolder mHolder;
        private CallLogModel mCallLogModel;
        private Context mContext;
        private CallLogModelHolder mCallLogModelHolder;

        BackgroundThreadTask(int position, MyViewHolder holder, CallLogModel data, Context context) {
            this.mPosition = position;
            this.mHolder = holder;
            this.mCallLogModel = data;
            this.mContext = context;
            // Each task fills its own CallLogModelHolder, so the results of tasks running at the
            // same time never mix.
            this.mCallLogModelHolder = new CallLogModelHolder();
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            mCallLogModelHolder.setDateCreated(DateTimeUtil.getFriendlyDateForList(mContext, mCallLogModel.getDateCreated()));

            mCallLogModelHolder.setOutbound(mCallLogModel.getOutbound());

            if (mCallLogModelHolder.getOutbound()) {
                mCallLogModelHolder.setDialledNumber(
                        ContactsUtil.getContactDisplayNameByNumber(mCallLogModel.getDialledNumber(), mContext)
                );

                String outboundNumber = PhoneUtil.formatPhoneNumber(mCallLogModel.getOutboundNumber());
                String dialNumber = PhoneUtil.formatPhoneNumber(mCallLogModel.getDialledNumber());

                // With both numbers present the flow reads "A > B". With only the outbound number
                // it reads "A". When the outbound number is missing, the unknown string is shown,
                // even if a dialled number exists.
                if (outboundNumber != null && !outboundNumber.isEmpty() && dialNumber != null && !dialNumber.isEmpty()) {
                    mCallLogModelHolder.setOutboundCallFlow(
                            String.format("%s > %s", outboundNumber, dialNumber)
                    );
                } else if (outboundNumber != null && !outboundNumber.isEmpty()) {
                    mCallLogModelHolder.setOutboundCallFlow(outboundNumber);
                } else {
                    mCallLogModelHolder.setOutboundCallFlow(mContext.getString(R.string.unknown));
                }
            } else {
                mCallLogModelHolder.setCallerNumber(
                        ContactsUtil.getContactDisplayNameByNumber(mCallLogModel.getCallerNumber(), mContext)
                );
                mCallLogModelHolder.setContactType(
                        ContactsUtil.getContactTypeByNumber(mCallLogModel.getCallerNumber(), mContext)
                );
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object testResult) {
            try {
                // The context is released before any early return, so a discarded task still drops
                // its reference.
                mContext = null;
                // getAdapterPosition differs from the start position once the holder is rebound to
                // another row, or is NO_POSITION while an update is pending. In either case the
                // stale results are discarded.
                if (mHolder.getAdapterPosition() != mPosition) {
                    return;
                }
                mHolder.rowDateTime.setText(mCallLogModelHolder.getDateCreated());

                if (mCallLogModelHolder.getOutbound()) {

                    mHolder.rowMainDescription.setText(mCallLogModelHolder.getDialledNumber());

                    mHolder.rowSecondDescription.setText(mCallLogModelHolder.getOutboundCallFlow());
                    mHolder.rowSecondDescription.setVisibility(View.VISIBLE);

                } else {

                    mHolder.rowMainDescription.setText(mCallLogModelHolder.getCallerNumber());

                    // An empty contact type hides the second line; otherwise it is bracketed, so
                    // "Mobile" becomes "(Mobile)".
                    if (!mCallLogModelHolder.getContactType().equalsIgnoreCase("")) {
                        mHolder.rowSecondDescription.setText(
                                "(" + mCallLogModelHolder.getContactType() + ")"
                        );
                        mHolder.rowSecondDescription.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.rowSecondDescription.setVisibility(View.INVISIBLE);
                    }
                }
                super.onPostExecute(testResult);
            } catch (Exception msg) {
                Timber.d(String.format("%sbackground task tried to update call data.", msg));
            }
        }
    }

    /**
     * The fields are package-private so the generated CallsAdapter$MyViewHolder_ViewBinding can
     * assign them when ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.row_tag)
        CustomTextView rowTag;
        @BindView(R.id.row_final_destination)
        CustomTextView rowFinalDestination;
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
}
