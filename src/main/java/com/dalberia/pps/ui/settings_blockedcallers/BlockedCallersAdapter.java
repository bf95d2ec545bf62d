/*
 * Adapter that shows a list of blocked-caller models as rows: name, formatted number, and a
 * checkbox that appears only in edit mode. Selection lives on the models themselves: the checkbox
 * writes it, getSelectedList reads it, and leaving edit mode clears it. Row taps and long presses
 * go to the listener with the row's model. setList, deleteBlocked and setEditMode do not notify,
 * so the owner must call notifyDataSetChanged after each.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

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
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BlockedCallersAdapter extends RecyclerView.Adapter<BlockedCallersAdapter.MyViewHolder> {

    private BlockedCallersAdapterListener mListener;
    /**
     * Length of the window during which later row taps are ignored after an accepted tap. With
     * 1000, a double tap 300 ms apart delivers only one onItemClick.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;
    /**
     * The list is held by reference, not copied, so changes the caller makes through its own
     * reference appear at the next bind.
     */
    private List<BlockedModel> mList;
    private Boolean editMode = false;


    public BlockedCallersAdapter(List<BlockedModel> list, BlockedCallersAdapterListener listener) {
        mList = list;
        mListener = listener;
    }

    /**
     * Scans in list order for the first model whose id equals Id ignoring case, then removes it.
     * Scanning stops at the first hit, so a later model with the same id stays. A model whose
     * getId returns null would throw here.
     */
    public void deleteBlocked(String Id) {
        BlockedModel tempModel = new BlockedModel();
        for (BlockedModel blockedModel : mList) {
            if(blockedModel.getId().equalsIgnoreCase(Id)) {
                tempModel = blockedModel;
                break;
            }
        }
        mList.remove(tempModel);
    }

    public Boolean getEditMode() {
        return editMode;
    }

    /**
     * Turning edit mode off unselects every model, so old selections do not carry into the next
     * edit session. Turning it on leaves the flags as they are.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;

        if(!editMode) {
            for(BlockedModel model : mList) {
                model.setSelected(false);
            }
        }
    }

    /**
     * Builds a fresh list on each call from the models' flags, in list order. It is empty when
     * nothing is selected.
     */
    public List<BlockedModel> getSelectedList() {
        List<BlockedModel> selectedList = new ArrayList<BlockedModel>();
        for(BlockedModel model : mList) {
            if(model.isSelected()) selectedList.add(model);
        }

        return selectedList;
    }


    public void setList(List<BlockedModel> list) {
        mList = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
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


    @Override
    public BlockedCallersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_activity_blocked_caller, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BlockedCallersAdapter.MyViewHolder holder, int position) {
        final BlockedModel model = mList.get(position);

        // The checkbox shows only in edit mode. Since it is set on every bind, recycled rows
        // follow the current mode.
        if(editMode) {
            holder.rowSelector.setVisibility(View.VISIBLE);
        } else {
            holder.rowSelector.setVisibility(View.GONE);
        }

        holder.blockedName.setText(model.getName());
        holder.blockedNumber.setText(PhoneUtil.formatPhoneNumber(model.getNumber()));

        // Each bind subscribes to clicks on the row. throttleFirst passes the first click and then
        // drops clicks for 1000 ms. The model captured for this position goes to the listener.
        RxView.clicks(holder.listRow)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(v -> mListener.onItemClick(model));

        // Returning true consumes the long press, so the same gesture does not also deliver a
        // click.
        holder.listRow.setOnLongClickListener(view -> {
            mListener.onItemLongClick(model);
            return true;
        });

        // Recycled holders keep the previous row's checked state, so the box is reset from this
        // model on every bind.
        holder.rowSelector.setChecked(model.isSelected());
        // On a user tap, the box's new checked state is copied into the model. getSelectedList
        // later reads it there.
        holder.rowSelector.setOnClickListener(view -> {
            try {
                AppCompatCheckBox checkbox = (AppCompatCheckBox) view;
                model.setSelected(checkbox.isChecked());
            } catch (Exception e) {
                Timber.d(String.format("%sCast CheckBox", e));
            }

        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
}
