/*
 * Drives the mobile-number screen: sets its title, fills the field from stored preferences or from
 * the device, and on save normalises, validates and stores the number. The view must be attached
 * before any of these methods run, since each reads getMvpView(). onSaveMobileNumber also takes
 * the hosting Activity so it can reach the focused window and hide the keyboard.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.PhoneUtil;

import javax.inject.Inject;

@ConfigPersistent
public class SettingsMobileNumberPresenter extends BasePresenter<SettingsMobileNumberMvpView> {

  private final Context mContext;
  private final DataManager mDataManager;
  private final PPSApplication mPPSApplication;


  @Inject
  public SettingsMobileNumberPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
    mContext = context;
    mDataManager = dataManager;
    mPPSApplication = ppsApplication;
  }

  @Override
  public void attachView(SettingsMobileNumberMvpView mvpView) {
    super.attachView(mvpView);
  }

  public void onCreated() {
    getMvpView().setTitle(mContext.getString(R.string.your_mobile_number));
  }


  public void onResumed() {

    String myPhoneNumber = mDataManager.getPrefHelper().getMobileNumber();
    // This runs on every resume, so whenever the stored value is empty the field falls back to the
    // device's own number each time the screen returns.
    if(myPhoneNumber.isEmpty()) {
      myPhoneNumber = PhoneUtil.getDeviceNumber(mContext);
    }
    getMvpView().setMobileNumber(myPhoneNumber);
  }

  public void onPressedBack() {
    // clicking the back button does nothing
  }

  void onSaveMobileNumber(Activity activity) {
    String mobileNumberString = getMvpView().getMobileNumber();
    // For example, "+441234567890" becomes "01234567890". Only a leading 0044 or +44 is replaced.
    mobileNumberString = mobileNumberString.replaceFirst("^(0044|\\+44)", "0");

    // need to support other non-44 ones too

    String regex = "^[+]?[0-9]{10,13}$";
    // The pattern allows an optional leading plus, then 10 to 13 digits and nothing else;
    // "07123456789" (11 digits) passes, while spaces, dashes or only 9 digits fail and keep the
    // screen open.
    if (!mobileNumberString.matches(regex)) {
      getMvpView().showError(mContext.getString(R.string.mobile_number_invalid_error));
    } else { // valid value
      // hide keyboard if still shown
      if (activity.getCurrentFocus() != null) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      String sharedPrefMobileNumber = mDataManager.getPrefHelper().getMobileNumber();

      // The number is written only when it differs from the stored one; either way the screen then
      // closes.
      if(!mobileNumberString.equals(sharedPrefMobileNumber)) {
        // it is different, so we should update it
        mDataManager.getPrefHelper().setMobileNumber(mobileNumberString);
      }

      getMvpView().closeScreen();
    }
  }


}
