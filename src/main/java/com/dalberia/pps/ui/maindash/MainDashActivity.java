/*
 * Runs the main dashboard screen: a swipeable pager of tabbed fragments plus full-screen guide
 * overlays, acting as the view for MainDashPresenter and as the listener for the fragments it
 * hosts. Fragment events arrive through the listener interfaces and are relayed to the presenter.
 * The presenter answers by calling view methods here, which either change this activity's own
 * views or delegate to the actions objects that the fragments register through the setters at the
 * top of the class. onCreate must inject, inflate, bind and attach the presenter before initialize
 * runs, because initialize uses both the bound views and the presenter. Permission and picker
 * results come back under request codes defined here and become presenter calls, and a broadcast
 * receiver lets other code make the presenter handle a notification.
 */
package com.dalberia.pps.ui.maindash;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.Enums.EnumRouteTypes;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSelectedModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.call_detail.CallDetailActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.components.MPViewPager;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashCallsActions;
import com.dalberia.pps.ui.maindash.actions.MainDashDialerActions;
import com.dalberia.pps.ui.maindash.actions.MainDashHomeActions;
import com.dalberia.pps.ui.maindash.actions.MainDashMessagesActions;
import com.dalberia.pps.ui.maindash.actions.MainDashSettingsActions;
import com.dalberia.pps.ui.maindash.maindash_calls.ICallsListener;
import com.dalberia.pps.ui.maindash.maindash_dialer.IDialerListener;
import com.dalberia.pps.ui.maindash.maindash_home.HomeFragment;
import com.dalberia.pps.ui.maindash.maindash_home_extensions.ExtensionsFragment;
import com.dalberia.pps.ui.maindash.maindash_messages.MessagesFragment;
import com.dalberia.pps.ui.maindash.maindash_settings.ISettingsListener;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.number_call_path.NumberCallPathActivity;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionActivity;
import com.dalberia.pps.ui.settings_appsettings.SettingsAppSettingsActivity;
import com.dalberia.pps.ui.settings_blockedcallers.SettingsBlockedCallersActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_contactus.SettingsContactUsActivity;
import com.dalberia.pps.ui.settings_mobile_number.SettingsMobileNumberActivity;
import com.dalberia.pps.ui.settings_my_details.SettingsMyDetailsActivity;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsActivity;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.ui.settings_voicemail_bussiness_greeting.SettingsBusinessVoicemailGreetingActivity;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.dalberia.pps.ui.welcome_guide.WelcomeGuideActivity;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;

import java.util.List;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

/**
 * Implements one listener interface per hosted fragment, so fragments call back into the activity,
 * which passes each event to the single presenter. The MainDashMvpView methods the presenter
 * drives are implemented in the same class, so most methods here are one-line relays in one of the
 * two directions.
 */
