/*
 * Drives the blocked-callers list screen: it fetches the list from the remote service, maps each
 * entry into a UI model and tells the view whether to show loading, retry or content. Deletes go
 * to the remote service one id at a time, and the view drops an entry only after that entry's
 * request succeeds. Selecting or adding an entry first writes a model through the NoSQL helper and
 * only then opens the add/edit screen. Every request runs on the io scheduler, delivers on the
 * main thread and joins mSubscriptions, which detachView clears. A stored preference decides
 * whether a first-use guide overlay is shown.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Blocked;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class SettingsBlockedCallersPresenter extends BasePresenter<SettingsBlockedCallersMvpView> {

	private final DataManager mDataManager;
	private final Context mContext;
	private final PPSApplication mPPSApplication;

	/**
	 * Holds every in-flight request started by the handlers below, so they can be cancelled
	 * together.
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();

	@Inject
	public SettingsBlockedCallersPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
		this.mDataManager = dataManager;
		this.mContext = context;
		this.mPPSApplication = ppsApplication;
	}

	@Override
	public void attachView(SettingsBlockedCallersMvpView mvpView) {
		super.attachView(mvpView);
	}

	@Override
	public void detachView() {
		super.detachView();
		// Cancels pending requests so no callback reaches a detached view. clear() leaves the
		// container usable, so requests added after reattaching still run.
		mSubscriptions.clear();
	}

	// Events directly from Views
	/////////////////////////////////////////////////////////////////////////////////////////////////
	void onCreated() {
		getMvpView().setTitle(mContext.getString(R.string.blocked_callers));
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////

	// Load blocked callers
	/////////////////////////////////////////////////////////////////////////////////////////////////
	void onResumed() {
		// The loading view goes up before subscribing. It is replaced by showRetryView on error,
		// or by setBlockedList then showView when the list arrives.
		getMvpView().showLoadingView();
		Subscription subscription =  mDataManager.getPPSService().getBlocked()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<List<Blocked>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						getMvpView().showRetryView();
					}

					@Override
					public void onNext(List<Blocked> blocked) {
						// Converts each Blocked into a BlockedModel in order. An empty response
						// gives an empty list, so the content view still shows, not the retry
						// view.
						List<BlockedModel> blockedModels = new ArrayList<>();
						for (Blocked blockedItm : blocked) {
							blockedModels.add(Mapper.BlockedModel(blockedItm));
						}
						getMvpView().setBlockedList(blockedModels);

						getMvpView().showView();
					}
				});

		mSubscriptions.add(subscription);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////

	// User clicks a blocked caller
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void onItemClickBlocked(BlockedModel blockedModel) {
		// The selected model is written through the NoSQL helper before navigating. The add/edit
		// screen opens only once that write has emitted its value.
		Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(blockedModel)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BlockedModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(BlockedModel blockedModel) {
						getMvpView().navToEditAddBlockedCaller();
					}
				});

		mSubscriptions.add(subscription);

	}

	public void onItemLongClickBlocked(BlockedModel blockedModel) {
		// Only the id is passed on, matching the String id that onConfirmDeleteBlockedCaller
		// deletes by.
		getMvpView().showConfirmDeleteDialog(blockedModel.getId());
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////

	// User toggles edit mode
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void onEditClicked() {
		getMvpView().flipEditMode();
	}


	/**
	 * Sends one independent delete per selected caller, and each result arrives separately. With
	 * three selected and one failing, two rows are removed through deleteBlocked and one error
	 * dialog is shown. An empty list sends nothing.
	 */
	public void onConfirmDeleteMultipleBlockedCallers(List<BlockedModel> blockedCallers) {
		// Each subscriber captures the caller of its own request, so a success removes that
		// caller's id and no other.
		for (final BlockedModel mBlocked : blockedCallers ) {
			Subscription subscription = mDataManager.getPPSService().deleteBlocked(mBlocked.getId())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Subscriber<ResponseBody>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							getMvpView().showErrorDialog("Sorry, unable to delete blocked caller.");
							Timber.d("Delete failed: %s", e.getMessage());
						}

						@Override
						public void onNext(ResponseBody obj) {
							getMvpView().deleteBlocked(mBlocked.getId());
						}
					});

			mSubscriptions.add(subscription);
		}
	}

	public void onMultipleDeleteClick() {
		getMvpView().showConfirmDeleteMultipleDialog();
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////

	// User clicks ADD BLOCKED CALLER button
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void onAddBlockedCaller() {
		// A blank BlockedModel goes through the same put as a selected item, so adding reaches the
		// add/edit screen the same way editing does.
		Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(new BlockedModel())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BlockedModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(BlockedModel blockedModel) {
						getMvpView().navToEditAddBlockedCaller();
					}
				});

		mSubscriptions.add(subscription);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////

	// Dialog (Confirm Delete Blocked Caller)
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void onConfirmDeleteBlockedCaller(final String Id) {
		// The view removes the row only after the service responds, using the same Id that was
		// sent.
		Subscription subscription = mDataManager.getPPSService().deleteBlocked(Id)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<ResponseBody>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						getMvpView().showErrorDialog("Sorry, unable to delete blocked caller.");
					}

					@Override
					public void onNext(ResponseBody obj) {
						getMvpView().deleteBlocked(Id);
					}
				});

		mSubscriptions.add(subscription);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////

	// Guides
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void onViewShowed() {
		// Returns early while the overlay is already up, so a repeated show does not start a
		// second delay.
		if (getMvpView().isGuideOverlayVisible()) return;

		if (!mDataManager.getAppPrefHelper().hasSeenBlockedCallersGuide()) {
			// Asks the view to wait 1000 ms before the overlay starts. This happens only until the
			// preference records that the guide was seen.
			getMvpView().delayStartShowingOfOverlay(1000);
		}
	}

	public void onEndDelayStartShowingOfOverlay() {
		// The delay can end after the view has detached, so the guide is filled in and shown only
		// while a view is still attached.
		if (isViewAttached()) {
			getMvpView().setGuideTitle(mContext.getString(R.string.guide_blocked_callers_title));
			getMvpView().setGuideContent(mContext.getString(R.string.guide_blocked_callers_content));
			getMvpView().showGuideOverlay();
		}
	}

	public void onGuideOkClicked() {
		// The seen flag is stored only while the overlay is visible, so the guide keeps returning
		// until the user acknowledges it with OK.
		if (!getMvpView().isGuideOverlayVisible()) return;

		mDataManager.getAppPrefHelper().setSeenBlockedCallersGuide(true);
		getMvpView().hideGuideOverlay();
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
}
