/*
 * Shows VIP callers as rows with a name, a formatted number and a recipient label, plus a checkbox
 * that is visible only in edit mode. Row taps (throttled) and long presses go to a
 * VipsCallersAdapterListener, and checkbox taps write the selection back into the model, which
 * getSelectedList later reads. The list is held by reference and changed in place by deleteVip and
 * setList. None of these methods calls a notify method, so the rows change on screen only when the
 * caller refreshes the adapter.
 */
package com.dalberia.pps.ui.settings_vips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VipsCallersAdapter extends RecyclerView.Adapter<VipsCallersAdapter.MyViewHolder>{

    /**
     * After a tap is accepted, further taps within this many milliseconds are dropped; with taps
     * at 0, 400 and 1200 ms, only the first and the third reach the listener.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;

    private List<VIPsModel> mList;
    private Boolean editMode = false;
    private VipsCallersAdapterListener mListener;

    public VipsCallersAdapter(List<VIPsModel> list, VipsCallersAdapterListener listener) {
        mList = list;
        mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label)
        CustomTextView label;
        @BindView(R.id.row_selector)
        AppCompatCheckBox rowSelector;
        @BindView(R.id.blocked_name)
        CustomTextView blockedName;
        @BindView(R.id.blocked_number)
        CustomTextView blockedNumber;
        @BindView(R.id.text_container)
        LinearLayout textContainer;
        @BindView(R.id.bottom_view)
        View bottomView;
        @BindView(R.id.list_row)
        RelativeLayout listRow;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Searches in order, comparing ids without regard to case, so "abc" matches "ABC", and removes
     * only the first match.
     */
    public void deleteVip(String id) {
        VIPsModel deleteItem = new VIPsModel();
        for (VIPsModel item : mList) {
            if (item.getId().equalsIgnoreCase(id)) {
                deleteItem = item;
                break;
            }
        }
        // If no id matched, the new placeholder model is what gets passed to remove.
        mList.remove(deleteItem);
    }

    public Boolean getEditMode() {
        return editMode;
    }

    /**
     * Turning edit mode off clears every item's selection, so getSelectedList returns an empty
     * list until boxes are ticked again.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;

        if(!editMode) {
            for(VIPsModel item : mList) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Builds a new list in display order that holds the same item objects as the adapter's list.
     */
    public List<VIPsModel> getSelectedList(){
        List<VIPsModel> selectedItems = new ArrayList<>();
        for(VIPsModel item : mList) {
            if(item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public void setList(List<VIPsModel> VIPsList) {
        // Keeps the given list itself, so later deleteVip calls change the caller's list as well.
        mList = VIPsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_activity_blocked_caller, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VIPsModel item = mList.get(position);

        // Visibility is set in both branches because a recycled holder may still show the previous
        // row's state.
        if (editMode) {
            holder.rowSelector.setVisibility(View.VISIBLE);
        }
        else {
            holder.rowSelector.setVisibility(View.GONE);
        }

        // displaying text view data
        holder.label.setVisibility(View.VISIBLE);
        holder.blockedName.setText(item.getName());
        holder.blockedNumber.setText(item.getFormattedNumber());
        holder.label.setText(item.getRecipientName());

        // Each bind subscribes a new click stream for this row and item.
        RxView.clicks(holder.listRow)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mListener.onItemClick(item));

        holder.listRow.setOnLongClickListener(view -> {
            mListener.onItemLongClick(item);
            // Returning true consumes the long press, so the row's click does not also fire
            // when the finger lifts.
            return true;
        });

        // The checked state is restored from the model on every bind because the holder may last
        // have shown a different item.
        holder.rowSelector.setChecked(item.isSelected());
        holder.rowSelector.setOnClickListener(view -> {
            try {
                // Stores the box's new checked state in the model; if the cast fails, the error is
                // logged and the selection is left as it was.
                item.setSelected(((AppCompatCheckBox) view).isChecked());
            }
            catch (Exception ex) {
                Timber.d(ex + "Cast CheckBox");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
