/*
 * Shows and edits the ordered list of numbers a call rings through, acting as the passive view for
 * NumberCallPathPresenter. Taps on the close, save and retry buttons, the guide overlay and the
 * adapter's row callbacks are forwarded to the presenter. The presenter calls back into the view
 * methods here to switch between loading, retry and content states, open dialogs and refresh the
 * list. The list lives in one NumberListModel that the adapter was built with, so refreshes edit
 * that object in place and then notify the adapter. initialize must run before any list refresh,
 * because it creates mAdapter and the progress dialog, and it ends by asking the presenter to load
 * the list.
 */
package com.dalberia.pps.ui.number_call_path;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.NumberCallPathListModel;
import com.dalberia.pps.models.ui.NumberListModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

public class NumberCallPathActivity extends BaseActivity implements NumberCallPathMvpView {

    @BindView(R.id.number_call_path_close)
    ImageView numberCallPathClose;
    @BindView(R.id.number_call_path_save)
    CustomButton numberCallPathSave;
    @BindView(R.id.number_call_path_list)
    RecyclerView numberCallPathList;
    @BindView(R.id.number_call_path_bottom_content)
    LinearLayout numberCallPathBottomContent;
    @BindView(R.id.activity_number_call_path)
    RelativeLayout activityNumberCallPath;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;
    @BindView(R.id.name)
    CustomTextView name;
    @BindView(R.id.guide_overlay_title)
    CustomTextView guideOverlayTitle;
    @BindView(R.id.guide_overlay_content)
    CustomTextView guideOverlayContent;
    @BindView(R.id.guide_ok)
    CustomButton guideOk;
    @BindView(R.id.guide_overlay)
    RelativeLayout guideOverlay;

    @Inject
    NumberCallPathPresenter numberCallPathPresenter;

    /**
     * Backing list handed to numberListModel in initialize; it starts empty, so the adapter shows
     * no rows until data arrives.
     */
    List<NumberCallPathListModel> mList = new ArrayList<>();
    NumberListModel numberListModel = new NumberListModel();
    /**
     * Created in initialize rather than onCreate, so it stays null until initialize has run.
     */
    NumberCallPathAdapter mAdapter;

