/*
 * Screen for adding or editing one blocked caller, with a name field, a number field and a toolbar
 * holding save and delete actions. It acts as a passive view. onCreate injects and attaches the
 * presenter, and lifecycle callbacks, menu taps and back presses are forwarded to it. The
 * presenter calls back through the MvpView methods to fill fields, reveal menu items, show dialogs
 * or finish. Save reads both fields' text at the moment of the tap.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsBlockedCallersAddEditActivity extends BaseActivity implements SettingsBlockedCallersAddEditMvpView {

	MenuItem saveIcon;
	MenuItem deleteIcon;


	@Inject
	SettingsBlockedCallersAddEditPresenter mPresenter;

	@BindView(R.id.toolbar_title)
	CustomTextView toolbarTitle;
	@BindView(R.id.my_toolbar)
	Toolbar myToolbar;

	@BindView(R.id.main_layout)
	NestedScrollView mainLayout;

	@BindView(R.id.retry_button)
	CustomButton retryButton;

	@BindView(R.id.retry_layout)
	LinearLayout retryLayout;

	@BindView(R.id.loading_progress_bar)
	ProgressBar loadingProgressBar;

	@BindView(R.id.template_load_retry)
	RelativeLayout templateLoadRetry;

	@BindView(R.id.blocked_name)
	CustomEditText blockedName;

	@BindView(R.id.blocked_number)
	CustomEditText blockedNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes first so mPresenter exists when it is attached below.
		activityComponent().inject(this);

		setContentView(R.layout.activity_settings_blocked_callers_add_edit);
		// Binding must follow setContentView, because the fields are looked up in the inflated
		// layout, and every view access below depends on it.
		ButterKnife.bind(this);

		setSupportActionBar(myToolbar);
		// getSupportActionBar is non-null here because the toolbar was set as the action bar on
		// the line above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		// Attached before initialize so the presenter's onCreated can already reach this view.
		mPresenter.attachView(this);

		initialize();
	}

	private void initialize() {
		loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
		// Tint the spinner with the app's primary colour
		loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);


		mPresenter.onCreated();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.blocked_add_edit_menu, menu);

		// saveIcon and deleteIcon stay null until this runs, which is why onLoadComplete is
		// signalled only after both are found. showSaveIcon and showDeleteIcon rely on that order.
		saveIcon = menu.findItem(R.id.blocked_add_save);
		deleteIcon = menu.findItem(R.id.blocked_delete);

		mPresenter.onLoadComplete();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.blocked_add_save:
				// Sends the field contents as they stand at the tap, so an empty field arrives as
				// an empty string.
				mPresenter.onSaveNewBlockedCaller(blockedName.getText().toString(), blockedNumber.getText().toString());
				return true;
			case R.id.blocked_delete:
				mPresenter.onDeleteBlockedCaller();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPresenter.detachView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPresenter.onResumed();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the screen by itself. The presenter decides
		// and closes it through closeScreen.
		mPresenter.onBackPressed();
	}



	// Override from SettingsBlockedCallersAddEditMvpView
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void showLoadingView() {

	}

	@Override
	public void showRetryView() {

	}

	@Override
	public void showView() {

	}

	@Override
	public void setTitle(String title) {
		toolbarTitle.setText(title);
	}

	@Override
	public void closeScreen() {
		finish();
	}

	@Override
	public void showSaveIcon() {
		saveIcon.setVisible(true);
	}

	@Override
	public void showDeleteIcon() {
		deleteIcon.setVisible(true);
	}

	@Override
	public void showErrorDialog(String message) {
		DialogFactory.createOkMaterialDialog(this, message).show();
	}

	@Override
	public void showConfirmAddedBlockedCaller() {
		// onConfirmAdded runs on dismiss, so it fires however the dialog is closed, not only on
		// its OK button.
		DialogFactory.createOkMaterialDialog(SettingsBlockedCallersAddEditActivity.this, "Successfully Added.", new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				mPresenter.onConfirmAdded();
			}
		}).show();
	}

	@Override
	public void showOkDialog(String message) {
		DialogFactory.createOkMaterialDialog(SettingsBlockedCallersAddEditActivity.this, message).show();
	}

	@Override
	public void setName(String name) {
		blockedName.setText(name);
	}

	@Override
	public void setNumber(String number) {
		blockedNumber.setText(number);
	}

	@Override
	public void disableNumberEdit() {
		// Locks only the number; the name stays editable.
		blockedNumber.setEnabled(false);
	}

	@Override
	public String getName() {
		return blockedName.getText().toString();
	}

	@Override
	public String getNumber() {
		return blockedNumber.getText().toString();
	}

	@Override
	public void showConfirmDeleteBlocked() {
		DialogFactory.createCustomMaterialDialogTwoOptions(this,
				"Are you sure you want to delete this blocked caller?",
				"YES", "NO",
				new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
						mPresenter.onConfirmDeleteBlocked();
					}
				}
		).show();
	}
	// ////////////////////////////////////////////////////////////////////////////////////////////
}
