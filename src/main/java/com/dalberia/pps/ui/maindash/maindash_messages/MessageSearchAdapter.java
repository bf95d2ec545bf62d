/*
 * Shows search-history rows in a cursor-backed list. newView inflates one history row, and
 * bindView fills its text from a separate string list, using the cursor's current position as the
 * index. The cursor supplies only the row count and position, so the list and the cursor must stay
 * in step row for row.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

import java.util.List;

public class MessageSearchAdapter extends CursorAdapter {
    private View mainView;
    private List<String> items;
    private CustomTextView text;
    MessagesSearchAdapterListener mMessagesSearchAdapterListener;


    public MessageSearchAdapter(Context context, Cursor cursor, List<String> itemList, MessagesSearchAdapterListener listener) {
        // Passing false turns off auto-requery, so the cursor is not re-queried automatically when
        // its data changes.
        super(context, cursor, false);
        items = itemList;
        mMessagesSearchAdapterListener  = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainView = inflator.inflate(R.layout.item_messages_search_history, parent, false);
        text = mainView.findViewById(R.id.item_messages_search_history_item);
        return mainView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomTextView rowText = view.findViewById(R.id.item_messages_search_history_item);
        // For the row at cursor position 3 the text is items.get(3), so items needs at least as
        // many entries as the cursor has rows.
        rowText.setText(items.get(cursor.getPosition()));
    }
}
