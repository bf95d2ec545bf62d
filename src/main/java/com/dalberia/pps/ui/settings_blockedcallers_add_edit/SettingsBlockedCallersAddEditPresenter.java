/*
 * Drives the add-or-edit screen for one blocked caller. onLoadComplete reads the BlockedModel from
 * the local store and setModel sets the screen up either as new or as existing. Saving, saving on
 * back and deleting each post to the server. Each request runs on the io scheduler, delivers its
 * result on the main thread and is tracked in mSubscriptions, which detachView clears.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Blocked;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.HttpErrorModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.HttpErrorHelper;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Adds a blocked caller, or shows and edits the one stored under "BlockedModel". A model with no
 * id is new.
 */
@ConfigPersistent
public class SettingsBlockedCallersAddEditPresenter extends BasePresenter<SettingsBlockedCallersAddEditMvpView> {

	private final DataManager mDataManager;
	private final Context mContext;
	private final PPSApplication mPPSApplication;
	/**
	 * clear, unlike unsubscribe, leaves the composite usable, so requests made after a later
	 * attach are still tracked.
	 */
	private CompositeSubscription mSubscriptions;
	/**
	 * Null until the load emits; onBackPressed treats null as a new caller.
	 */
	private BlockedModel model;

	@Inject
	public SettingsBlockedCallersAddEditPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
		this.mDataManager = dataManager;
		this.mContext = context;
		this.mPPSApplication = ppsApplication;
		mSubscriptions = new CompositeSubscription();
	}

	@Override
	public void attachView(SettingsBlockedCallersAddEditMvpView mvpView) {
		super.attachView(mvpView);
	}

	@Override
	public void detachView() {
		super.detachView();
		// Unsubscribing stops callbacks that would otherwise call getMvpView after it has become
		// null.
		mSubscriptions.clear();
	}

	public void onCreated() {
	}

	public void onResumed() {
	}

	public void onLoadComplete() {
		// The view must be attached here, since getMvpView is used unchecked.
		getMvpView().showLoadingView();
		Subscription subscription = mDataManager.getNoSQLHelper().getBlocked()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BlockedModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						getMvpView().showRetryView();
					}

					@Override
					public void onNext(BlockedModel blockedModel) {
						setModel(blockedModel);
						getMvpView().showView();
					}
				});
		mSubscriptions.add(subscription);
	}

	/**
	 * A null id means a new caller, shown with its raw number and a save icon; a stored caller
	 * shows its formatted number, a delete icon and a locked number field.
	 */
	private void setModel(BlockedModel m) {
		model = m;
		getMvpView().setName(model.getName());
		if (model.getId() == null) {
			getMvpView().setTitle("New Blocked Caller");
			getMvpView().showSaveIcon();
			getMvpView().setNumber(model.getNumber());
		} else {
			getMvpView().setTitle("Blocked Caller Details");
			getMvpView().showDeleteIcon();
			getMvpView().setNumber(model.getFormattedNumber());
			getMvpView().disableNumberEdit();
		}
	}

	public void onSaveNewBlockedCaller(String name, String number) {
		// Only the length is checked: "5551234567" passes, while "555-1234" (8 characters) gets
		// the valid-number error; digits are not checked.
		if (number.isEmpty()) {
			getMvpView().showErrorDialog("Please enter a number.");
			return;
		} else if (number.length() < 10) {
			getMvpView().showErrorDialog("Please enter a valid number.");
			return;
		}
		// Blocked.create passes its arguments on in the generated constructor's order (name,
		// number, id, empty).
		postBlocked(Blocked.create(name, number, null, false), true);
	}

	/**
	 * A new caller is left without saving. An existing one is saved with the edited name, and the
	 * screen closes once that succeeds.
	 */
	public void onBackPressed() {
		if (model == null || model.getId() == null) {
			getMvpView().closeScreen();
			return;
		}
		// The number comes from the model, since editing it is disabled for stored callers; only
		// the name is taken from the view.
		postBlocked(Blocked.create(getMvpView().getName(), model.getNumber(), model.getId(), false), false);
	}

	private void postBlocked(Blocked blocked, final boolean isNew) {
		Subscription subscription = mDataManager.getPPSService().postBlocked(blocked)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<ResponseBody>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// A server message is shown when processError finds one, otherwise the
						// generic text.
						HttpErrorModel m = HttpErrorHelper.processError(e);
						if (m.hasError()) {
							getMvpView().showErrorDialog(m.getMessage());
						} else
							getMvpView().showErrorDialog("Error saving blocked caller.");
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						// A new caller first gets a confirmation, whose onConfirmAdded closes the
						// screen; an edit closes at once.
						if (isNew) {
							getMvpView().showConfirmAddedBlockedCaller();
						} else
							getMvpView().closeScreen();
					}
				});
		mSubscriptions.add(subscription);
	}

	public void onConfirmAdded() {
		getMvpView().closeScreen();
	}

	public void onDeleteBlockedCaller() {
		getMvpView().showConfirmDeleteBlocked();
	}

	public void onConfirmDeleteBlocked() {
		// model must hold an id: the delete icon that leads here is shown only for stored callers.
		Subscription subscription = mDataManager.getPPSService().deleteBlocked(model.getId())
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
					public void onNext(ResponseBody responseBody) {
						getMvpView().closeScreen();
					}
				});
		mSubscriptions.add(subscription);
	}
}
