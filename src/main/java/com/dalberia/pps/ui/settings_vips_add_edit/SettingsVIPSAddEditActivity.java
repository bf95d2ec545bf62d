/*
 * Runs a screen for adding or editing an entry with a name, a phone number and a recipient, acting
 * as a passive view. Each click, menu item, lifecycle event and dialog answer is forwarded to the
 * injected presenter. The presenter calls back through the view interface to fill the fields,
 * switch between loading, retry and form panels, open dialogs or close the screen. The presenter
 * is attached in onCreate and detached in onDestroy. Its first onLoadComplete call comes from
 * onCreateOptionsMenu, once the save and delete items exist. Calls go through a permission request
 * whose answer leads to a call, the dialer, or a rationale dialog pointing to app settings.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.ActionItemAdapter;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsVIPSAddEditActivity extends BaseActivity implements SettingsVIPSAddEditMvpView {

    /**
     * Request code that tags the phone permission request so onRequestPermissionsResult can
     * recognise its answer.
     */
    private static final int PERMISSIONS_RESULT_READ_PHONE_STATE = 6;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    /**
     * Filled in by onCreateOptionsMenu and null until then, so showSaveIcon and showDeleteIcon
     * depend on the menu having been created first.
     */
    MenuItem saveIcon;
    MenuItem deleteIcon;

    @BindView(R.id.vip_name)
    CustomEditText vipName;

    @BindView(R.id.vip_number)
    CustomEditText vipNumber;

    /**
     * Read-only copy of the number, shown in place of vipNumber after disableNumberEdit; tapping
     * its container starts the presenter's phone flow.
     */
    @BindView(R.id.vip_number_ro)
    CustomTextView vipNumberRo;

    @BindView(R.id.vip_number_ro_container)
    LinearLayout vipNumberRoContainer;

    @BindView(R.id.vip_recipient)
    CustomTextView vipRecipient;

    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    /**
     * Wrapper around the spinner and the retry panel, shown in place of mainLayout while loading
     * or after a failure.
     */
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;

    /**
     * Supplied by Dagger through activityComponent().inject in onCreate, before any other use.
     */
    @Inject
    SettingsVIPsAddEditPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because mPresenter is used a few lines below.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_vipsadd_edit);
        // Binding needs the content view to be set; it fills every @BindView field, including
        // myToolbar, which is used next.
        ButterKnife.bind(this);
        setSupportActionBar(myToolbar);
        // Get the support ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the text is shown through toolbarTitle via
        // setTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Attached before initialize registers listeners, so any forwarded click finds a view; it
        // is detached in onDestroy.
        mPresenter.attachView(this);
        initialize();
    }

    private void initialize() {
        // set loading spinner color
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // Tints the spinner with a fixed colour; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);

        vipNumberRoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPhoneRequest();
            }
        });

        vipRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPickRecipientRequest();
            }
        });

        // detect retry button clicks
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses onLoadComplete, the same entry point that starts the first load
                // from onCreateOptionsMenu.
                mPresenter.onLoadComplete();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu from xml
        getMenuInflater().inflate(R.menu.vip_add_edit_menu, menu);

        saveIcon = menu.findItem(R.id.vip_add_save);
        deleteIcon = menu.findItem(R.id.vip_delete);

        // The load starts here rather than in onCreate, so saveIcon and deleteIcon are already set
        // when the presenter decides to show them.
        mPresenter.onLoadComplete();
        return super.onCreateOptionsMenu(menu);
    }

    // Handle button selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The save and delete items are consumed by returning true; everything else, such as the
        // up arrow, goes to the superclass.
        switch (id) {
            case R.id.vip_add_save:
                mPresenter.onSaveNewVIP();
                return true;
            case R.id.vip_delete:
                mPresenter.onDeleteVIP();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResumed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back does not close the screen by itself; the presenter
        // ends it through closeScreen if it chooses to.
        mPresenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling into a destroyed view.
        mPresenter.detachView();
    }

    @Override
    public void showLoadingView() {
        // Each of the three state methods leaves exactly one of spinner, retry panel or form
        // visible; templateLoadRetry wraps the first two, so it is visible in both the loading and
        // the retry states.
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
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void showSaveIcon() {
        saveIcon.setVisible(true);
    }

    @Override
    public void showDeleteIcon() {
        deleteIcon.setVisible(true);
    }

    @Override
    public void showErrorDialog(String message) {
        // Error and informational messages use the same single-button dialog.
        DialogFactory.createOkMaterialDialog(this,message).show();
    }

    @Override
    public void showOkDialog(String message) {
        DialogFactory.createOkMaterialDialog(this,message).show();
    }

    @Override
    public void setName(String value) {
        vipName.setText(value);
    }

    @Override
    public void setNumber(String value) {
        // Both copies are written so that whichever one is visible shows the number; getNumber
        // reads vipNumber, which still holds this value after disableNumberEdit hides it.
        vipNumber.setText(value);
        vipNumberRo.setText(value);
    }

    @Override
    public void setRecipient(String value) {
        vipRecipient.setText(value);
    }

    @Override
    public void disableNumberEdit() {
        // Swaps the editable field for the tappable read-only row.
        vipNumber.setVisibility(View.GONE);
        vipNumberRoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public String getName() {
        return vipName.getText().toString();
    }

    @Override
    public String getNumber() {
        // Reads the editable field even while it is hidden, relying on setNumber having written it
        // too.
        return vipNumber.getText().toString();
    }

    @Override
    public String getRecipient() {

        return vipRecipient.getText().toString();
    }

    @Override
    public void showConfirmDeleteVIP() {
        DialogFactory.createCustomMaterialDialogTwoOptions(this,
                "Are you sure you want to delete this vip?",
                "YES",
                "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The confirmation goes back to the presenter through onConfirmDeleteVIP.
                        mPresenter.onConfirmDeleteVIP();
                    }
                }).show();
    }

    @Override
    public void showConfirmAddedVIP() {
        DialogFactory.createOkMaterialDialog(this,
                "Successfully Added.",
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The presenter is notified on dismiss, so closing the dialog in any way,
                        // not only with its button, triggers onConfirmAdded.
                        mPresenter.onConfirmAdded();
                    }
                }).show();
    }

    @Override
    public void setNumberRightIcon() {
        // Only the end drawable is set; the zeros leave no icon on the other three sides.
        vipNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_calls_on, 0);
    }

    @Override
    public void callFromMobile(String mobileNumber, IAnalytics analytics) {
        // Fall back to the dialer if the call permission has not been granted
        Intent callIntent;
        // Without CALL_PHONE, ACTION_DIAL opens the dialer with the number filled in, which needs
        // no permission; with it, ACTION_CALL places the call directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callIntent = new Intent(Intent.ACTION_DIAL);
        } else {
            callIntent = new Intent(Intent.ACTION_CALL);
        }
        // For example, a mobileNumber of 5551234 becomes the URI tel:5551234.
        callIntent.setData(Uri.parse("tel:" + mobileNumber));
        // The call event is logged before the activity is started.
        analytics.log(AnalyticEvent.PHONE_CALL);
        startActivity(callIntent);
    }

    @Override
    public void showCallOptions(final String[] dialogValues, Integer[] disabledPositions, final String personalized) {
        DialogFactory.createCustomMaterialDialogListChoice(this,
                String.format("Call %s", PhoneUtil.formatPhoneNumber(personalized)),
                dialogValues,
                disabledPositions,
                new ActionItemAdapter.ItemCallback() {
                    @Override
                    public void onItemClicked(MaterialDialog dialog, int position) {
                        // The presenter receives the label at the clicked position rather than the
                        // index, along with the personalized number also shown in the title.
                        mPresenter.onConfirmCallOption(dialogValues[position], personalized);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void requestAccessToPhone() {
        // Both permissions are requested together under one request code, and the answer arrives
        // in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
                PERMISSIONS_RESULT_READ_PHONE_STATE);
    }

    @Override
    public void showConfirmNumberOnOutboundCall(String title, String message, String hint, String prefill, String positiveText, final String externalNumber) {
        DialogFactory.createCustomMaterialDialogInput(this,
                title,
                message,
                hint,
                prefill,
                positiveText,
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Ignore callback
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The typed text is read from the dialog's input field when the button is
                        // pressed, which is why the onInput callback above does nothing.
                        mPresenter.onConfirmMobileNumber(dialog.getInputEditText().getText().toString(), externalNumber);
                    }
                }).show();
    }

    @Override
    public void showRecipientOptions(String[] values) {

        DialogFactory.createCustomMaterialDialogListChoice(this,
                values,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The selected item's text is passed, not its position.
                        mPresenter.onPickRecipientConfirmed(text.toString());
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_RESULT_READ_PHONE_STATE:
                // Only the first result, READ_PHONE_STATE, decides the branch; an empty
                // grantResults, as when the request is interrupted, takes the rationale branch.
                // CALL_PHONE is checked again at call time in callFromMobile.
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    mPresenter.onConfirmedAccessToPhone();
                } else {
                    mPresenter.onShouldShowReasonForAccessToPhone();
                }
                break;
        }
    }

    @Override
    public void showReasonForPhoneAccess() {
        DialogFactory.createCustomMaterialDialogTwoOptions(this,
                String.format("Please allow %s to make calls.", getString(R.string.app_name)),
                "Ok",
                "Don't Allow",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog's callback sends the user toward app settings through the
                        // presenter.
                        mPresenter.onGoToAppSettings();
                    }
                }).show();
    }

    @Override
    public void navToAppPermissionSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }
}
