/*
 * Shows the VIP callers list and sends every user action to SettingsVIPsPresenter, which drives
 * the screen back through the SettingsVIPsMvpView methods. onCreate injects the presenter, binds
 * the views, attaches this view and only then calls initialize, which wires the throttled buttons
 * and the list adapter and ends with presenter.onCreated. onResume and the retry button both call
 * presenter.onResumed. The screen switches among its loading, retry and content states by toggling
 * layout visibility. Edit mode is held by the adapter, and the menu title and the add/delete icons
 * follow from it. When the screen is launched with the forActionResult extra, it can hand a VIP's
 * number back to the caller.
 */
package com.dalberia.pps.ui.settings_vips;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsVIPsActivity extends BaseActivity implements SettingsVIPsMvpView {

    /**
     * Window for throttleFirst: the first click passes and later clicks within 1000 ms are
     * dropped. For example, taps at 0, 400 and 1200 ms reach the presenter only at 0 and 1200.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.vip_callers_list)
    RecyclerView vipCallersList;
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
    @BindView(R.id.activity_settings_vips)
    RelativeLayout activitySettingsVips;
    @BindView(R.id.guide_ok)
    CustomButton guideOk;
    @BindView(R.id.guide_overlay)
    RelativeLayout guideOverlay;
    @BindView(R.id.guide_overlay_title)
    CustomTextView guideOverlayTitle;
    @BindView(R.id.guide_overlay_content)
    CustomTextView guideOverlayContent;


    /**
     * Filled by activityComponent().inject in onCreate and null before that call.
     */
    @Inject
    SettingsVIPsPresenter mPresenter;

    /**
     * These are assigned only in onCreateOptionsMenu, so they stay null until the options menu has
     * been built.
     */
    private MenuItem deleteMenuItem;
    private MenuItem addMenuItem;
    private MenuItem editMenuItem;

    /**
     * Initial list handed to the adapter when it is created; later content arrives through
     * setVIPsList, which gives the adapter a new list.
     */
    private List<VIPsModel> mList = new ArrayList<>();
    private VipsCallersAdapter mAdapter;

    /**
     * True when the launching intent carries the forActionResult extra; the presenter reads it
     * through startedForResult().
     */
    boolean startedForResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of mPresenter. ButterKnife.bind needs the layout set
        // first, because it looks up the views in the inflated content.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_vips);
        ButterKnife.bind(this);

        // getSupportActionBar returns the toolbar only after setSupportActionBar. The built-in
        // title is hidden and the custom toolbarTitle view is used instead.
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarTitle.setText(R.string.title_vips);

        // Attaching before initialize matters, because initialize ends with presenter.onCreated,
        // which may already call back into this view.
        mPresenter.attachView(this);

        initialize();
    }

    private void initialize() {

        // Check to see it was started for result
        if (getIntent().hasExtra("forActionResult")) {
            // Only the presence of the key counts; its value is never read.
            startedForResult = true;
        }

        // Apply progressbar styling
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // The SRC_IN filter keeps the spinner's shape but paints it entirely in the fixed ARGB
        // color.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(
                0xFF00A5DA, android.graphics.PorterDuff.Mode.SRC_IN);

        // Retry reuses the resume path, so a failed load is attempted again through the same
        // onResumed call that runs when the screen returns to the foreground.
        RxView.clicks(retryButton).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(v -> {
            mPresenter.onResumed();
        });

        RxView.clicks(guideOk).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(v -> {
            mPresenter.onGuideOkClicked();
        });

        // The adapter reports taps and long presses together with the tapped model; all handling
        // is left to the presenter.
        mAdapter = new VipsCallersAdapter(mList, new VipsCallersAdapterListener() {
            @Override
            public void onItemClick(VIPsModel item) {
                mPresenter.onItemVIPsClick(item);
            }

            @Override
            public void onItemLongClick(VIPsModel item) {
                mPresenter.onItemVIPsLongClick(item);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        vipCallersList.setLayoutManager(linearLayoutManager);
        vipCallersList.setItemAnimator(new DefaultItemAnimator());
        vipCallersList.setAdapter(mAdapter);

        // Called last, so the list, the adapter and the click streams already exist before the
        // presenter starts pushing state.
        mPresenter.onCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.vips_callers_menu, menu);

        // Kept in fields because the presenter-driven show and hide methods and flipEditMode
        // change these items later.
        deleteMenuItem = menu.findItem(R.id.vips_callers_delete);
        addMenuItem = menu.findItem(R.id.vips_callers_add);
        editMenuItem = menu.findItem(R.id.vips_callers_edit);

        // Check the adapter to see if it's in edit mode and change the string in edit/cancel
        if(mAdapter.getEditMode()){
            editMenuItem.setTitle("Cancel");
        } else {
            editMenuItem.setTitle("Edit");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A handled item returns true to consume the event; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.vips_callers_add:
                mPresenter.onAddVIP();
                return true;
            case R.id.vips_callers_delete:
                mPresenter.onMultipleDeleteClick();
                return true;
            case R.id.vips_callers_edit:
                mPresenter.onEditClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from keeping this destroyed activity as its view.
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including the first one right after
        // onCreate, so any presenter work placed in onResumed repeats on each resume.
        mPresenter.onResumed();
    }

    @Override
    public void showLoadingView() {
        // Loading state: main content is hidden, and the shared template container is shown with
        // only its spinner.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView() {
        // Retry state: the same template container is shown, but with the retry layout in place of
        // the spinner.
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView() {
        // Content state hides the whole template container, shows the main layout, and then tells
        // the presenter through onViewShowed.
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        mPresenter.onViewShowed();
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void setVIPsList(List<VIPsModel> vipsList) {
        // The adapter takes the new list, and notifyDataSetChanged redraws every row.
        mAdapter.setList(vipsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void flipEditMode() {
        // Check to see where the menu items should go

        boolean editModeOn = mAdapter.getEditMode();

        // The current mode is read before toggling. Starting from off, delete is shown, add is
        // hidden, the title becomes Cancel and the adapter is switched on. Starting from on, the
        // reverse happens and the title goes back to Edit.
        if(!editModeOn){
            showDeleteIcon();
            hideAddIcon();
        } else {
            hideDeleteIcon();
            showAddIcon();
        }

        // editMenuItem is null until onCreateOptionsMenu runs, and that method then sets the title
        // from the adapter's current mode.
        if(editMenuItem != null){
            editMenuItem.setTitle(editModeOn ? "Edit" : "Cancel");
        }

        mAdapter.setEditMode(!editModeOn);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteVIP(String vipId) {
        // The adapter removes the row matching the id, and the full refresh redraws the rows that
        // remain.
        mAdapter.deleteVip(vipId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteIcon() {
        deleteMenuItem.setVisible(true);
    }

    @Override
    public void hideDeleteIcon() {
        deleteMenuItem.setVisible(false);
    }

    @Override
    public void showAddIcon() {
        addMenuItem.setVisible(true);
    }

    @Override
    public void hideAddIcon() {
        addMenuItem.setVisible(false);
    }

    @Override
    public void showErrorDialog(String message) {
        // This and showOkDialog use the same OK-dialog factory; only the text passed in differs.
        DialogFactory.createOkMaterialDialog(SettingsVIPsActivity.this, message).show();
    }

    @Override
    public void showOkDialog(String content) {
        DialogFactory.createOkMaterialDialog(SettingsVIPsActivity.this, content).show();
    }

    @Override
    public void showConfirmDeleteDialog(final String Id) {
        // The captured Id is passed to onConfirmDeleteVip when the factory's callback fires; the
        // dialog itself only collects the confirmation.
        DialogFactory.createCustomMaterialDialogTwoOptions(SettingsVIPsActivity.this,
                "Delete VIP?",
                "YES",
                "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.onConfirmDeleteVip(Id);
                    }
                }).show();
    }

    @Override
    public void showConfirmDeleteMultipleDialog() {
        DialogFactory.createCustomMaterialDialogTwoOptions(SettingsVIPsActivity.this,
                "Delete VIPs?",
                "YES",
                "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The selection is read from the adapter when the callback fires, not when
                        // the dialog opens, so it reflects the rows selected at that moment.
                        mPresenter.onConfirmDeleteMultipleVips(mAdapter.getSelectedList());
                    }
                }).show();
    }

    @Override
    public void navToEditAddVIPCaller() {
        // Opens the add/edit screen with no extras and without requesting a result.
        startActivity(new Intent(SettingsVIPsActivity.this, SettingsVIPSAddEditActivity.class));
    }

    @Override
    public boolean startedForResult() {
        return startedForResult;
    }

    @Override
    public void setVIPToReturn(VIPsModel callModel) {
        // Sets RESULT_OK with the VIP's number under the key vip_number. Nothing reaches the
        // caller until the activity finishes, for example through closeScreen.
        Bundle b = new Bundle();
        b.putString("vip_number", callModel.getNumber());

        Intent intent = new Intent();
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showGuideOverlay() {
        // The overlay is made visible before the fade-in starts, so the animation runs on a shown
        // view.
        guideOverlay.setVisibility(View.VISIBLE);
        // Create fade in animation
        Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(fadeInAnim);
    }

    @Override
    public void hideGuideOverlay() {
        // Create fade out animation
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        guideOverlay.setAnimation(fadeOutAnim);
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean isGuideOverlayVisible() {
        // Visibility alone tells whether the overlay is showing; INVISIBLE and GONE both count as
        // hidden.
        return (guideOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void delayStartShowingOfOverlay(int length) {
        // A Handler built with no Looper argument posts to the calling thread's Looper. After
        // length milliseconds, the presenter's onEndDelayStartShowingOfOverlay runs on that
        // thread.
        new Handler().postDelayed(() -> mPresenter.onEndDelayStartShowingOfOverlay(), length);
    }

    @Override
    public void setGuideTitle(String title) {
        guideOverlayTitle.setText(title);
    }

    @Override
    public void setGuideContent(String content) {
        guideOverlayContent.setText(content);
    }
}
