/*
 * Screen where the user sees and edits their mobile number; it forwards lifecycle and back events
 * to the presenter and offers the edit field, title, error dialog and finish as view methods.
 * onCreate injects the presenter, inflates and binds the views, sets up the toolbar, then attaches
 * itself before the presenter's onCreated sets the title. Each resume refills the field, and
 * pressing back asks the presenter to validate and save, which closes the screen only for a valid
 * number.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import android.os.Bundle;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

public class SettingsMobileNumberActivity extends BaseActivity implements SettingsMobileNumberMvpView {

    @Inject
    SettingsMobileNumberPresenter mPresenter;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.mobileNumberEditText)
    CustomEditText mobileNumberEditText;
    @BindView(R.id.main_layout)
    ScrollView mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and initialize, which both use mPresenter;
        // ButterKnife.bind must follow setContentView so the bound IDs exist in the window.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_mobile_number);
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mPresenter.attachView(this);
        initialize();
    }

    private void initialize() {
        mPresenter.onCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResumed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    @Override
    public void showLoadingView() {
        // do nothing
    }

    @Override
    public void showView() {
        // do nothing
    }

    @Override
    public void showRetryView() {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so an invalid number keeps the screen open with an error
        // dialog; the screen leaves only through closeScreen after a valid save.
        mPresenter.onPressedBack();
        mPresenter.onSaveMobileNumber(this);
    }

    @Override
    public void setMobileNumber(String mobileNumberString) {
        mobileNumberEditText.setText(mobileNumberString);
    }

    @Override
    public String getMobileNumber() {
        return mobileNumberEditText.getText().toString();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        DialogFactory.createOkMaterialDialog(this, errorMessage).show();
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

}
