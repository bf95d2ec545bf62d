/*
 * Drives the screen that edits the ordered list of phone numbers a call path rings.
 * setNumberCallPathList reads the selected recipient, then onGetNumberList fetches its call path,
 * sorts and renumbers the destinations into mList and numberListModel, and gives them to the view.
 * The on... handlers mutate mList, numberListModel and newNumberCallPathListModel. onSave
 * validates the view's current rows and posts the whole call path, while onConfirmDeleteItem posts
 * the number list at once. Network work subscribes on the io scheduler, reports on the main thread
 * and is held in subscriptions.
 */
package com.dalberia.pps.ui.number_call_path;

import android.content.Context;
import android.view.View;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.CallPath;
import com.dalberia.pps.models.PPS.NumberList;
import com.dalberia.pps.models.ui.NumberCallPathListModel;
import com.dalberia.pps.models.ui.NumberListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.ArrayUtil;
import com.dalberia.pps.util.StringUtil;
import com.dalberia.pps.util.ValidationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class NumberCallPathPresenter extends BasePresenter<NumberCallPathMvpView> {
    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;
    /**
     * Cleared in detachView, which cancels the fetch and the save still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Last call path fetched. onSave copies its id and its number-list active flag without a null
     * check, so a fetch must succeed before a save.
     */
    private CallPath origianlCallPath;

    /**
     * Set through addNewNumber; when true, onSave validates newNumberCallPathListModel and appends
     * it as the last destination.
     */
    Boolean addNewNumber = false;
    /**
     * Row whose ring time is being chosen. onRingForItemClick sets it and onConfirmTimeSelection
     * reads it, so they must run in that order.
     */
    NumberCallPathListModel currentModel;
    /**
     * Draft row for the add-number entry, edited through newNumberEditNumber and newNumberRingFor.
     */
    NumberCallPathListModel newNumberCallPathListModel;
    /**
     * Holds the list id, the order type as a string, the fallback choice (active) and the rows the
     * view renders.
     */
    NumberListModel numberListModel = new NumberListModel();
    /**
     * Working rows, null until the first fetch succeeds; onSkipItemClick and
     * onConfirmTimeSelection iterate it without a check.
     */
    List<NumberCallPathListModel> mList;

    @Inject
    public NumberCallPathPresenter(DataManager activationDataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
        mContext = context;
        mDataManager = activationDataManager;
        mPPSApplication = ppsApplication;
        newNumberCallPathListModel = new NumberCallPathListModel();
        newNumberCallPathListModel.setNumber("");
        // Same text as the first ring time onRingForItemClick offers.
        newNumberCallPathListModel.setRingTime("5 seconds");
    }

    @Override
    public void attachView(NumberCallPathMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // clear() unsubscribes every held subscription but leaves the composite usable, so work
        // started after a later attachView can still be added.
        if (subscriptions != null) subscriptions.clear();
    }


    public void onRequestClose() {
        getMvpView().closeScreen();
    }


    /**
     * Shows loading, reads the selected recipient from the NoSQL helper, puts its name on screen
     * and chains onGetNumberList with its id. A failed read shows the retry view.
     */
    public void setNumberCallPathList(){
        getMvpView().showLoadingView();
        subscriptions.add(mDataManager
                .getNoSQLHelper()
                .getSelectedRecipient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipientModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(final RecipientModel selectedRecipient) {
                        getMvpView().setExtensionName(selectedRecipient.getName());
                        onGetNumberList(selectedRecipient.getId());
                    }
                }));
    }

    public void onViewCreate() {
        getMvpView().showLoadingView();
    }

    public void onViewResume() {

    }

    /**
     * Fetches the call path for a recipient id and rebuilds mList and numberListModel from it; any
     * error shows the retry view.
     */
    public void onGetNumberList(String id) {
        checkViewAttached();

        subscriptions.add(mDataManager.getPPSService().getCallPath(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CallPath>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                        Timber.d(e, toString());
                    }

                    @Override
                    public void onNext(CallPath callPath) {
                        origianlCallPath = callPath;
                        Timber.d(callPath.getNumberList().toString(), "GET NumberList");

                        //Lets sort this list by Order()
                        Collections.sort(callPath.getNumberList().NumberDestinations(), new Comparator<com.dalberia.pps.models.PPS.Number>() {
                            @Override
                            public int compare(com.dalberia.pps.models.PPS.Number lhs, com.dalberia.pps.models.PPS.Number rhs) {
                                // Ascending by Order(), e.g. 3, 0, 1 becomes 0, 1, 3.
                                return Integer.valueOf(lhs.Order()).compareTo(rhs.Order());
                            }

                        });

                        // Each row takes the destination's id and number; skip is the inverse of
                        // Active, and the interval becomes ring text, e.g. 15 gives "15 seconds".
                        mList = new ArrayList<>();                        
                        for (com.dalberia.pps.models.PPS.Number destination : callPath.getNumberList().NumberDestinations()) {
                            NumberCallPathListModel listModel = new NumberCallPathListModel();
                            listModel.setId(destination.Id());
                            listModel.setOrder(destination.Order());
                            listModel.setNumber(String.valueOf(destination.Number()));
                            listModel.setSkip(!destination.Active());
                            listModel.setRingTime(String.format("%s seconds", String.valueOf(destination.Interval())));
                            mList.add(listModel);
                        }

                       // Renumbers from 1 whatever the server sent, e.g. orders 0, 2, 5 become 1,
                       // 2, 3; saving sends order - 1, so they go back as 0, 1, 2.
                       setNumberOrder(mList);


                        numberListModel.setId(callPath.getNumberList().Id());
                        // Any nonzero fallback route type counts as active; onSave writes it back
                        // as 1 or 0.
                        numberListModel.setActive(callPath.getFallbackRouteType()!=0);
                        numberListModel.setOrderType(String.valueOf(callPath.getNumberList().OrderType()));
                        numberListModel.setNumberCallPathListModelList(mList);

                        getMvpView().setNumberCallPathList(numberListModel);

                        // Only "0" ticks the as-listed option; every other order type is shown as
                        // random and reported as 1.
                        if(String.valueOf(numberListModel.getOrderType()).equalsIgnoreCase("0")) {
                            getMvpView().tickInOrderListed();
                            getMvpView().updateOrderType(0);
                        }else{
                            getMvpView().tickInRandomOrder();
                            getMvpView().updateOrderType(1);
                        }

                        getMvpView().showView();
                    }
                }));

    }

    /**
     * The first failing row stops the save with an error and a scroll to that row. Success closes
     * the screen; failure keeps it open with an error.
     */
    public void onSave() {

        //clean up the list
        mList = getMvpView().getUpdatedList();

            //Validation
           List<String> storedNumbers = new ArrayList<>();
            int ix = 0;
            // Per row the checks run blank, then ValidationUtil.isValidNumber, then a duplicate of
            // an earlier row compared after StringUtil.RemoveNonNumeric, so a duplicate error
            // points at the later of the two rows.
            for (NumberCallPathListModel aModel : mList) {
                if(aModel.getNumber().length() < 1){
                    getMvpView().showErrorOnSaveBlankNumber();
                    getMvpView().scrollSmoothToPosition(ix);
                    return;
                }

                if(!ValidationUtil.isValidNumber(aModel.getNumber())){
                    getMvpView().showErrorOnInValidNumber();
                    getMvpView().scrollSmoothToPosition(ix);
                    return;
                }

                if(storedNumbers.contains(StringUtil.RemoveNonNumeric(aModel.getNumber()))){
                    getMvpView().showErrorCantHaveTheSameNumberTwice();
                    getMvpView().scrollSmoothToPosition(ix);
                    return;
                }
                storedNumbers.add(StringUtil.RemoveNonNumeric(aModel.getNumber()));

                ix++;
            }


        List<com.dalberia.pps.models.PPS.Number> destinationList = new ArrayList<>();
        // Inside this loop numberListModel names the row, not the field. Order is sent zero-based,
        // and rows are not renumbered here, so it uses the order the view's rows carry.
        for (NumberCallPathListModel numberListModel : mList) {
            destinationList.add(com.dalberia.pps.models.PPS.Number.create(numberListModel.getId(),
                    numberListModel.getNumber(),
                    numberListModel.getInterval(),
                    !numberListModel.getSkip(),
                    numberListModel.getOrder() - 1));
        }


        // The new number must be 9 to 11 characters long. Its duplicate check compares the
        // stripped text against the stripped stored numbers. After the loop ix equals mList.size().
        if(addNewNumber){
            //Validation for new number

            if(newNumberCallPathListModel.getNumber().length() < 9){
                getMvpView().showErrorOnInValidNumber();
                getMvpView().scrollSmoothToPosition(ix);
                return;
            }

            if(newNumberCallPathListModel.getNumber().length() > 11){
                getMvpView().showErrorOnInValidNumber();
                getMvpView().scrollSmoothToPosition(ix);
                return;
            }

            if(storedNumbers.contains(StringUtil.RemoveNonNumeric(newNumberCallPathListModel.getNumber()))){
                getMvpView().showErrorCantHaveTheSameNumberTwice();
                getMvpView().scrollSmoothToPosition(ix);
                return;
            }



            // The new row gets a random UUID id and the next order, e.g. with three rows order 4,
            // sent as 3.
            newNumberCallPathListModel.setId(UUID.randomUUID().toString());
            newNumberCallPathListModel.setOrder(mList.size() + 1);
            newNumberCallPathListModel.setSkip(false);
            destinationList.add(com.dalberia.pps.models.PPS.Number.create(newNumberCallPathListModel.getId(),
                    newNumberCallPathListModel.getNumber(),
                    newNumberCallPathListModel.getInterval(),
                    !newNumberCallPathListModel.getSkip(),
                    newNumberCallPathListModel.getOrder() - 1));
        }

        // The order type parses as an int because it is only ever "0", "1" or String.valueOf of
        // the server value. The active flag comes from the fetched call path, not from
        // numberListModel.
        NumberList numberList = NumberList.create(numberListModel.getId(),
                Integer.parseInt(numberListModel.getOrderType()),
                origianlCallPath.getNumberList().Active(),
                destinationList);
        Timber.d(numberList.toString(), "POST NumberList");

        getMvpView().showUpdatingDialog();

        // Built from the fetched id, the new number list and the fallback choice, which is 1 when
        // numberListModel is active and 0 otherwise.
        CallPath updatedCallPath = CallPath.builder()
                .setId(origianlCallPath.getId())
                .setNumberList(numberList)
                .setFallbackRouteType(numberListModel.getActive()?1:0)
                .build();
        subscriptions.add(mDataManager.getPPSService().postCallPath(updatedCallPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The updating dialog is hidden on both outcomes.
                        getMvpView().hideUpdatingDialog();
                        getMvpView().showErrorOnSaveAttempt();
                    }

                    @Override
                    public void onNext(ResponseBody number) {
                        getMvpView().hideUpdatingDialog();
                        getMvpView().closeScreen();
                    }
                }));
    }



    public void onEditAnything() {
        getMvpView().showSaveButton();
    }


    public void onChangeOrderClick() {
        getMvpView().showChangeRingOrder();
    }

    public void onHideChangeOrder() {
        getMvpView().hideChangeRingOrder();
    }

    /**
     * The order type is kept as a string; onSave and onConfirmDeleteItem parse it.
     */
    public void onOrderNumbersAsListedSelection() {
        numberListModel.setOrderType("0");
        getMvpView().updateOrderType(0);
    }

    public void onOrderInRandomOrderSelection() {
        numberListModel.setOrderType("1");
        getMvpView().updateOrderType(1);
    }

    public void onDeleteItemClick(NumberCallPathListModel currModel) {
        getMvpView().showDeleteDialogConfirmation(currModel.getId());
    }

    /**
     * Finds the row by id, ignoring case; with no match the write lands on a fresh model outside
     * mList. It then renumbers and redraws the full list.
     */
    public void onSkipItemClick(NumberCallPathListModel currModel, Boolean checkStatus) {
        NumberCallPathListModel targetListModel = new NumberCallPathListModel();
        for (NumberCallPathListModel aModel : mList) {
            if (aModel.getId().equalsIgnoreCase(currModel.getId())) {
                targetListModel = aModel;
                break;
            }
        }

        if (!targetListModel.getId().equalsIgnoreCase("-1")) {
            targetListModel.setSkip(checkStatus);
        }

        setNumberOrder(mList);

        numberListModel.setNumberCallPathListModelList(mList);

        getMvpView().setNumberCallPathList(numberListModel);
    }

    /**
     * Offers fixed ring times and preselects the row's current one; a negative index from the
     * lookup falls back to 0, "5 seconds".
     */
    public void onRingForItemClick(NumberCallPathListModel currModel) {
        currentModel = currModel;
        String[] items = {"5 seconds", "10 seconds", "15 seconds", "20 seconds", "25 seconds", "30 seconds",
                "40 seconds", "50 seconds", "60 seconds"};

        int index = ArrayUtil.getIndexOfString(items, currModel.getRingTime());
        if (index < 0) index = 0;

        getMvpView().showTimeInSecondsSelectionList(items, index);
    }

    /**
     * Deletes a row and posts the number list at once, without waiting for Save. It re-reads the
     * view's rows and refuses the whole delete if any row is blank or shorter than 10 characters,
     * scrolling to it. With no id match, targetListModel keeps id "-1" and only the error alert is
     * shown.
     */
    public void onConfirmDeleteItem(String Id) {
        NumberCallPathListModel targetListModel = new NumberCallPathListModel();
        targetListModel.setId("-1");

        //Clean up and get the view updated list
        mList = getMvpView().getUpdatedList();

        //Lets do some basic validation for the list
        int ix = 0;

        for (NumberCallPathListModel aModel : mList) {
            Timber.d(aModel.toString(), "prep-delete");
            if(aModel.getNumber().length() < 1){
                getMvpView().showErrorOnSaveBlankNumber();
                getMvpView().scrollSmoothToPosition(ix);
                return;
            }

            if(aModel.getNumber().length() < 10){
                getMvpView().showErrorOnInValidNumber();
                getMvpView().scrollSmoothToPosition(ix);
                return;
            }


            // No break, so if ids repeat, the last match is the one removed.
            if (aModel.getId().equalsIgnoreCase(Id)) {
                targetListModel = aModel;
            }

            ix++;
        }


       if (!targetListModel.getId().equalsIgnoreCase("-1")) {
           // remove(Object) matches by equals; the remaining rows are renumbered from 1.
           mList.remove(targetListModel);
           setNumberOrder(mList);

           //Update the UI
           numberListModel.getNumberCallPathListModelList().clear();
           for (NumberCallPathListModel aModel : mList) {
                numberListModel.getNumberCallPathListModelList().add(aModel);
            }
           getMvpView().setNumberCallPathList(numberListModel);


           //Now Save the Changes
           List<com.dalberia.pps.models.PPS.Number> destinationList = new ArrayList<>();
           // Inside the loop numberListModel names the row, shadowing the field; the list being
           // iterated is the field's.
           for (NumberCallPathListModel numberListModel : numberListModel.getNumberCallPathListModelList()) {
               destinationList.add(com.dalberia.pps.models.PPS.Number.create(numberListModel.getId(),
                       numberListModel.getNumber(),
                       numberListModel.getInterval(),
                       !numberListModel.getSkip(),
                       numberListModel.getOrder() - 1));
           }

           // Here the active flag is numberListModel.getActive(), the same flag onSave sends as
           // the fallback route type.
           NumberList numberList = NumberList.create(numberListModel.getId(), Integer.parseInt(numberListModel.getOrderType()), numberListModel.getActive(), destinationList);
           Timber.d(numberList.toString(), "POST NumberList DELETE UPDATE");
           final NumberCallPathListModel finalDeleteModel = targetListModel;
           subscriptions.add(mDataManager.getPPSService().postNumberList(numberList)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new Subscriber<ResponseBody>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       Timber.d(e, "Delete number");
                       //putting the item back in the list
                       if (!finalDeleteModel.getId().equalsIgnoreCase("-1")) {
                           setNumberOrder(numberListModel.getNumberCallPathListModelList());

                           numberListModel.getNumberCallPathListModelList().add(finalDeleteModel);
                           getMvpView().setNumberCallPathList(numberListModel);

                           getMvpView().showAnErrorAlertOnDeleteAttempt(Id);
                       }
                   }

                   @Override
                   public void onNext(ResponseBody number) {
                       getMvpView().setNumberCallPathList(numberListModel);
                   }
               }));

           // Runs as soon as the post is queued, before its result arrives.
           getMvpView().hideSaveButton();

        }else{
            getMvpView().showAnErrorAlertOnDeleteAttempt(Id);
        }

    }

    /**
     * Updates the matching row's ring text, renumbers, and hands the view a copy of mList through
     * updateNumberCallPathList rather than setNumberCallPathList.
     */
    public void onConfirmTimeSelection(String timeSelected) {
        Timber.d(timeSelected, "NumberList");

        for (NumberCallPathListModel aModel : mList) {
            if (aModel.getId().equalsIgnoreCase(currentModel.getId())) {
                aModel.setRingTime(timeSelected);
                break;
            }
        }

        setNumberOrder(mList);

        numberListModel.setNumberCallPathListModelList(new ArrayList<>(mList));

        getMvpView().updateNumberCallPathList(numberListModel);
    }

    /**
     * Same effect as newNumberRingFor.
     */
    public void onConfirmTimeSelectionForNewNumber(String timeSelected) {
        newNumberCallPathListModel.setRingTime(timeSelected);
    }

    /**
     * Maps to fallback route type 0 on save. The Dalberia choice below maps to 1.
     */
    public void thenVoicemailSelected(View view) {
        numberListModel.setActive(false);
    }

    public void thenDalberiaSelecetd(View view) {
        numberListModel.setActive(true);
    }

    public void newNumberAdd(View view) {

    }

    public void newNumberRingFor(View view, String timeSelected) {
        newNumberCallPathListModel.setRingTime(timeSelected);
    }

    public void newNumberEditNumber(View view, String newNumber) {
        newNumberCallPathListModel.setNumber(newNumber);
    }

    public void onNumberItemEdit(NumberCallPathListModel currModel, String newNumber) {
    }


    public void addNewNumber(Boolean addNew) {
        addNewNumber = addNew;
    }

    /**
     * Writes 1-based positions in list order, e.g. three rows get 1, 2, 3; the code that posts to
     * the service subtracts 1.
     */
    private void setNumberOrder(List<NumberCallPathListModel> mList) {
        //set the order of the numbers list
        int order = 1;

        for (NumberCallPathListModel aModel : mList) {
            aModel.setOrder(order);
            order++;
        }
    }

    /**
     * Passes the stored Dalberia flag to the view.
     */
    public void onInitialize() {
        getMvpView().initialize(mDataManager.getPrefHelper().hasHasDalberia());
    }

    /**
     * Schedules the guide only when it is not visible and not yet marked seen. Only
     * onGuideOkClicked sets the seen flag.
     */
    public void onViewShowed() {
        if(getMvpView().isGuideOverlayVisible()) return;

        if (!mDataManager.getAppPrefHelper().hasSeenNumberPathConfigGuide()) {
            getMvpView().delayStartShowingOfOverlay(1000);
        }
    }

    /**
     * Fills the title, as HTML, and the content from string resources, then shows the overlay.
     */
    public void onEndDelayStartShowingOfOverlay() {
        getMvpView().setGuideTitleFromHtml(mContext.getString(R.string.guide_number_path_title));
        getMvpView().setGuideContent(mContext.getString(R.string.guide_number_path_content));
        getMvpView().showGuideOverlay();
    }

    public void onGuideOkClicked() {
        // A click while the overlay is hidden changes nothing, so the seen flag is not stored.
        if(!getMvpView().isGuideOverlayVisible()) return;

        mDataManager.getAppPrefHelper().setSeenNumberPathConfigGuide(true);

        getMvpView().hideGuideOverlay();
    }
}
