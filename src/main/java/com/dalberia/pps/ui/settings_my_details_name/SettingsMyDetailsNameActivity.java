/*
 * Shows the screen for editing the user's first and last name. onCreate injects the presenter,
 * inflates and binds the layout, sets up the toolbar and then attaches itself as the presenter's
 * view. Each resume asks the presenter to reload the current details and the list of recipient
 * names. The presenter switches the screen between a loading spinner, a retry panel and the main
 * form through the three show methods. The back button goes to the presenter, which decides
 * whether to close, save or show an error.
 */
package com.dalberia.pps.ui.settings_my_details_name;

import android.graphics.PorterDuff;
import android.os.Bundle;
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

public class SettingsMyDetailsNameActivity extends BaseActivity implements SettingsMyDetailsNameMvpView
{
    /**
     * Filled by activityComponent().inject in onCreate, before the layout exists; it is attached
     * only after binding, so presenter callbacks find the widgets in place.
     */
    @Inject
    SettingsMyDetailsNamePresenter mPresenter;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.my_details_name_first_name)
    CustomEditText myDetailsNameFirstName;
    @BindView(R.id.my_details_name_last_name)
    CustomEditText myDetailsNameLastName;
    @BindView(R.id.main_layout)
    ScrollView mainLayout;
    @BindView(R.id.activity_settings_my_details_name)
    RelativeLayout activitySettingsMyDetailsName;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_my_details_name);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        // getSupportActionBar() has a value here because setSupportActionBar ran on the line
        // above; the default title is hidden in favour of toolbarTitle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.title_my_details_name);

        // Attached after binding so any view call from the presenter reaches bound widgets.
        mPresenter.attachView(this);

        initialize();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the presenter's pending loads and saves once the activity is torn down.
        mPresenter.detachView();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the screen finishes only when the presenter calls closeScreen:
        // for an unchanged name, after a successful save, or when no details were loaded.
        mPresenter.onPressedBack();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Both loads start on every resume. Returning to the screen therefore refetches the
        // details and overwrites the name fields with the server's values.
        mPresenter.onResumed();
        mPresenter.onGetMyDetails();
        mPresenter.onGetRecipientNames();
    }

    private void initialize()
    {
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // Tints the spinner with a fixed colour; SRC_IN keeps the drawable's shape and replaces
        // its colours.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showLoadingView()
    {
        // Each of the three state methods sets all four views, so the visible state never depends
        // on which method ran before.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView()
    {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView()
    {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);

        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen()
    {
        finish();
    }

    @Override
    public void setFirstName(String firstName)
    {
        myDetailsNameFirstName.setText(firstName);
    }

    @Override
    public void setLastName(String lastName)
    {
        myDetailsNameLastName.setText(lastName);
    }

    @Override
    public String getFirstName()
    {
        // Returns the raw field text with no trimming.
        return myDetailsNameFirstName.getText().toString();
    }

    @Override
    public String getLastName()
    {
        return myDetailsNameLastName.getText().toString();
    }

    @Override
    public void showErrorDialog(String message)
    {
        // Builds and shows a new OK dialog carrying the presenter's message on every call.
        DialogFactory.createOkMaterialDialog(this, message).show();
    }
}
