/*
 * Shows a customer greeting list and a standard greeting list, and forwards user actions to an
 * injected presenter. The presenter drives the screen through the
 * SettingsRecipientSavedGreetingsMvpView methods. onCreate injects, inflates and binds the views,
 * attaches the presenter, then builds two SavedGreetingsAdapter instances whose listeners call the
 * presenter's customer or standard methods. The presenter switches between the loading, retry and
 * content states, replaces each adapter's list and marks which greeting is playing. Each such list
 * change ends with notifyDataSetChanged on the affected adapter.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.VoicemailGreetingModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsRecipientSavedGreetingsActivity extends BaseActivity implements SettingsRecipientSavedGreetingsMvpView {

    @Inject
    SettingsRecipientSavedGreetingsPresenter mPresenter;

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
    @BindView(R.id.customer_greetings_list)
    RecyclerView customerGreetingsList;
    @BindView(R.id.standard_greetings_list)
    RecyclerView standardGreetingsList;
    @BindView(R.id.record_greetings_header)
    CustomTextView recordGreetingsHeader;

    private MaterialDialog mProcessDialog;
    /**
     * This empty list is handed to both adapters at creation. Both share it until
     * setCustomerVoicemailList or setStandardVoicemailList gives each adapter its own list.
     */
    private List<VoicemailGreetingModel> mList = new ArrayList<>();
    private SavedGreetingsAdapter mCustomerSavedGreetingsAdapter;
    private SavedGreetingsAdapter mStandardSavedGreetingsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because attachView below and every listener use mPresenter.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_recipient_saved_greetings);
        // Binding needs the layout already set, since views are found from the window's decor
        // view.
        ButterKnife.bind(this);

        mPresenter.attachView(this);

        setSupportActionBar(myToolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initialize();
    }

    private void initialize() {
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // Tints the spinner's indeterminate drawable; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xff00a5da, android.graphics.PorterDuff.Mode.SRC_IN);

        retryButton.setOnClickListener(view -> {
            // Retry only notifies the presenter, which decides which view state comes next.
            mPresenter.onRetry();
        });

        // SetAdapter for customer
        mCustomerSavedGreetingsAdapter = new SavedGreetingsAdapter(this, mList,
                new SavedGreetingsAdapterListener() {
                    @Override
                    public void onItemClick(VoicemailGreetingModel model) {
                        mPresenter.onItemClickCustomerVM(model);
                    }

                    @Override
                    public void onLongItemClick(VoicemailGreetingModel model) {
                        mPresenter.onLongItemClickCustomerVM(model);
                    }

                    @Override
                    public void onItemPlayClick(VoicemailGreetingModel model) {
                        mPresenter.onItemPlayClickCustomerVM(model);
                    }
                });

        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two lists.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        customerGreetingsList.setLayoutManager(mLayoutManager);
        customerGreetingsList.setItemAnimator(new DefaultItemAnimator());
        customerGreetingsList.setAdapter(mCustomerSavedGreetingsAdapter);

        mStandardSavedGreetingsAdapter = new SavedGreetingsAdapter(this, mList,
                new SavedGreetingsAdapterListener() {
                    @Override
                    public void onItemClick(VoicemailGreetingModel model) {
                        mPresenter.onItemClickStandardVM(model);
                    }

                    @Override
                    public void onLongItemClick(VoicemailGreetingModel model) {
                        mPresenter.onLongItemClickStandardVM(model);
                    }

                    @Override
                    public void onItemPlayClick(VoicemailGreetingModel model) {
                        mPresenter.onItemPlayClickStandardVM(model);
                    }
                });

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        standardGreetingsList.setLayoutManager(mLayoutManager2);
        standardGreetingsList.setItemAnimator(new DefaultItemAnimator());
        standardGreetingsList.setAdapter(mStandardSavedGreetingsAdapter);

        // Created once and reused by showUploadingDialog and hideHideUploadingDialog.
        mProcessDialog = DialogFactory.createMaterialProgressDialog(this, "Updating...");
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from outliving the activity's window.
        mProcessDialog.dismiss();
        super.onDestroy();
        // Detached last, so the presenter stays attached while super.onDestroy runs.
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResumed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the presenter is told after the activity has begun
        // finishing.
        super.onBackPressed();
        mPresenter.onPressedBack();
    }

    @Override
    public void showUploadingDialog() {
        mProcessDialog.show();
    }

    @Override
    public void hideHideUploadingDialog() {
        mProcessDialog.hide();
    }

    @Override
    public void showConfirmDeleteDialog(String Id) {
        // The callback ignores which button fired and passes the captured Id to onConfirmDeleteVM.
        DialogFactory.createCustomMaterialDialogTwoOptions(this,
                "Are you sure you want to delete this voicemail greeting?",
                "YES",
                "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.onConfirmDeleteVM(Id);
                    }
                }).show();
    }

    @Override
    public void showRecordGreetingsHeader() {
        recordGreetingsHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordGreetingsHeader() {
        recordGreetingsHeader.setVisibility(View.GONE);
    }

    @Override
    public void updateCustomerPlayerIconToStop() {
        // The adapter only changes flags, so notifyDataSetChanged is what redraws the play and
        // stop icons.
        mCustomerSavedGreetingsAdapter.updatePlayerButtonToStop();
        mCustomerSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCustomerPlayerIconToPlay(String id) {
        mCustomerSavedGreetingsAdapter.updatePlayerButtonToPlay(id);
        mCustomerSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateBusinessPlayerIconToStop() {
        mStandardSavedGreetingsAdapter.updatePlayerButtonToStop();
        mStandardSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateBusinessPlayerIconToPlay(String id) {
        // Business calls go to the standard adapter. The id is matched ignoring case, and every
        // other row drops back to the play icon.
        mStandardSavedGreetingsAdapter.updatePlayerButtonToPlay(id);
        mStandardSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView() {
        // The three view states exclude each other. Loading shows the container with the spinner,
        // retry shows it with the retry layout, and showView hides the container to reveal the
        // main layout.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showErrorDialog(String message) {
        // Errors and plain messages use the same OK dialog.
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void showOkDialog(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void setCustomerVoicemailList(List<VoicemailGreetingModel> list) {
        // setList keeps the given list object, so later changes the presenter makes to it appear
        // after the next notify.
        mCustomerSavedGreetingsAdapter.setList(list);
        mCustomerSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStandardVoicemailList(List<VoicemailGreetingModel> list) {
        mStandardSavedGreetingsAdapter.setList(list);
        mStandardSavedGreetingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlayerStreamMusic() {
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

}
