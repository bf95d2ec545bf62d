/*
 * Drives a RecyclerView that lists the numbers of a call path, one row per number followed by a
 * single footer row. Rows let the user expand a number to edit it and its ring time, skip it, or
 * delete it. The footer offers adding a number, choosing where unanswered calls go, and choosing
 * between ordered and random ringing. Expansion and tick state live in the views themselves, while
 * edits and selections are reported to the listener. The list and the model sit in static fields,
 * so whichever adapter was constructed last supplies the data every instance binds.
 */
package com.dalberia.pps.ui.number_call_path;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.NumberCallPathListModel;
import com.dalberia.pps.models.ui.NumberListModel;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.ArrayUtil;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Position p below the list size shows number p, and position size shows the footer. For example,
 * with 2 numbers, positions 0 and 1 are rows and 2 is the footer.
 */
public class NumberCallPathAdapter extends RecyclerView.Adapter<NumberCallPathAdapter.MyViewHolder>  {

    /**
     * Static, so it is shared by all instances and replaced by each constructor call;
     * getNumbersList and the footer's size checks read whichever list was set last.
     */
    private static List<NumberCallPathListModel> mNumbersList;
    private NumberCallPathAdapterListener mListener;
    private Context mContext;
    /**
     * Also static. Its order type string picks the layout: "0" means the numbers ring in listed
     * order, and any other value means random order.
     */
    private static NumberListModel numberListModel;
    /**
     * Read live by the Dalberia option's click handler, but the footer's dimming and forced
     * voicemail follow a change only on the next footer bind.
     */
    private boolean mHasDalberia = false;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;


    /**
     * Keeps the list the model returns rather than a copy of its own, so edits written by the row
     * watchers land in that list. It also overwrites the static list and model for every adapter
     * instance.
     */
    public NumberCallPathAdapter(NumberListModel numberListModel, boolean hasDalbeRia, Context context, NumberCallPathAdapterListener listener) {
        mNumbersList = numberListModel.getNumberCallPathListModelList();
        mListener = listener;
        mContext = context;
        mHasDalberia = hasDalbeRia;
        NumberCallPathAdapter.numberListModel = numberListModel;
        Timber.d(NumberCallPathAdapter.numberListModel.toString() + ":fromApi");
    }

    /**
     * Stores the order type as its decimal string, so 1 becomes "1", which the binds compare with
     * "0". Rows and the footer show the change only when rebound.
     */
    public void updatedOrderType(int orderType) {
        NumberCallPathAdapter.numberListModel.setOrderType(String.valueOf(orderType));
    }

    public void setHasDalberia(boolean hasDalbeRia) {
        mHasDalberia = hasDalbeRia;
    }

    /**
     * Clears the context that the footer's seconds dialog is created with.
     */
    public void onDestroy() {
        mContext = null;
    }

