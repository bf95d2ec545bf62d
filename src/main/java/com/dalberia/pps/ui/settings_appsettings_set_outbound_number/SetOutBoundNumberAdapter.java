/*
 * Feeds a ListView with outbound number rows and keeps at most the matching rows marked with a
 * tick. Each row shows an entry's formatted number. The tick appears where the entry id equals
 * selectedId, compared ignoring case. Tapping a row moves selectedId to that entry, reports it
 * through the listener and redraws the list.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.List;

public class SetOutBoundNumberAdapter extends BaseAdapter {
    /**
     * Id of the ticked entry; null matches no row, since equalsIgnoreCase returns false for a null
     * argument.
     */
    private String selectedId;
    private LayoutInflater inflater;
    private Context mContext;
    private List<OutboundNumberModel> listItems;
    private SetOutBoundNumberAdapterListener mlistener;

    public SetOutBoundNumberAdapter(Context context, List<OutboundNumberModel> items, String selectedId, SetOutBoundNumberAdapterListener listener){
        mContext = context;
        listItems = items;
        this.selectedId = selectedId;
        mlistener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list reference; rows show the new items after notifyDataSetChanged is called.
     */
    public void setListItems(List<OutboundNumberModel> items){
        listItems = items;
    }

    public void updateSelectedId(String id){
        this.selectedId = id;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final OutboundNumberModel entry = listItems.get(position);
        if (convertView == null) {
            // the getView method is called for building each entry on the list,
            // so we need to recycle it.

            convertView = inflater.inflate(R.layout.list_view_activity_set_outbound_number, parent, false);
            // A holder is built only for a freshly inflated row and stored as its tag, so reused
            // rows skip the view lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // recyclying all the representative elements of the view
            holder = (ViewHolder) convertView.getTag();
        }

        // setting the values for this view
        holder.listviewMyDetailsSelectRowTitle.setText(entry.getNumber());
        holder.listviewMyDetailsSelectRowTitle.setTag(entry.getId());
        // Reset to hidden first because a recycled row may still carry the tick from the entry it
        // showed before.
        holder.listviewMyDetailsSelectRowTick.setVisibility(View.INVISIBLE);
        if (entry.getId().equalsIgnoreCase(selectedId)){
            holder.listviewMyDetailsSelectRowTick.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on every bind, so a reused row always reports
        // the entry it currently shows.
        holder.listviewMyDetailsSelectRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedId = entry.getId();
                mlistener.itemSelected(view, entry);
                // Redraws every row so the tick leaves the old row and appears on the tapped one.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.listview_my_details_select_row_title) CustomTextView listviewMyDetailsSelectRowTitle;
        @BindView(R.id.listview_my_details_select_row_tick) ImageView listviewMyDetailsSelectRowTick;
        @BindView(R.id.listview_my_details_select_row) RelativeLayout listviewMyDetailsSelectRow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