    /**
     * Built in initialize and shown or dismissed by the presenter around updates; set to null in
     * onDestroy.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so numberCallPathPresenter is set before attachView, and the
        // content view must be set before ButterKnife.bind so the bound ids exist in the
        // hierarchy.
        activityComponent().inject(this);
        setContentView(R.layout.activity_number_call_path);
        ButterKnife.bind(this);

        // Attaching before onInitialize gives the presenter a view to call back into while it
        // initializes.
        numberCallPathPresenter.attachView(this);
        numberCallPathPresenter.onInitialize();
        // The guide OK button is wired by hand here, while close, save and retry go through the
        // @OnClick method below.
        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberCallPathPresenter.onGuideOkClicked();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into views that are being torn down.
        numberCallPathPresenter.detachView();
        progressDialog = null;
        mAdapter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initialize(final boolean hasDalberia) {
        // The dialog is created here, so showUpdatingDialog and hideUpdatingDialog depend on
        // initialize having run first.
        progressDialog = DialogFactory.createMaterialProgressDialog(this, "updating...");

        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // SRC_IN keeps the spinner's shape and paints its pixels in the given colour.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, android.graphics.PorterDuff.Mode.SRC_IN);

        // The adapter reads rows through numberListModel, so mList must be attached before the
        // adapter is constructed.
        numberListModel.setNumberCallPathListModelList(mList);
        mAdapter = new NumberCallPathAdapter(numberListModel, hasDalberia, this, new NumberCallPathAdapterListener() {
            @Override
            public void deleteOnClick(View view, int position) {
                // The position is resolved to its model object here, so the presenter gets the row
                // itself rather than an index.
                NumberCallPathListModel mListModel = numberListModel.getNumberCallPathListModelList().get(position);
                numberCallPathPresenter.onDeleteItemClick(mListModel);
            }

            @Override
            public void skipOnClick(View view, int position, Boolean skip) {
                // A skip toggle only changes the local model and redraws every row; no presenter
                // call is made for it.
                numberListModel.getNumberCallPathListModelList().get(position).setSkip(skip);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void ringForOnClick(View view, int position) {
                NumberCallPathListModel mListModel = numberListModel.getNumberCallPathListModelList().get(position);
                numberCallPathPresenter.onRingForItemClick(mListModel);
            }

            @Override
            public void onEditAnything() {
                // These callbacks pass their arguments straight to the presenter method of the
                // same name.
                numberCallPathPresenter.onEditAnything();
            }

            @Override
            public void thenVoicemailSelected(View v) {
                numberCallPathPresenter.thenVoicemailSelected(v);
            }

            @Override
            public void thenDalberiaSelecetd(View v) {
                numberCallPathPresenter.thenDalberiaSelecetd(v);
            }

            @Override
            public void onOrderNumbersAsListedSelection() {
                numberCallPathPresenter.onOrderNumbersAsListedSelection();
            }

            @Override
            public void onOrderInRandomOrderSelection() {
                numberCallPathPresenter.onOrderInRandomOrderSelection();
            }

            @Override
            public void onNumberEdit(int position, String number) {

            }

            @Override
            public void newNumberRingFor(View v, String ringTime) {
                numberCallPathPresenter.newNumberRingFor(v, ringTime);
            }

            @Override
            public void newNumberAdd(View v) {
                numberCallPathPresenter.newNumberAdd(v);
            }

            @Override
            public void newNumberEditNumber(View v, String number) {
                numberCallPathPresenter.newNumberEditNumber(v, number);
            }

            @Override
            public void addNewNumber(Boolean add) {
                numberCallPathPresenter.addNewNumber(add);
            }
        });

        // This gives a plain vertical list. notifyDataSetChanged, which this class uses for every
        // refresh, redraws all rows without per-item animations.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        numberCallPathList.setLayoutManager(mLayoutManager);
        numberCallPathList.setItemAnimator(new DefaultItemAnimator());
        numberCallPathList.setAdapter(mAdapter);

        // The load is requested last, after mAdapter exists, because the view methods that deliver
        // the data call mAdapter.notifyDataSetChanged.
        numberCallPathPresenter.setNumberCallPathList();
    }

    @Override
    public void tickInOrderListed() {

    }

    @Override
    public void tickInRandomOrder() {

    }

    @Override
    public void showUpdatingDialog() {
        progressDialog.show();
    }

    @Override
    public void hideUpdatingDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showGuideOverlay() {
        guideOverlay.setVisibility(View.VISIBLE);
        // The overlay is made visible before the fade starts, so it is on screen for the whole
        // animation.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(anim);
    }

    @Override
    public void hideGuideOverlay() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Visibility becomes GONE straight away, so isGuideOverlayVisible reports false as soon as
        // this returns.
        guideOverlay.setAnimation(anim);
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean isGuideOverlayVisible() {
        return guideOverlay.getVisibility() == View.VISIBLE;
    }

    @Override
    public void delayStartShowingOfOverlay(int timeOut) {
        // Handler() binds to the looper of the calling thread, so the presenter's callback runs on
        // that thread once timeOut milliseconds have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                numberCallPathPresenter.onEndDelayStartShowingOfOverlay();
            }
        }, timeOut);
    }

    @Override
    public void setGuideTitleFromHtml(String title) {
        // The fromHtml overload that takes flags exists from API 24; older devices use the
        // single-argument form, which parses in legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            guideOverlayTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            guideOverlayTitle.setText(Html.fromHtml(title));
        }
    }

    @Override
    public void setGuideContent(String contentStr) {
        guideOverlayContent.setText(contentStr);
    }

    @OnClick({R.id.number_call_path_close, R.id.number_call_path_save, R.id.retry_button})
    public void onClick(View view) {
        // Close and save are left to the presenter; retry repeats the same list load that
        // initialize starts.
        switch (view.getId()) {
            case R.id.number_call_path_close:
                numberCallPathPresenter.onRequestClose();
                break;
            case R.id.number_call_path_save:
                numberCallPathPresenter.onSave();
                break;
            case R.id.retry_button:
                numberCallPathPresenter.setNumberCallPathList();
                break;
        }

    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void addFooter() {

    }

    @Override
    public void setNumberCallPathList(NumberListModel numberListMode) {
        // This replaces the content: old rows are cleared and every incoming item is copied into
        // the model the adapter already holds. For example, local rows with ids A and B plus
        // incoming B and C leave exactly the incoming B and C objects.
        numberListModel.getNumberCallPathListModelList().clear();
        numberListModel.setActive(numberListMode.getActive());
        numberListModel.setOrderType(numberListMode.getOrderType());
        for (NumberCallPathListModel item : numberListMode.getNumberCallPathListModelList()) {
            numberListModel.getNumberCallPathListModelList().add(item);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNumberCallPathList(NumberListModel numberListMode) {
        numberListModel.setActive(numberListMode.getActive());
        numberListModel.setOrderType(numberListMode.getOrderType());
        // This merges by id instead of replacing. For local A, B and incoming B, C, row B takes
        // the incoming number, ring time, order and skip, A is left unchanged, and C is dropped
        // because no local row matches it. The row's position in the list does not change even
        // though order is copied. The break stops at the first local row with a matching id.
        for (NumberCallPathListModel item : numberListMode.getNumberCallPathListModelList()) {
            for (NumberCallPathListModel myItem : this.numberListModel.getNumberCallPathListModelList()) {
                if (myItem.getId().equals(item.getId())) {
                    myItem.setNumber(item.getNumber());
                    myItem.setRingTime(item.getRingTime());
                    myItem.setOrder(item.getOrder());
                    myItem.setSkip(item.getSkip());
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveButton() {
        numberCallPathSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveButton() {
        numberCallPathSave.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteDialogConfirmation(String Id) {
        // The only callback supplied confirms the delete for Id and then dismisses the dialog.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, "Are you sure you wish to delete this number?", "Delete", "Cancel", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                numberCallPathPresenter.onConfirmDeleteItem(Id);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showErrorOnSaveBlankNumber() {
        DialogFactory.createOkMaterialDialog(this, "Please specify a number").show();
    }

    @Override
    public void showErrorOnInValidNumber() {
        DialogFactory.createOkMaterialDialog(this, "Please specify a valid UK landline or mobile number").show();
    }

    @Override
    public void showErrorOnSaveAttempt() {
        // The callback runs onSave again with the current state and then dismisses the dialog.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, "Sorry, an error has occurred whilst trying to save your settings.",
                "Retry", "Cancel", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        numberCallPathPresenter.onSave();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showErrorCantHaveTheSameNumberTwice() {
        DialogFactory.createOkMaterialDialog(this, "Sorry,  it’s not possible to call the same number more than once when forwarding calls. Please check and use each number once only.").show();
    }

    @Override
    public void showAnErrorAlertOnDeleteAttempt(String Id) {
        // Retry sends the same Id straight back to onConfirmDeleteItem without asking for
        // confirmation again.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, "Sorry, an error has occurred whilst trying to delete your number.",
                "Retry", "Cancel", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        numberCallPathPresenter.onConfirmDeleteItem(Id);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showTimeInSecondsSelectionList(final String finalItems[], int selectedIndex) {
        // A one-element array lets both anonymous callbacks update the chosen index, which a
        // captured local variable could not do.
        final int[] finalSelectedIndex = {selectedIndex};
        DialogFactory.createCustomMaterialDialogSingleChoice(this, finalItems, finalSelectedIndex[0], new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                Timber.d(String.valueOf(which) + " " + text);
                finalSelectedIndex[0] = which;
                numberCallPathPresenter.onConfirmTimeSelection(finalItems[finalSelectedIndex[0]]);
                return true;
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                numberCallPathPresenter.onConfirmTimeSelection(finalItems[finalSelectedIndex[0]]);
            }
        }).show();
    }

    @Override
    public void showTimeInSecondsSelectionListForNewNumber(final String finalItems[], int selectedIndex) {
        final int[] finalSelectedIndex = {selectedIndex};
        DialogFactory.createCustomMaterialDialogSingleChoice(this, finalItems, finalSelectedIndex[0], new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                Timber.d(String.valueOf(which) + " " + text);
                finalSelectedIndex[0] = which;
                numberCallPathPresenter.onConfirmTimeSelectionForNewNumber(finalItems[finalSelectedIndex[0]]);
                return true;
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                numberCallPathPresenter.onConfirmTimeSelectionForNewNumber(finalItems[finalSelectedIndex[0]]);
            }
        }).show();
    }

    @Override
    public List<NumberCallPathListModel> getUpdatedList() {
        return mAdapter.getNumbersList();
    }

    @Override
    public void scrollSmoothToPosition(int position) {
        numberCallPathList.smoothScrollToPosition(position);
    }

    @Override
    public void setExtensionName(String extensionName) {
        name.setText(extensionName);
    }

    @Override
    public void updateOrderType(int orderType) {
        // The adapter gets the new type before the redraw so that rows render with it.
        mAdapter.updatedOrderType(orderType);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideChangeRingOrder() {
    }

    @Override
    public void showChangeRingOrder() {
    }

    @Override
    public void showLoadingView() {
        // showLoadingView, showRetryView and showView switch between three states: the spinner
        // inside the load/retry container, the retry button inside that container, or the main
        // layout with the container hidden.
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
        // The presenter is told only after the main layout has been made visible.
        numberCallPathPresenter.onViewShowed();
    }
}