    /**
     * Base holder for both row kinds. Each subclass returns itself from its own getter and null
     * from the other, so onBindViewHolder can reach subclass fields once it knows the view type.
     */
    public abstract class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }

        public abstract ItemViewHolder getItemViewHolder();
        public abstract FooterViewHolder getFooterViewHolder();
    }

    public class ItemViewHolder extends MyViewHolder{
        /**
         * The five row views that are set to 0.2 opacity when the number is skipped and to full
         * opacity otherwise; filled in the constructor.
         */
        List<View> viewsForSkipped = new ArrayList<>();

        /**
         * The watcher of the number this row shows now, removed when the row is bound again.
         */
        TextWatcher numberWatcher;

        /**
         * These fields are set by ButterKnife.bind only when the constructor receives TYPE_ITEM,
         * and stay null for any other type.
         */
        @BindView(R.id.order_icon) CustomTextView orderIcon;

        @BindView(R.id.expand_icon) ImageView expandIcon;

        @BindView(R.id.header_view) RelativeLayout headerView;

        @BindView(R.id.popup_area) LinearLayout popupArea;

        @BindView(R.id.popup_area_container) RelativeLayout popupAreaContainer;

        @BindView(R.id.new_number_header_container) RelativeLayout newNumberHeaderContainer;

        @BindView(R.id.number_area) CustomEditText numberArea;

        @BindView(R.id.number_call) CustomTextView numberCall;

        @BindView(R.id.number_for) CustomTextView numberFor;

        @BindView(R.id.number_ring_time) CustomTextView numberRingTime;

        @BindView(R.id.header_text) CustomTextView headerText;

        @BindView(R.id.number_ring_time_area) LinearLayout numberRingTimeArea;

        @BindView(R.id.delete_icon) ImageView deleteIcon;

        @BindView(R.id.skip_number_checkbox) AppCompatCheckBox skipNumberCheckbox;

        @BindView(R.id.line_first) View lineFirst;

        @BindView(R.id.line_first_expanded) View lineFirstExpanded;

        @BindView(R.id.line_others) View lineOthers;

        @BindView(R.id.line_others_expanded) View lineOthersExpanded;

        /**
         * Binds only for TYPE_ITEM. TYPE_FOOTER throws, so footer layouts never reach this holder,
         * and any other type leaves every view field null.
         */
        public ItemViewHolder(View itemView, int viewType) throws Exception {
            super(itemView);
            switch (viewType) {
                case TYPE_ITEM:
                    ButterKnife.bind(this, itemView);
                    viewsForSkipped.add(headerText);
                    viewsForSkipped.add(numberFor);
                    viewsForSkipped.add(numberArea);
                    viewsForSkipped.add(numberCall);
                    viewsForSkipped.add(numberRingTime);
                    break;
                case TYPE_FOOTER:
                    throw new Exception("Use footer view holder");
            }
        }

        @Override
        public ItemViewHolder getItemViewHolder() {
            return this;
        }

        @Override
        public FooterViewHolder getFooterViewHolder() {
            return null;
        }
    }

    public class FooterViewHolder extends MyViewHolder{

        /**
         * Bound only when the constructor receives TYPE_FOOTER.
         */
        @BindView(R.id.new_number_top_header) CustomTextView newNumberTopHeader;

        @BindView(R.id.new_number_close) ImageView newNumberClose;

        @BindView(R.id.new_number_edit_number) CustomEditText newNumberEditNumber;

        @BindView(R.id.new_number_seconds_selection) CustomTextView newNumberSecondsSelection;

        @BindView(R.id.new_number_ring_time_area) LinearLayout newNumberRingTimeArea;

        @BindView(R.id.new_number_popup_area) LinearLayout newNumberPopupArea;

        @BindView(R.id.then_number_top_header) CustomTextView thenNumberTopHeader;

        @BindView(R.id.then_number_expand_icon) ImageView thenNumberExpandIcon;

        @BindView(R.id.then_number_voicemail_tick) ImageView thenNumberVoicemailTick;

        @BindView(R.id.then_number_voicemail_select_area) RelativeLayout thenNumberVoicemailSelectArea;

        @BindView(R.id.then_number_dalberia_tick_icon) ImageView thenNumberDalberiaTickIcon;

        @BindView(R.id.then_number_dalberia_select_area) RelativeLayout thenNumberDalberiaSelectArea;

        @BindView(R.id.then_number_popup_area) LinearLayout thenNumberPopupArea;

        @BindView(R.id.number_call_path_then_view) LinearLayout numberCallPathThenView;

        @BindView(R.id.new_number_button_new_number_area) RelativeLayout newNumberButtonNewNumberArea;

        @BindView(R.id.number_call_path_change_ring_order) CustomTextView numberCallPathChangeRingOrder;
        @BindView(R.id.change_ring_order_popup_up_arrow) ImageView changeRingOrderPopupUpArrow;
        @BindView(R.id.change_ring_order_in_ordered_list_tick) ImageView changeRingOrderInOrderedListTick;
        @BindView(R.id.number_call_path_change_ring_order_in_a_ordered_listed_selection) RelativeLayout numberCallPathChangeRingOrderInAOrderedListedSelection;
        @BindView(R.id.change_ring_order_in_random_order_tick) ImageView changeRingOrderInRandomOrderTick;
        @BindView(R.id.number_call_path_change_ring_order_random_order_selection) RelativeLayout numberCallPathChangeRingOrderRandomOrderSelection;

        @BindView(R.id.number_call_path_change_ring_order_popup) LinearLayout numberCallPathChangeRingOrderPopup;

        @BindView(R.id.number_call_path_bottom_content) LinearLayout numberCallPathBottomContent;

        @BindView(R.id.line_has_add) View lineHasAdd;

        @BindView(R.id.line_has_add_expand) View lineHasAddExpand;

        @BindView(R.id.line_has_no_add) View lineHasNoAdd;

        @BindView(R.id.add_icon) CustomTextView addIcon;

        @BindView(R.id.add_icon_2) CustomTextView addIcon2;

        /**
         * The watcher on the new-number field, removed when the footer is bound again.
         */
        TextWatcher newNumberWatcher;



        /**
         * Mirror of the row holder: TYPE_ITEM throws, TYPE_FOOTER binds, and any other type leaves
         * the fields null.
         */
        public FooterViewHolder(View itemView, int viewType) throws Exception {
            super(itemView);
            switch (viewType) {
                case TYPE_ITEM:
                    throw new Exception("Use item view holder");
                case TYPE_FOOTER:
                    ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public FooterViewHolder getFooterViewHolder() {
            return this;
        }

        @Override
        public ItemViewHolder getItemViewHolder() {
            return null;
        }
    }

    private static boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Rows fill positions 0 to size-1, so the footer sits at index size. With 3 numbers it is
     * position 3, the last of getItemCount's 4.
     */
    private static boolean isPositionFooter(int position) {
        return position == mNumbersList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        if (viewType == TYPE_ITEM) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_activity_call_path, parent, false);
            try {
                return new ItemViewHolder(itemView, viewType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == TYPE_FOOTER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_activity_call_path_footer, parent, false);
            try {
                return new FooterViewHolder(itemView, viewType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }



    @Override
    public void onBindViewHolder(final MyViewHolder item, int position) {
        // The view type is recomputed from the position rather than read from the holder, so it
        // must agree with the type the holder was created for.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                // A recycled row may still show a line from its previous position, so all four
                // lines are hidden before one is chosen.
                item.getItemViewHolder().lineFirst.setVisibility(View.GONE);
                item.getItemViewHolder().lineFirstExpanded.setVisibility(View.GONE);
                item.getItemViewHolder().lineOthers.setVisibility(View.GONE);
                item.getItemViewHolder().lineOthersExpanded.setVisibility(View.GONE);
                //ORDER ICON LINES
                if (position == 0) {
                    // Expansion state lives in the recycled view, not in the model, so the line
                    // shape follows whatever popupAreaContainer shows now: expanded or collapsed,
                    // for the first row or for a later one.
                    if (item.getItemViewHolder().popupAreaContainer.getVisibility() == View.VISIBLE) {
                        item.getItemViewHolder().lineFirstExpanded.setVisibility(View.VISIBLE);
                    } else {
                        item.getItemViewHolder().lineFirst.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (item.getItemViewHolder().popupAreaContainer.getVisibility() == View.VISIBLE) {
                        item.getItemViewHolder().lineOthersExpanded.setVisibility(View.VISIBLE);
                    } else {
                        item.getItemViewHolder().lineOthers.setVisibility(View.VISIBLE);
                    }
                }

                // The position is below the list size here, since the footer takes index size.
                final NumberCallPathListModel numberCallPathListModel = mNumbersList.get(position);
                Timber.d(NumberCallPathAdapter.numberListModel.getOrderType() + "OrderType");

                // In order type "0" each row is labelled with getOrder's value passed through
                // StringUtil.OrdinalSuffixOf. String.valueOf turns a null order type into "null",
                // so this check falls to the random branch instead of throwing.
                if(String.valueOf(NumberCallPathAdapter.numberListModel.getOrderType()).equalsIgnoreCase("0")) {
                    ((ItemViewHolder)item).orderIcon.setText(String.format("%s", StringUtil.OrdinalSuffixOf(numberCallPathListModel.getOrder().intValue())));
                    ((ItemViewHolder)item).orderIcon.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder)item).orderIcon.setText("");
                    ((ItemViewHolder)item).orderIcon.setVisibility(View.INVISIBLE);
                    // Random order has no numbering, so the line chosen above is hidden again.
                    item.getItemViewHolder().lineFirst.setVisibility(View.GONE);
                    item.getItemViewHolder().lineFirstExpanded.setVisibility(View.GONE);
                    item.getItemViewHolder().lineOthers.setVisibility(View.GONE);
                    item.getItemViewHolder().lineOthersExpanded.setVisibility(View.GONE);
                }
                ((ItemViewHolder)item).headerText.setText(numberCallPathListModel.getNumber());

                ((ItemViewHolder)item).numberArea.removeTextChangedListener(((ItemViewHolder)item).numberWatcher);
                ((ItemViewHolder)item).numberArea.setText(numberCallPathListModel.getNumber());
                ((ItemViewHolder)item).numberWatcher = new TextWatcher() {
                    // The previous row's watcher was removed before setText, and this one is added
                    // after it. So filling the field neither writes this number into another row's
                    // model nor reports it as an edit.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Each change writes the text into this row's model and reports it with the
                    // position captured at bind time.
                    @Override
                    public void afterTextChanged(Editable s) {
                        numberCallPathListModel.setNumber(s.toString());
                        mListener.onNumberEdit(position, s.toString());
                    }
                };
                ((ItemViewHolder)item).numberArea.addTextChangedListener(((ItemViewHolder)item).numberWatcher);

                ((ItemViewHolder)item).numberRingTime.setText(numberCallPathListModel.getRingTime());
                ((ItemViewHolder)item).numberRingTimeArea.setOnClickListener(new View.OnClickListener() {
                    // A ring time can be picked only while the number is not skipped.
                    @Override
                    public void onClick(View view) {
                        if(!item.getItemViewHolder().skipNumberCheckbox.isChecked()) {
                            mListener.ringForOnClick(view, position);
                        }
                    }
                });


                // The listener receives the bind-time position and handles the deletion; the
                // adapter's list is not changed here.
                item.getItemViewHolder().deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.deleteOnClick(view, position);
                    }
                });

                // This is a click listener, not a check-change listener, so the setChecked call
                // below does not run it. On a click it saves the new state to the model. It then
                // disables the number and ring-time views and sets the skipped views to 20 * 0.01f
                // = 0.2 opacity, or re-enables them at 1.0.
                item.getItemViewHolder().skipNumberCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        numberCallPathListModel.setSkip(item.getItemViewHolder().skipNumberCheckbox.isChecked());
                        if(item.getItemViewHolder().skipNumberCheckbox.isChecked()) {
                            item.getItemViewHolder().numberArea.setEnabled(false);
                            item.getItemViewHolder().numberRingTime.setEnabled(false);

                            for (View view1: item.getItemViewHolder().viewsForSkipped) {
                                view1.setAlpha(20 * 0.01f);
                            }
                        } else {
                            item.getItemViewHolder().numberArea.setEnabled(true);
                            item.getItemViewHolder().numberRingTime.setEnabled(true);

                            for (View view1: item.getItemViewHolder().viewsForSkipped) {
                                view1.setAlpha(100 * 0.01f);
                            }
                        }
                    }
                });

                // Restores the model's skip state on a recycled checkbox.
                item.getItemViewHolder().skipNumberCheckbox.setChecked(numberCallPathListModel.getSkip());

                // Shared by the arrow and the whole header. It toggles between collapsed and
                // expanded according to whether popupAreaContainer is visible now, then reports an
                // edit to the listener.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getItemViewHolder().popupAreaContainer.getVisibility() == View.VISIBLE) {
                            //CLOSE THE VIEW
                            if(!String.valueOf(NumberCallPathAdapter.numberListModel.getOrderType()).equalsIgnoreCase("0")) {
                                //hide all lines
                                item.getItemViewHolder().lineFirst.setVisibility(View.GONE);
                                item.getItemViewHolder().lineFirstExpanded.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthers.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthersExpanded.setVisibility(View.GONE);
                            }
                            else if (position == 0) {
                                // Ordered rows go back to the collapsed line: the first row's
                                // shape at position 0, and the shared shape below it.
                                item.getItemViewHolder().lineFirstExpanded.setVisibility(View.GONE);
                                item.getItemViewHolder().lineFirst.setVisibility(View.VISIBLE);
                            } else {
                                item.getItemViewHolder().lineOthersExpanded.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthers.setVisibility(View.VISIBLE);
                            }
                            // Collapsing hides the popup and rounds all the header's corners
                            // again.
                            item.getItemViewHolder().popupAreaContainer.setVisibility(View.GONE);
                            item.getItemViewHolder().newNumberHeaderContainer.setBackgroundResource(R.drawable.white_bg_curved_corners);
                            // Shows the model's number, which includes any edits made through the
                            // watcher while the row was expanded.
                            item.getItemViewHolder().headerText.setText(numberCallPathListModel.getNumber());

                            // Re-applies the skip opacity, since headerText is one of the dimmed
                            // views and becomes visible again here.
                            if(item.getItemViewHolder().skipNumberCheckbox.isChecked()) {
                                for (View view1: item.getItemViewHolder().viewsForSkipped) {
                                    view1.setAlpha(20 * 0.01f);
                                }
                            } else {
                                for (View view1: item.getItemViewHolder().viewsForSkipped) {
                                    view1.setAlpha(100 * 0.01f);
                                }
                            }

                            // Collapsed rows show the text header instead of the editable field.
                            item.getItemViewHolder().numberArea.setVisibility(View.GONE);
                            item.getItemViewHolder().numberCall.setVisibility(View.GONE);
                            item.getItemViewHolder().headerText.setVisibility(View.VISIBLE);
                            item.getItemViewHolder().expandIcon.setImageResource(R.drawable.angle_bottom_arrow);
                        } else {
                            //OPEN THE VIEW
                            if(!String.valueOf(NumberCallPathAdapter.numberListModel.getOrderType()).equalsIgnoreCase("0")) {
                                //hide all lines
                                item.getItemViewHolder().lineFirst.setVisibility(View.GONE);
                                item.getItemViewHolder().lineFirstExpanded.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthers.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthersExpanded.setVisibility(View.GONE);
                            }
                            else if (position == 0) {
                                // Opening swaps each collapsed line for its expanded form at the
                                // same position.
                                item.getItemViewHolder().lineFirst.setVisibility(View.GONE);
                                item.getItemViewHolder().lineFirstExpanded.setVisibility(View.VISIBLE);
                            } else {
                                item.getItemViewHolder().lineOthers.setVisibility(View.GONE);
                                item.getItemViewHolder().lineOthersExpanded.setVisibility(View.VISIBLE);
                            }
                            // Expanding shows the popup and switches the header to a background
                            // rounded only at the top.
                            item.getItemViewHolder().popupAreaContainer.setVisibility(View.VISIBLE);
                            item.getItemViewHolder().newNumberHeaderContainer.setBackgroundResource(R.drawable.white_bg_curved_corners_top);
                            item.getItemViewHolder().headerText.setVisibility(View.GONE);
                            item.getItemViewHolder().numberArea.setVisibility(View.VISIBLE);
                            item.getItemViewHolder().numberCall.setVisibility(View.VISIBLE);
                            // This label is set while headerText is hidden; collapsing replaces it
                            // with the number again.
                            item.getItemViewHolder().headerText.setText("Call");
                            item.getItemViewHolder().expandIcon.setImageResource(R.drawable.angle_top_arrow);

                        }
                        // Sent both when opening and when closing.
                        mListener.onEditAnything();
                    }
                };

                item.getItemViewHolder().expandIcon.setOnClickListener(onClickListener);

                item.getItemViewHolder().headerView.setOnClickListener(onClickListener);

                //apply the skip state
                if(item.getItemViewHolder().skipNumberCheckbox.isChecked()) {
                    // Needed because setChecked above triggers no click listener. Without it, a
                    // recycled row would keep the previous row's enabled state and opacity.
                    item.getItemViewHolder().numberArea.setEnabled(false);
                    item.getItemViewHolder().numberRingTime.setEnabled(false);

                    for (View view1: item.getItemViewHolder().viewsForSkipped) {
                        view1.setAlpha(20 * 0.01f);
                    }
                } else {
                    item.getItemViewHolder().numberArea.setEnabled(true);
                    item.getItemViewHolder().numberRingTime.setEnabled(true);

                    for (View view1: item.getItemViewHolder().viewsForSkipped) {
                        view1.setAlpha(100 * 0.01f);
                    }
                }

                break;
            case TYPE_FOOTER:
                //populate footer view
                item.getFooterViewHolder().newNumberPopupArea.setVisibility(View.GONE);
                // Each bind starts with the footer decorations hidden and the new-number popup
                // closed; INVISIBLE keeps their space reserved.
                item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.INVISIBLE);
                item.getFooterViewHolder().lineHasAdd.setVisibility(View.INVISIBLE);
                item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.INVISIBLE);

                //if less than 3 numbers, show the add new number area
                if(mNumbersList.size() > 2) {
                    // The add area shows only while the list has fewer than 3 numbers: size 3
                    // hides it, size 2 shows it.
                    item.getFooterViewHolder().newNumberButtonNewNumberArea.setVisibility(View.GONE);
                    item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.VISIBLE);
                }
                else {
                    item.getFooterViewHolder().newNumberButtonNewNumberArea.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().lineHasAdd.setVisibility(View.VISIBLE);
                }

                // Opens the new-number popup in place of the add button and tells the listener
                // that adding has started.
                item.getFooterViewHolder().newNumberTopHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().newNumberButtonNewNumberArea.setVisibility(View.GONE);
                        item.getFooterViewHolder().newNumberPopupArea.setVisibility(View.VISIBLE);
                        item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.VISIBLE);
                        // In random order every add icon and line stays hidden; in ordered mode
                        // the expanded line and the second add icon show.
                        if ( !numberListModel.getOrderType().equalsIgnoreCase("0") ) {
                            item.getFooterViewHolder().addIcon.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().addIcon2.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasAdd.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.INVISIBLE);
                        } else {
                            item.getFooterViewHolder().addIcon2.setVisibility(View.VISIBLE);
                        }
                        mListener.addNewNumber(true);
                        mListener.onEditAnything();
                    }
                });
                // Closing reverses the open step and tells the listener that adding stopped;
                // unlike opening, it does not report an edit.
                item.getFooterViewHolder().newNumberClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().newNumberPopupArea.setVisibility(View.GONE);
                        item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.INVISIBLE);
                        item.getFooterViewHolder().newNumberButtonNewNumberArea.setVisibility(View.VISIBLE);
                        // In random order all icons and lines stay hidden, as they do when
                        // opening.
                        if ( !NumberCallPathAdapter.numberListModel.getOrderType().equalsIgnoreCase("0") ) {
                            item.getFooterViewHolder().addIcon.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().addIcon2.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasAdd.setVisibility(View.INVISIBLE);
                            item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.INVISIBLE);

                        }
                        mListener.addNewNumber(false);
                    }
                });
                // Toggles the destination list. When collapsing, the header names the current
                // choice, Dalberia or Voicemail, by which tick is visible.
                item.getFooterViewHolder().thenNumberTopHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getFooterViewHolder().thenNumberPopupArea.getVisibility() == View.GONE) {
                            item.getFooterViewHolder().thenNumberExpandIcon.setImageResource(R.drawable.angle_top_arrow);
                            item.getFooterViewHolder().thenNumberPopupArea.setVisibility(View.VISIBLE);
                            item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:");
                        } else {
                            item.getFooterViewHolder().thenNumberExpandIcon.setImageResource(R.drawable.angle_bottom_arrow);
                            item.getFooterViewHolder().thenNumberPopupArea.setVisibility(View.GONE);

                            if (item.getFooterViewHolder().thenNumberDalberiaTickIcon.getVisibility() == View.VISIBLE) {
                                item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:\nDalberia");
                            } else {
                                item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:\nVoicemail");
                            }
                        }
                    }
                });

                // Voicemail is always selectable, and choosing it reports both the choice and an
                // edit.
                item.getFooterViewHolder().thenNumberVoicemailSelectArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The two ticks are kept exclusive; whichever is visible is what the
                        // header reports when collapsed.
                        item.getFooterViewHolder().thenNumberDalberiaTickIcon.setVisibility(View.GONE);
                        item.getFooterViewHolder().thenNumberVoicemailTick.setVisibility(View.VISIBLE);
                        mListener.thenVoicemailSelected(view);
                        mListener.onEditAnything();
                    }
                });
                item.getFooterViewHolder().thenNumberDalberiaSelectArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignored when Dalberia is not available, so voicemail stays selected.
                        if (mHasDalberia) {
                            item.getFooterViewHolder().thenNumberVoicemailTick.setVisibility(View.GONE);
                            item.getFooterViewHolder().thenNumberDalberiaTickIcon.setVisibility(View.VISIBLE);
                            mListener.thenDalberiaSelecetd(view);
                            mListener.onEditAnything();
                        }
                    }
                });
                // The old watcher is removed first, so rebinding a recycled footer does not stack
                // watchers that would report each change more than once. The field's text is not
                // reset, so anything typed survives the rebind.
                item.getFooterViewHolder().newNumberEditNumber.removeTextChangedListener(item.getFooterViewHolder().newNumberWatcher);
                item.getFooterViewHolder().newNumberWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The adapter does not store the new number; it only passes the field and
                        // its text to the listener.
                        mListener.newNumberEditNumber(item.getFooterViewHolder().newNumberEditNumber, editable.toString());
                    }
                };
                item.getFooterViewHolder().newNumberEditNumber.addTextChangedListener(item.getFooterViewHolder().newNumberWatcher);

                // Opens a single-choice dialog of ring times, preselected from the label's current
                // text.
                item.getFooterViewHolder().newNumberSecondsSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String []items = {"5 seconds", "10 seconds", "15 seconds", "20 seconds", "25 seconds", "30 seconds", "40 seconds", "50 seconds", "60 seconds"};
                        // For example, a label of "15 seconds" is found at index 2 of items. A
                        // negative result falls back to 0, which preselects "5 seconds".
                        int showDefaultIndex = ArrayUtil.getIndexOfString(
                                items,
                                ((CustomTextView) view).getText().toString()
                        );

                        if (showDefaultIndex < 0) {
                            showDefaultIndex = 0;
                        }

                        // A one-element array, so the anonymous callback can update the chosen
                        // index from inside.
                        final int []finalSelectedIndex = {showDefaultIndex};
                        DialogFactory.createCustomMaterialDialogSingleChoice(
                                mContext,
                                items,
                                showDefaultIndex,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    // which indexes items, so the label and the listener both
                                    // receive the chosen text; for example, which 4 gives "25
                                    // seconds".
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        Timber.d(String.valueOf(which)+" "+text);
                                        finalSelectedIndex[0] = which;
                                        mListener.newNumberRingFor(item.getFooterViewHolder().newNumberSecondsSelection, items[finalSelectedIndex[0]]);

                                        item.getFooterViewHolder().newNumberSecondsSelection.setText(items[finalSelectedIndex[0]]);


                                        // Returning true accepts the selection in the
                                        // MaterialDialogs single-choice callback.
                                        return true;
                                    }
                                },
                                new MaterialDialog.SingleButtonCallback() {
                                    // The button callback does nothing; the choice has already
                                    // been applied in onSelection.
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                }
                        ).show();
                    }
                });


                Timber.d(NumberCallPathAdapter.numberListModel.toString(), "NUMBERLIST-TEST" );
                // Sets the starting tick from the model: Dalberia when active, voicemail
                // otherwise. The check after the ring-order block can still force voicemail.
                if (NumberCallPathAdapter.numberListModel.getActive()) {
                    item.getFooterViewHolder().thenNumberVoicemailTick.setVisibility(View.GONE);
                    item.getFooterViewHolder().thenNumberDalberiaTickIcon.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:\nDalberia");
                } else {
                    item.getFooterViewHolder().thenNumberDalberiaTickIcon.setVisibility(View.GONE);
                    item.getFooterViewHolder().thenNumberVoicemailTick.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:\nVoicemail");
                }


                // The ring-order link and its popup swap places here, and the up arrow below swaps
                // them back.
                item.getFooterViewHolder().numberCallPathChangeRingOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().numberCallPathChangeRingOrder.setVisibility(View.GONE);
                        item.getFooterViewHolder().numberCallPathChangeRingOrderPopup.setVisibility(View.VISIBLE);
                    }
                });
                item.getFooterViewHolder().changeRingOrderPopupUpArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().numberCallPathChangeRingOrderPopup.setVisibility(View.GONE);
                        item.getFooterViewHolder().numberCallPathChangeRingOrder.setVisibility(View.VISIBLE);
                    }
                });
                // Ticks ordered ringing and notifies the listener. The stored order type is not
                // changed here, so rows and the footer follow it only after updatedOrderType and a
                // rebind.
                item.getFooterViewHolder().numberCallPathChangeRingOrderInAOrderedListedSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().changeRingOrderInRandomOrderTick.setVisibility(View.GONE);
                        item.getFooterViewHolder().changeRingOrderInOrderedListTick.setVisibility(View.VISIBLE);
                        mListener.onOrderNumbersAsListedSelection();
                        mListener.onEditAnything();
                    }
                });
                // Random-order counterpart of the handler above.
                item.getFooterViewHolder().numberCallPathChangeRingOrderRandomOrderSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.getFooterViewHolder().changeRingOrderInOrderedListTick.setVisibility(View.GONE);
                        item.getFooterViewHolder().changeRingOrderInRandomOrderTick.setVisibility(View.VISIBLE);
                        mListener.onOrderInRandomOrderSelection();
                        mListener.onEditAnything();
                    }
                });
                // Runs after the size check near the top and overrides it. Ordered mode shows the
                // first add icon with the add line, swapped for the no-add line when there are
                // more than 2 numbers. Random mode hides every icon and line.
                if(numberListModel.getOrderType().equalsIgnoreCase("0")) {
                    item.getFooterViewHolder().changeRingOrderInRandomOrderTick.setVisibility(View.GONE);
                    item.getFooterViewHolder().changeRingOrderInOrderedListTick.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().addIcon.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().addIcon2.setVisibility(View.INVISIBLE);
                    item.getFooterViewHolder().lineHasAdd.setVisibility(View.VISIBLE);

                    //ADJUST LINE BASED ON THE NUMBER OF NUMBERS IN THE CALL PATH
                    if( mNumbersList.size() > 2 ) {
                        item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.VISIBLE);
                        item.getFooterViewHolder().lineHasAdd.setVisibility(View.INVISIBLE);
                    }
                } else {
                    item.getFooterViewHolder().changeRingOrderInOrderedListTick.setVisibility(View.GONE);
                    item.getFooterViewHolder().changeRingOrderInRandomOrderTick.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().addIcon.setVisibility(View.INVISIBLE);
                    item.getFooterViewHolder().addIcon2.setVisibility(View.INVISIBLE);
                    item.getFooterViewHolder().lineHasAdd.setVisibility(View.INVISIBLE);
                    item.getFooterViewHolder().lineHasNoAdd.setVisibility(View.INVISIBLE);
                    item.getFooterViewHolder().lineHasAddExpand.setVisibility(View.INVISIBLE);
                }

                // Must come last. Without Dalberia, voicemail is forced even when the model is
                // active, and the option is dimmed to 0.2f opacity.
                if (!mHasDalberia) {
                    item.getFooterViewHolder().thenNumberDalberiaSelectArea.setAlpha(20*0.01f);
                    item.getFooterViewHolder().thenNumberDalberiaTickIcon.setVisibility(View.GONE);
                    item.getFooterViewHolder().thenNumberVoicemailTick.setVisibility(View.VISIBLE);
                    item.getFooterViewHolder().thenNumberTopHeader.setText("If no answer, send calls to:\nVoicemail");
                } else {
                    // Full opacity when Dalberia is available; the tick still follows getActive
                    // from above.
                    item.getFooterViewHolder().thenNumberDalberiaSelectArea.setAlpha(100*0.01f);
                }

                break;

        }

    }

    @Override
    public int getItemCount() {
        // One more than the list, for the footer, so an empty list still shows the footer at
        // position 0.
        return mNumbersList.size() + 1;
    }

    public List<NumberCallPathListModel> getNumbersList() {
        // Returns the shared static list itself, including numbers edited through the row
        // watchers.
        return mNumbersList;
    }


}
