/*
 * RecyclerView adapter that shows an array of strings as tappable rows. Positions listed in the
 * disabled array are drawn dimmed and ignore taps. Taps on other rows go to the ItemCallback
 * together with the MaterialDialog set through setDialog. setCallbacks and setDialog have package
 * access, so only code in this package can wire them.
 */
package com.dalberia.pps.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.Arrays;

public class ActionItemAdapter extends RecyclerView.Adapter<ActionItemAdapter.MyViewHolder>
{

    private String[] mList;
    /**
     * These are row positions, not label values. The Integer element type makes Arrays.asList
     * return a List of Integer, so contains with an int position autoboxes and matches by value.
     */
    private Integer[] mDisabledItems;
    private MaterialDialog mDialog;

    public ActionItemAdapter(String[] List, Integer[] DisabledItems)
    {
        mList = List;
        mDisabledItems = DisabledItems;
    }

    /**
     * This is an inner class rather than a static one, so onClick can read the enclosing adapter's
     * mDisabledItems and mDialog.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.label)
        CustomTextView label;
        @BindView(R.id.list_row)
        RelativeLayout listRow;

        final ActionItemAdapter adapter;

        public MyViewHolder(View view, ActionItemAdapter adapter)
        {
            super(view);
            ButterKnife.bind(this, view);
            this.adapter = adapter;

            listRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapter.itemCallback == null) return;
            // The check uses the holder's position at the moment of the tap, so it stays in step
            // with the dimming applied in onBindViewHolder.
            if (Arrays.asList(mDisabledItems).contains(getAdapterPosition()))
            {
                return;
            }
            adapter.itemCallback.onItemClicked(mDialog, getAdapterPosition());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_action_item, parent, false);

        return new MyViewHolder(itemView, this);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String ref = mList[position];

        holder.label.setText(ref);

        // Both branches set alpha because holders are recycled; without the reset, a holder reused
        // from a disabled row would stay at 0.4 alpha.
        if  (Arrays.asList(mDisabledItems).contains(position))
        {
            holder.label.setAlpha(0.4f);
        }
        else
        {
            holder.label.setAlpha(1.0f);
        }

    }

    @Override
    public int getItemCount() {
        //Return the size of your data set (invoked by the layout manager)
        return this.mList.length;
    }

    private ItemCallback itemCallback;

    public interface ItemCallback {
        void onItemClicked(MaterialDialog dialog, int position);
    }

    void setCallbacks(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    void setDialog(MaterialDialog dialog)
    {
        this.mDialog = dialog;
    }

}
