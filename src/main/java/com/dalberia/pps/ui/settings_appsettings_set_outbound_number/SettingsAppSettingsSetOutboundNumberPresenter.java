/*
 * Loads the purchased numbers, keeps the qualifying ones and shows them with the stored choice
 * ticked; it also saves a new choice. onActivityResumed fetches on an io thread and delivers on
 * the main thread. After the list is handed over, it reads the stored selection in a second
 * request. numberModelList lives across loads and is passed to the view as the same object, so
 * adapter and presenter share it.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.PurchasedNumber;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@ConfigPersistent
public class SettingsAppSettingsSetOutboundNumberPresenter extends BasePresenter<SettingsAppSettingsSetOutBoundNumberMvpView> {
    private final DataManager mDataManager;
    private final PPSApplication mPPSApplication;
    private final Context mContext;

    List<OutboundNumberModel> numberModelList = new ArrayList<>();
    String Id = "";


    @Inject
    public SettingsAppSettingsSetOutboundNumberPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication){
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = ppsApplication;

    }

    @Override
    public void attachView(SettingsAppSettingsSetOutBoundNumberMvpView mvpView) {
        super.attachView(mvpView);
    }

    void onActivityResumed(){
        // The loading state goes up before the request starts; onError replaces it with the retry
        // view and onNext with the list.
        getMvpView().showLoadingView();
        mDataManager.getPPSService().getPurchasedNumber()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PurchasedNumber>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showRetryView();
                    }



                    @Override
                    public void onNext(List<PurchasedNumber> response) {

                        // rebuilt on every load so repeated resumes do not duplicate entries
                        numberModelList.clear();
                        for (PurchasedNumber item: response){
                            // Only entries where both Type() and Outbound() return 0 become rows;
                            // all others are dropped.
                            if ((item.Type() == 0) && (item.Outbound()==0)){
                                OutboundNumberModel model = new OutboundNumberModel();
                                // The raw number is the id matched against the stored selection,
                                // while the formatted form is only display text.
                                model.setId(item.Number());
                                model.setNumber(PhoneUtil.formatPhoneNumber(item.Number()));
                                numberModelList.add(model);
                            }
                        }


                        // "1" is the initial selected id, so until the stored value arrives a tick
                        // shows only on an entry whose id equals "1" ignoring case.
                        getMvpView().setOutboundNumbers(numberModelList, "1");

                        // The stored choice arrives later and only moves the tick. If that lookup
                        // fails, nothing happens and the initial selection stays.
                        mDataManager.getNoSQLHelper().getOutboundNumber()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<OutboundNumberModel>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(OutboundNumberModel item) {
                                        getMvpView().updateSelectedId(item.getId());
                                    }
                                });

                        // Runs as soon as the stored lookup is subscribed, not when it finishes,
                        // so the list can appear before its tick moves.
                        getMvpView().showView();
                    }
                });


    }

    void onOutboundNumberSelected(OutboundNumberModel item){
        // Persists the chosen entry; the result and any error are ignored, and the screen is not
        // told either way.
        mDataManager.getNoSQLHelper().putOutboundNumber(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OutboundNumberModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OutboundNumberModel item) {

                    }
                });
    }
}
