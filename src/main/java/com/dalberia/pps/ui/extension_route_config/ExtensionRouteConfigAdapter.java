/*
 * RecyclerView adapter that shows one row per recipient name, with a tick beside the row whose
 * name equals the selected name. It reads the list passed in without copying it, so the owner
 * changes rows by mutating that list and calling notifyDataSetChanged. setSelectedRecipientName
 * likewise needs a notify before the rows change.
 */
package com.dalberia.pps.ui.extension_route_config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.RecipientModel;

import java.util.List;

public class ExtensionRouteConfigAdapter extends RecyclerView.Adapter<ExtensionRouteConfigAdapter.MyViewHolder> {

    private List<RecipientModel> mExtensionList;
    /**
     * Compared with equals against each model's name. The empty string the activity starts with
     * matches no row unless a name is empty.
     */
    private String mCurrentSetRecipientName;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView tick;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.extension_name);
            tick = view.findViewById(R.id.tick_icon);
        }
    }

    public ExtensionRouteConfigAdapter(List<RecipientModel> extensionList, String currentSetRecipientName) {
        mExtensionList = extensionList;
        mCurrentSetRecipientName = currentSetRecipientName;
    }

    public void setSelectedRecipientName(String selectedRecipientName) {
        mCurrentSetRecipientName = selectedRecipientName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_activity_route_config, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecipientModel model = mExtensionList.get(position);
        holder.name.setText(model.getName());
        // For example, with "Reception" selected, that row shows the tick and a "Sales" row gets
        // INVISIBLE, which keeps the icon's space in the layout. A null model name would throw
        // here.
        holder.tick.setVisibility(model.getName().equals(mCurrentSetRecipientName) ? View.VISIBLE : View.INVISIBLE);
        holder.tick.setVisibility(!model.getName().equals(mCurrentSetRecipientName) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mExtensionList.size();
    }
}
