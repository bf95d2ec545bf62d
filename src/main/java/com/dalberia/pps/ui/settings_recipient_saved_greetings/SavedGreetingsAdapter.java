/*
 * Feeds a RecyclerView with greeting rows and routes row taps back through a listener. Each bind
 * reads one VoicemailGreetingModel. It sets the stop or play icon from the model's playing flag
 * and the tick from its selected flag, and hides the date for standard greetings. The play button,
 * row click and long press each pass that model to SavedGreetingsAdapterListener. The update and
 * delete methods only change the list or its flags, so the caller must call notifyDataSetChanged
 * afterwards, as the activity does.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.Enums.EnumGreetingRecordingTypes;
import com.dalberia.pps.models.ui.VoicemailGreetingModel;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DateTimeUtil;

import java.util.List;

public class SavedGreetingsAdapter extends RecyclerView.Adapter<SavedGreetingsAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so removals act on the caller's list and setList simply swaps
     * the reference.
     */
    private List<VoicemailGreetingModel> mList;
    private SavedGreetingsAdapterListener mListener;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  context
     * @param list     mList
     * @param listener mListener
     */
    public SavedGreetingsAdapter(Context context, List<VoicemailGreetingModel> list, SavedGreetingsAdapterListener listener) {
        this.mList = list;
        this.mListener = listener;
        this.mContext = context;
    }

    /**
     * ViewHolder class
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.voicemail_play_button)
        ImageButton voicemailPlayButton;
        @BindView(R.id.image_tick)
        ImageView imageTick;
        @BindView(R.id.voicemail_name)
        CustomTextView voicemailName;
        @BindView(R.id.voicemail_date)
        CustomTextView voicemailDate;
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
     * @param id id
     */
    public void deleteVoicemailGreeting(String id) {
        // Finds the first row whose id matches case-insensitively and removes that object from the
        // list. Nothing is redrawn here.
        VoicemailGreetingModel vm = new VoicemailGreetingModel();

        for (VoicemailGreetingModel item : mList) {
            if (item.getId().equalsIgnoreCase(id)) {
                vm = item;
                break;
            }
        }
        mList.remove(vm);

    }

    /**
     * mPlayer Button from save voicemail mList to reset the UI
     */
    public void updatePlayerButtonToStop() {
        // Clears every row's playing flag, so each row binds with the play icon.
        for (VoicemailGreetingModel item : mList) {
            item.setPlaying(false);
        }
    }

    /**
     * mPlayer Button from save voicemail mList
     *
     * @param selectedId id
     */
    public void updatePlayerButtonToPlay(String selectedId) {
        // A row whose id equals selectedId ignoring case is marked playing and every other row is
        // cleared. For example, ids "a1" and "B2" with selectedId "b2" leave only the second row
        // showing the stop icon.
        for (VoicemailGreetingModel item : mList) {
            if (item.getId().equalsIgnoreCase(selectedId)) {
                item.setPlaying(true);
            } else {
                item.setPlaying(false);
            }
        }
    }

    /**
     * Sets the list of voice greetings
     *
     * @param list list
     */
    public void setList(List<VoicemailGreetingModel> list) {
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_activity_recipient_voicemail_greeting_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VoicemailGreetingModel model = mList.get(position);

        // Hide bottom line for last row in list
        if (position == getItemCount() - 1) {
            // With 3 rows, position 2 equals 3 - 1, so that row loses its divider. The else branch
            // is needed because holders are reused and may arrive with the line already hidden.
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }

        // Set play button
        if (model.isPlaying()) {
            holder.voicemailPlayButton.setImageResource(R.drawable.action_player_stop);
        } else {
            holder.voicemailPlayButton.setImageResource(R.drawable.action_voicemail_play);
        }

        // The recording type is turned into a string before comparing, so a null type becomes
        // "null" and the row shows its date. Only a type whose string equals Standard's ignoring
        // case hides the date.
        if (String.valueOf(model.getRecordingType()).equalsIgnoreCase(EnumGreetingRecordingTypes.Standard.getStrValue())) {
            holder.voicemailDate.setVisibility(View.GONE);
        } else {
            holder.voicemailDate.setVisibility(View.VISIBLE);
        }

        // ImageTick
        if (model.isSelected()) {
            holder.imageTick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so selected and unselected rows
            // keep the same layout.
            holder.imageTick.setVisibility(View.INVISIBLE);
        }

        holder.voicemailName.setText(model.getName());
        holder.voicemailDate.setText(DateTimeUtil.getDate(mContext, model.getCreated()));

        // Listeners are set on every bind and capture this position's model. They replace any
        // listeners left from the holder's previous row.
        holder.voicemailPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemPlayClick(model);
            }
        });

        holder.listRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(model);
            }
        });

        holder.listRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onLongItemClick(model);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
