/*
 * Runs a change-password screen by passing the user's input to an injected presenter, which
 * responds through the view interface. onCreate injects the presenter, inflates and binds the
 * layout, and attaches itself to the presenter. Only then does initialize start the presenter with
 * onCreated, so the presenter already has a view when it first calls back. The save menu item
 * reads the three password fields and hands them to the presenter. Typing in the old-password
 * field asks the presenter to reveal the new-password section and the save item. Three visibility
 * methods switch between the form and the loading or retry template.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsMyProfileChangePasswordActivity extends BaseActivity implements SettingsMyProfileChangePasswordMvpView{

    @BindView(R.id.activity_settings_my_profile_change_password)
    RelativeLayout activitySettingsMyProfileChangePassword;
    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.my_details_change_password_old_password)
    CustomEditText myDetailsChangePasswordOldPassword;
    @BindView(R.id.my_details_change_password_new_password)
    CustomEditText myDetailsChangePasswordNewPassword;
    @BindView(R.id.my_details_change_password_confirm_new_password)
    CustomEditText myDetailsChangePasswordConfirmNewPassword;
    @BindView(R.id.my_details_change_password_link)
    CustomTextView myDetailsChangePasswordLink;
    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.new_password_section)
    LinearLayout newPasswordSection;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu is created;
     * showSaveIcon checks for that.
     */
    MenuItem saveIcon;

    @Inject
    SettingsMyProfileChangePasswordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before attachView below, because mPresenter is null until the component has
        // filled it in.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_my_profile_change_password);
        // Binding has to follow setContentView, because every bound view is looked up in the
        // inflated layout, and a missing required view throws.
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);

        // Not null here, because setSupportActionBar has just installed myToolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Attaching before initialize matters: onCreated calls getMvpView, so the view must
        // already be attached.
        mPresenter.attachView(this);

        initialize();
    }

    private void initialize() {
        IndeterminateProgressDrawable mat = new IndeterminateProgressDrawable(this);
        loadingProgressBar.setIndeterminateDrawable(mat);
        // Tints the indeterminate drawable with a fixed ARGB colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(-16734758, PorterDuff.Mode.SRC_IN);

        myDetailsChangePasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onLinkClicked();
            }
        });

        // onTextChanged fires on every edit, deletions included, so the presenter is asked
        // repeatedly; showNewPasswordSection and showSaveIcon are written so that repeats do
        // nothing new.
        myDetailsChangePasswordOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.onOldPasswordChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // kickoff
        mPresenter.onCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.change_password_menu, menu);

        saveIcon = menu.findItem(R.id.action_save_change_password);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save_change_password:
                // Hides the soft keyboard from whichever view holds focus before the presenter may
                // open a dialog; with no focused view there is nothing to hide.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The raw strings go unvalidated to the presenter, which checks emptiness, length
                // and matching itself.
                mPresenter.onChangePasswordSave(myDetailsChangePasswordOldPassword.getText().toString(), myDetailsChangePasswordNewPassword.getText().toString(), myDetailsChangePasswordConfirmNewPassword.getText().toString());

                return true;
            default:
                // Any other item, including the home-as-up arrow enabled in onCreate, is left to
                // the superclass.
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Hides the form and the retry controls but shows the shared template with the spinner
     * visible.
     */
    @Override
    public void showLoadingView() {
        mainLayout.setVisibility(View.GONE);

        retryLayout.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Same template as the loading view, but with the spinner hidden and the retry layout shown.
     */
    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);

        loadingProgressBar.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole loading/retry template and shows only the form.
     */
    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);

        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);

        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showErrorDialog(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void showSuccessDialog(String message) {
        // Any dismissal of this dialog calls the presenter back, and the presenter then closes the
        // screen.
        DialogFactory.createOkMaterialDialog(this, message, new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                mPresenter.onConfirmedSeenSuccessDialog();
            }
        }).show();
    }

    @Override
    public void setLinkText(String text) {
        // Html.fromHtml turns markup such as the presenter's font tag into spans; SPANNABLE keeps
        // them as styled text.
        myDetailsChangePasswordLink.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void navToWebsite(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showNewPasswordSection() {
        // Runs only while the section is GONE; once shown, it stays VISIBLE, so later keystrokes
        // skip the animation.
        if (newPasswordSection.getVisibility() == View.GONE) {
            newPasswordSection.animate().translationY(newPasswordSection.getHeight());
            newPasswordSection.setVisibility(View.VISIBLE);
            // Alpha starts at 0 so the animate() call below fades the section in to 1.
            newPasswordSection.setAlpha(0f);
            newPasswordSection.animate().translationY(-newPasswordSection.getHeight()).alpha(1.0f);
        }
    }

    @Override
    public void showSaveIcon() {
        // The presenter may call this before the options menu exists, in which case nothing is
        // shown yet.
        if (saveIcon != null) {
            saveIcon.setVisible(true);
        }
    }

    @Override
    public void setTitle(String title) {
        // The toolbar's own title display is turned off in onCreate, so the title lives in this
        // text view instead.
        toolbarTitle.setText(title);
    }

}