public class MainDashActivity extends BaseActivity implements MainDashMvpView,
        HomeFragment.HomeListener,
        ISettingsListener,

        MessagesFragment.MessagesListener,
        ICallsListener,
        IDialerListener,
        ExtensionsFragment.ExtensionsListener {

    /**
     * Fragments hand over their action handlers through these setters. Until a fragment has called
     * its setter, the matching field stays null, so any view method that delegates to it depends
     * on that fragment having been created and registered first.
     */
    public void setMainDashHomeActionsListener(MainDashHomeActions listener) {
        mMainDashHomeActions = listener;
    }

    public void setMainDashDialerActions(MainDashDialerActions listener) {
        mMainDashDialerActions = listener;
    }

    public void setMainDashSettingsActions(MainDashSettingsActions listener) { mainDashSettingsActions = listener; }

    public void setMainDashCallsActions(MainDashCallsActions listener) { mMainDashCallsActions = listener; }

    public void setMainDashMessagesActions(MainDashMessagesActions listener) { mMainDashMessagesActions = listener; }

    /**
     * Filled by activityComponent().inject in onCreate; null before that call, so nothing may
     * touch the presenter earlier.
     */
    @Inject
    MainDashPresenter mainDashPresenter;

    /**
     * Custom pager that also exposes setPagingEnabled, which disableNavigation and
     * enableNavigation use to block or allow swiping between pages.
     */
    @BindView(R.id.main_dash_container)
    MPViewPager mainDashContainer;

    @BindView(R.id.main_dash_tabs)
    TabLayout mainDashTabs;

    /**
     * Spinner shown while the first load runs; initialize swaps in a material drawable and tints
     * it.
     */
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;

    //template - retry
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    /**
     * showLoadingView, showRetryView and showView switch these four views so that at most one of
     * the main content, the spinner or the retry layout is visible; templateLoadRetry is the
     * container for the spinner and the retry layout.
     */
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Holds whichever adapter createAllTabs or createNonOutboundTabs built last. Tab views, the
     * page count and the badge setters read from it, so it is null until one of those two methods
     * has run.
     */
    private IMainDashPagerAdapter mMainDashPagerAdapter;
    private MainDashCallsActions mMainDashCallsActions;

    private MainDashDialerActions mMainDashDialerActions;
    private MainDashHomeActions mMainDashHomeActions;
    private MainDashMessagesActions mMainDashMessagesActions;
    private MainDashSettingsActions mainDashSettingsActions;

    /**
     * Permission requests use codes 1 and 4, and activity results use 2 and 3;
     * onRequestPermissionsResult and onActivityResult each switch on their own pair of codes.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final int RESULT_PICK_CONTACT = 2;
    private static final int RESULT_PICK_VIP_CONTACT = 3;
    private static final int PERMISSIONS_RESULT_READ_PHONE_STATE = 4;
    /**
     * ARGB int: FF alpha makes the tint fully opaque. It is applied with SRC_IN so the spinner
     * keeps its shape but takes this single colour.
     */
    private static final int PROGRESS_SPINNER_COLOR = 0xFF00A5DA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first so that activityComponent() is ready before injection on the
        // next line.
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView and initialize, because both use the presenter
        // field.
        activityComponent().inject(this);
        setContentView(R.layout.activity_main_dash);
        // Binding fills the @BindView fields from the layout inflated on the line above; run
        // before setContentView, it would find no views.
        ButterKnife.bind(this);
        // Attaching before initialize lets the presenter's onCreate, which initialize triggers,
        // call view methods such as showLoadingView on this activity.
        mainDashPresenter.attachView(this);
        initialize();
    }

    private void initialize() {
        // Replaces the platform spinner with the material indeterminate drawable. The colour
        // filter two lines down is set on whatever drawable is current, so the replacement must
        // come first or the tint would land on the discarded drawable.
        loadingProgressBar
                .setIndeterminateDrawable(
                        new IndeterminateProgressDrawable(this)
                );
        loadingProgressBar
                .getIndeterminateDrawable()
                .setColorFilter(PROGRESS_SPINNER_COLOR, PorterDuff.Mode.SRC_IN);
        // Retry calls the same presenter entry point as the initial load on the next line, so a
        // failed load is retried by running that start-up step again.
        retryButton.setOnClickListener(view -> mainDashPresenter.onCreate());
        mainDashPresenter.onCreate();
        // After the load has been started, the presenter checks contacts permission and registers
        // for push messages; both can end up calling back into the permission methods further
        // down.
        mainDashPresenter.contactsPermissionCheck();
        mainDashPresenter.registerGCM();
        // guideOk is the dialler guide's confirmation button; the presenter decides which overlay
        // to hide or show next.
        guideOk.setOnClickListener(view -> mainDashPresenter.onGuideOkClicked());
        // end tour clicks
        View.OnClickListener homeGuideEndClickListener = view -> mainDashPresenter.onHomeEndTourClick();
        // One shared listener ends the home tour from any of the five home guide overlays, so they
        // all reach the same presenter call.
        homeGuideOneOverlayEndTour.setOnClickListener(homeGuideEndClickListener);
        homeGuideTwoOverlayEndTour.setOnClickListener(homeGuideEndClickListener);
        homeGuideThreeOverlayEndTour.setOnClickListener(homeGuideEndClickListener);
        homeGuideFourOverlayEndTour.setOnClickListener(homeGuideEndClickListener);
        homeGuideFiveOverlayEndTour.setOnClickListener(homeGuideEndClickListener);

        // ok clicks
        homeGuideOneOk.setOnClickListener(view -> mainDashPresenter.onHomeGuideOkClick(1));
        // Each OK button, including the first one just above, passes its step number from 1 to 5,
        // so the presenter knows which home guide overlay was confirmed.
        homeGuideTwoOk.setOnClickListener(view -> mainDashPresenter.onHomeGuideOkClick(2));
        homeGuideThreeOk.setOnClickListener(view -> mainDashPresenter.onHomeGuideOkClick(3));
        homeGuideFourOk.setOnClickListener(view -> mainDashPresenter.onHomeGuideOkClick(4));
        homeGuideFiveOk.setOnClickListener(view -> mainDashPresenter.onHomeGuideOkClick(5));
    }

    @Override
    public void createAllTabs() {
        // Clearing the field before building a new adapter lets the presenter call this again to
        // rebuild the tabs from scratch.
        mMainDashPagerAdapter = null;
        mMainDashPagerAdapter = new MainDashPagerAdapter(getSupportFragmentManager(), this);
        // A limit of 5 keeps up to five pages on each side of the current one attached, so across
        // the positions 0 to 4 that updateTab styles, swiping does not tear down any page.
        mainDashContainer.setOffscreenPageLimit(5);
        mainDashContainer.setAdapter(mMainDashPagerAdapter);
        // setupWithViewPager replaces the tabs with one per adapter page, so the custom views
        // below must be set after it or they would be discarded.
        mainDashTabs.setupWithViewPager(mainDashContainer);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < mainDashTabs.getTabCount(); i++) {
            // Each tab takes the adapter's own view for its position; updateTab and updateTabHome
            // later look up custom_tab_icon and custom_tab_text inside that view.
            TabLayout.Tab tab = mainDashTabs.getTabAt(i);
            // getTabAt can return null for an index with no tab, so such a position is skipped
            // instead of failing.
            if (tab != null) {
                tab.setCustomView(mMainDashPagerAdapter.getTabView(i));
            }
        }

        // Only selection is passed on, with the new page index; the scroll callbacks stay empty.
        mainDashContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixel) {
            }

            @Override
            public void onPageSelected(int pos) {
                mainDashPresenter.onPageSelected(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    
    @Override
    public void createNonOutboundTabs() {
        // Same steps as createAllTabs but with the adapter for accounts without the outbound page.
        // Its tabs are styled by the NonOutbound update methods, where position 3 is settings
        // instead of phone.
        mMainDashPagerAdapter = new MainDashPagerNoOutboundAdapter(getSupportFragmentManager(), this);
        mainDashContainer.setOffscreenPageLimit(5);
        mainDashContainer.setAdapter(mMainDashPagerAdapter);
        mainDashTabs.setupWithViewPager(mainDashContainer);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < mainDashTabs.getTabCount(); i++) {
            TabLayout.Tab tab = mainDashTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mMainDashPagerAdapter.getTabView(i));
            }
        }

        mainDashContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixel) {
            }

            @Override
            public void onPageSelected(int pos) {
                mainDashPresenter.onPageSelected(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super ends the presenter's link to this view once the activity is gone.
        mainDashPresenter.detachView();
    }

    @Override
    protected void onResume() {
        // On every return to the foreground the presenter runs its resume hook, rechecks claims
        // and refreshes the unread count, which in turn can update the tab badges and launcher
        // badge.
        super.onResume();
        mainDashPresenter.onMainDashResume();
        mainDashPresenter.checkClaims();
        mainDashPresenter.getTotalUnreadCount();
    }

    @Override
    protected void onStop() {
        // Paired with onMainDashResume so the presenter can stop work it started on resume.
        super.onStop();
        mainDashPresenter.onMainDashStop();
    }

    // EXTENSIONS FRAGMENT
    // -------------------
    @Override
    public void onExtensionPageChanged(int currentPage, int totalSize) {
        // Two overloads reach the presenter: this one reports the current page and the total, the
        // one below only signals that a change happened.
        mainDashPresenter.onExtensionPageChanged(currentPage, totalSize);
    }

    @Override
    public void onExtensionPageChanged() {
        mainDashPresenter.onExtensionPageChanged();
    }

    @Override
    public void onHomeViewShowed() {
        mainDashPresenter.onHomeViewShowed();
    }

    /**
     * Any exception raised while the presenter handles a home error is printed and swallowed here,
     * so it does not travel back into the home fragment; OnSettingsError and OnDialerError are
     * declared to throw instead.
     */
    @Override
    public void OnHomeError(Exception e) {
        try {
            mainDashPresenter.onHomeError(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each extension option click hands the tapped recipient to the presenter method for that
     * routing choice: route config, number call path, voicemail, Dalberia, my numbers or another
     * extension.
     */
    @Override
    public void onRouteConfigEditClick(RecipientModel extensionModel) {
        mainDashPresenter.onExtensionSetRouteConfig(extensionModel);
    }

    @Override
    public void onNumberRouteConfigEditClick(RecipientModel extensionModel) {
        mainDashPresenter.onExtensionSetNumberCallPath(extensionModel);
    }

    @Override
    public void onStraightToVoicemailClick(RecipientModel model) {
        mainDashPresenter.onSetStraightToVoicemail(model);
    }

    @Override
    public void onStraightToDalberiaClick(RecipientModel model) {
        mainDashPresenter.onSetStraightToDalberia(model);
    }

    @Override
    public void onMyNumbersClick(RecipientModel model) {
        mainDashPresenter.onSetStraightToNumbers(model);
    }

    @Override
    public void onStraightToClick(RecipientModel model) {
        mainDashPresenter.onSetStraightToExtension(model);
    }

    @Override
    public void onExtensionError(Exception e) {
        mainDashPresenter.onExtensionError(e);
    }

    /**
     * navExtensionsRight and moveExtensionRight below both call moveExtensionRight on the home
     * actions, and the left pair does the same with moveExtensionLeft.
     */
    @Override
    public void navExtensionsRight() {
        mMainDashHomeActions.moveExtensionRight();
    }

    @Override
    public void navExtensionsLeft() {
        mMainDashHomeActions.moveExtensionLeft();
    }

    /**
     * The route config and call path screens start with no extras, so they get the selected
     * extension from somewhere other than this intent.
     */
    @Override
    public void openExtensionRouteConfig() {
        Intent intent = new Intent(this, ExtensionRouteConfigActivity.class);
        startActivity(intent);
    }

    @Override
    public void openNumberCallPath() {
        Intent intent = new Intent(this, NumberCallPathActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRecentMessageClick(MessageModel messageModel) {
        mainDashPresenter.onHomeRecentMessageClick(messageModel);
    }

    /**
     * The arrow clicks go to the presenter first rather than straight to the home actions, which
     * lets the presenter decide whether to move and which arrows to disable.
     */
    @Override
    public void onLeftArrowClick() {
        mainDashPresenter.onLeftExtensionLeftClick();
    }

    @Override
    public void onRightArrowClick() {
        mainDashPresenter.onRightExtensionRightClick();
    }

    @Override
    public void onHomeFragmentResume() {
        mainDashPresenter.onHomeFragmentResume();
    }

    @Override
    public void onHomeFragmentInitialized() {
        mainDashPresenter.onHomeFragmentInitialized();
    }

    /**
     * Home, calls and messages retry all call onMasterRetryAllScreens, so a retry from any one tab
     * reloads every screen.
     */
    @Override
    public void onHomeRetry() {
        mainDashPresenter.onMasterRetryAllScreens();
    }

    /**
     * setHomeFragmentExtension here and setHomeFragmentExtensions below reach the same actions
     * method, as do the two show and hide pairs for arrows and circle indicators.
     */
    @Override
    public void setHomeFragmentExtension(List<RecipientModel> recipientList) {
        mMainDashHomeActions.setHomeFragmentExtensions(recipientList);
    }

    @Override
    public void showHomeFragmentArrows() {
        mMainDashHomeActions.showArrows();
    }

    @Override
    public void hideHomeFragmentArrows() {
        mMainDashHomeActions.hideArrows();
    }

    @Override
    public void showHomeFragmentCircleIndicator() {
        mMainDashHomeActions.showCircleIndicators();
    }

    @Override
    public void hideHomeFragmentCircleIndicator() {
        mMainDashHomeActions.hideCircleIndicators();
    }

    @Override
    public void moveExtensionRight() {
        mMainDashHomeActions.moveExtensionRight();
    }

    @Override
    public void moveExtensionLeft() {
        mMainDashHomeActions.moveExtensionLeft();
    }

    @Override
    public void setHomeFragmentExtensions(List<RecipientModel> recipientList) {
        mMainDashHomeActions.setHomeFragmentExtensions(recipientList);
    }

    @Override
    public void hideArrows() {
        mMainDashHomeActions.hideArrows();
    }

    @Override
    public void showArrows() {
        mMainDashHomeActions.showArrows();
    }

    @Override
    public void showCircleIndicators() {
        mMainDashHomeActions.showCircleIndicators();
    }

    @Override
    public void hideCircleIndicators() {
        mMainDashHomeActions.hideCircleIndicators();
    }

    @Override
    public void showHomeTopLogo() {
        mMainDashHomeActions.showHomeTopLogo();
    }

    @Override
    public void hideHomeTopLogo() {
        mMainDashHomeActions.hideHomeTopLogo();
    }

    @Override
    public void updateCurrentExtensionModel(RecipientModel recipient) {
        mMainDashHomeActions.updateCurrentExtensionModel(recipient);
    }

    /**
     * getCurrentExtensionListModel and getCurrentExtensionModel both return the current recipient
     * held by the home actions.
     */
    @Override
    public RecipientModel getCurrentExtensionListModel() {
        return mMainDashHomeActions.getCurrentExtensionListModel();
    }

    @Override
    public void updateCurrentExtensionView() {
        mMainDashHomeActions.updateCurrentExtensionView();
    }

    @Override
    public void updateCurrentExtensionModelAndView(RecipientModel recipient) {
        mMainDashHomeActions.updateCurrentExtensionModelAndView(recipient);
    }

    @Override
    public RecipientModel getCurrentExtensionModel() {
        return mMainDashHomeActions.getCurrentExtensionListModel();
    }

    @Override
    public void updateAllExtensions(RecipientListModel recipientListModel) {
        mMainDashHomeActions.updateAllExtensions(recipientListModel);
    }

    /**
     * setLatestMessageContent and updateHomeLatestMessage further down both pass their four values
     * to the same home actions method.
     */
    @Override
    public void setLatestMessageContent(String date, String name, String company, Boolean b) {
        mMainDashHomeActions.setLatestMessageContent(date, name, company, b);
    }

    /**
     * Message and voicemail screens open with no extras; the presenter starts them after a message
     * or voicemail item has been chosen.
     */
    @Override
    public void navToMessage() {
        Intent intent = new Intent(this, MessagesMessageActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToVoicemail() {
        Intent intent = new Intent(this, MessagesVoicemailActivity.class);
        startActivity(intent);
    }

    /**
     * Styles one tab while the home page is selected: unselected titles turn white, where
     * updateTab uses grey, and the selected title turns orange. Any exception, such as a tab
     * without a custom view, is logged at debug level and the rest of that tab's update is
     * skipped.
     */
    @Override
    public void updateTabHome(TabLayout.Tab tab, boolean isSelected) {
        try {
            View tabView = tab.getCustomView();
            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView mTitle = tabView.findViewById(R.id.custom_tab_text);

            if (isSelected) {
                mTitle.setTextColor(getResources().getColor(R.color.ma_orange));
            } else {
                mTitle.setTextColor(getResources().getColor(R.color.white));
            }

            // Positions 0 to 4 map to home, messages, calls, phone and settings. The on drawable
            // marks the selected tab, and a position outside that range leaves the icon as it was.
            switch (tab.getPosition()) {
                case 0:
                    icon.setImageResource(isSelected ? R.drawable.nav_home_on : R.drawable.nav_home);
                    break;
                case 1:
                    icon.setImageResource(isSelected ? R.drawable.nav_messages_on : R.drawable.nav_messages);
                    break;
                case 2:
                    icon.setImageResource(isSelected ? R.drawable.nav_calls_on : R.drawable.nav_calls);
                    break;
                case 3:
                    icon.setImageResource(isSelected ? R.drawable.nav_phone_on : R.drawable.nav_phone);
                    break;
                case 4:
                    icon.setImageResource(isSelected ? R.drawable.nav_settings_on : R.drawable.nav_settings);
                    break;
            }

            // The view was changed in place through its children, so it is set back as the tab's
            // custom view.
            tab.setCustomView(tabView);

        } catch (Exception e) {
            Timber.d(e, "updateTabHome");
        }
    }

    /**
     * Same as updateTabHome except that unselected titles use the grey bottom-bar writing colour.
     */
    @Override
    public void updateTab(TabLayout.Tab tab, boolean isSelected) {
        try {
            View tabView = tab.getCustomView();
            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView mTitle = tabView.findViewById(R.id.custom_tab_text);

            if (isSelected) {
                mTitle.setTextColor(getResources().getColor(R.color.ma_orange));
            } else {
                mTitle.setTextColor(getResources().getColor(R.color.ma_bottom_bar_grey_writing));
            }

            switch (tab.getPosition()) {
                case 0:
                    icon.setImageResource(isSelected ? R.drawable.nav_home_on : R.drawable.nav_home);
                    break;
                case 1:
                    icon.setImageResource(isSelected ? R.drawable.nav_messages_on : R.drawable.nav_messages);
                    break;
                case 2:
                    icon.setImageResource(isSelected ? R.drawable.nav_calls_on : R.drawable.nav_calls);
                    break;
                case 3:
                    icon.setImageResource(isSelected ? R.drawable.nav_phone_on : R.drawable.nav_phone);
                    break;
                case 4:
                    icon.setImageResource(isSelected ? R.drawable.nav_settings_on : R.drawable.nav_settings);
                    break;
            }

            tab.setCustomView(tabView);

        } catch (Exception e) {
            Timber.d(e, "updateTab");
        }
    }
    
    /**
     * Home-selected styling for the layout without the outbound page: position 3 is settings, so
     * the phone icon is never set here, and a fifth tab would keep its current icon.
     */
    public void updateTabHomeNonOutbound(TabLayout.Tab tab, boolean isSelected) {
        try {
            View tabView = tab.getCustomView();
            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView mTitle = tabView.findViewById(R.id.custom_tab_text);

            if (isSelected) {
                mTitle.setTextColor(getResources().getColor(R.color.ma_orange));
            } else {
                mTitle.setTextColor(getResources().getColor(R.color.white));
            }

            switch (tab.getPosition()) {
                case 0:
                    icon.setImageResource(isSelected ? R.drawable.nav_home_on : R.drawable.nav_home);
                    break;
                case 1:
                    icon.setImageResource(isSelected ? R.drawable.nav_messages_on : R.drawable.nav_messages);
                    break;
                case 2:
                    icon.setImageResource(isSelected ? R.drawable.nav_calls_on : R.drawable.nav_calls);
                    break;
                case 3:
                    icon.setImageResource(isSelected ? R.drawable.nav_settings_on : R.drawable.nav_settings);
                    break;
            }

            tab.setCustomView(tabView);

        } catch (Exception e) {
            Timber.d(e, "updateTabHome");
        }
    }
    
    /**
     * Grey-text counterpart of updateTabHomeNonOutbound, with the same four-position icon mapping.
     */
    public void updateTabNonOutbound(TabLayout.Tab tab, boolean isSelected) {
        try {
            View tabView = tab.getCustomView();
            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView mTitle = tabView.findViewById(R.id.custom_tab_text);

            if (isSelected) {
                mTitle.setTextColor(getResources().getColor(R.color.ma_orange));
            } else {
                mTitle.setTextColor(getResources().getColor(R.color.ma_bottom_bar_grey_writing));
            }

            switch (tab.getPosition()) {
                case 0:
                    icon.setImageResource(isSelected ? R.drawable.nav_home_on : R.drawable.nav_home);
                    break;
                case 1:
                    icon.setImageResource(isSelected ? R.drawable.nav_messages_on : R.drawable.nav_messages);
                    break;
                case 2:
                    icon.setImageResource(isSelected ? R.drawable.nav_calls_on : R.drawable.nav_calls);
                    break;
                case 3:
                    icon.setImageResource(isSelected ? R.drawable.nav_settings_on : R.drawable.nav_settings);
                    break;
            }

            tab.setCustomView(tabView);

        } catch (Exception e) {
            Timber.d(e, "updateTab");
        }
    }

    /**
     * A transparent bar lets the home page show behind the tabs; setDefaultTabBarStyle restores
     * the grey bar.
     */
    @Override
    public void setHomeTabBarStyle() {
        mainDashTabs.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setDefaultTabBarStyle() {
        // Context.getColor(int) exists from API 23 (M); earlier versions read the same colour
        // through Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainDashTabs.setBackgroundColor(getColor(R.color.ma_bottom_bar_grey));
        } else {
            final int color = getResources().getColor(R.color.ma_bottom_bar_grey);
            mainDashTabs.setBackgroundColor(color);
        }
    }

    @Override
    public void openRequestAccessToContacts() {
        Intent intent = new Intent(this, RequestContactsPermissionActivity.class);
        startActivity(intent);
    }

    @Override
    public void checkRequestAccessToContacts() {
        ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.READ_CONTACTS);
        mainDashPresenter.goAheadAndRequestAccessToContacts();
    }

    //
    // PERMISSIONS
    // ---------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Results arrive in the order the permissions were requested, so grantResults[0] answers
        // the first permission in each request: READ_CONTACTS for code 1, READ_PHONE_STATE for
        // code 4. An empty array means the request was interrupted and is treated as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied contacts request goes back to the presenter, which decides whether to show a
        // reason; a granted one needs no further step.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, nothing more to do
                } else {
                    // permission denied, check if we should show rationale
                    mainDashPresenter.shouldShowReasonForAccessToContacts();
                }
                return;
            }
            // For the phone-state request, a grant lets the presenter continue and a denial or
            // interrupted request asks it to explain why phone access is needed.
            case PERMISSIONS_RESULT_READ_PHONE_STATE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted.
                    mainDashPresenter.onConfirmedAccessToPhone();
                } else {
                    // permission denied
                    mainDashPresenter.onShouldShowReasonForAccessToPhone();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check whether the result is ok
        if (resultCode == RESULT_OK) {
            // Check for the request code, we might be using multiple startActivityForResult
            switch (requestCode) {
                // Only RESULT_OK results reach this switch, so a cancelled contact or VIP pick
                // does nothing.
                case RESULT_PICK_CONTACT:
                    onContactPicked(data);
                    break;
                case RESULT_PICK_VIP_CONTACT:
                    // The VIPs screen returns the chosen number in the vip_number extra of the
                    // result intent, and that string is passed to the presenter unchanged.
                    Bundle extras = data.getExtras();
                    String vipNumber  = extras.getString("vip_number");
                    mainDashPresenter.onVIPContactPhoneNumberPicked(vipNumber);
                    break;
            }
        }
    }

    /**
     * pickContact opens the picker on Phone.CONTENT_URI, so the returned URI points at a single
     * phone row whose NUMBER and DISPLAY_NAME columns are read from the first cursor row. Any
     * exception is printed and no number reaches the presenter; the finally block closes the
     * cursor either way.
     */
    private void onContactPicked(Intent data) {
        Cursor cursor = null;
        try {
            String phoneNo = null;
            String name = null;
            // getData() method will have the Content Uri of the selected contact
            Uri uri = data.getData();
            //Query the content uri
            cursor = getContentResolver().query(uri, null, null, null, null);
            // moveToFirst puts the cursor on the picked row, so the getString calls below read
            // that row.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // column index of the phone number
            int phoneIndex=0;
            if(cursor!=null) {
                phoneIndex = cursor.getColumnIndex(Phone.NUMBER);
            }
            // column index of the contact name
            int nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            // The name is read and logged, but only the number is handed to the presenter.
            phoneNo = cursor.getString(phoneIndex);
            name = cursor.getString(nameIndex);
            Timber.d(name, phoneNo);
            Timber.d(phoneNo);
            mainDashPresenter.onContactPhoneNumberPicked(phoneNo);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when reading a column throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Asks for READ_CONTACTS and CALL_PHONE together under code 1, so one system dialog covers
     * both; the answer arrives in onRequestPermissionsResult.
     */
    @Override
    public void requestAccessToContacts() {
        ActivityCompat.requestPermissions( this,
                                           new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                                           MY_PERMISSIONS_REQUEST_READ_CONTACTS);
    }

    /**
     * Asks for READ_PHONE_STATE and CALL_PHONE under code 4; onRequestPermissionsResult turns the
     * first result into a confirmed or denied presenter call.
     */
    @Override
    public void requestAccessToPhone() {
        ActivityCompat.requestPermissions( this,
                                           new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
                                           PERMISSIONS_RESULT_READ_PHONE_STATE);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Starts the splash or login screen without finishing this one; the presenter can call close
     * separately when this screen should go.
     */
    @Override
    public void showSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setHomeLatestMessage(MessageModel messageModel) {
        mMainDashHomeActions.setHomeLatestMessage(messageModel);
    }

    @Override
    public void updateHomeLatestMessage(String date, String name, String company,
                                        Boolean isMessage) {
        mMainDashHomeActions.setLatestMessageContent(date, name, company, isMessage);
    }

    @Override
    public void showHomeLoadingView() {
        mMainDashHomeActions.showHomeLoadingView();
    }

    @Override
    public void showHomeRetryView() {
        mMainDashHomeActions.showHomeRetryView();
    }

    @Override
    public void showHomeView() {
        mMainDashHomeActions.showHomeView();
    }

    /**
     * showError and showDialogMessage build the same single OK dialog from DialogFactory for the
     * given text.
     */
    @Override
    public void showError(String message) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this, message);

        materialDialog.show();
    }

    @Override
    public void showDialogMessage(String message) {
        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this, message);
        materialDialog.show();
    }

    //
    // SETTINGS FRAGMENT
    //

    @Override
    public void pickContact() {
        // Limits the system picker to phone entries, so each choice is one number; the result
        // comes back as RESULT_PICK_CONTACT in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, RESULT_PICK_CONTACT);
    }

    @Override
    public void pickVIPContact() {
        // Starts the VIPs screen with forActionResult set to true and waits for its result under
        // RESULT_PICK_VIP_CONTACT, which onActivityResult reads through vip_number.
        Intent intent = new Intent(this, SettingsVIPsActivity.class);
        intent.putExtra("forActionResult", true);
        startActivityForResult(intent, RESULT_PICK_VIP_CONTACT);
    }

    @Override
    public void callNumber(String callerNumber, IAnalytics iAnalytics) {
        Intent intent;

        // ACTION_DIAL needs no permission and only opens the dialer with the number filled in;
        // ACTION_CALL places the call at once and needs CALL_PHONE, so it is chosen only when that
        // permission is held.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_DIAL);
        } else {
            intent = new Intent(Intent.ACTION_CALL);
        }
        // The tel: URI is the number as passed, with no formatting; for example 0123 becomes
        // tel:0123.
        intent.setData(Uri.parse("tel:" + callerNumber));
        // The PHONE_CALL event is logged for both the dial and the direct call path, before the
        // activity starts.
        iAnalytics.log(AnalyticEvent.PHONE_CALL);
        startActivity(intent);
    }

    @Override
    public void showAskSignOutConfirmation() {
        // Only the LOG OUT button gets a callback, so the presenter's logout is reached only
        // through that button.
        MaterialDialog.SingleButtonCallback yesConfirmed = (dialog, which) -> {
            // handle yes clicked
            mainDashPresenter.onConfirmLogout();
        };

        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(this,
                "Log out", "Are you sure you wish to log out?",
                "LOG OUT", "CANCEL",
                yesConfirmed);

        materialDialog.show();
    }

    @Override
    public void navToAppSettings() {
        Intent intent = new Intent(this, SettingsAppSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToVIPs() {
        Intent intent = new Intent(this, SettingsVIPsActivity.class);
        startActivity(intent);
    }

    @Override
    public void disableHomeRightArrow() {
        mMainDashHomeActions.disableHomeRightArrow();
    }

    @Override
    public void disableHomeLeftArrow() {
        mMainDashHomeActions.disableHomeLeftArrow();
    }

    @Override
    public void enableHomeBothArrows() {
        mMainDashHomeActions.enableHomeBothArrows();
    }

    @Override
    public void setEmptyLatestMessage() {
        mMainDashHomeActions.setEmptyLatestMessage();
    }

    @Override
    public boolean isHomeViewVisible() {
        return mMainDashHomeActions.isHomeViewVisible();
    }

    /**
     * Position 0 selects home styling for every tab, with white unselected text; any other
     * position uses grey. For example, i = 2 makes tab 2 orange with the calls_on icon and leaves
     * tabs 0, 1, 3 and 4 grey with their plain icons.
     */
    @Override
    public void updateTabIcons(int i) {

        if (i == 0) {
            for (int n = 0; n < mainDashTabs.getTabCount(); n++) {
                updateTabHome(mainDashTabs.getTabAt(n), i == n);
            }
        } else {
            for (int n = 0; n < mainDashTabs.getTabCount(); n++) {
                updateTab(mainDashTabs.getTabAt(n), i == n);
            }
        }
    }

    /**
     * Same choice as updateTabIcons but with the four-tab styling, where position 3 is settings.
     */
    @Override
    public void updateTabIconsNonOutbound(int i) {
        if (i == 0) {
            for (int n = 0; n < mainDashTabs.getTabCount(); n++) {
                updateTabHomeNonOutbound(mainDashTabs.getTabAt(n), i == n);
            }
        } else {
            for (int n = 0; n < mainDashTabs.getTabCount(); n++) {
                updateTabNonOutbound(mainDashTabs.getTabAt(n), i == n);
            }
        }
    }

    /**
     * Reads the adapter built by createAllTabs or createNonOutboundTabs, so it depends on one of
     * them having run.
     */
    @Override
    public int getPagerAdapterCount() {
        return mMainDashPagerAdapter.getCount();
    }

    //
    // DIALER FRAGMENT
    //
    @Override
    public void updateNumberDisplay(String numberToDisplay) {
        // Dialer view methods delegate to the dialer fragment's actions, which are registered only
        // once that page has been created.
        mMainDashDialerActions.updateNumberDisplay(numberToDisplay);
    }

    @Override
    public String getCurrentNumberDisplay() {
        return mMainDashDialerActions.getCurrentNumberDisplay();
    }

    @Override
    public void hideBackDeleteButton() {
        mMainDashDialerActions.hideBackDeleteButton();
    }

    @Override
    public void showBackDeleteButton() {
        mMainDashDialerActions.showBackDeleteButton();
    }

    @Override
    public void updateOutBoundNumber(String numberText) {
        mMainDashDialerActions.updateOutBoundNumber(numberText);
    }

    @Override
    public void disableOutboundFeature(boolean disabled) {
        mMainDashDialerActions.disableOutboundFeature(disabled);
    }

    @Override
    public void showDialerSpace() {
        mMainDashDialerActions.showDialerSpace();
    }

    @Override
    public void hideDialerSpace() {
        mMainDashDialerActions.hideDialerSpace();
    }

    @Override
    public void showToast(String message) {
        // LENGTH_LONG keeps the message on screen for the longer of the two standard toast
        // durations.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Settings menu events go straight to the matching presenter method; the presenter then calls
     * a navigation method such as navToMyDetailsScreen.
     */
    @Override
    public void OnLogout() {
        mainDashPresenter.onLogoutClick();
    }

    @Override
    public void OnSettingsInitialized() {
        mainDashPresenter.onSettingsInitialized();
    }

    @Override
    public void onSettingsRecipientSelected(RecipientModel model) {
        mainDashPresenter.onSettingsRecipientSelected(model);
    }

    @Override
    public void onMenuAppSettingsClick() {
        mainDashPresenter.onMenuAppSettingsClick();
    }

    @Override
    public void onSettingsMenuVIPsClick() {
        mainDashPresenter.onSettingsMenuVIPsClick();
    }

    @Override
    public void onMenuRecordABusinessGreeting() {
        mainDashPresenter.onMenuRecordABusinessGreeting();
    }

    @Override
    public void onSettingsMenuMyDetailsClick() {
        mainDashPresenter.onSettingsMenuMyDetailsClick();
    }

    @Override
    public void onSettingsMenuMobileNumberClick() {
        mainDashPresenter.onSettingsMenuMobileNumberClick();
    }

    @Override
    public void onSettingsMenuFAQClick() {
        mainDashPresenter.onSettingsMenuFAQClick();
    }

    @Override
    public void onSettingsMenuContactUsClick() {
        mainDashPresenter.onSettingsMenuContactUsClick();
    }

    @Override
    public void onSettingsMenuTermsAndConditionsClick() {
        mainDashPresenter.onSettingsMenuTermsAndConditionsClick();
    }

    @Override
    public void onSettingsMenuBlockedCallerClick() {
        mainDashPresenter.onSettingsMenuBlockedCallerClick();
    }

    @Override
    public void onConfigureSettingsMenu() {
        mainDashPresenter.onConfigureSettingsMenu();
    }

    @Override
    public void onUpdateSettingsNameAndCompany() {
        mainDashPresenter.onUpdateSettingsNameAndCompany();
    }

    /**
     * Declared to throw, so an exception from the presenter propagates back to the settings
     * fragment, unlike OnHomeError which catches it.
     */
    @Override
    public void OnSettingsError(Exception error) throws Exception {
        mainDashPresenter.onSettingsError(error);
    }

    /**
     * Hides the main content and the retry layout and shows the spinner inside the load-retry
     * container.
     */
    @Override
    public void showLoadingView() {
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the container visible but swaps the spinner for the retry layout, whose button calls
     * the presenter's onCreate again.
     */
    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole load-retry container and shows the dashboard content.
     */
    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The dialer fragment's create and resume hooks let the presenter fill the dialer once it
     * exists.
     */
    @Override
    public void onDialerFragmentResume() {
        mainDashPresenter.onDialerFragmentResume();
    }

    @Override
    public void onDialerFragmentCreate() {
        mainDashPresenter.onDialerFragmentCreate();
    }

    @Override
    public void onContactsClick() {
        mainDashPresenter.onContactsClick();
    }

    @Override
    public void onFavoriteClick() {
        mainDashPresenter.onFavoriteClick();
    }

    @Override
    public void onBackDeleteClick() {
        mainDashPresenter.onBackDeleteClick();
    }

    /**
     * Each digit key has its own presenter method instead of passing the digit as an argument, so
     * the ten methods below differ only in the number.
     */
    @Override
    public void onDialer0Click() {
        mainDashPresenter.onDialer0Click();
    }

    @Override
    public void onDialer1Click() {
        mainDashPresenter.onDialer1Click();
    }

    @Override
    public void onDialer2Click() {
        mainDashPresenter.onDialer2Click();
    }

    @Override
    public void onDialer3Click() {
        mainDashPresenter.onDialer3Click();
    }

    @Override
    public void onDialer4Click() {
        mainDashPresenter.onDialer4Click();
    }

    @Override
    public void onDialer5Click() {
        mainDashPresenter.onDialer5Click();
    }

    @Override
    public void onDialer6Click() {
        mainDashPresenter.onDialer6Click();
    }

    @Override
    public void onDialer7Click() {
        mainDashPresenter.onDialer7Click();
    }

    @Override
    public void onDialer8Click() {
        mainDashPresenter.onDialer8Click();
    }

    @Override
    public void onDialer9Click() {
        mainDashPresenter.onDialer9Click();
    }

    @Override
    public void onCallNumber() {
        mainDashPresenter.onCallNumber();
    }

    @Override
    public void onLongPressDelete() {
        mainDashPresenter.onLongPressNumberDelete();
    }

    @Override
    public void onPickOutboundNumber() {
        mainDashPresenter.onPickOutboundNumber();
    }

    /**
     * Like OnSettingsError, presenter exceptions are rethrown to the dialer fragment.
     */
    @Override
    public void OnDialerError(Exception error) throws Exception {
        mainDashPresenter.OnDialerError(error);
    }

    /**
     * The dialer reports the height available to it so the presenter can size the keypad; button
     * size reaches the dialer through adjustDiallerButtons.
     */
    @Override
    public void onAdjustDialerForScreen(int height) {
        mainDashPresenter.onAdjustDialerForScreen(height);
    }

    /**
     * Settings view methods delegate to the settings fragment's actions, null until that fragment
     * registers them.
     */
    @Override
    public void setVersionNumber(String versionNumber) {
        mainDashSettingsActions.setVersionNumber(versionNumber);
    }

    @Override
    public void setVoicemailAndNotifications(List<RecipientModel> recipientModels) {
        mainDashSettingsActions.setVoicemailAndNotifications(recipientModels);
    }

    @Override
    public void showRecordBusinessGreetingSetting() {
        mainDashSettingsActions.showRecordBusinessGreetingSetting();
    }

    @Override
    public void hideRecordBusinessGreetingSetting() {
        mainDashSettingsActions.hideRecordBusinessGreetingSetting();
    }

    @Override
    public void showVIPSetting() {
        mainDashSettingsActions.showVIPSetting();
    }

    @Override
    public void hideVIPSetting() {
        mainDashSettingsActions.hideVIPSetting();
    }

    @Override
    public void showBlockedCallersSetting() {
        mainDashSettingsActions.showBlockedCallersSetting();
    }

    @Override
    public void hideBlockedCallersSetting() {
        mainDashSettingsActions.hideBlockedCallersSetting();
    }

    @Override
    public void showGeneralSetting() {
        mainDashSettingsActions.showGeneralSetting();
    }

    @Override
    public void hideGeneralSetting() {
        mainDashSettingsActions.hideGeneralSetting();
    }

    @Override
    public void setUserInitials(String initials) {
        mainDashSettingsActions.setUserInitials(initials);
    }

    @Override
    public void setUserFullName(String fullName) {
        mainDashSettingsActions.setUserFullName(fullName);
    }

    @Override
    public void setUserCompany(String companyName) {
        mainDashSettingsActions.setUserCompany(companyName);
    }

    /**
     * The calls fragment's create and resume hooks are passed on so the presenter can load or
     * refresh the call log.
     */
    @Override
    public void onCallsFragmentCreate() {
        mainDashPresenter.onCallsFragmentCreate();
    }

    @Override
    public void onCallsFragmentResume() {
        mainDashPresenter.onCallsFragmentResume();
    }

    /**
     * Handing over the last shown item tells the presenter where the list ended, so it can fetch
     * the items after it.
     */
    @Override
    public void onReachedBottomOfCallsList(CallLogModel lastItem) {
        mainDashPresenter.onReachedBottomOfCallsList(lastItem);
    }

    @Override
    public void onCallsManualRefresh() {
        mainDashPresenter.onCallsManualRefresh();
    }

    /**
     * Retrying calls reloads every screen, the same as the home and messages retries.
     */
    @Override
    public void onCallsRetryToGetCalls() {
        mainDashPresenter.onMasterRetryAllScreens();
    }

    @Override
    public void onDeleteCall(String callId) {
        mainDashPresenter.onDeleteCall(callId);
    }

    @Override
    public void onCallLogItemClick(CallLogModel callLog) {
        mainDashPresenter.onCallLogItemClick(callLog);
    }

    @Override
    public void onCallLogItemLongClick(CallLogModel callLog) {
        mainDashPresenter.onCallLogItemLongClick(callLog);
    }

    @Override
    public void onDeleteCallsList(List<String> selectedCallLogIds) {
        mainDashPresenter.onDeleteCallsList(selectedCallLogIds);
    }

    /**
     * Passes an empty string, so the presenter receives no outbound number along with this
     * selection.
     */
    @Override
    public void onCallsOutboundSelected() {
        mainDashPresenter.onCallsOutboundSelected("");
    }

    @Override
    public void onCallsMissedSelected() {
    }

    /**
     * The chosen filter title goes to the presenter, which can reply with setCallFilterText,
     * filterCallsByMissed or filterCallsByReceived.
     */
    @Override
    public void onFilterSelectionConfirm(String newOption) {
        mainDashPresenter.onCallFilterSelectionConfirm(newOption);
    }

    @Override
    public void onFilterCallsSelectionClick() {
        mainDashPresenter.onFilterCallsSelectionClick();
    }

    @Override
    public void onCallsActionsListSelection(String itemTitle,
                                            CallLogModel forCallLog) {
        mainDashPresenter.onCallsActionsListSelection(itemTitle, forCallLog);
    }

    @Override
    public void onCallsListEmpty() {
        mainDashPresenter.onCallsListEmpty();
    }

    /**
     * setCallList and addAllCallsList both forward a list, one to set and one to add to what is
     * shown; the fragment's actions decide how each is displayed.
     */
    @Override
    public void setCallList(List<CallLogModel> callLogModelList) {
        mMainDashCallsActions.setCallList(callLogModelList);
    }

    @Override
    public void addAllCallsList(List<CallLogModel> callLogModelList) {
        mMainDashCallsActions.addAllCallsList(callLogModelList);
    }

    @Override
    public void showEmptyCallLogList() {
        mMainDashCallsActions.showEmptyCallLogList();
    }

    @Override
    public void hideEmptyCallLogList() {
        mMainDashCallsActions.hideEmptyCallLogList();
    }

    @Override
    public void showCallsLoadingView() {
        mMainDashCallsActions.showCallsLoadingView();
    }

    @Override
    public void showCallsRetryView() {
        mMainDashCallsActions.showCallsRetryView();
    }

    @Override
    public void showCallsView() {
        mMainDashCallsActions.showCallsView();
    }

    @Override
    public void showDeleteCallMessage(String callId) {
        mMainDashCallsActions.showDeleteCallMessage(callId);
    }

    @Override
    public void updateListDeleteCall(String callId) {
        mMainDashCallsActions.updateListDeleteCall(callId);
    }

    @Override
    public void setCallsToolBarTitle(String toolbarTitle) {
        mMainDashCallsActions.setCallsToolBarTitle(toolbarTitle);
    }

    /**
     * selectedIndex indexes items and marks the current filter in the list the calls fragment
     * shows.
     */
    @Override
    public void showCallsFilterSelectionList(String[] items, int selectedIndex) {
        mMainDashCallsActions.showCallsFilterSelectionList(items, selectedIndex);
    }

    /**
     * The disabled positions are passed through unchanged with the items, so the indexes must
     * match the items array.
     */
    @Override
    public void showCallsListActions(final String[] items,
                                     final CallLogModel callLogModel,
                                     Integer[] disabledPositions) {
        mMainDashCallsActions.showCallsListActions(items, callLogModel, disabledPositions);
    }

    /**
     * Messages view methods delegate to the messages fragment's actions, which are registered once
     * that fragment has been created.
     */
    @Override
    public void setMessagesFilterText(String text) {
        mMainDashMessagesActions.setMessagesFilterText(text);
    }

    @Override
    public String getMessagesCurrentFilterText() {
        return mMainDashMessagesActions.getMessagesCurrentFilterText();
    }

    @Override
    public void setCallFilterText(String text) {
        mMainDashCallsActions.setCallFilterText(text);
    }

    @Override
    public String getCallCurrentFilterText() {
        return mMainDashCallsActions.getCallCurrentFilterText();
    }

    @Override
    public void flipMessagesEditMode() {
        mMainDashMessagesActions.flipMessagesEditMode();
    }

    /**
     * Passes the id of the last search term with the stored terms so the messages fragment can
     * show the search history.
     */
    @Override
    public void loadSearchHistory(String lastMessageSearchTermId, List<String> strings) {
        mMainDashMessagesActions.loadSearchHistory(lastMessageSearchTermId, strings);
    }

    @Override
    public void updateMessageSearchTerm(String searchTerm) {
        mMainDashMessagesActions.updateMessageSearchTerm(searchTerm);
    }

    @Override
    public String getCurrentMessageSearchTerm() {
        return mMainDashMessagesActions.getCurrentMessageSearchTerm();
    }

    @Override
    public void setShowMessageRecipient(Boolean showRecipients) {
        mMainDashMessagesActions.setShowMessageRecipient(showRecipients);
    }

    @Override
    public void showEditMessagesButton() {
        mMainDashMessagesActions.showEditMessagesButton();
    }

    @Override
    public void hideEditMessagesButton() {
        mMainDashMessagesActions.hideEditMessagesButton();
    }

    @Override
    public void disableDalberiaFeaturesOnMessages() {
        mMainDashMessagesActions.disableDalberiaFeaturesOnMessages();
    }

    @Override
    public void hideMessageDeleteIconButton() {
        mMainDashMessagesActions.hideMessageDeleteIconButton();
    }

    @Override
    public void flipCallsEditMode() {
        mMainDashCallsActions.flipCallsEditMode();
    }

    @Override
    public void filterCallsByMissed() {
        mMainDashCallsActions.filterCallsByMissed();
    }

    @Override
    public void filterCallsByReceived() {
        mMainDashCallsActions.filterCallsByReceived();
    }

    @Override
    public void bindCallsToolbar() {
        mMainDashCallsActions.bindCallsToolbar();
    }

    @Override
    public void disableOutboundCallFilter(boolean disabled) {
        mMainDashCallsActions.disableOutboundCallFilter(disabled);
    }

    @Override
    public void showEditCallsButton() {
        mMainDashCallsActions.showEditCallsButton();
    }

    @Override
    public void hideEditCallsButton() {
        mMainDashCallsActions.hideEditCallsButton();
    }

    /**
     * Any broadcast with the action update_main_screen makes the presenter handle a notification.
     * registerBR and unregisterBR attach and detach this receiver.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mainDashPresenter.onReceiveNotification();
        }
    };

    @Override
    public void registerBR() {
        // Registered on the activity context, so the receiver only hears the broadcast while it
        // stays registered here.
        registerReceiver(receiver, new IntentFilter("update_main_screen"));
    }

    @Override
    public void unregisterBR() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. The
            // exception is caught, and its message, when present, is logged to Crashlytics, so an
            // early or repeated call does not crash the screen.
            unregisterReceiver(receiver);
        }catch (Exception ex){
            if(ex.getMessage()!=null)
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
        }
    }

    /**
     * The unread counts arrive as strings and are handed to the adapter that owns the tab views,
     * so a tab badge changes only after tabs have been built.
     */
    @Override
    public void setCallsNotification(String unreadCalls) {
        mMainDashPagerAdapter.setCallNotification(unreadCalls);
    }

    @Override
    public void setMessagesNotification(String unreadMessages) {
        mMainDashPagerAdapter.setMessagesNotification(unreadMessages);
    }

    @Override
    public void navToCallDetail() {
        Intent intent = new Intent(this, CallDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Same dial-or-call choice as callNumber: ACTION_DIAL without CALL_PHONE, ACTION_CALL with it,
     * and the event logged before the start.
     */
    @Override
    public void callFromMobile(String phoneNumber, IAnalytics analytics) {
        Intent intent;

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_DIAL);
        } else {
            intent = new Intent(Intent.ACTION_CALL);
        }

        intent.setData(Uri.parse("tel:" + phoneNumber));
        analytics.log(AnalyticEvent.PHONE_CALL);
        startActivity(intent);
    }

    /**
     * ACTION_SEND with text/plain lets any app that accepts text handle the forward, and
     * createChooser shows the app list titled Forward; the subject and body come from the
     * presenter.
     */
    @Override
    public void emailForward(String messageBody, String subject) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, "");
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, messageBody);

        startActivity(Intent.createChooser(email, "Forward"));
    }

    /**
     * ACTION_INSERT_OR_EDIT lets the user add the number to an existing contact or to a new one,
     * with the phone field prefilled.
     */
    @Override
    public void addPhoneNumberToContacts(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        intent.setType("vnd.android.cursor.item/person");
        startActivity(intent);
    }

    /**
     * The title shows the number formatted by PhoneUtil after the word Call; disabledPositions
     * goes to the dialog factory along with the items.
     */
    @Override
    public void showCallOptions(final String[] items,
                                Integer[] disabledPositions,
                                String callerNumber) {
        // The tapped position indexes items, and that title is sent to the presenter along with the
        // original number.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogListChoice(this,
                String.format("Call %s", PhoneUtil.formatPhoneNumber(callerNumber)),
                items,
                disabledPositions,
                (dialog, position) -> {
                    mainDashPresenter.onConfirmCallOption(items[position], callerNumber);
                    dialog.dismiss();
                }
        );

        materialDialog.show();
    }

    @Override
    public void showOutboundNumberOptions(final String[] items) {
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogListChoice(this,
                items,
                (dialog, itemView, position, itemText) -> {
                    // The presenter gets the text of the chosen row, not its index, so it matches
                    // against the option strings it supplied.
                    mainDashPresenter.onConfirmOutboundNumber(itemText.toString());
                    dialog.dismiss();
                }
        );

        materialDialog.show();
    }

    @Override
    public void navToBusinessVoicemailScreen() {
        Intent intent = new Intent(this, SettingsBusinessVoicemailGreetingActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToContactUsScreen() {
        Intent intent = new Intent(this, SettingsContactUsActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToMyDetailsScreen() {
        Intent intent = new Intent(this, SettingsMyDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToMyMobileNumberScreen() {
        Intent intent = new Intent(this, SettingsMobileNumberActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToBlockedCallersScreen() {
        Intent intent = new Intent(this, SettingsBlockedCallersActivity.class);
        startActivity(intent);
    }

    /**
     * ACTION_VIEW hands the parsed URL to whichever app handles its scheme; if none does,
     * startActivity throws ActivityNotFoundException.
     */
    @Override
    public void navToWebsite(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void navToRecipientSettings() {
        Intent intent = new Intent(this, SettingsRecipientSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showConfirmNumberOnOutboundCall(String title, String content,
                                                String inputHint, String prefill,
                                                String positiveText,
                                                final String phoneNumber) {

        // The input callback is empty; the typed number is read from the dialog's edit text only
        // when the positive button fires, and it is sent together with the original phoneNumber.
        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogInput(this, title, content,
                inputHint, prefill, positiveText,
                (dialog, input) -> {
                },
                (dialog, which) -> mainDashPresenter
                        .onConfirmMobileNumber(dialog.getInputEditText().getText().toString(), phoneNumber));

        materialDialog.show();
    }

    @Override
    public void bindMessagesToolbar() {
        mMainDashMessagesActions.bindMessagesToolbar();
    }

    @Override
    public void setMessagesList(List<MessageModel> messageModels) {
        mMainDashMessagesActions.setMessagesList(messageModels);
    }

    @Override
    public void addAllMessagesList(List<MessageModel> messageModels) {
        mMainDashMessagesActions.addAllMessagesList(messageModels);
    }

    @Override
    public void showEmptyMessagesList() {
        mMainDashMessagesActions.showEmptyMessagesList();
    }

    @Override
    public void hideEmptyMessagesList() {
        mMainDashMessagesActions.hideEmptyMessagesList();
    }

    @Override
    public void showMessagesLoadingView() {
        mMainDashMessagesActions.showMessagesLoadingView();
    }

    @Override
    public void showMessagesRetryView() {
        mMainDashMessagesActions.showMessagesRetryView();
    }

    @Override
    public void showMessageView() {
        mMainDashMessagesActions.showMessageView();
    }

    @Override
    public void showDeleteMessage(String messageId) {
        mMainDashMessagesActions.showDeleteMessage(messageId);
    }

    @Override
    public void showDeleteVoicemail(String voicemailId) {
        mMainDashMessagesActions.showDeleteVoicemail(voicemailId);
    }

    @Override
    public void updateListDeleteMessage(String messageId) {
        mMainDashMessagesActions.updateListDeleteMessage(messageId);
    }

    @Override
    public void setMessagesToolBarTitle(String toolbarTitle) {
        mMainDashMessagesActions.setMessagesToolBarTitle(toolbarTitle);
    }

    @Override
    public void showMessagesFilterSelectionList(String[] items, int selectedIndex) {
        mMainDashMessagesActions.showMessagesFilterSelectionList(items, selectedIndex);
    }

    @Override
    public void showMessagesListActions(final String[] items,
                                        final MessageModel messageModel,
                                        Integer[] disabledPositions) {
        mMainDashMessagesActions.showMessagesListActions(items, messageModel, disabledPositions);
    }

    @Override
    public void onMessagesFragmentCreate() {
        mainDashPresenter.onMessagesFragmentCreate();
    }

    @Override
    public void onMessagesFragmentResume() {
        mainDashPresenter.onMessagesFragmentResume();
    }

    /**
     * As with calls, the last shown message marks where the presenter should continue loading.
     */
    @Override
    public void onReachedBottomOfMessagesList(MessageModel lastItem) {
        mainDashPresenter.onReachedBottomOfMessagesList(lastItem);
    }

    @Override
    public void onMessagesManualRefresh() {
        mainDashPresenter.onMessagesManualRefresh();
    }

    /**
     * Retrying messages reloads every screen, the same as the home and calls retries.
     */
    @Override
    public void onMessagesRetryToGetMessages() {
        mainDashPresenter.onMasterRetryAllScreens();
    }

    @Override
    public void onDeleteMessage(String messageId) {
        mainDashPresenter.onDeleteMessage(messageId);
    }

    @Override
    public void onDeleteVoicemail(String voicemailId) {
        mainDashPresenter.onDeleteVoicemail(voicemailId);
    }

    @Override
    public void onMessageItemClick(MessageModel message) {
        mainDashPresenter.onMessageItemClick(message);
    }

    @Override
    public void onMessageItemLongClick(MessageModel messageModel) {
        mainDashPresenter.onMessageItemLongClick(messageModel);
    }

    @Override
    public void onFilterMessageSelectionClick() {
    }

    @Override
    public void onLastNumberRedial() {
    }

    /**
     * The selected messages are passed as a list, so one presenter call handles a multi-delete.
     */
    @Override
    public void onDeleteMessagesList(List<MessageSelectedModel> selectedMessages) {
        mainDashPresenter.onDeleteMessagesList(selectedMessages);
    }

    @Override
    public void onMessageFilterSelectionConfirm(String itemTitle) {
        mainDashPresenter.onMessageFilterSelectionConfirm(itemTitle);
    }

    @Override
    public void filterMessagesByAll() {
    }

    @Override
    public void filterMessagesByMessages() {
    }

    @Override
    public void filterMessagesByVoiceMail() {
    }

    @Override
    public void onMessagesAllSelected() {
    }

    @Override
    public void onMessagesMessageSelected() {
    }

    @Override
    public void onMessagesVoicemailSelected() {
    }

    @Override
    public void onMessagesSearched(String query) {
    }

    @Override
    public void onCallsReceivedSelected() {
    }

    /**
     * The chosen action title and the message it applies to go to the presenter, which matches on
     * the title string.
     */
    @Override
    public void onMessagesActionsListSelection(String itemTitle, MessageModel messageModel) {
        mainDashPresenter.onMessagesActionsListSelection(itemTitle, messageModel);
    }

    @Override
    public void onMessageSearchQueryChange(String query) {
        mainDashPresenter.onMessageSearchQueryChange(query);
    }

    @Override
    public void onMessageSearchQuerySubmit(String query) {
        mainDashPresenter.onMessageSearchQuerySubmit(query);
    }

    @Override
    public void onMessageListEmpty() {
        mainDashPresenter.onMessageListEmpty();
    }

    /**
     * Tapping OK dismisses the dialog, and onDismiss then logs out, as any other dismissal does.
     */
    @Override
    public void showOnHoldMsg() {
        // Logout runs from the dismiss listener, so any way the dialog closes leads to
        // onConfirmLogout.
        DialogInterface.OnDismissListener onDismiss = dialog -> {
            dialog.dismiss();
            mainDashPresenter.onConfirmLogout();
        };
        // The button only dismisses; the logout then comes from onDismiss, which keeps it in one
        // place.
        MaterialDialog.SingleButtonCallback clickListener = (dialog, which) -> {
            dialog.dismiss();
        };

        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this,
                "Account On Hold",
                "Your Pocket Phone System account is currently on hold. Please call us on 0300 555 0100 for more information.",
                onDismiss,
                clickListener);

        materialDialog.show();
    }

    /**
     * The closed-account dialog logs out on dismissal, as showOnHoldMsg does.
     */
    @Override
    public void showSuspendedMsg() {
        // Same structure as showOnHoldMsg, with closed-account wording.
        DialogInterface.OnDismissListener onDismiss = dialog -> {
            dialog.dismiss();
            mainDashPresenter.onConfirmLogout();
        };
        MaterialDialog.SingleButtonCallback clickListener = (dialog, which) -> {
            dialog.dismiss();
        };

        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this,
                "Account Closed",
                "Your Pocket Phone System account has now been closed. Please call us on 0300 555 0100 for more information.",
                onDismiss,
                clickListener);

        materialDialog.show();
    }

    /**
     * Same as showOnHoldMsg, but dismissal ends in onConfirmLogoutNavToLogin.
     */
    @Override
    public void showNoRecipientsMsg() {
        // Same dismissal structure, but the presenter's onConfirmLogoutNavToLogin runs instead of
        // onConfirmLogout.
        DialogInterface.OnDismissListener onDismiss = dialog -> {
            dialog.dismiss();
            mainDashPresenter.onConfirmLogoutNavToLogin();
        };
        MaterialDialog.SingleButtonCallback clickListener = (dialog, which) -> {
            dialog.dismiss();
        };

        MaterialDialog materialDialog = DialogFactory.createOkMaterialDialog(this,
                "No Recipients",
                "You don't have any recipients and will be logged out. Please use the portal to set up recipients.",
                onDismiss,
                clickListener);

        materialDialog.show();
    }

    @Override
    public void navToAddBlockedCaller() {
        Intent intent = new Intent(this, SettingsBlockedCallersAddEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToAddVIPCaller() {
        Intent intent = new Intent(this, SettingsVIPSAddEditActivity.class);
        startActivity(intent);
    }

    /**
     * ShortcutBadger puts the number on the launcher icon where the launcher supports badges;
     * removeIconBadgeCount clears it.
     */
    @Override
    public void updateIconBadgeCount(Context context, int iconBadgeCount) {
        ShortcutBadger.applyCount(context, iconBadgeCount);
    }

    @Override
    public void removeIconBadgeCount(Context context) {
        ShortcutBadger.removeCount(context);
    }

    @Override
    public void showReasonForPhoneAccess() {
        // Only Ok has a callback, which sends the presenter toward app settings;
        // navToAppPermissionSettings below opens the app's system details page.
        MaterialDialog.SingleButtonCallback confirmed = (dialog, which) -> mainDashPresenter.onGoToAppSettings();

        MaterialDialog materialDialog = DialogFactory.createCustomMaterialDialogTwoOptions(this,
                String.format("Please allow %s to make calls.", getString(R.string.app_name)),
                "Ok", "Don't Allow", confirmed);

        materialDialog.show();
    }

    @Override
    public void navToAppPermissionSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }

    @Override
    public void navToWelcomeScreen() {
        Intent intent = new Intent(this, WelcomeGuideActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The overlay is made visible before the fade-in starts, so the animation plays on a shown
     * view.
     */
    @Override
    public void showDiallerGuideOverlay() {
        guideOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(animation);
    }

    @Override
    public void hideDiallerGuideOverlay() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        guideOverlay.setAnimation(animation);
        guideOverlay.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE and GONE both count as not visible here.
     */
    @Override
    public boolean isDiallerGuideOverlayVisible() {
        return (guideOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void delayDiallerStartShowingOfOverlay(int delayInMilliSeconds) {
        // new Handler() is tied to the looper of the calling thread, the main thread here, and
        // runs the presenter callback once the given number of milliseconds has passed.
        new Handler().postDelayed(() -> mainDashPresenter.onDiallerGuideEndDelayStartShowingOfOverlay(),
                delayInMilliSeconds);
    }

    /**
     * Dialler guide views; ButterKnife binds them in onCreate like the fields at the top, even
     * though they are declared after the methods that use them.
     */
    @BindView(R.id.guide_overlay)              RelativeLayout guideOverlay;
    @BindView(R.id.guide_overlay_title)        CustomTextView guideOverlayTitle;
    @BindView(R.id.guide_overlay_content)      CustomTextView guideOverlayContent;
    @BindView(R.id.guide_focus_point_arrow)    ImageView guideFocusPointArrow;
    @BindView(R.id.guide_ok)                   CustomButton guideOk;

    @Override
    public void setGuideTitle(String data) {
        guideOverlayTitle.setText(data);
    }

    @Override
    public void setGuideContent(String data) {
        guideOverlayContent.setText(data);
    }

    /**
     * Stops both swiping and tab taps.
     */
    @Override
    public void disableNavigation() {
        // main container
        mainDashContainer.setPagingEnabled(false);
        // main tabs disable
        mainDashTabs.setEnabled(false);
        // Disabling a ViewGroup does not disable its children, so the tab strip and each tab view
        // are changed one by one below.
        mainDashTabs.setClickable(false);
        // disable each tab
        LinearLayout mainDashTabView = (LinearLayout) mainDashTabs.getChildAt(0);
        // The cast relies on TabLayout's first child being a LinearLayout holding one view per
        // tab.
        mainDashTabView.setEnabled(false);
        // Making each tab view unclickable stops tap selection while the overlay is up.
        for (int i = 0; i < mainDashTabView.getChildCount(); i++) {
            mainDashTabView.getChildAt(i).setClickable(false);
        }
    }

    /**
     * Exact reverse of disableNavigation, restoring paging, the TabLayout and every tab view.
     */
    @Override
    public void enableNavigation() {
        // main container
        mainDashContainer.setPagingEnabled(true);
        // main tabs enable
        mainDashTabs.setEnabled(true);
        mainDashTabs.setClickable(true);
        // enable each tab
        LinearLayout mainDashTabView = (LinearLayout) mainDashTabs.getChildAt(0);
        mainDashTabView.setEnabled(true);
        for (int i = 0; i < mainDashTabView.getChildCount(); i++) {
            mainDashTabView.getChildAt(i).setClickable(true);
        }
    }

    /**
     * Five home guide overlays, each with OK and end-tour buttons wired in initialize, and title
     * views that the ContentFromHtml setters fill.
     */
    @BindView(R.id.home_guide_one_overlay)                      RelativeLayout homeGuideOneOverlay;
    @BindView(R.id.home_guide_one_ok)                           CustomButton homeGuideOneOk;
    @BindView(R.id.home_guide_one_overlay_end_tour)            CustomButton homeGuideOneOverlayEndTour;
    // recipients guide
    @BindView(R.id.home_guide_one_recipients_block)            LinearLayoutCompat homeGuideOneRecipientsBlock;
    @BindView(R.id.home_guide_one_recipients_block_title)      CustomTextView homeGuideOneRecipientsBlockTitle;
    @BindView(R.id.home_guide_one_recipients_block_content)    CustomTextView homeGuideOneRecipientsBlockContent;

    @BindView(R.id.home_guide_two_overlay)                      RelativeLayout homeGuideTwoOverlay;
    @BindView(R.id.home_guide_two_ok)                           CustomButton homeGuideTwoOk;
    @BindView(R.id.home_guide_two_overlay_end_tour)            CustomButton homeGuideTwoOverlayEndTour;
    // recipients guide
    @BindView(R.id.home_guide_two_recipients_block)            LinearLayoutCompat homeGuideTwoRecipientsBlock;
    @BindView(R.id.home_guide_two_recipients_block_title)      CustomTextView homeGuideTwoRecipientsBlockTitle;
    @BindView(R.id.home_guide_two_recipients_block_content)    CustomTextView homeGuideTwoRecipientsBlockContent;

    @BindView(R.id.home_guide_three_overlay)                      RelativeLayout homeGuideThreeOverlay;
    @BindView(R.id.home_guide_three_ok)                           CustomButton homeGuideThreeOk;
    @BindView(R.id.home_guide_three_overlay_end_tour)            CustomButton homeGuideThreeOverlayEndTour;
    // guide
    @BindView(R.id.home_guide_three_block_title)                 CustomTextView homeGuideThreeBlockTitle;
    @BindView(R.id.home_guide_three_focus)                       LinearLayoutCompat homeGuideThreeFocus;
    @BindView(R.id.home_guide_three_focus_point_arrow)           ImageView homeGuideThreeFocusPointArrow;

    @BindView(R.id.home_guide_four_overlay)                      RelativeLayout homeGuideFourOverlay;
    @BindView(R.id.home_guide_four_ok)                           CustomButton homeGuideFourOk;
    @BindView(R.id.home_guide_four_overlay_end_tour)            CustomButton homeGuideFourOverlayEndTour;
    // guide
    @BindView(R.id.home_guide_four_block_title)                 CustomTextView homeGuideFourBlockTitle;
    @BindView(R.id.home_guide_four_focus)                       LinearLayoutCompat homeGuideFourFocus;
    @BindView(R.id.home_guide_four_focus_point_arrow)           ImageView homeGuideFourFocusPointArrow;

    @BindView(R.id.home_guide_five_overlay)                      RelativeLayout homeGuideFiveOverlay;
    @BindView(R.id.home_guide_five_ok)                           CustomButton homeGuideFiveOk;
    @BindView(R.id.home_guide_five_overlay_end_tour)            CustomButton homeGuideFiveOverlayEndTour;
    // guide
    @BindView(R.id.home_guide_five_block_title)                 CustomTextView homeGuideFiveBlockTitle;
    @BindView(R.id.home_guide_five_focus)                       LinearLayoutCompat homeGuideFiveFocus;
    @BindView(R.id.home_guide_five_focus_point_arrow)           ImageView homeGuideFiveFocusPointArrow;

    /**
     * Guide copies of the extension controls; setHomeTitleGuide1 and resetHomeTitleGuide1 keep
     * them in step with the main controls.
     */
    @BindView(R.id.Other_Recipient_Name_guide_recipient)         CustomTextView OtherRecipientNameGuideRecipient;
    @BindView(R.id.extensions_edit_numbers_guide_numbers)        ImageView extensionsEditNumbersGuideNumbers;
    @BindView(R.id.extensions_numbers_icon_guide_numbers)        ImageView extensionsNumbersIconGuideNumbers;
    @BindView(R.id.frag_extensions_my_numbers_guide_numbers)     RelativeLayout fragExtensionsMyNumbersGuideNumbers;
    @BindView(R.id.extensions_edit_route_guide_recipient)        ImageView extensionsEditRouteGuideRecipient;
    @BindView(R.id.extensions_route_icon_guide_recipient)        ImageView extensionsRouteIconGuideRecipient;
    @BindView(R.id.frag_extensions_straight_to_guide_recipient)  RelativeLayout fragExtensionsStraightToGuideRecipient;

    //
    // EXTENSIONS PAGER ITEM
    //
    @BindView(R.id.Other_Recipient_Name)                   CustomTextView OtherRecipientName;
    /**
     * Main extension pager controls whose selected or normal look setHomeTitleGuide1 sets from the
     * recipient's route type.
     */
    @BindView(R.id.extensions_edit_numbers)                      ImageView extensionsEditNumbers;
    @BindView(R.id.extensions_numbers_icon)                      ImageView extensionsNumbersIcon;
    @BindView(R.id.frag_extensions_my_numbers)                   RelativeLayout fragExtensionsMyNumbers;
    @BindView(R.id.extensions_edit_route)                        ImageView extensionsEditRoute;
    @BindView(R.id.extensions_route_icon)                        ImageView extensionsRouteIcon;
    @BindView(R.id.frag_extensions_straight_to)                  RelativeLayout fragExtensionsStraightTo;
    @BindView(R.id.extensions_voicemail_icon)                    ImageView extensionsVoicemailIcon;
    @BindView(R.id.frag_extensions_straight_to_voicemail)        LinearLayout fragExtensionsStraightToVoicemail;
    @BindView(R.id.extensions_staight_to_dalberia_icon)        ImageView extensionsStaightToDalberiaIcon;
    @BindView(R.id.frag_extensions_straight_to_dalberia)       LinearLayout fragExtensionsStraightToDalberia;

    /**
     * Latest-message views that the two guide setters below fill or clear.
     */
    @BindView(R.id.home_latest_message_name)       CustomTextView homeLatestMessageName;
    @BindView(R.id.home_latest_message_company)    CustomTextView homeLatestMessageCompany;
    @BindView(R.id.home_latest_message_time)       CustomTextView homeLatestMessageTime;
    @BindView(R.id.home_latest_message_empty_text)  CustomTextView homeLatestMessageEmptyText;

    @BindView(R.id.frag_recent_message_area_container)         LinearLayout fragRecentMessageAreaContainer;
    @BindView(R.id.frag_recent_message_area)                   RelativeLayout fragRecentMessageArea;

    @BindView(R.id.home_fragment_message_icon)               ImageView homeFragmentMessageIcon;
    @BindView(R.id.home_fragment_message_right_icon)         ImageView homeFragmentMessageRightIcon;

    /**
     * Each of the five show methods makes its overlay visible and then fades it in; the matching
     * is method reads visibility, and hide sets GONE.
     */
    @Override
    public void showHomeGuide1() {
        homeGuideOneOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        homeGuideOneOverlay.startAnimation(animation);
    }

    /**
     * Lets the presenter check which guide step is showing before it moves on.
     */
    @Override
    public boolean isHomeGuide1Visible() {
        return (homeGuideOneOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void hideHomeGuide1() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // The fade-out is attached with setAnimation and the overlay is set to GONE right after;
        // the other four hide methods follow the same steps.
        homeGuideOneOverlay.setAnimation(animation);
        homeGuideOneOverlay.setVisibility(View.GONE);
    }

    @Override
    public void showHomeGuide2() {
        homeGuideTwoOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        homeGuideTwoOverlay.startAnimation(animation);
    }

    @Override
    public boolean isHomeGuide2Visible() {
        return (homeGuideTwoOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void hideHomeGuide2() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        homeGuideTwoOverlay.setAnimation(animation);
        homeGuideTwoOverlay.setVisibility(View.GONE);
    }

    @Override
    public void showHomeGuide3() {
        homeGuideThreeOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        homeGuideThreeOverlay.startAnimation(animation);
    }

    @Override
    public boolean isHomeGuide3Visible() {
        return (homeGuideThreeOverlay.getVisibility() == View.VISIBLE);
    }

    @Override public void hideHomeGuide3() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        homeGuideThreeOverlay.setAnimation(animation);
        homeGuideThreeOverlay.setVisibility(View.GONE);
    }

    @Override
    public void showHomeGuide4() {
        homeGuideFourOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        homeGuideFourOverlay.startAnimation(animation);
    }

    @Override
    public boolean isHomeGuide4Visible() {
        return (homeGuideFourOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void hideHomeGuide4() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        homeGuideFourOverlay.setAnimation(animation);
        homeGuideFourOverlay.setVisibility(View.GONE);
    }

    @Override
    public void showHomeGuide5() {
        homeGuideFiveOverlay.setVisibility(View.VISIBLE);

        // show the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        homeGuideFiveOverlay.startAnimation(animation);
    }

    @Override
    public boolean isHomeGuide5Visible() {
        return (homeGuideFiveOverlay.getVisibility() == View.VISIBLE);
    }

    @Override public void hideHomeGuide5() {
        // hide the overlay
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        homeGuideFiveOverlay.setAnimation(animation);
        homeGuideFiveOverlay.setVisibility(View.GONE);
    }

    @Override
    public void delayHomeStartShowingOfOverlay(int delayInMilliSeconds) {
        // Same delayed main-thread callback as the dialler guide, ending in the home guide
        // presenter method.
        new Handler().postDelayed(() -> mainDashPresenter.onHomeGuideEndDelayStartShowingOfOverlay(),
                delayInMilliSeconds);
    }

    @Override
    public void setLatestMessageContentGuide(String date, String name,
                                             String company, Boolean isMessage) {
        // Reverses setEmptyLatestMessageGuide: restores the click, the orange border, full
        // opacity, the icons and the name, then fills in the text.
        fragRecentMessageArea.setClickable(true);
        fragRecentMessageArea.setBackgroundResource(R.drawable.transparent_bg_orange_border);
        fragRecentMessageAreaContainer.setAlpha(1.0f);
        homeLatestMessageEmptyText.setVisibility(View.GONE);
        homeFragmentMessageIcon.setVisibility(View.VISIBLE);
        homeFragmentMessageRightIcon.setVisibility(View.VISIBLE);
        homeLatestMessageName.setVisibility(View.VISIBLE);

        homeLatestMessageTime.setText(date);
        homeLatestMessageName.setText(name);
        homeLatestMessageCompany.setText(company);
        // isMessage is unboxed here, so it must not be null; true picks the message artwork, false
        // picks voicemail.
        if (isMessage) {
            homeFragmentMessageIcon.setImageResource(R.drawable.message_artboard);
        } else {
            homeFragmentMessageIcon.setImageResource(R.drawable.voicemail_artboard);
        }

    }

    @Override
    public void setEmptyLatestMessageGuide() {
        fragRecentMessageArea.setClickable(false);
        fragRecentMessageArea.setBackgroundResource(R.drawable.transparent_bg_orange_border_pressed);
        // Dims the container to 20 percent opacity and disables clicks, clears all three texts and
        // shows the empty text in place of the name.
        fragRecentMessageAreaContainer.setAlpha(0.2f);
        homeFragmentMessageIcon.setVisibility(View.GONE);
        homeFragmentMessageRightIcon.setVisibility(View.GONE);
        homeLatestMessageTime.setText("");
        homeLatestMessageName.setText("");
        homeLatestMessageCompany.setText("");
        homeLatestMessageName.setVisibility(View.GONE);
        homeLatestMessageEmptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Html.fromHtml with a mode flag needs API 24 (N); older versions use the one-argument form,
     * which matches legacy mode and can space block elements differently from compact mode.
     */
    @Override
    public void setHomeLatestMessageGuideContentFromHtml(String data) {
        // resource to display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            homeGuideFourBlockTitle.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            homeGuideFourBlockTitle.setText(Html.fromHtml(data));
        }
    }

    /**
     * The setters map as follows: latest message to guide four, phone to guide five, recipient to
     * guide three, numbers to guide two's block title and tiles to guide one's block title.
     */
    @Override
    public void setHomePhoneGuideContentFromHtml(String data) {
        // resource to display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            homeGuideFiveBlockTitle.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            homeGuideFiveBlockTitle.setText(Html.fromHtml(data));
        }
    }

    @Override
    public void setHomeRecipientGuideContentFromHtml(String data) {
        // resource to display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            homeGuideThreeBlockTitle.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            homeGuideThreeBlockTitle.setText(Html.fromHtml(data));
        }
    }

    @Override
    public void setHomeNumbersGuideContentFromHtml(String data) {
        // resource to display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            homeGuideTwoRecipientsBlockTitle.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            homeGuideTwoRecipientsBlockTitle.setText(Html.fromHtml(data));
        }
    }

    @Override
    public void setHomeTilesGuideContentFromHtml(String data) {
        // resource to display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            homeGuideOneRecipientsBlockTitle.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            homeGuideOneRecipientsBlockTitle.setText(Html.fromHtml(data));
        }
    }

    @Override
    public void setHomeTitleGuide1(RecipientModel recipient) {
        // Every option is first reset to its unselected look, so only the option matching the
        // route type ends up marked. Without the reset, the previous recipient's selection would
        // stay highlighted. Route types are compared ignoring case, and a type matching none of
        // the four leaves everything unselected. Voicemail and Dalberia have no guide copies, so
        // only their main views change.
        resetHomeTitleGuide1();
        // Example: an other name of Reception becomes Straight to, a line break, then Reception,
        // on both the main and guide labels; a name equal to the recipient_empty string is shown
        // unchanged. getOtherName must not return null.
        String name = recipient.getOtherName();
        if (!name.equalsIgnoreCase(getString(R.string.recipient_empty))) {
            name = "Straight to\n" + name;
        }
        OtherRecipientName.setText(name);
        OtherRecipientNameGuideRecipient.setText(name);
        //region Check the EnumRouteType of the extension and set the button as selected
        if (EnumRouteTypes.Numbers.getStrValue().equalsIgnoreCase(recipient.getRouteTypeStr())) {
            //region Main Pager View Setup
            fragExtensionsMyNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_My_Numbers
            extensionsEditNumbers.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Numbers
            extensionsNumbersIcon.setImageResource(R.drawable.call_settings_tick);//Extensions_Numbers_Icon
            //endregion
            //region Guide Pager View Setup
            extensionsEditNumbersGuideNumbers.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Numbers_Guide_Numbers
            extensionsNumbersIconGuideNumbers.setImageResource(R.drawable.call_settings_tick);//Extensions_Numbers_Icon_Guide_Numbers
            fragExtensionsMyNumbersGuideNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_My_Numbers_Guide_Numbers
            //endregion
        }
        else if (EnumRouteTypes.OtherRecipient.getStrValue().equalsIgnoreCase(recipient.getRouteTypeStr())) {
            //region Main Pager View Setup
            fragExtensionsStraightTo.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_Straight_To
            extensionsEditRoute.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Route
            extensionsRouteIcon.setImageResource(R.drawable.call_settings_tick);//Extensions_Route_Icon
            //endregion
            //region Guide Pager View Setup
            extensionsEditRouteGuideRecipient.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Route_Guide_Recipient
            extensionsRouteIconGuideRecipient.setImageResource(R.drawable.call_settings_tick);//Extensions_Route_Icon_Guide_Recipient
            fragExtensionsStraightToGuideRecipient.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_Straight_To_Guide_Recipient
            //endregion
        }
        else if (EnumRouteTypes.Voicemail.getStrValue().equalsIgnoreCase(recipient.getRouteTypeStr())) {
            //region Main Pager View Setup
            fragExtensionsStraightToVoicemail.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_Straight_To_Voicemail
            extensionsVoicemailIcon.setImageResource(R.drawable.call_settings_tick);//Extensions_Voicemail_Icon
            //endregion
        }
        else if (EnumRouteTypes.Dalberia.getStrValue().equalsIgnoreCase(recipient.getRouteTypeStr())) {
            //region Main Pager View Setup
            fragExtensionsStraightToDalberia.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);//Extensions_Straight_To_Dalberia
            extensionsStaightToDalberiaIcon.setImageResource(R.drawable.call_settings_tick);//Extensions_Straight_To_Dalberia_Icon
            //endregion
        }
        //endregion
    }

    /**
     * The button size goes unchanged to the dialer fragment's actions.
     */
    @Override
    public void adjustDiallerButtons(int buttonSize) {
        mMainDashDialerActions.adjustDiallerButtons(buttonSize);
    }

    /**
     * Puts every option back to the normal background and its default icon. The cog icons are set
     * to the same white cog used when an option is selected, so the states differ only in
     * backgrounds and in the numbers, route, voicemail and Dalberia icons.
     */
    private void resetHomeTitleGuide1() {
        extensionsNumbersIcon.setImageResource(R.drawable.call_settings_numbers_line);

        extensionsRouteIcon.setImageResource(R.drawable.call_setting_recipient);
        extensionsVoicemailIcon.setImageResource(R.drawable.call_setting_vm);
        extensionsStaightToDalberiaIcon.setImageResource(R.drawable.call_setting_mp);
        extensionsEditNumbers.setImageResource(R.drawable.call_setting_cog_white);
        extensionsEditRoute.setImageResource(R.drawable.call_setting_cog_white);
        fragExtensionsMyNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);
        fragExtensionsStraightTo.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);
        fragExtensionsStraightToVoicemail.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);
        fragExtensionsStraightToDalberia.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);
        //region Guide Pager View Setup
        extensionsEditNumbersGuideNumbers.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Numbers_Guide_Numbers
        // The guide copies are reset too, so a guide opened after a route change does not keep the
        // old tick.
        extensionsNumbersIconGuideNumbers.setImageResource(R.drawable.call_settings_numbers_line);//Extensions_Numbers_Icon_Guide_Numbers
        fragExtensionsMyNumbersGuideNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);//Extensions_My_Numbers_Guide_Numbers
        extensionsEditRouteGuideRecipient.setImageResource(R.drawable.call_setting_cog_white);//Extensions_Edit_Route_Guide_Recipient
        extensionsRouteIconGuideRecipient.setImageResource(R.drawable.call_setting_recipient);//Extensions_Route_Icon_Guide_Recipient
        fragExtensionsStraightToGuideRecipient.setBackgroundResource(R.drawable.pps_dark_button_bg_normal);//Extensions_Straight_To_Guide_Recipient
        //endregion
    }
}
