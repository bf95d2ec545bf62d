/*
 * Runs the calls tab: a RecyclerView of call log entries with swipe-to-refresh, a shared
 * loading/retry template, an empty-list label and a toolbar menu with filter, edit and
 * delete-selected items. The fragment decides little itself: retry, refresh, item clicks, reaching
 * the end of the list, filter picks and deletes are forwarded to the host activity through
 * ICallsListener. The activity drives the screen back through the MainDashCallsActions methods
 * after registering this fragment with setMainDashCallsActions. Menu visibility and the edit title
 * are cached in fields because the menu items exist only after onCreateOptionsMenu, which
 * reapplies the cached state.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashCallsActions;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

public class CallsFragment extends BaseFragment implements MainDashCallsActions {
    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.calls_list)
    RecyclerView callsList;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;
    @BindView(R.id.empty_call_list)
    CustomTextView emptyCallList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.filter_area)
    CustomTextView filterArea;

    /**
     * The edit menu item's title toggles between these two words; menuItemEditName holds the
     * current one so onCreateOptionsMenu can restore it.
     */
    private static String EDIT_TEXT = "Edit";
    private static String CANCEL_TEXT = "Cancel";
    private String menuItemEditName = EDIT_TEXT;
    /**
     * Compared case-insensitively with the filter label to pre-check popup entries 0, 1 and 2, so
     * their order must match the item order in calls_menu_filters.
     */
    private static String FILTER_RECEIVED = "Received";
    private static String FILTER_MISSED = "Missed";
    private static String FILTER_OUTBOUND = "Outbound";

    /**
     * Null until onCreateOptionsMenu runs; editVisibleState records the wanted visibility so it
     * can be applied once the item exists.
     */
    private MenuItem itemEdit;
    private boolean editVisibleState = false;
    private MenuItem itemDeleteAll;
    private boolean deleteVisibleState = false;
    /**
     * Starts empty and is handed to the adapter; later data arrives through setList or addAll on
     * the adapter rather than through this field.
     */
    List<CallLogModel> logModelList = new ArrayList<>();
    /**
     * Read only when the filter popup is built, so a change takes effect the next time the popup
     * opens.
     */
    boolean disableCallFilterOutbound = false;

    CallsAdapter callsAdapter;

    /**
     * Assigned in initialize from the host activity; every user action below goes through it.
     */
    ICallsListener mCallback;

    //region Fragment Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calls, container, false);
        ButterKnife.bind(this, view);

        // bindCallsToolbar runs first because it calls setHasOptionsMenu; initialize then wires
        // everything and ends by telling the activity the view exists.
        bindCallsToolbar();
        initialize();

        return view;
    }

    private void initialize() {

        //set progress bar color
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(getActivity()));
        // Opaque ARGB colour; SRC_IN tints the indeterminate drawable with it while keeping the
        // drawable's own alpha.
        int progressColor = 0xFF00A5DA;
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        // mCallback is only assigned further down, which works because the lambda reads it at
        // click time, not now.
        retryButton.setOnClickListener(view -> {
            mCallback.onCallsRetryToGetCalls();
        });

        //region Check that Activity Implements Interface
        try {
            // A host that does not implement ICallsListener fails here with a message naming the
            // activity instead of failing later on first use.
            mCallback = (ICallsListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement listener");
        }

        // Any exception thrown by the cast or by the setter is rethrown as a ClassCastException.
        try {
            ((MainDashActivity)getActivity()).setMainDashCallsActions(this);
        } catch (Exception e) {
            throw new ClassCastException(getActivity().toString() + " must allow to set actions");
        }

        //endregion

        //upon refresh
        refreshLayout.setOnRefreshListener(() -> {

            // The spinner keeps running until the activity answers with setCallList or
            // showEmptyCallLogList, both of which call onItemsLoadComplete.
            mCallback.onCallsManualRefresh();

        });

        //region RecyclerView Adapter setup


        CallsAdapterListener listener = new CallsAdapterListener() {
            @Override
            public void onLongItemClick(CallLogModel callLogModel) {
                mCallback.onCallLogItemLongClick(callLogModel);
            }

            @Override
            public void onItemClick(CallLogModel callLogModel) {
                mCallback.onCallLogItemClick(callLogModel);
            }

            @Override
            public void onLastItemReached(CallLogModel callLogModel) {
                mCallback.onReachedBottomOfCallsList(callLogModel);
            }

            @Override
            public void onCallsListEmpty() {
                mCallback.onCallsListEmpty();
            }

            // Shows the delete button and caches that state, but only stores the Cancel title;
            // itemEdit is retitled on the next menu rebuild or edit toggle.
            @Override
            public void onSelectItemForDelete() {
                itemDeleteAll.setVisible(true);
                deleteVisibleState = true;
                menuItemEditName = CANCEL_TEXT;
            }
        };

        // The adapter gets the activity as context; the layout manager below uses the application
        // context.
        callsAdapter = new CallsAdapter(this.getActivity(), logModelList, listener);

        Context mContext = getActivity().getApplicationContext();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        callsList.setLayoutManager(mLayoutManager);
        callsList.setItemAnimator(new DefaultItemAnimator());
        callsList.setAdapter(callsAdapter);
        //endregion

        //set data that is needed on creation of fragment view
        mCallback.onCallsFragmentCreate();
    }

    /**
     * Called each time the menu is rebuilt, so the item references are refreshed and the cached
     * visibility, edit title and current filter label are reapplied.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.calls_menu, menu);

        itemEdit = menu.findItem(R.id.action_calls_edit);
        itemDeleteAll = menu.findItem(R.id.action_calls_delete_all);

        itemEdit.setVisible(editVisibleState);
        itemDeleteAll.setVisible(deleteVisibleState);

        //set the edit button title
        itemEdit.setTitle(menuItemEditName);

        //initialize the Filter text to what is in the field
        menu.findItem(R.id.action_calls_filter).setTitle(filterArea.getText().toString());


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.action_calls_filter:

                //if the filter is needed
                PopupMenu filterMenu;
                // Anchors the popup to the toolbar view of the filter action, looked up in the
                // activity's hierarchy by the menu item id.
                View foundView = getActivity().findViewById(R.id.action_calls_filter);
                filterMenu = new PopupMenu(getActivity(), foundView);
                filterMenu.getMenuInflater().inflate(R.menu.calls_menu_filters, filterMenu.getMenu());

                //hide the outbound filter if it is disabled
                if (disableCallFilterOutbound) {
                    // Runs only when the filter is disabled, so the outbound entry is always
                    // hidden here.
                    filterMenu.getMenu().findItem(R.id.sort_by_outbound_filter).setVisible(!disableCallFilterOutbound);
                }
                //set the menu to be the same as the text
                String menuText = filterArea.getText().toString();
                Timber.d(String.format("%sFilter Text", menuText));

                // Example: a label of "missed" checks entry 1. A label matching none of the three
                // leaves nothing checked.
                if (menuText.equalsIgnoreCase(FILTER_RECEIVED)) {
                    filterMenu.getMenu().getItem(0).setChecked(true);
                } else if (menuText.equalsIgnoreCase(FILTER_MISSED)) {
                    filterMenu.getMenu().getItem(1).setChecked(true);
                } else if (menuText.equalsIgnoreCase(FILTER_OUTBOUND)) {
                    filterMenu.getMenu().getItem(2).setChecked(true);
                }

                // The activity receives the picked title string and the toolbar item is retitled
                // to match; the filter label itself changes only when the activity calls
                // setCallFilterText.
                filterMenu.setOnMenuItemClickListener(listItem -> {

                    //the value is changing so update the list view
                    mCallback.onFilterSelectionConfirm(listItem.getTitle().toString());
                    item.setTitle(listItem.getTitle().toString());

                    return true;
                });

                filterMenu.show();

                return true;

            // Toggles selection mode in the adapter and redraws every row. It ends with break, so
            // this item returns false.
            case R.id.action_calls_edit:
                callsAdapter.setEditMode(!callsAdapter.getEditMode());
                callsAdapter.notifyDataSetChanged();
                // Entering edit mode only changes the title; the delete button appears once a row
                // is selected. Leaving hides it and resets its cached state.
                if (callsAdapter.getEditMode()) {
                    menuItemEditName = CANCEL_TEXT;
                } else {
                    itemDeleteAll.setVisible(false);
                    deleteVisibleState = false;
                    menuItemEditName = EDIT_TEXT;
                }
                itemEdit.setTitle(menuItemEditName);
                break;

            case R.id.action_calls_delete_all:
                //delete selected items
                mCallback.onDeleteCallsList(callsAdapter.getSelectedItems());
                // Sends the adapter's selected ids; rows leave the list only when the activity
                // updates it.
                return true;
        }

        return false;
    }

    /**
     * Stops the swipe-refresh spinner once new data or the empty state is shown.
     */
    void onItemsLoadComplete() {
        // Stop refresh animation
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // Tells the activity each time the tab becomes visible, not only on first creation.
        super.onResume();

        //notify other portions of the app that we are now on the calls tab
        mCallback.onCallsFragmentResume();
    }
    //endregion

    @Override
    public void showCallsLoadingView() {
        // Loading, retry and content are exclusive: the template container holds both spinner and
        // retry layout, and showCallsView hides it entirely.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCallsRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCallsView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteCallMessage(String logId) {

        // Only YES reaches the activity; the row disappears later through updateListDeleteCall.
        MaterialDialog alert = DialogFactory.createCustomMaterialDialogTwoOptions(this.getContext(), "Are you sure you want to delete this call?", "YES", "NO", (dialog, which) -> {

            mCallback.onDeleteCall(logId);

        });
        alert.show();
    }

    @Override
    public void updateListDeleteCall(String logId) {
        // The adapter removes the entry by log id, then the whole list is redrawn.
        callsAdapter.deleteCall(logId);
        callsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCallsToolBarTitle(String name) {
        toolbarTitle.setText(name);
    }

    @Override
    public void showCallsFilterSelectionList(String [] items, int currentIndex) {

        // A one-element array lets both lambdas update the selection, since captured locals must
        // be effectively final.
        final String [] mItems = items;
        final int [] mCurrentIndex = new int[1];
        mCurrentIndex[0] = currentIndex;


        // The choice callback confirms the tapped entry at once; the second callback confirms
        // whatever index was last stored. Example: opened at 2, tapping 0 confirms items[0], then
        // the second callback confirms items[0] again.
        MaterialDialog alert =  DialogFactory.createCustomMaterialDialogSingleChoice(this.getActivity(), items, mCurrentIndex[0],
                    (dialog1, view, which, text) -> {
                        Timber.d(String.format("%s %s", String.valueOf(which), text));
                        mCurrentIndex[0] = which;
                        mCallback.onFilterSelectionConfirm(mItems[mCurrentIndex[0]]);
                        return true;
                    }, (dialog, which) -> {

                        mCallback.onFilterSelectionConfirm(mItems[mCurrentIndex[0]]);
                    }
                );
        alert.show();
    }

    @Override
    public void showCallsListActions(String [] actions, CallLogModel callLogModel, Integer [] disabled) {

        final String [] mActions = actions;

        // The disabled indexes go to the dialog; a pick forwards the action text and the entry,
        // then dismisses the dialog when one is given.
        MaterialDialog mMaterialDialog = DialogFactory.createCustomMaterialDialogListChoice(this.getActivity(), actions, disabled,
                (dialog, position) -> {
                    mCallback.onCallsActionsListSelection(mActions[position], callLogModel);
                    if (dialog == null) {
                        return;
                    }
                    dialog.dismiss();
                }
        );

        mMaterialDialog.show();
    }

    @Override
    public void setCallFilterText(String filterText) {
        // filterArea holds the current filter name; the menu title and the popup's checked entry
        // are both derived from it.
        filterArea.setText(filterText);
    }

    @Override
    public String getCallCurrentFilterText() {
        return filterArea.getText().toString();
    }

    @Override
    public void flipCallsEditMode() {
        // Unlike the menu edit action, entering edit mode here shows the delete button at once and
        // leaves the edit title and deleteVisibleState unchanged.
        callsAdapter.setEditMode(!callsAdapter.getEditMode());
        callsAdapter.notifyDataSetChanged();

        if (callsAdapter.getEditMode()) {
            itemDeleteAll.setVisible(true);
        } else {
            itemDeleteAll.setVisible(false);
            deleteVisibleState = false;
        }
    }

    @Override
    public void filterCallsByReceived() {
        // Same text as FILTER_RECEIVED; filterCallsByMissed likewise uses FILTER_MISSED's text.
        callsAdapter.setFilter("Received");
    }

    @Override
    public void filterCallsByMissed() {
        callsAdapter.setFilter("Missed");
    }

    @Override
    public void bindCallsToolbar() {
        ((AppCompatActivity)getActivity()).setSupportActionBar(myToolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setElevation(0);
        // Makes the framework call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void disableOutboundCallFilter(boolean state) {
        disableCallFilterOutbound = state;
    }

    @Override
    public void showEditCallsButton() {
        // The flag is set even before the menu exists, so onCreateOptionsMenu shows the item
        // later.
        editVisibleState = true;
        if (itemEdit != null) {
            itemEdit.setVisible(true);
        }
    }

    @Override
    public void hideEditCallsButton() {
        // Hides delete as well, clearing both cached flags so a rebuilt menu stays hidden.
        editVisibleState = false;
        deleteVisibleState = false;
        if (itemEdit != null) {
            itemEdit.setVisible(false);
        }
        if (itemDeleteAll != null) {
            itemDeleteAll.setVisible(false);
        }
    }

    @Override
    public void setCallList(List<CallLogModel> callLogModelList) {
        // Replaces the adapter's contents rather than appending, then ends any refresh.
        callsAdapter.setList(callLogModelList);
        callsAdapter.notifyDataSetChanged();
        onItemsLoadComplete();

    }

    @Override
    public void addAllCallsList(List<CallLogModel> callLogModelList) {
        // An empty page is ignored with no redraw; a non-empty one is appended after the current
        // entries.
        if (callLogModelList.size() > 0) {
            callsAdapter.addAll(callLogModelList);
            callsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyCallLogList() {

        // Clears the adapter and ends the refresh; the list background turns transparent here and
        // white again in hideEmptyCallLogList.
        emptyCallList.setVisibility(View.VISIBLE);
        callsAdapter.setList(new ArrayList<>());
        callsAdapter.notifyDataSetChanged();
        callsList.setBackgroundColor(getResources().getColor(R.color.transparent));
        onItemsLoadComplete();
    }

    @Override
    public void hideEmptyCallLogList() {
        emptyCallList.setVisibility(View.GONE);
        callsList.setBackgroundColor(getResources().getColor(R.color.white));

    }
}
