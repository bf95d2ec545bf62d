/*
 * Shows one call's details and acts as the view side of an MVP pair with CallDetailPresenter. Taps
 * on buttons, numbers, menu items and dialog choices are passed to the presenter, which drives the
 * screen back through the setters, dialogs and intent launchers implemented here. onCreate must
 * inject before using the presenter and bind views before attaching it. The presenter's
 * load-complete signal waits until the options menu exists, so the previous and next items can be
 * updated. Those two items keep their enabled state as Boolean tags in BaseActivity's menu-item
 * map.
 */
package com.dalberia.pps.ui.call_detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.util.ActionItemAdapter;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class CallDetailActivity extends BaseActivity implements CallDetailMvpView {

    /**
     * Set by activityComponent().inject in onCreate and null before that call.
     */
    @Inject
    CallDetailPresenter mPresenter;

    @BindView(R.id.activity_call_detail)
    RelativeLayout activityCallDetail;

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;

    @BindView(R.id.contact_image)
    CircleImageView contactImage;

    @BindView(R.id.action_call)
    ImageView actionCall;

    @BindView(R.id.action_add_to)
    ImageView actionAddTo;

    @BindView(R.id.action_forward)
    ImageView actionForward;

    @BindView(R.id.action_delete)
    ImageView actionDelete;

    @BindView(R.id.right_middle_arrow)
    ImageView rightMiddleArrow;

    @BindView(R.id.call_detail_actions)
    LinearLayout callDetailActions;

    @BindView(R.id.contact_number_or_name)
    CustomTextView contactNumberOrName;

    @BindView(R.id.contact_type)
    CustomTextView contactType;

    @BindView(R.id.date)
    CustomTextView date;

    @BindView(R.id.time)
    CustomTextView time;

    @BindView(R.id.state)
    CustomTextView state;

    @BindView(R.id.duration)
    CustomTextView duration;

    @BindView(R.id.number_1)
    CustomTextView number1;

    @BindView(R.id.number_2)
    CustomTextView number2;

    @BindView(R.id.number_3)
    CustomTextView number3;

    @BindView(R.id.number_3_final_destination)
    CustomTextView finalDestination;


    /**
     * Previous- and next-call menu items, null until onCreateOptionsMenu runs; this is why every
     * enable and query method checks them for null first. Their enabled state is held as a Boolean
     * tag and shown by a white or gray icon, not by MenuItem.setEnabled.
     */
    MenuItem previousCallButton;
    MenuItem nextCallButton;

    /**
     * Request code that onRequestPermissionsResult matches to route the phone permission answer
     * back to the presenter.
     */
    private static final int PERMISSIONS_RESULT_READ_PHONE_STATE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because BaseActivity builds the component there.
        activityComponent().inject(this);
        setContentView(R.layout.activity_call_detail);
        ButterKnife.bind(this);

        // Attached after ButterKnife.bind, so presenter calls into the setters find the bound
        // views.
        mPresenter.attachView(CallDetailActivity.this);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("");

        initialize();

    }

    /**
     * Wires the on-screen controls to the presenter. Both the call icon and the contact name or
     * number start onCallClick, while each of the three number rows has its own handler.
     */
    private void initialize() {


        actionCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCallClick();
            }
        });

        actionAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAddToClick();
            }
        });

        actionForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onForwardTo();
            }
        });

        actionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDeleteClick();
            }
        });


        contactNumberOrName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCallClick();
            }
        });

        number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCallNumber1();
            }
        });

        number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCallNumber2();
            }
        });

        number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCallNumber3();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calls_detail_menu, menu);


        // Each item is shown in the toolbar when there is room. The up and down items are captured
        // and tagged false, so they read as disabled until the presenter enables them.
        for (int i =0 ; i < menu.size(); i++) {
            menu.getItem(i).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            switch (menu.getItem(i).getItemId()) {
                case R.id.call_detail_up:
                    previousCallButton = menu.getItem(i);
                    setMenuItemTag(previousCallButton, false);
                case R.id.call_details_down:
                    nextCallButton = menu.getItem(i);
                    setMenuItemTag(nextCallButton, false);
                default: {
                }
            }



        }
        // Called only once the menu items exist, so any enableNextButton or enablePreviousButton
        // call the presenter makes here does not hit the null guard.
        mPresenter.onLoadComplete();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tag is not checked here; the presenter decides whether a move is allowed and can
        // read the state through isNextButtonEnabled and isPreviousButtonEnabled.
        switch (item.getItemId()) {
            case R.id.call_detail_up: {
                mPresenter.onMoveUpOneCall();
                return true;
            }
            case R.id.call_details_down: {
                mPresenter.onMoveDownOneCall();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's reference to this view once the activity is gone.
        mPresenter.detachView();
    }




    @Override
    public void setContactImage(Bitmap bitmap) {
        contactImage.setImageBitmap(bitmap);
    }

    @Override
    public void setDate(String callDate) {
        date.setText(callDate);
    }

    @Override
    public void setTime(String callTime) {
        time.setText(callTime);
    }

    @Override
    public void setDuration(String _duration) {
        duration.setText(_duration);
    }

    @Override
    public void setState(String callState) {
        state.setText(callState);
    }

    @Override
    public void setNumber1(String number) {
        number1.setText(number);
    }

    @Override
    public void setNumber2(String number) {
        number2.setText(number);
    }

    @Override
    public void setNumber3(String number) {
        number3.setText(number);
    }

    @Override
    public void setContactNameOrNumber(String name) {
        contactNumberOrName.setText(name);
    }

    @Override
    public void setContactType(String type) {
        contactType.setText(type);
    }

    @Override
    public void showCallOptions(final String[] items, Integer[] disabledPositions, final String callDetailNumber) {
        // The title shows the formatted number. A tapped index is turned back into its item text
        // and passed to the presenter with the number, and disabledPositions is handed to
        // DialogFactory.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogListChoice(
                this,
                String.format("Call %s", PhoneUtil.formatPhoneNumber(callDetailNumber)),
                items,
                disabledPositions,
                new ActionItemAdapter.ItemCallback() {
                    @Override
                    public void onItemClicked(MaterialDialog dialog, int index) {
                        mPresenter.onConfirmCallOption(items[index], callDetailNumber);
                        dialog.dismiss();
                    }
        });
        materialDialog.show();
    }


    @Override
    public void showAddContactOptions(final String[] items, Integer[] disabledPositions, final String callDetailNumber) {
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogListChoice(
                this,
                items,
                disabledPositions,
                new ActionItemAdapter.ItemCallback() {
                    @Override
                    public void onItemClicked(MaterialDialog dialog, int index) {
                        // Same flow as the call options: the chosen item's text and the number go
                        // to the presenter, then the dialog closes.
                        mPresenter.onConfirmAddToOption(items[index], callDetailNumber);
                        dialog.dismiss();
                    }
                });
        materialDialog.show();
    }

    @Override
    public void showConfirmDeleteCall() {
        // The callback ignores which button was pressed; DialogFactory decides which of YES and NO
        // invoke it.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(
                this,
                "Are you sure you want to delete this call?",
                "YES", "NO",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.onConfirmDeleteCall();
                    }
                });

        materialDialog.show();
    }


    @Override
    public void setFinalDestination(String _finalDestinationNumber) {
        finalDestination.setText(_finalDestinationNumber);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showError(String message) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(
                this,
                message);
        materialDialog.show();
    }

    @Override
    public void showDialogMessage(String message) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(
                this,
                message);
        materialDialog.show();
    }

    @Override
    public void callFromMobile(String _phoneNumber, IAnalytics analytics) {
        Intent dialIntent;
        // Without CALL_PHONE, ACTION_DIAL only opens the dialer with the number filled in, which
        // needs no permission. With the permission granted, ACTION_CALL places the call directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            dialIntent = new Intent(Intent.ACTION_DIAL);
        } else {
            dialIntent = new Intent(Intent.ACTION_CALL);
        }

        // Builds a tel: URI, for example tel:5551234. The analytics event is logged before the
        // dialer or call starts.
        dialIntent.setData(Uri.parse("tel:" + _phoneNumber));
        analytics.log(AnalyticEvent.PHONE_CALL);
        startActivity(dialIntent);
    }

    @Override
    public void callFromPPS(String _phoneNumber) {

    }


    @Override
    public void emailForward(String _messageBody, String _emailSubject) {
        // Shares the call summary as plain text through a chooser titled "Forward", with the given
        // subject and body.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, "");
        i.putExtra(Intent.EXTRA_SUBJECT, _emailSubject);
        i.putExtra(Intent.EXTRA_TEXT, _messageBody);

        startActivity(Intent.createChooser(i, "Forward"));
    }

    @Override
    public void addPhoneNumberToContacts(String _phoneNumber) {
        // ACTION_INSERT_OR_EDIT lets the user pick an existing contact or create a new one, with
        // the phone field already filled in.
        Intent addIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, _phoneNumber);
        addIntent.setType("vnd.android.cursor.item/person");
        this.startActivity(addIntent);
    }

    @Override
    public void showRightMiddleArrow() {
        rightMiddleArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRightMiddleArrow() {
        // INVISIBLE hides the arrow but keeps its layout space, so the surrounding views do not
        // shift.
        rightMiddleArrow.setVisibility(View.INVISIBLE);
    }



    @Override
    public void enableNextButton(Boolean _enable) {
        // Does nothing if the menu has not been created yet; otherwise it swaps the icon and
        // records the new state as the item's tag.
        if (nextCallButton == null) return;
        if (_enable) {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_white);
        }  else {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_gray);
        }
        setMenuItemTag(nextCallButton, _enable);
    }

    @Override
    public void enablePreviousButton(Boolean _enable) {
        // Same as enableNextButton, but for the up item and its top-arrow icons.
        if (previousCallButton == null) return;
        if (_enable) {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_white);
        }  else {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_gray);
        }
        setMenuItemTag(previousCallButton, _enable);
    }

    @Override
    public Boolean isNextButtonEnabled() {
        if (nextCallButton == null) return false;
        // The tag was set to false when the menu was created, so the cast reads a Boolean once the
        // item exists.
        return (Boolean)getMenuItemTag(nextCallButton);
    }

    @Override
    public Boolean isPreviousButtonEnabled() {
        if (previousCallButton == null) return false;
        return (Boolean)getMenuItemTag(previousCallButton);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showView() {

    }


    @Override
    public void showOkDialog(String title) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this, title);
        materialDialog.show();
    }



    @Override
    public void enableCallButton() {
        // Enabled at full opacity. disableCallButton dims the icon to 0.2 alpha and stops its
        // click listener from firing.
        actionCall.setEnabled(true);
        actionCall.setAlpha(1.0f);
    }

    @Override
    public void disableCallButton() {
        actionCall.setEnabled(false);
        actionCall.setAlpha(.2f);
    }

    @Override
    public void enableAddToButton() {
        // Same enabled and dimmed pattern as the call button, applied to the add-to icon.
        actionAddTo.setEnabled(true);
        actionAddTo.setAlpha(1.0f);
    }

    @Override
    public void disableAddToButton() {
        actionAddTo.setEnabled(false);
        actionAddTo.setAlpha(.2f);
    }

    @Override
    public void navToAddBlockedCaller() {
        Intent i = new Intent(this, SettingsBlockedCallersAddEditActivity.class);
        startActivity(i);
    }

    @Override
    public void navToAddVIPCaller() {
        Intent i = new Intent(this, SettingsVIPSAddEditActivity.class);
        startActivity(i);
    }


    @Override
    public void requestAccessToPhone() {
        // Asks for READ_PHONE_STATE and CALL_PHONE together under one request code.
        ActivityCompat.requestPermissions(
                CallDetailActivity.this,
                new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
                PERMISSIONS_RESULT_READ_PHONE_STATE);
    }


    @Override
    public void showConfirmNumberOnOutboundCall(String title, String message, String mobileNumberHint, String prefill, String positiveText, String dialedNumber) {
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogInput(
                this,
                title,
                message,
                mobileNumberHint,
                prefill,
                positiveText,
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the typed number when the button is pressed and passes it with the
                        // originally dialed number to the presenter.
                        mPresenter.onConfirmMobileNumber(dialog.getInputEditText().getText().toString(), dialedNumber);
                    }
                });

        materialDialog.show();
    }

    @Override
    public void showReasonForPhoneAccess() {
        // Explains why phone access is needed. The callback ignores which of "Ok" and "Don't
        // Allow" was pressed and asks the presenter to go to app settings.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(
                this,
                String.format("Please allow %s to make calls.", getString(R.string.app_name)),
                "Ok",
                "Don't Allow",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.onGoToAppSettings();
                    }
                });

        materialDialog.show();
    }


    @Override
    public void navToAppPermissionSettings() {
        // permission is false, the user needs to manually allow the setting
        // in the application detail settings.
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String [] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_RESULT_READ_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.onConfirmedAccessToPhone();
                } else {
                    mPresenter.onShouldShowReasonForAccessToPhone();
                }
            }
        }
    }


}
