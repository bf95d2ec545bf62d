/*
 * Shows one recipient's notification switches and moves between a loading view, a retry panel and
 * the form, passing every user action and lifecycle event to the injected presenter. onCreate
 * injects the presenter, inflates the layout, binds the views and attaches itself, in that order.
 * onResume then asks the presenter to load, which shows the spinner and then either the form or
 * the retry panel. Back presses are not handled here: the presenter saves the switch states and
 * calls closeScreen only when the save succeeds. Switch clicks are reported so the presenter can
 * log analytics and keep email and text notifications from both being on.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_recipient_settings_label_color.SettingsRecipientSettingsLabelColorActivity;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivity;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsRecipientSettingsActivity extends BaseActivity implements SettingsRecipientSettingsMvpView {

    /**
     * Set by activityComponent().inject in onCreate and null until then, so no view callback may
     * reach the presenter earlier.
     */
    @Inject
    SettingsRecipientSettingsPresenter mPresenter;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.settings_recipient_voicemail_greeting_ripple)
    MaterialRippleLayout settingsRecipientVoicemailGreetingRipple;
    @BindView(R.id.app_notifications_switch)
    SwitchCompat appNotificationsSwitch;
    @BindView(R.id.email_notifications_switch)
    SwitchCompat emailNotificationsSwitch;
    @BindView(R.id.text_notifications_switch)
    SwitchCompat textNotificationsSwitch;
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

    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView below, which dereferences mPresenter.
        activityComponent().inject(SettingsRecipientSettingsActivity.this);
        setContentView(R.layout.activity_settings_recipient_settings);

        // Binding must follow setContentView so the ids resolve in the inflated layout; every
        // bound view field is null before this.
        ButterKnife.bind(SettingsRecipientSettingsActivity.this);

        // The presenter's getMvpView calls depend on this attachment, which is undone by
        // detachView in onDestroy.
        mPresenter.attachView(this);

        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; the
        // built-in title is hidden because the custom toolbarTitle view shows the recipient's
        // name.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initialize();

    }

    private void initialize() {

        // The library drawable replaces the platform spinner, and the SRC_IN color filter below
        // keeps the drawable's shape while replacing its color.
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);

        // Clicks are forwarded rather than checked-change events, so setChecked calls from the
        // presenter never re-enter these handlers. A switch has already toggled when its click is
        // delivered, so isChecked reflects the new state the presenter reads.
        RxView.clicks(settingsRecipientVoicemailGreetingRipple)
                .subscribe(aVoid -> mPresenter.onVoicemailGreetingClick());

        RxView.clicks(appNotificationsSwitch)
                .subscribe(aVoid -> mPresenter.onAppNotificationsChange());

        RxView.clicks(emailNotificationsSwitch)
                .subscribe(aVoid -> mPresenter.onEmailNotificationChange());

        RxView.clicks(textNotificationsSwitch)
                .subscribe(aVoid -> mPresenter.onTextNotificationChange());

        // Retry reruns the same load as onResume, starting again from the loading view.
        RxView.clicks(retryButton)
                .subscribe(aVoid -> mPresenter.onResumed());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also clears the presenter's pending loads and saves.
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the switches after returning from the greeting or
        // label screens, overwriting any switch states not yet saved.
        mPresenter.onResumed();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen stays open until the presenter's save succeeds and
        // calls closeScreen; a failed save leaves it open with an error dialog.
        mPresenter.onPressedBack();
    }

    // Loading screen when the network request is still on going
    @Override
    public void showLoadingView() {

        mainLayout.setVisibility(View.GONE);

        retryLayout.setVisibility(View.GONE);
        // templateLoadRetry holds both the spinner and the retry panel, so it is visible in the
        // loading and retry states and hidden only by showView.
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);

    }

    // Show retry screen
    @Override
    public void showRetryView() {

        mainLayout.setVisibility(View.GONE);

        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);

    }

    // Show form to user
    @Override
    public void showView() {

        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setAppNotifications(Boolean isSelected) {
        // Auto-unboxing means a null argument throws NullPointerException; setChecked here fires
        // no click handler.
        appNotificationsSwitch.setChecked(isSelected);
    }

    @Override
    public void setEmailNotifications(Boolean isSelected) {
        emailNotificationsSwitch.setChecked(isSelected);
    }

    @Override
    public void setTextNotifications(Boolean isSelected) {
        textNotificationsSwitch.setChecked(isSelected);
    }

    @Override
    public boolean getAppNotifications() {
        // The presenter reads these getters after a click to choose an analytics event, and again
        // on back to build the settings it saves.
        return appNotificationsSwitch.isChecked();
    }

    @Override
    public boolean getEmailNotifications() {
        return emailNotificationsSwitch.isChecked();
    }

    @Override
    public boolean getTextNotifications() {
        return textNotificationsSwitch.isChecked();
    }

    @Override
    public void navToRecipientVoicemailGreeting() {

        Intent senderVoicemailGreetingIntent = new Intent(SettingsRecipientSettingsActivity.this, SettingsRecipientVoicemailGreetingActivity.class);
        startActivity(senderVoicemailGreetingIntent);

    }

    @Override
    public void navToRecipientLabelSetting() {

        Intent recipientLabelSettingIntent = new Intent(SettingsRecipientSettingsActivity.this, SettingsRecipientSettingsLabelColorActivity.class);
        startActivity(recipientLabelSettingIntent);

    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void closeScreen() {
        // The presenter calls this only after the settings post returns a response.
        finish();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // The presenter passes a fixed message when the settings save fails.
        MaterialDialog md = DialogFactory.createOkMaterialDialog(this, errorMessage);

        md.show();
    }

}
