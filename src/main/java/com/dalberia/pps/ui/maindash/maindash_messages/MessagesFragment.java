/*
 * Shows the messages and voicemails list with a toolbar, search, a filter popup, an edit/delete
 * mode, and loading, retry and empty states. The hosting activity must implement MessagesListener
 * and be a MainDashActivity. initialize casts it to both, throws ClassCastException otherwise, and
 * registers the fragment as the activity's MainDashMessagesActions so the activity can push lists
 * and view states back in. User input flows out through mCallback: refresh swipes, retry, item
 * clicks, search text, filter picks and delete confirmations. The activity's calls reach the
 * MessagesAdapter and the toolbar. Menu state is kept in the *VisibleState fields and
 * menuItemEditName, and onCreateOptionsMenu reapplies it to freshly inflated items.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import android.app.SearchManager;
import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSelectedModel;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashMessagesActions;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

public class MessagesFragment extends BaseFragment implements MainDashMessagesActions
{

	@BindView(R.id.toolbar_title)           CustomTextView toolbarTitle;
	@BindView(R.id.my_toolbar)              Toolbar myToolbar;
	@BindView(R.id.messages_list)           RecyclerView messagesList;
	@BindView(R.id.main_layout)             RelativeLayout mainLayout;
	@BindView(R.id.retry_button)            CustomButton retryButton;
	@BindView(R.id.retry_layout)            LinearLayout retryLayout;
	@BindView(R.id.loading_progress_bar)    ProgressBar loadingProgressBar;
	@BindView(R.id.template_load_retry)     RelativeLayout templateLoadRetry;
	@BindView(R.id.empty_messages_list)     CustomTextView emptyMessagesList;
	@BindView(R.id.filter_area)             CustomTextView filterArea;
	@BindView(R.id.refresh_layout)          SwipeRefreshLayout refreshLayout;



	/**
	 * Passed to the adapter at construction and not touched again here; later data reaches the
	 * adapter through setList and addAll.
	 */
	List<MessageModel>      messageModels = new ArrayList<>();
	MessagesAdapter         messagesAdapter;
	/**
	 * An empty string means no active search; onCreateOptionsMenu expands the SearchView and
	 * restores the query only when this is non-empty.
	 */
	private String          searchTerm = "";
	/**
	 * Null until initialize runs from onCreateView, so every listener callback depends on that
	 * order.
	 */
	MessagesListener        mCallback;
	SearchView.OnQueryTextListener queryTextListener;
	SearchView searchView = null;
	/**
	 * Cleared only by disableDalberiaFeaturesOnMessages. While false, the filter label is forced
	 * to Voicemails and the All and Messages popup entries are disabled.
	 */
	private boolean         dalberiaFeaturesEnabled = true;

	/**
	 * These stay null until onCreateOptionsMenu runs, which is why the action methods check them
	 * before use.
	 */
	private MenuItem        menuItemEdit;
	private MenuItem        menuItemDeleteAll;
	private MenuItem        menuItemFilter;


	/**
	 * These fields mirror the menu so a rebuilt menu can be restored; edit and delete start hidden
	 * and filters start shown.
	 */
	private String          menuItemEditName      = "Edit";
	private boolean         editVisibleState      = false;
	private boolean         deleteVisibleState    = false;
	private boolean         filtersVisibleState   = true;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	    View view = inflater.inflate(R.layout.fragment_messages, container, false);
	    ButterKnife.bind(this, view);
	    // Order matters: bindMessagesToolbar uses myToolbar and initialize uses the other bound
	    // views, so both must run after ButterKnife.bind.
	    bindMessagesToolbar();
	    initialize();
	    return view;
    }

	/**
	 * Initialize all vars and such
	 */
	private void initialize()
    {
	    loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(getActivity()));
	    // Tints the spinner with a fixed colour in SRC_IN mode, which keeps only the drawable's
	    // shape.
	    loadingProgressBar.getIndeterminateDrawable().setColorFilter(-16734758, android.graphics.PorterDuff.Mode.SRC_IN);

	    //Set the variables to the Listener methods in this Fragment
	    try
	    {
		    // Fails fast with a readable message when the activity does not implement
		    // MessagesListener.
		    mCallback = (MessagesListener) getActivity();
	    }
	    catch (ClassCastException e)
	    {
		    throw new ClassCastException(getActivity().toString() + " must implement listener");
	    }

	    //register this fragment as the activity's messages actions
	    try
	    {
		    ((MainDashActivity) getActivity()).setMainDashMessagesActions(this);
	    }
	    catch (Exception e)
	    {
		    // Any failure of the cast or the registration call is rethrown as ClassCastException,
		    // so a host that is not a MainDashActivity stops here.
		    throw new ClassCastException(getActivity().toString() + " must allow to set actions");
	    }

	    //let the swipe refresh layout trigger a manual refresh
	    refreshLayout.setOnRefreshListener(() -> mCallback.onMessagesManualRefresh());
	    //when the user clicks the retry button, ask the listener to retry

	    this.retryButton.setOnClickListener(view ->
			    mCallback.onMessagesRetryToGetMessages());

	    //Set the adapter
	    messagesAdapter = new MessagesAdapter(getActivity(), messageModels, new MessagesAdapterListener() {
		    @Override
		    public void onLongItemClick(MessageModel messageModel) {
			    mCallback.onMessageItemLongClick(messageModel);
		    }

		    @Override
		    public void onItemClick(MessageModel messageModel) {
			    mCallback.onMessageItemClick(messageModel);
		    }

		    @Override
		    public void onLastItemReached(MessageModel messageModel) {
			    mCallback.onReachedBottomOfMessagesList(messageModel);
		    }

		    @Override
		    public void onMessageListEmpty() {
			    mCallback.onMessageListEmpty();
		    }
		    @Override
		    public void onItemSelectedForDelete() {
				// The menu items exist only after onCreateOptionsMenu; before that, a selection
				// changes neither the menu nor the saved state.
				if (menuItemDeleteAll != null && menuItemFilter!= null) {
					deleteVisibleState = true;
					menuItemDeleteAll.setVisible(true);
					menuItemFilter.setVisible(false);
					menuItemEditName = "Cancel";
				}
		    }
	    });

	    //set up the list
	    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
	    messagesList.setLayoutManager(linearLayoutManager);
	    messagesList.setItemAnimator(new DefaultItemAnimator());
	    messagesList.setAdapter(messagesAdapter);
	    // The activity is told last, after the adapter is attached, so any list it pushes in
	    // response has somewhere to go.
	    mCallback.onMessagesFragmentCreate();
    }

	@Override
	public void onResume()
	{
		super.onResume();
		// Lets the activity refresh on every return to the foreground, not only on first creation.
		mCallback.onMessagesFragmentResume();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	inflater.inflate(R.menu.messages_menu, menu);
		this.menuItemEdit = menu.findItem(R.id.action_messages_edit);
		this.menuItemDeleteAll = menu.findItem(R.id.action_messages_delete_all);
		this.menuItemFilter = menu.findItem(R.id.action_messages_filters);
		// The filter item's title copies the filter label text, so the toolbar shows the current
		// filter.
		menu.findItem(R.id.action_messages_filters).setTitle(filterArea.getText().toString());
		// The saved state is re-applied here because the menu items are new objects each time the
		// menu is inflated.
		this.menuItemEdit.setVisible(editVisibleState);
		this.menuItemEdit.setTitle(this.menuItemEditName);
		this.menuItemDeleteAll.setVisible(deleteVisibleState);
		if (menuItemFilter != null)
			this.menuItemFilter.setVisible(filtersVisibleState);
    	if (!dalberiaFeaturesEnabled)
    		filterArea.setText("Voicemails");

		SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		// When the search item has no action view, the listener setup and the query restore are
		// both skipped.
		searchView = (SearchView) menu.findItem(R.id.action_messages_search).getActionView();
		if (searchView != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
			queryTextListener = new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String newText) {
					// Both callbacks return true to mark the event as handled, so the SearchView
					// takes no default action such as launching a search intent.
					mCallback.onMessageSearchQueryChange(newText);
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					mCallback.onMessageSearchQuerySubmit(query);
					return true;
				}
			};
			searchView.setOnQueryTextListener(queryTextListener);
		}
		// Restores an active search. For example, with searchTerm "ab" the view expands and shows
		// "ab", and passing false means the query is not submitted.
		if(searchView != null && searchTerm.length() > 0 ) {
			searchView.setIconified(false);
			searchView.setQuery(searchTerm, false);
		}
    	super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_messages_edit:
                // The adapter's mode is flipped first, and the menu below follows its new value;
                // notifyDataSetChanged rebinds every row.
                this.messagesAdapter.setEditMode(!this.messagesAdapter.getEditMode());
                messagesAdapter.notifyDataSetChanged();
				// Entering edit mode hides only the filter item; delete-all appears later, once a
				// row is selected for delete. Leaving edit mode hides delete-all and shows the
				// filter again.
				if (this.messagesAdapter.getEditMode()) {
					filtersVisibleState = false;
					menuItemFilter.setVisible(false);
					menuItemEditName = "Cancel";
				} else {
					filtersVisibleState = true;
					deleteVisibleState = false;
					menuItemDeleteAll.setVisible(false);
					menuItemFilter.setVisible(true);
					menuItemEditName = "Edit";
				}
				menuItemEdit.setTitle(menuItemEditName);
				return true;
			case R.id.action_messages_delete_all:
				// Hands the adapter's selected items to the activity; nothing is removed from the
				// list here.
				mCallback.onDeleteMessagesList(this.messagesAdapter.getSelectedItems());
				return true;
			case R.id.action_messages_filters:
				// The popup anchors to the toolbar item's view, which is looked up in the activity
				// by the same id as the menu item.
				View menuItemView = getActivity().findViewById(R.id.action_messages_filters);
				PopupMenu popupMenu = new PopupMenu(getActivity(), menuItemView);
				popupMenu.getMenuInflater().inflate(R.menu.messages_menu_filters, popupMenu.getMenu());
				String filterText = filterArea.getText().toString();
				Timber.d(String.format("%sFilter Text", filterText));
				// The entry matching the current label is checked by position: 0 All, 1 Messages,
				// 2 Voicemails. The order in messages_menu_filters must match this. Matching
				// ignores case, and any other label leaves nothing checked.
				if (filterText.equalsIgnoreCase("All")) {
					popupMenu.getMenu().getItem(0).setChecked(true);
				} else if (filterText.equalsIgnoreCase("Messages")) {
					popupMenu.getMenu().getItem(1).setChecked(true);
				} else if (filterText.equalsIgnoreCase("Voicemails")) {
					popupMenu.getMenu().getItem(2).setChecked(true);
				}
				// With the features off, only the Voicemails entry stays selectable.
				if (!dalberiaFeaturesEnabled) {
					popupMenu.getMenu().getItem(0).setEnabled(false);
					popupMenu.getMenu().getItem(1).setEnabled(false);
				}
				// The chosen entry's title goes to the activity and becomes the toolbar item's
				// title; filterArea itself is not changed here.
				popupMenu.setOnMenuItemClickListener(menuItem -> {
					//Set Filter here
					mCallback.onMessageFilterSelectionConfirm(menuItem.getTitle().toString());
					item.setTitle(menuItem.getTitle().toString());
					return true;
				});
				popupMenu.show();
				return true;
		}
		// Unhandled ids return false so other handlers can process them.
		return false;
	}


    @Override
    public void loadSearchHistory(String userId, List<String> recentlyUsed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            String[] columns = {BaseColumns._ID,  "text"};
            Object[] temp = new Object[] { 0, "default" };
            MatrixCursor cursor = new MatrixCursor(columns);
            for(int i = 0; i < recentlyUsed.size(); i++) {
                temp[0] = i;
                temp[1] = recentlyUsed.get(i);
                cursor.addRow(temp);
            }
        }
    }
    @Override
    public void updateMessageSearchTerm(String searchTerm) {
        // The term is only stored; the SearchView picks it up the next time onCreateOptionsMenu
        // runs.
        this.searchTerm = searchTerm;
    }
    @Override
    public String getCurrentMessageSearchTerm() {
        return searchTerm;
    }




    // Toolbar Items

	@Override
	public void setShowMessageRecipient(Boolean show)
	{
		// Rebinds all rows so the new recipient setting shows at once.
		this.messagesAdapter.setShowRecipients(show);
		this.messagesAdapter.notifyDataSetChanged();
	}
	@Override
    public void showEditMessagesButton() {
		// The flag is saved even before the menu exists, so onCreateOptionsMenu can apply it
		// later.
		this.editVisibleState = true;
		if (menuItemEdit != null) {
			menuItemEdit.setVisible(true);
		}
    }
	@Override
	public void hideEditMessagesButton() {
		// Also hides delete-all and shows the filter item, but leaves the adapter's edit mode and
		// filtersVisibleState unchanged.
		this.editVisibleState = false;
		this.deleteVisibleState = false;
		if (menuItemEdit != null)
			menuItemEdit.setVisible(false);
		if (menuItemDeleteAll != null)
			menuItemDeleteAll.setVisible(false);
		if (menuItemFilter != null)
			menuItemFilter.setVisible(true);
	}
	@Override
	public void disableDalberiaFeaturesOnMessages()
	{
		// Changes the label immediately; the menu build and the filter popup read the flag later.
		dalberiaFeaturesEnabled = false;
		filterArea.setText("Voicemails");
	}


	@Override
	public void hideMessageDeleteIconButton()
	{
		this.deleteVisibleState = false;
		if (menuItemDeleteAll != null)
			menuItemDeleteAll.setVisible(false);
	}

	//Update UI
    @Override
    public void bindMessagesToolbar() {
        ((AppCompatActivity)getActivity()).setSupportActionBar(myToolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Without this, the framework would not call onCreateOptionsMenu or onOptionsItemSelected
		// for this fragment.
		setHasOptionsMenu(true);
    }

	void onItemsLoadComplete()
	{
		// Stops the swipe-refresh spinner; setMessagesList and showEmptyMessagesList call this,
		// but addAllMessagesList does not.
		refreshLayout.setRefreshing(false);
	}
	@Override
	public void setMessagesList(List<MessageModel> messagesModelList)
	{
		this.messagesAdapter.setList(messagesModelList);
		this.messagesAdapter.notifyDataSetChanged();
		onItemsLoadComplete();
	}
	@Override
	public void addAllMessagesList(List<MessageModel> messagesModelList)
	{
		// An empty page is ignored, so no redraw happens for it.
		if (messagesModelList.size() > 0)
		{
			this.messagesAdapter.addAll(messagesModelList);
			this.messagesAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void showEmptyMessagesList()
	{
		this.emptyMessagesList.setVisibility(View.VISIBLE);
		// The adapter is cleared with a new empty list and the list background becomes
		// transparent, then the refresh spinner is stopped.
		this.messagesAdapter.setList(new ArrayList<>());
		this.messagesAdapter.notifyDataSetChanged();
		this.messagesList.setBackgroundColor(getResources().getColor(R.color.transparent));
		onItemsLoadComplete();
	}
	@Override
	public void hideEmptyMessagesList()
	{
		this.emptyMessagesList.setVisibility(View.GONE);
		// Restores the white background that showEmptyMessagesList made transparent; the list
		// contents are left as they are.
		this.messagesList.setBackgroundColor(getResources().getColor(R.color.white));
	}
	@Override
	public void showMessagesLoadingView()
	{
		// The three view-state methods switch between the main list, the loading spinner and the
		// retry panel; the spinner and the retry panel share the templateLoadRetry container.
		this.mainLayout.setVisibility(View.GONE);
		this.retryLayout.setVisibility(View.GONE);
		this.templateLoadRetry.setVisibility(View.VISIBLE);
		this.loadingProgressBar.setVisibility(View.VISIBLE);
	}
	@Override
	public void showMessagesRetryView()
	{
		this.mainLayout.setVisibility(View.GONE);
		this.loadingProgressBar.setVisibility(View.GONE);
		this.templateLoadRetry.setVisibility(View.VISIBLE);
		this.retryLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public void showMessageView()
	{
		this.retryLayout.setVisibility(View.GONE);
		this.loadingProgressBar.setVisibility(View.GONE);
		this.templateLoadRetry.setVisibility(View.GONE);
		this.mainLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public void showDeleteMessage(final String messageId)
	{
		// The callback passes the captured messageId to the activity; the list itself changes only
		// through updateListDeleteMessage.
		DialogFactory.createCustomMaterialDialogTwoOptions(getContext(),
				"Are you sure you want to delete this message?", "YES", "NO", new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
					{
						mCallback.onDeleteMessage(messageId);
					}
				}).show();
	}
	@Override
	public void showDeleteVoicemail(final String vmId)
	{
		DialogFactory.createCustomMaterialDialogTwoOptions(getContext(),
				"Are you sure you want to delete this voicemail?", "YES", "NO", new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
					{
						mCallback.onDeleteVoicemail(vmId);
					}
				}).show();
	}
	@Override
	public void updateListDeleteMessage(String messageId)
	{
		// Removes the message by id in the adapter, then rebinds all rows.
		this.messagesAdapter.deleteMessage(messageId);
		this.messagesAdapter.notifyDataSetChanged();
	}

	@Override
    public void setMessagesToolBarTitle(String title) {
        this.toolbarTitle.setText(title);
    }
	@Override
	public void showMessagesFilterSelectionList(final String[] finalItems, int selectedIndex)
	{
		// A one-element array lets the anonymous callbacks update the index, since a captured
		// local cannot be reassigned. For example, picking index 2 reports finalItems[2], and the
		// button callback reports finalItems[2] again if it also fires.
		final int[] finalSelectedIndex = { selectedIndex };
		DialogFactory.createCustomMaterialDialogSingleChoice(getActivity(), finalItems, finalSelectedIndex[0], new MaterialDialog.ListCallbackSingleChoice()
		{
			@Override
			public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text)
			{
				Timber.d(String.format("%s %s", String.valueOf(which), text));
				finalSelectedIndex[0] = which;
				mCallback.onMessageFilterSelectionConfirm(finalItems[finalSelectedIndex[0]]);
				return true;
			}

		}, new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				mCallback.onMessageFilterSelectionConfirm(finalItems[finalSelectedIndex[0]]);
			}
		}).show();
	}
	@Override
	public void showMessagesListActions(final String[] options, final MessageModel data, Integer[] disabledPositions)
	{

		// The chosen option's text, not its index, goes to the activity along with the row's
		// model; the dialog is then dismissed when present.
		DialogFactory.createCustomMaterialDialogListChoice(getActivity(), options, disabledPositions,
				(dialog, which) ->
				{
					mCallback.onMessagesActionsListSelection(options[which], data);
					if (dialog == null)
						return;
					dialog.dismiss();
				}).show();
	}


	// Messages Filter
	@Override
	public void setMessagesFilterText(String filter) {
		filterArea.setText(filter);
	}
    @Override
    public String getMessagesCurrentFilterText() {
        return filterArea.getText().toString();
    }
	@Override
	public void flipMessagesEditMode()
	{
		// Performs the same toggle as the Edit menu item, but null-safe so it can run before the
		// menu exists. The saved fields are updated too, so a later menu build matches.
		this.messagesAdapter.setEditMode(!this.messagesAdapter.getEditMode());
		this.messagesAdapter.notifyDataSetChanged();
		boolean isEditMode = this.messagesAdapter.getEditMode();
		filtersVisibleState = !isEditMode;
		if (!isEditMode)
			deleteVisibleState = false;
		menuItemEditName = isEditMode ? "Cancel" : "Edit";
		if (menuItemFilter != null)
			menuItemFilter.setVisible(filtersVisibleState);
		if (menuItemDeleteAll != null)
			menuItemDeleteAll.setVisible(deleteVisibleState);
		if (menuItemEdit != null)
			menuItemEdit.setTitle(menuItemEditName);

	}
	@Override
	public void filterMessagesByMessages()
	{
		// The filter keys are the popup titles; filterMessagesByAll passes an empty string instead
		// of All.
		this.messagesAdapter.setFilter("Messages");
	}
	@Override
	public void filterMessagesByVoiceMail()
	{
		this.messagesAdapter.setFilter("Voicemails");
	}
	@Override
	public void filterMessagesByAll()
	{
		this.messagesAdapter.setFilter("");
	}


	/**
	 * The host activity implements these callbacks; the fragment forwards user actions through
	 * them and gets results back through MainDashMessagesActions.
	 */
	public interface MessagesListener
	{
		void onMessagesFragmentCreate();
		void onMessagesFragmentResume();
		void onMessagesRetryToGetMessages();
		void onMessagesManualRefresh();
		void onReachedBottomOfMessagesList(MessageModel messageModel);
		void onMessageListEmpty();
		void onMessagesMessageSelected();
		void onMessagesVoicemailSelected();
		void onMessagesAllSelected();
		void onMessageItemLongClick(MessageModel messageModel);
		void onMessageItemClick(MessageModel messageModel);
		void onMessagesSearched(String searchTerm);
		void onMessagesActionsListSelection(String action, MessageModel messageModel);
		void onFilterMessageSelectionClick();
		/**
		 * Receives the chosen entry's text from either the toolbar popup or the single-choice
		 * dialog.
		 */
		void onMessageFilterSelectionConfirm(String filterMode);
		void onDeleteMessage(String msgId);
		void onDeleteMessagesList(List<MessageSelectedModel> messages);
		void onDeleteVoicemail(String vmId);
		void onMessageSearchQuerySubmit(String query);
		void onMessageSearchQueryChange(String newText);
	}
}
