/*
 * Loads the user's details and the list of recipient names, then checks the edited first and last
 * name when the user presses back. Both loads run on the IO scheduler and deliver results on the
 * main thread. The loads share state with the back handler: mMyDetails holds the last details
 * seen, mRecipientNamesHashMap holds the upper-cased names already in use, and
 * mRecipientNamesLoadFailed records whether the latest finished name load failed. A changed,
 * non-empty and unused name is posted to the service, and the screen closes only when that post
 * succeeds. Every subscription is collected so detachView can cancel it.
 */
package com.dalberia.pps.ui.settings_my_details_name;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.models.ui.HttpErrorModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.HttpErrorHelper;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsMyDetailsNamePresenter extends BasePresenter<SettingsMyDetailsNameMvpView>
{
    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;

    private CompositeSubscription mSubscriptions;
    /**
     * Null until a details load succeeds; while it is null, back closes the screen without
     * validating or saving.
     */
    private MyDetails mMyDetails;
    /**
     * Both the key and the value are the upper-cased recipient name. Only the keys are read, as a
     * set of names that are taken.
     */
    private HashMap<String, String> mRecipientNamesHashMap;
    /**
     * Set by each failed name load and reset by each successful one.
     */
    private boolean mRecipientNamesLoadFailed;

    @Inject
    public SettingsMyDetailsNamePresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication)
    {
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = ppsApplication;

        mSubscriptions = new CompositeSubscription();
        mRecipientNamesHashMap = new HashMap<>();
    }

    @Override
    public void attachView(SettingsMyDetailsNameMvpView mvpView)
    {
        super.attachView(mvpView);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        // Unsubscribes pending loads and saves; a save cancelled here never updates mMyDetails or
        // closes the screen.
        mSubscriptions.clear();
    }

    public void onPressedBack()
    {
        if (mMyDetails == null)
        {
            getMvpView().closeScreen();
            return;
        }

        String firstName = getMvpView().getFirstName();
        String lastName = getMvpView().getLastName();

        // isEmpty does not trim, so a name made only of spaces passes these checks.
        if (firstName.isEmpty())
        {
            getMvpView().showErrorDialog("Please enter a first name.");
            return;
        }

        if (lastName.isEmpty())
        {
            getMvpView().showErrorDialog("Please enter a last name.");
            return;
        }

        // Compares "first last" without regard to case. For example, stored "Ann Lee" and typed
        // "ann" and "LEE" match, so an unchanged name closes the screen without sending a request.
        if (String.format("%s %s", mMyDetails.getFirstName().toUpperCase(), mMyDetails.getLastName().toUpperCase()).equalsIgnoreCase(String.format("%s %s", firstName.toUpperCase(), lastName.toUpperCase())))
        {
            getMvpView().closeScreen();
            return;
        }

        // The name list could not be loaded, so the load is retried in the background and the user
        // must press back again; nothing is saved unchecked.
        if (mRecipientNamesLoadFailed)
        {
            onGetRecipientNames();
            getMvpView().showErrorDialog("Sorry unable to check whether that name is taken, please try again.");
            return;
        }

        // The typed name is upper-cased and joined with one space, so "ann" and "lee" become "ANN
        // LEE". That string must not equal any upper-cased recipient name from the last successful
        // load.
        if (mRecipientNamesHashMap.containsKey(String.format("%s %s", firstName.toUpperCase(), lastName.toUpperCase())))
        {
            getMvpView().showErrorDialog("Sorry that name is already taken, please enter another name.");
            return;
        }

        // Email and company come from the loaded details; only the name changes. The cached
        // details are updated once the post succeeds.
        final MyDetails newDetails = MyDetails.create(firstName, lastName, mMyDetails.getEmail(), mMyDetails.getCompany());

        // The post runs on the IO scheduler, and its callbacks come back on the main thread so
        // they can use the view.
        Subscription subscription = mDataManager.getPPSService().postMyDetails(newDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<okhttp3.ResponseBody>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // HttpErrorHelper turns the throwable into a model. Its message is shown
                        // when it has one; otherwise a generic save failure is shown.
                        HttpErrorModel httpErrorModel = HttpErrorHelper.processError(e);

                        if (httpErrorModel.hasError())
                        {
                            getMvpView().showErrorDialog(httpErrorModel.getMessage());
                        }
                        else
                        {
                            getMvpView().showErrorDialog("Sorry unable to save name.");
                        }
                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody responseBody)
                    {
                        // The cached details change only after the server accepts the post, so a
                        // failed save keeps comparing against the last saved name.
                        mMyDetails = newDetails;
                        getMvpView().closeScreen();
                    }
                });
        mSubscriptions.add(subscription);
    }

    void onGetMyDetails()
    {
        // Errors are ignored here: mMyDetails keeps its old value and, if it is still null, back
        // just closes the screen.
        Subscription subscription = mDataManager.getPPSService().getMyDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyDetails>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(MyDetails myDetails)
                    {
                        setModel(myDetails);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Stores the details for the back-press comparison and overwrites both fields, which discards
     * any unsaved edits.
     */
    public void setModel(MyDetails myDetails)
    {
        mMyDetails = myDetails;

        getMvpView().setFirstName(mMyDetails.getFirstName());
        getMvpView().setLastName(mMyDetails.getLastName());
    }

    void onGetRecipientNames()
    {
        // Each success rebuilds the taken-name map from scratch. A failure only sets the flag and
        // leaves the earlier map contents in place.
        Subscription subscription = mDataManager.getNoSQLHelper().getExtensionList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipientListModel>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mRecipientNamesLoadFailed = true;
                    }

                    @Override
                    public void onNext(RecipientListModel recipientListModel)
                    {
                        mRecipientNamesLoadFailed = false;
                        mRecipientNamesHashMap.clear();

                        for(RecipientModel recipientModel : recipientListModel.getRecipient())
                        {
                            // Upper-casing here matches the upper-cased lookup in onPressedBack;
                            // names that differ only in case collapse into one entry.
                            mRecipientNamesHashMap.put(recipientModel.getName().toUpperCase(), recipientModel.getName().toUpperCase());
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void onResumed()
    {

    }
}
