/*
 * Screen that lists blocked callers and lets the user add, open, select and delete them, with
 * loading and retry states and a guide overlay. The activity forwards each click, menu choice and
 * lifecycle event to the injected presenter. The presenter drives it back through the view
 * interface: switching panels, replacing the list, flipping edit mode, showing dialogs. Edit mode
 * lives only in the adapter, and the menu reads it both when the menu is built and when the mode
 * flips. The order in onCreate matters: inject, set content, bind views, then attach and
 * initialize.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsBlockedCallersActivity extends BaseActivity implements SettingsBlockedCallersMvpView {

    /**
     * The adapter starts with this empty list. setBlockedList later hands the adapter the
     * presenter's list, and from then on this field no longer reflects what is shown.
     */
    private List<BlockedModel> mList = new ArrayList<>();
    @Inject
    SettingsBlockedCallersPresenter mPresenter;
    private BlockedCallersAdapter mAdapter;
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;
    /**
     * The three menu item fields stay null until onCreateOptionsMenu runs.
     */
    private MenuItem deleteMenuItem;
    private MenuItem addMenuItem;
    private MenuItem editMenuItem;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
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
    @BindView(R.id.blocked_callers_list)
    RecyclerView blockedCallersList;
    @BindView(R.id.guide_ok)
    CustomButton guideOk;
    @BindView(R.id.guide_overlay)
    RelativeLayout guideOverlay;
    @BindView(R.id.guide_overlay_title)
    CustomTextView guideOverlayTitle;
    @BindView(R.id.guide_overlay_content)
    CustomTextView guideOverlayContent;


    /**
     * Set in initialize when the launching intent carries the "forActionResult" extra. The
     * presenter reads it through openedForResult().
     */
    boolean openedForResult =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, which uses mPresenter. ButterKnife.bind must
        // follow setContentView so the bound views exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_blocked_callers);

        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mPresenter.attachView(this);
        initialize();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.blocked_callers_menu, menu);

        deleteMenuItem = menu.findItem(R.id.blocked_callers_delete);
        addMenuItem = menu.findItem(R.id.blocked_callers_add);
        editMenuItem = menu.findItem(R.id.blocked_callers_edit);

        // Matches the menu title to the adapter's current mode, using the same "Cancel"/"Edit"
        // pair that flipEditMode sets. This keeps a rebuilt menu in step with edit mode.
        if(mAdapter.getEditMode()) {
            editMenuItem.setTitle("Cancel");
        } else {
            editMenuItem.setTitle("Edit");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three handled items return true. Anything else, such as the up button, falls through
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.blocked_callers_add:
                mPresenter.onAddBlockedCaller();
                return true;
            case R.id.blocked_callers_delete:
                mPresenter.onMultipleDeleteClick();
                return true;
            case R.id.blocked_callers_edit:
                mPresenter.onEditClicked();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }





    private void initialize() {

        // Only the extra's presence counts; its value is never read.
        if ((getIntent().hasExtra("forActionResult"))) {
            openedForResult = true;
        }

        // The indeterminate drawable is replaced first, and the color filter is then applied to
        // the new drawable. SRC_IN tints its visible pixels and keeps the spinner's shape.
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        int color = 0xFF00A5DA;
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Retry calls the same presenter method as onResume. throttleFirst drops repeat taps
        // within 1000 ms of an accepted one.
        RxView.clicks(retryButton)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    mPresenter.onResumed();
                });

        RxView.clicks(guideOk)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    mPresenter.onGuideOkClicked();
                });

        // Row taps and long presses reach the presenter with the tapped model, through this
        // anonymous listener.
        mAdapter = new BlockedCallersAdapter(mList, new BlockedCallersAdapterListener() {
            @Override
            public void onItemClick(BlockedModel model) {
                mPresenter.onItemClickBlocked(model);
            }

            @Override
            public void onItemLongClick(BlockedModel model) {
                mPresenter.onItemLongClickBlocked(model);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        blockedCallersList.setLayoutManager(layoutManager);
        blockedCallersList.setItemAnimator(new DefaultItemAnimator());
        blockedCallersList.setAdapter(mAdapter);

        // Called last so that any view call the presenter makes in response finds the adapter and
        // RecyclerView already wired.
        mPresenter.onCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy stops the presenter from calling into a view that is gone.
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the add/edit screen closes. This
        // gives the presenter its chance to refresh.
        mPresenter.onResumed();
    }

    @Override
    public void showLoadingView() {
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
        // Reports to the presenter only after the content panel has become visible.
        mPresenter.onViewShowed();
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void setBlockedList(List<BlockedModel> list) {
        // The adapter takes the given list by reference. A full notify follows because no diff is
        // computed.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void flipEditMode() {
        // Reads the mode before changing it. When not editing, the delete icon is shown, add is
        // hidden, the title becomes "Cancel", and the adapter enters edit mode. The reverse path
        // also clears every selection through setEditMode(false).
        boolean isEditing = mAdapter.getEditMode();

        if(!isEditing) {
            showDeleteIcon();
            hideAddIcon();
        } else {
            hideDeleteIcon();
            showAddIcon();
        }

        // If the menu is not built yet, onCreateOptionsMenu sets the title later from the
        // adapter's mode.
        if (editMenuItem != null) {
            editMenuItem.setTitle(isEditing ? "Edit" : "Cancel");
        }


        mAdapter.setEditMode(!isEditing);
        // A full rebind shows or hides the checkbox on every visible row.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void deleteBlocked(String Id) {
        // Removes the first row whose id matches ignoring case, from the adapter's list only.
        mAdapter.deleteBlocked(Id);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean openedForResult() {
        return openedForResult;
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
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this, message);
        materialDialog.show();
    }

    @Override
    public void showOkDialog(String message) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this, message);
        materialDialog.show();
    }

    @Override
    public void showConfirmDeleteDialog(String Id) {
        // The callback captures Id and passes it to the presenter when the dialog invokes it.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(this, "Delete blocked caller?", "YES", "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.onConfirmDeleteBlockedCaller(Id);
                    }
                });
        materialDialog.show();
    }

    @Override
    public void showConfirmDeleteMultipleDialog() {
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(this, "Delete blocked callers?", "YES", "NO", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The selection is read when the dialog callback fires, not when the dialog opens,
                // so it reflects the boxes checked at that moment.
                mPresenter.onConfirmDeleteMultipleBlockedCallers(mAdapter.getSelectedList());
            }
        });

        materialDialog.show();
    }

    @Override
    public void navToEditAddBlockedCaller() {
        // Started with startActivity rather than for a result. This screen hears of changes only
        // through the presenter call in onResume.
        Intent intent = new Intent(this, SettingsBlockedCallersAddEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void showGuideOverlay() {
        guideOverlay.setVisibility(View.VISIBLE);
        final Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(myFadeInAnimation);
    }

    @Override
    public void hideGuideOverlay() {
        final Animation myFadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // The fade-out animation is attached and the view is set to GONE right away.
        guideOverlay.setAnimation(myFadeOutAnimation);
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean isGuideOverlayVisible() {
        // Only VISIBLE counts. INVISIBLE and GONE both report false.
        return guideOverlay.getVisibility() == View.VISIBLE;
    }

    @Override
    public void delayStartShowingOfOverlay(int timeMs) {
        // new Handler() uses the calling thread's looper, here the main thread. The presenter
        // callback therefore runs on the UI thread after timeMs milliseconds.
        new Handler().postDelayed(() -> mPresenter.onEndDelayStartShowingOfOverlay(), timeMs);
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
