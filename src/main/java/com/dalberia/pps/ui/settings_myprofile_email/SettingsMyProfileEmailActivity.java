/*
 * Shows one email field for the user's profile and hands every user action to the injected
 * presenter, which loads the details, checks edits and decides when to close. onCreate injects,
 * inflates, binds, attaches itself to the presenter and then wires listeners, and onResume starts
 * a load. The three show methods switch between the form, a spinner and a retry panel that share
 * one overlay container.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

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

public class SettingsMyProfileEmailActivity extends BaseActivity implements SettingsMyProfileEmailMvpView {

  @Inject SettingsMyProfileEmailPresenter mPresenter;

  // Butterknife view injections
  @BindView(R.id.toolbar_title) CustomTextView toolbarTitle;
  @BindView(R.id.my_toolbar) Toolbar myToolbar;
  @BindView(R.id.email) CustomEditText email;
  @BindView(R.id.main_layout) ScrollView mainLayout;
  @BindView(R.id.activity_settings_my_profile_email) RelativeLayout activitySettingsMyProfileEmail;

  // Template_load_retry
  @BindView(R.id.retry_button) CustomButton retryButton;
  @BindView(R.id.retry_layout) LinearLayout retryLayout;
  @BindView(R.id.loading_progress_bar) ProgressBar loadingProgressBar;
  @BindView(R.id.template_load_retry) RelativeLayout templateLoadRetry;

  // Override lifecycle methods
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityComponent().inject(this);
    setContentView(R.layout.activity_settings_my_profile_email);
    // Binding has to come after setContentView, because the required views are looked up in the
    // inflated layout and a missing one throws.
    ButterKnife.bind(this);

    // Set ActionBar
    setSupportActionBar(myToolbar);
    // getSupportActionBar returns the toolbar only after setSupportActionBar above, and the
    // built-in title is hidden because toolbarTitle shows the title instead.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // Attaching has to happen before initialize, which ends with onCreated, and that calls
    // getMvpView().setTitle.
    mPresenter.attachView(this);
    initialize();
  }


  private void initialize() {
    // LoadingProgressBar
    loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
    // SRC_IN keeps the spinner's shape and paints it in the given colour.
    loadingProgressBar.getIndeterminateDrawable()
        .setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);

    // EditText
    email.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This fires on every edit, including the setText call in setEmail after each load.
        mPresenter.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    retryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Retry repeats the load that onResume starts, and the panel stays as it is until the
        // result arrives.
        mPresenter.loadMyDetails();
      }
    });

    mPresenter.onCreated();
  }

  @Override protected void onResume() {
    super.onResume();
    mPresenter.onResumed();
    // A load runs on every resume, so coming back to this screen replaces any unsaved text with
    // the server's email.
    mPresenter.loadMyDetails();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaching also clears the presenter's subscriptions, so a load or save still running
    // delivers nothing after this point.
    mPresenter.detachView();
  }

  @Override public void onBackPressed() {
    // Back does not finish the activity directly: closeScreen runs only if the presenter accepts
    // the email, so an invalid address keeps the user here with a dialog.
    mPresenter.onPressedBack();
    mPresenter.onSaveMyDetails();
  }



  //mvpViews
  @Override public void showLoadingView() {
    // Each show method sets all four views, which keeps the form, spinner and retry states from
    // showing at the same time.
    mainLayout.setVisibility(View.GONE);
    retryLayout.setVisibility(View.GONE);
    templateLoadRetry.setVisibility(View.VISIBLE);
    loadingProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void showRetryView() {
    mainLayout.setVisibility(View.GONE);
    loadingProgressBar.setVisibility(View.GONE);
    templateLoadRetry.setVisibility(View.VISIBLE);
    retryLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showView() {
    retryLayout.setVisibility(View.GONE);
    loadingProgressBar.setVisibility(View.GONE);
    templateLoadRetry.setVisibility(View.GONE);
    mainLayout.setVisibility(View.VISIBLE);
  }

  @Override public void setEmail(String email) {
    this.email.setText(email);
  }

  @Override public String getEmail() {
    return email.getText().toString();
  }

  @Override public void closeScreen() {
    finish();
  }

  @Override public void showError(String error) {
    DialogFactory.createOkMaterialDialog(this, error).show();
  }

  @Override public void setTitle(String title) {
    toolbarTitle.setText(title);
  }

}
