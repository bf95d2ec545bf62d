/*
 * Shows a list of RecipientModel entries as settings rows in a RecyclerView and reports taps to a
 * listener. onCreateViewHolder inflates one row layout and wraps it in an ItemViewHolder, whose
 * constructor binds its views through ButterKnife. onBindViewHolder writes the entry's name into
 * the title, forwards throttled taps on the row's ripple to the listener along with the entry, and
 * hides the divider under the last row. Every position is reported as the item type, so the footer
 * type is declared but no footer holder is ever created.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VoiceAndNotificationsAdapter extends RecyclerView.Adapter<VoiceAndNotificationsAdapter.MyViewHolder> {

    /**
     * Static, so the list is shared by every instance: constructing another adapter replaces the
     * list that an earlier one reads from.
     */
    private static List<RecipientModel> mExtensionList;

    private VoiceAndNotificationsAdapterListener mListener;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * After a tap is forwarded, further taps on the same row within 1000 ms are dropped.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;


    public abstract class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public abstract ItemViewHolder getItemViewHolder();
    }

    public class ItemViewHolder extends MyViewHolder {

        @BindView(R.id.list_row_title)
        CustomTextView listRowTitle;
        @BindView(R.id.list_row_right)
        ImageView listRowRight;
        @BindView(R.id.list_row_ripple)
        MaterialRippleLayout listRowRipple;
        @BindView(R.id.list_row)
        RelativeLayout listRow;
        @BindView(R.id.list_row_middle)
        View listRowMiddle;
        @BindView(R.id.settings_company_details)
        RelativeLayout settingsCompanyDetails;

        /**
         * TYPE_FOOTER throws. Any type other than the two constants leaves the fields unbound and
         * null.
         */
        public ItemViewHolder(View view, int type) throws Exception {
            super(view);
            switch (type) {
                case TYPE_ITEM:
                    ButterKnife.bind(this, view);
                    break;
                case TYPE_FOOTER:
                    throw new Exception("Use footer view holder");
            }
        }

        @Override
        public ItemViewHolder getItemViewHolder() {
            return this;
        }
    }

    public VoiceAndNotificationsAdapter(List<RecipientModel> extensionList, VoiceAndNotificationsAdapterListener listener) {
        this.mListener = listener;
        VoiceAndNotificationsAdapter.mExtensionList = extensionList;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_settings_voicemail_and_notifications, parent, false);

            // The checked exception from the constructor is caught and null is returned in its
            // place; with TYPE_ITEM the constructor does not throw.
            try {
                return new ItemViewHolder(itemView, viewType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {

            final RecipientModel extension = mExtensionList.get(position);

            holder.getItemViewHolder().listRowTitle.setText(extension.getName());

            // The listener receives the ripple view and the entry captured at this bind, not a
            // position looked up at tap time.
            RxView.clicks(holder.getItemViewHolder().listRowRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(aVoid ->
                    mListener.itemSelected(holder.getItemViewHolder().listRowRipple, extension)
            );

            // Example: with three entries, positions 0 and 1 show the divider and position 2 hides
            // it.
            if (isNotLastItem(position)) {
                holder.getItemViewHolder().listRowMiddle.setVisibility(View.VISIBLE);
            } else {
                holder.getItemViewHolder().listRowMiddle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mExtensionList.size();
    }

    public List<RecipientModel> getNumbersList() {
        return mExtensionList;
    }


    /**
     *  If this is not the last item
     *
     * @param position int
     * @return Boolean
     */
    private Boolean isNotLastItem(int position) {
        // With an empty list the bound is -1, so no position passes.
        return position < mExtensionList.size() -1;
    }

}
