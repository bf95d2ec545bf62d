/*
 * Drives the VIP callers settings screen. On resume it reads the recipient list from the local
 * store into an id-to-name map, then fetches VIPs from the service (all of them for admins,
 * otherwise those of one recipient) and labels each VIP with its recipient's name before passing
 * the list to the view. Delete, add and tap actions call the service or the local store and report
 * back through the view, and a guide overlay is shown after a delay until the user confirms it.
 * Each request works on the io scheduler, delivers on the main thread, and is added to one shared
 * CompositeSubscription that is cleared on detach.
 */
package com.dalberia.pps.ui.settings_vips;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Vip;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class SettingsVIPsPresenter extends BasePresenter<SettingsVIPsMvpView> {

    private final DataManager mDataManager;
    private final PPSApplication mPPSApplication;
    private final Context mContext;
    /**
     * Holds every in-flight request so that one clear() call drops them all; clear, unlike
     * unsubscribe, leaves it usable for requests made after the view attaches again.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Filled in onResumed and read when naming VIPs, so a VIP fetch has to start after it is
     * filled; that is why both fetches are started from inside the recipient callback.
     */
    private HashMap<String, String> mRecipientHashMap; //Key: ID Value: Name

    @Inject
    public SettingsVIPsPresenter(DataManager dataManager, @ApplicationContext Context mContext, PPSApplication mPPSApplication) {
        mDataManager = dataManager;
        this.mContext = mContext;
        this.mPPSApplication = mPPSApplication;
        mSubscriptions = new CompositeSubscription();

        mRecipientHashMap = new HashMap<String, String>();
    }

    @Override
    public void attachView(SettingsVIPsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribes pending requests after the view detaches, so none of the callbacks below
        // reaches the view afterwards.
        mSubscriptions.clear();
    }

    public void onResumed() {

        // Stays until a callback swaps it for the content view or the retry view.
        getMvpView().showLoadingView();

        Subscription s = mDataManager.getNoSQLHelper().getExtensionList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipientListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(RecipientListModel recipientListModel) {
                        // Cleared first so recipients removed since the last resume do not keep
                        // their names.
                        mRecipientHashMap.clear();
                        for(RecipientModel r : recipientListModel.getRecipient()) {
                            // If two recipients share an id, the one later in the list sets the
                            // name.
                            mRecipientHashMap.put(r.getId(), r.getName());
                        }

                        // Admins see every VIP; other users see only the VIPs of one recipient.
                        if (mDataManager.getPrefHelper().isAdmin()) {
                            getVIPsList();

                        } else {

                            // Without any recipient there is nothing to query, so the retry view
                            // stays and the return skips showView.
                            if (mRecipientHashMap.isEmpty()) {
                                getMvpView().showRetryView();
                                return;
                            } else {
                                // The entry taken is the first in HashMap iteration order, which
                                // need not match the order of the recipient list.
                                Map.Entry<String,String> firstEntry = mRecipientHashMap.entrySet().iterator().next();
                                String id = firstEntry.getKey();

                                getVIPsListForRecipient(id);
                            }

                        }

                        // Runs right after the VIP request is started and before its results
                        // arrive; the VIP callbacks call showView again once the list has been
                        // set.
                        getMvpView().showView();

                    }
                });

        mSubscriptions.add(s);

    }

    public void onConfirmDeleteVip(final String Id) {

        Subscription s = mDataManager.getPPSService().deleteVip(Id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        getMvpView().showRetryView();
                        // A single failed delete gives both the retry view and an error dialog.
                        getMvpView().showErrorDialog("Sorry, unable to delete VIP.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        getMvpView().deleteVIP(Id);

                    }
                });

        mSubscriptions.add(s);

    }

    /**
     * Sends one independent delete request per item, and each success removes only its own item;
     * for three items where the second fails, the first and third are removed and one error dialog
     * appears.
     */
    public void onConfirmDeleteMultipleVips(List<VIPsModel> list) {

        for(final VIPsModel item : list) {
            Subscription s = mDataManager.getPPSService().deleteVip(item.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            getMvpView().showErrorDialog("Sorry, unable to delete VIP.");
                            Timber.d("Delete failed: %s", e.getMessage());
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                            getMvpView().deleteVIP(item.getId());

                        }
                    });

            mSubscriptions.add(s);
        }

    }

    public void onEditClicked() {
        getMvpView().flipEditMode();
    }

    public void onMultipleDeleteClick() {
        getMvpView().showConfirmDeleteMultipleDialog();
    }

    /**
     * Writes a new empty model to the local store and opens the edit screen only when that write
     * emits; errors are ignored, so after a failed write the screen stays where it is.
     */
    public void onAddVIP() {
        VIPsModel vips = new VIPsModel();

        Subscription s = mDataManager.getNoSQLHelper().putVIP(vips)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VIPsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VIPsModel vipsModel) {
                        getMvpView().navToEditAddVIPCaller();

                    }
                });

        mSubscriptions.add(s);
    }

    /**
     * When the screen was opened to pick a VIP, the item is returned and the screen closes without
     * touching the store; otherwise the item is stored first and the edit screen opens after that.
     */
    public void onItemVIPsClick(final VIPsModel item) {

        if (getMvpView().startedForResult()) {
            getMvpView().setVIPToReturn(item);
            getMvpView().closeScreen();
        } else {
            Subscription s = mDataManager.getNoSQLHelper().putVIP(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VIPsModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(VIPsModel vipsModel) {
                            getMvpView().navToEditAddVIPCaller();

                        }
                    });

            mSubscriptions.add(s);
        }
    }

    public void onItemVIPsLongClick(VIPsModel item) {

        // Only asks for confirmation, passing the id; the delete itself happens in
        // onConfirmDeleteVip.
        getMvpView().showConfirmDeleteDialog(item.getId());

    }

    private void getVIPsList() {
        Subscription s = mDataManager.getPPSService().getVipList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Vip>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(List<Vip> vips) {
                        List<VIPsModel> listVips = new ArrayList<>();

                        for(Vip v : vips) {
                            VIPsModel vm = Mapper.VipsModel(v);
                            // A recipient id that is missing from the map gives a null recipient
                            // name.
                            vm.setRecipientName(mRecipientHashMap.get(vm.getRecipientId()));
                            listVips.add(vm);
                        }
                        getMvpView().setVIPsList(listVips);
                        getMvpView().showView();
                    }
                });

        mSubscriptions.add(s);
    }

    private void getVIPsListForRecipient(String recipientId) {
        // Same mapping as getVIPsList, but the service is asked only for the given recipient's
        // VIPs.
        Subscription s = mDataManager.getPPSService().getVip(recipientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Vip>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(List<Vip> vips) {
                        List<VIPsModel> listVips = new ArrayList<>();
                        for(Vip v : vips) {
                            VIPsModel vm = Mapper.VipsModel(v);
                            vm.setRecipientName(mRecipientHashMap.get(vm.getRecipientId()));
                            listVips.add(vm);
                        }
                        getMvpView().setVIPsList(listVips);
                        getMvpView().showView();
                    }
                });

        mSubscriptions.add(s);

    }

    public void onViewShowed() {
        // Returns early while the overlay is up, so a second delayed show is not scheduled on top
        // of it.
        if (getMvpView().isGuideOverlayVisible()) {
            return;
        }

        if (!mDataManager.getAppPrefHelper().hasSeenVIPCallersGuide()) {
            // Only schedules the overlay; its text is set and it is shown in
            // onEndDelayStartShowingOfOverlay.
            getMvpView().delayStartShowingOfOverlay(1000);
        }
    }

    public void onEndDelayStartShowingOfOverlay() {
        // The delay can end after the view has detached, and then nothing is shown.
        if (!isViewAttached()) {
            return;
        }

        getMvpView().setGuideTitle(mContext.getString(R.string.guide_vip_callers_title));
        getMvpView().setGuideContent(mContext.getString(R.string.guide_vip_callers_content));
        getMvpView().showGuideOverlay();
    }

    public void onGuideOkClicked() {
        // Ignores taps while no overlay is shown; the seen flag is saved before hiding, so
        // onViewShowed does not schedule the guide again.
        if (!getMvpView().isGuideOverlayVisible()) return;

        mDataManager.getAppPrefHelper().setSeenVIPCallersGuide(true);
        getMvpView().hideGuideOverlay();
    }

    public void onCreated() {
    }

}
