/*
 * Loads the user's details into the email field, and when the user goes back it checks the text
 * and posts a changed address with the other fields kept. Each request subscribes on the io
 * scheduler, delivers on the main thread and is added to one CompositeSubscription that detachView
 * clears. mMyDetails is the state shared by load and save, supplying the copied fields and the
 * value to compare against.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsMyProfileEmailPresenter extends BasePresenter<SettingsMyProfileEmailMvpView>{

  private final Context mContext;
  private final DataManager mDataManager;
  private final PPSApplication mPPSApplication;
  private CompositeSubscription mSubscriptions;
  /**
   * Null until the first successful load. Replaced after each successful save.
   */
  private MyDetails mMyDetails;

  @Inject public SettingsMyProfileEmailPresenter(
      DataManager dataManager,
      @ApplicationContext Context context,
      PPSApplication application) {
    mContext = context;
    mDataManager = dataManager;
    mPPSApplication = application;
    mSubscriptions = new CompositeSubscription();
  }

  @Override public void attachView(SettingsMyProfileEmailMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override public void detachView() {
    super.detachView();
    // clear unsubscribes the pending requests but keeps the composite usable, so requests made
    // after a later attach can still be added.
    mSubscriptions.clear();
  }

  public void onCreated() {
    // getMvpView is used without a null check, so this relies on attachView having run first.
    getMvpView().setTitle(mContext.getString(R.string.your_email));
  }

  public void onResumed() {
  }

  public void onPressedBack() {
  }

  void loadMyDetails() {
    Subscription subscription = mDataManager.getPPSService()
        .getMyDetails()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<MyDetails>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            getMvpView().showRetryView();
          }

          @Override public void onNext(MyDetails myDetails) {
            // Every successful load replaces the cached details, reloads from onResume included.
            getMvpView().showView();
            mMyDetails = myDetails;
            getMvpView().setEmail(mMyDetails.getEmail());
          }
        });

    mSubscriptions.add(subscription);
  }

  void onSaveMyDetails() {
    String email = getMvpView().getEmail();

    if(!email.contains("@") || !email.contains(".")) {
      getMvpView().showError("Sorry, that email address doesn\u2019t look right. Please check and try again.");
      return;
    }

    // Details not loaded: no fields to copy, so close without sending a request.
    if(mMyDetails == null) {
      getMvpView().closeScreen();
      return;
    }

    // An unchanged address closes without a request, and the comparison is exact, so a change in
    // case or spacing counts as a change.
    if(email.equals(mMyDetails.getEmail())) {
      getMvpView().closeScreen();
      return;
    }

    // Only the email is replaced; the other fields are copied from the loaded details. The
    // cached details are updated once the post succeeds.
    final MyDetails newDetails = MyDetails.create(mMyDetails.getFirstName(), mMyDetails.getLastName(), email, mMyDetails.getCompany());

    Subscription subscription = mDataManager.getPPSService()
        .postMyDetails(newDetails)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            // Any failure of the post, a network error included, shows this message and leaves
            // both the screen and the cache as they were.
            getMvpView().showError("Email already taken.");
          }

          @Override public void onNext(ResponseBody responseBody) {
            mMyDetails = newDetails;
            getMvpView().closeScreen();
          }
        });

    mSubscriptions.add(subscription);
  }



  // EditText
  void onEmailTextChanged() {

  }

}
