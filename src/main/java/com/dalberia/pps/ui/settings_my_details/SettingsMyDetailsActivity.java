/*
 * Shows the user's name and email with entries to edit the name, change the email or change the
 * password, and switches between loading, retry and content states when the presenter asks. Taps
 * on the three entries and on the retry button are throttled and forwarded to the presenter, which
 * answers through the navigation, text-setting and state methods. onCreate injects, inflates,
 * binds, sets up the toolbar, attaches the view and wires the clicks, in that order; every resume
 * and every retry tap call the presenter's onResumed.
 */
package com.dalberia.pps.ui.settings_my_details;

import android.content.Intent;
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_my_details_name.SettingsMyDetailsNameActivity;
import com.dalberia.pps.ui.settings_myprofile_changepassword.SettingsMyProfileChangePasswordActivity;
import com.dalberia.pps.ui.settings_myprofile_email.SettingsMyProfileEmailActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsMyDetailsActivity extends BaseActivity implements SettingsMyDetailsMvpView {


  @Inject
    SettingsMyDetailsPresenter mPresenter;
    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.customTextView)
    CustomTextView customTextView;
    @BindView(R.id.my_details_full_name)
    CustomTextView myDetailsFullName;
    @BindView(R.id.settings_my_details_name_ripple)
    MaterialRippleLayout settingsMyDetailsNameRipple;
    @BindView(R.id.settings_my_details_email_ripple)
    MaterialRippleLayout settingsMyDetailsEmailRipple;
    @BindView(R.id.my_details_email)
    CustomTextView myDetailsEmail;
    @BindView(R.id.settings_my_details_change_password_ripple)
    MaterialRippleLayout settingsMyDetailsChangePasswordRipple;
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
    @BindView(R.id.activity_settings_my_details)
    RelativeLayout activitySettingsMyDetails;

    // ensures double taps can't happen
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject before attachView and the click subscriptions, which dereference mPresenter;
        // ButterKnife.bind comes after setContentView so the bound IDs exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_my_details);
        ButterKnife.bind(this);


        setSupportActionBar(myToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.my_details);

        mPresenter.attachView(this);

        initialize();
    }

    private void initialize() {
        // Replaces the bar's spinner drawable and tints it with a fixed ARGB colour; SRC_IN draws
        // that colour only where the drawable itself has pixels.
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);
        // throttleFirst passes the first tap and then ignores taps for 1000 ms: taps at 0, 300 and
        // 1200 ms produce two calls, at 0 and at 1200.
        RxView.clicks(settingsMyDetailsNameRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(c -> mPresenter.onNameEditClick());
        RxView.clicks(settingsMyDetailsEmailRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(c -> mPresenter.onChangeEmailClick());
        RxView.clicks(settingsMyDetailsChangePasswordRipple).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(c -> mPresenter.onChangePasswordClick());

        // Retry calls the same presenter method as onResume, so both paths behave the same.
        RxView.clicks(retryButton).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS).subscribe(c -> mPresenter.onResumed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after the first onCreate, and again on returning from the edit
        // screens this activity launches.
        mPresenter.onResumed();
    }

    @Override
    public void onBackPressed() {
        // Back skips super, so the activity closes only if the presenter calls closeScreen.
        mPresenter.onBackPressed();
    }

    /**
     * Each of the three state methods sets the same four views: loading shows the template
     * container and the progress bar, retry shows the container and the retry layout, and content
     * shows only the main layout.
     */
    @Override
    public void showLoadingView() {
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void navToMyDetailsName() {
        // Each navigation method starts its screen on top of this one without finishing it, so
        // coming back runs onResume here again.
        startActivity(new Intent(this, SettingsMyDetailsNameActivity.class));
    }

    @Override
    public void navToEmailScreen() {
        startActivity(new Intent(this, SettingsMyProfileEmailActivity.class));
    }

    @Override
    public void navToChangePasswordScreen() {
        startActivity(new Intent(this, SettingsMyProfileChangePasswordActivity.class));
    }

    @Override
    public void setFullName(String userFullName) {
        // Only the text changes here; visibility is left to showView.
        myDetailsFullName.setText(userFullName);
    }

    @Override
    public void setEmailAddress(String userEmailAddress) {
        myDetailsEmail.setText(userEmailAddress);
    }

}
