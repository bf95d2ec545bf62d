/*
 * Runs a screen that switches between three states: a loading spinner, a retry panel and the main
 * scrolling content. It passes lifecycle and back-press events to an injected presenter. onCreate
 * injects the presenter, inflates and binds the layout, and attaches the activity as the
 * presenter's view before it sets up the toolbar. After that the presenter drives the screen
 * through the view callbacks: title, visibility state, error dialog and closing. The presenter is
 * detached in onDestroy.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsRecipientSettingsLabelColorActivity extends BaseActivity implements SettingsRecipientSettingsLabelColorMvpView {

    @Inject
    SettingsRecipientSettingsLabelColorPresenter mPresenter;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first: mPresenter stays null until now, and attachView below depends
        // on it.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_recipient_settings_label_color);
        // Binding must follow setContentView because it looks each required view up in the
        // inflated layout and fails if one is absent.
        ButterKnife.bind(this);

        mPresenter.attachView(this);

        setSupportActionBar(myToolbar);
        // The toolbar shows only the up arrow; the title text goes to the custom toolbarTitle view
        // instead, so the built-in title is turned off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initialize();
    }

    private void initialize() {
        // Swaps in a new indeterminate drawable and then tints it. SRC_IN keeps the drawable's
        // shape and alpha but replaces its colour with the given one.
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);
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
        super.onBackPressed();
        // The super call finishes the activity itself, and the presenter is also told so it can
        // react.
        mPresenter.onPressedBack();
    }

    /**
     * Loading state: the shared templateLoadRetry container is shown with only the spinner inside
     * it, and the content is hidden.
     */
    @Override
    public void showLoadingView() {
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Retry state: the same container is shown, but with the retry panel in place of the spinner.
     */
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
    public void showErrorDialog(String error) {
        DialogFactory.createOkMaterialDialog(this, error).show();
    }
}
