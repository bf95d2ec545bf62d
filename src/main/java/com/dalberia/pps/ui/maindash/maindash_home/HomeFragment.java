/*
 * Shows the main dashboard's home screen: a swipeable pager of extension pages, arrow and dot
 * controls, a latest-message panel, and loading and retry states. Creating the view binds the
 * widgets, casts the host activity to HomeListener and MainDashActivity, wires the pager to
 * HomeExtensionPagerAdapter over the shared fragmentArgsList, and ends by reporting
 * onHomeFragmentInitialized. The host then drives the screen through the MainDashHomeActions
 * methods, which swap visibility, refill the page list or forward model updates to the
 * ExtensionsFragment behind a page. User input flows the other way as HomeListener calls, and
 * failures inside the page-update methods go to OnHomeError.
 */
package com.dalberia.pps.ui.maindash.maindash_home;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CirclePageIndicator;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.components.MPViewPager;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashHomeActions;
import com.dalberia.pps.ui.maindash.actions.MainDashHomeExtensionActions;
import com.dalberia.pps.ui.maindash.maindash_home_extensions.ExtensionsFragment;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

/**
 * The type Home fragment.
 */
public class HomeFragment extends BaseFragment implements MainDashHomeActions {

    /**
     * The Main layout.
     */
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    /**
     * The Retry button.
     */
    @BindView(R.id.retry_button)
    CustomButton retryButton;

    /**
     * The Retry layout.
     */
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;

    /**
     * The Loading progress bar.
     */
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;

    /**
     * The Template load retry.
     */
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;

    /**
     * The Home fragment message icon.
     */
    @BindView(R.id.home_fragment_message_icon)
    ImageView homeFragmentMessageIcon;

    /**
     * The Dalberia logo.
     */
    @BindView(R.id.dalberia_logo)
    ImageView dalberiaLogo;

    /**
     * The Frag home indicator.
     */
    @BindView(R.id.frag_home_indicator)
    CirclePageIndicator fragHomeIndicator;
    /**
     * The Frag extensions.
     */
    @BindView(R.id.frag_extensions)
    MPViewPager fragExtensions;
    /**
     * The Frag recent message area.
     */
    @BindView(R.id.frag_recent_message_area)
    RelativeLayout fragRecentMessageArea;
    /**
     * The Main dash home left arrow.
     */
    @BindView(R.id.main_dash_home_left_arrow)
    ImageView mainDashHomeLeftArrow;
    /**
     * The Main dash home right arrow.
     */
    @BindView(R.id.main_dash_home_right_arrow)
    ImageView mainDashHomeRightArrow;
    /**
     * The Home latest message time.
     */
    @BindView(R.id.home_latest_message_time)
    CustomTextView homeLatestMessageTime;
    /**
     * The Home latest message name.
     */
    @BindView(R.id.home_latest_message_name)
    CustomTextView homeLatestMessageName;
    /**
     * The Home latest message company.
     */
    @BindView(R.id.home_latest_message_company)
    CustomTextView homeLatestMessageCompany;
    /**
     * The Frag recent message area container.
     */
    @BindView(R.id.frag_recent_message_area_container)
    LinearLayout fragRecentMessageAreaContainer;
    /**
     * The Home fragment message right icon.
     */
    @BindView(R.id.home_fragment_message_right_icon)
    ImageView homeFragmentMessageRightIcon;
    /**
     * The Home latest message empty text.
     */
    @BindView(R.id.home_latest_message_empty_text)
    CustomTextView homeLatestMessageEmptyText;
    /**
     * The Got it 1.
     */
    @BindView(R.id.got_it_1)
    CustomButton gotIt1;
    /**
     * The Overlay tutorial.
     */
    @BindView(R.id.overlay_tutorial)
    RelativeLayout overlayTutorial;

    /**
     * The Fragment args list.
     */
    List<RecipientModel> fragmentArgsList = new ArrayList<RecipientModel>();
    /**
     * The M callback.
     */
    HomeListener mCallback;

    /**
     * Set only by setHomeLatestMessage and handed to onRecentMessageClick when the message area is
     * tapped; until the host sets it, the listener receives null.
     */
    private MessageModel mMessageModel;
    /**
     * The M home extension pager adapter.
     */
    HomeExtensionPagerAdapter mHomeExtensionPagerAdapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    /**
     * Adds nothing to the base behaviour; all setup waits for onCreateView because it needs the
     * bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener casts come first because later steps call mCallback, and
     * onHomeFragmentInitialized comes last so the host can call methods such as
     * setHomeFragmentExtensions on a fully wired screen.
     */
    private void initialize() {

        // Initialize the Progress Bar
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(getActivity()));
        // Tints the indeterminate drawable with a fixed packed colour value; SRC_IN keeps the
        // drawable's shape and replaces only its colour.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(-16734758, PorterDuff.Mode.SRC_IN);

        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        try {
            // A failed cast is rethrown with a message naming the host activity, so a host without
            // HomeListener fails while the view is created rather than on the first callback.
            mCallback = (HomeListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement listener");
        }

        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        try {
            ((MainDashActivity) getActivity()).setMainDashHomeActionsListener(this);
        } catch (Exception e) {
            // Any failure while registering, not only a bad cast, is reported as a
            // ClassCastException; once this succeeds, the activity can call the
            // MainDashHomeActions methods on this fragment.
            throw new ClassCastException(getActivity().toString()
                    + " must allow to set actions");
        }

        // The adapter keeps a reference to fragmentArgsList itself, so setHomeFragmentExtensions
        // must edit this same list in place; assigning a new list to the field would leave the
        // adapter reading the old one. The child fragment manager makes the page fragments belong
        // to this fragment.
        mHomeExtensionPagerAdapter = new HomeExtensionPagerAdapter(getChildFragmentManager(), getContext(), fragmentArgsList);

        // Keeps up to 20 pages on each side of the current one alive; getExtensionFragment finds
        // only fragments the adapter has instantiated, so a page outside this range can come back
        // as null in the per-page update methods.
        fragExtensions.setOffscreenPageLimit(20);
        fragExtensions.setAdapter(mHomeExtensionPagerAdapter);

        //Bind the circle indicator to the adapter
        fragHomeIndicator.setViewPager(fragExtensions);

        // Setting the Page Change Listener
        fragExtensions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Scroll progress and scroll state changes are not used; only page selection is
            // reported.
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Reports the new position together with the pager's child view count, then the
                // argument-free variant; the host always receives the two calls in that order.
                mCallback.onExtensionPageChanged(position, fragExtensions.getChildCount());
                mCallback.onExtensionPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tutorial Window - Got It Click Position 1
        gotIt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fade-out is attached and the overlay is set GONE straight away; nothing in
                // this class shows the overlay again.
                Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_out);
                overlayTutorial.setAnimation(animation);
                overlayTutorial.setVisibility(View.GONE);
            }
        });

        // The adapter and listeners exist at this point, but the pager has no pages until the host
        // supplies recipients.
        mCallback.onHomeFragmentInitialized();
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @OnClick({R.id.frag_recent_message_area, R.id.retry_button, R.id.main_dash_home_left_arrow, R.id.main_dash_home_right_arrow})
    public void onClick(View view) {
        // Each case matches one @OnClick id, and the clicks arrive through the listeners set in
        // HomeFragment_ViewBinding; any other id is ignored.
        switch (view.getId()) {
            case R.id.frag_recent_message_area:
                // Passes the stored model, which is null if setHomeLatestMessage was never called;
                // setEmptyLatestMessage makes the area unclickable, so taps do not arrive here
                // while the empty state shows.
                mCallback.onRecentMessageClick(mMessageModel);
                break;
            case R.id.main_dash_home_left_arrow:
                mCallback.onLeftArrowClick();
                break;
            case R.id.main_dash_home_right_arrow:
                mCallback.onRightArrowClick();
                break;
            case R.id.retry_button:
                mCallback.onHomeRetry();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the first one after the view is created, and only after
        // the base class has handled it.
        mCallback.onHomeFragmentResume();
    }

    @Override
    public void moveExtensionRight() {
        // Smooth-scrolls one page forward from the current page, for example from page 2 to page
        // 3.
        fragExtensions.setCurrentItem(fragExtensions.getCurrentItem() + 1, true);
    }

    @Override
    public void moveExtensionLeft() {
        // Smooth-scrolls one page back from the current page, for example from page 2 to page 1.
        fragExtensions.setCurrentItem(fragExtensions.getCurrentItem() - 1, true);
    }

    @Override
    public void setHomeFragmentExtensions(List<RecipientModel> recipientModels) {
        // Copies into the list the adapter shares instead of replacing it; because the list is
        // cleared first, an empty input leaves zero pages.
        fragmentArgsList.clear();
        for (RecipientModel model:recipientModels) {
            fragmentArgsList.add(model);
        }
        // The adapter's notifyDataSetChanged removes every fragment it has tagged and, since
        // getItemPosition returns POSITION_NONE, rebuilds each page from the new list, so no page
        // keeps showing a previous recipient.
        mHomeExtensionPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideArrows() {
        // GONE rather than INVISIBLE, so the arrows also give up their layout space.
        mainDashHomeLeftArrow.setVisibility(View.GONE);
        mainDashHomeRightArrow.setVisibility(View.GONE);
    }

    @Override
    public void showArrows() {
        mainDashHomeLeftArrow.setVisibility(View.VISIBLE);
        mainDashHomeRightArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCircleIndicators() {
        fragHomeIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCircleIndicators() {
        fragHomeIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showHomeTopLogo() {
        dalberiaLogo.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideHomeTopLogo() {
        dalberiaLogo.setVisibility(View.GONE);
    }

    @Override
    public void updateCurrentExtensionModel(RecipientModel model) {
        try {
            int currentItem = fragExtensions.getCurrentItem();
            // Looks up the current page's ExtensionsFragment by the tag the adapter recorded; if
            // that page was never instantiated the lookup yields null and the call throws a
            // NullPointerException, which lands in the catch below.
            mHomeExtensionPagerAdapter.getExtensionFragment(currentItem).updateExtensionModel(model);
        } catch (Exception ex) {
            try {
                // OnHomeError is declared to throw, so a second try keeps its exception from
                // leaving this method and only prints it.
                mCallback.OnHomeError(ex);
            } catch (Exception ex2) {
                ex2.printStackTrace(); //if the listener rethrows, capture it
            }
        }
    }

    @Override
    public RecipientModel getCurrentExtensionListModel() {
        try {
            int currentItem = fragExtensions.getCurrentItem();
            // On any failure the error is reported and execution falls through to return null, so
            // callers must handle a null model.
            return mHomeExtensionPagerAdapter.getExtensionFragment(currentItem).getExtensionListModel();
        } catch (Exception ex) {
            try {
                mCallback.OnHomeError(ex);
            } catch (Exception ex2) {
                ex2.printStackTrace(); //if the listener rethrows, capture it
            }
        }
        return null;
    }
    @Override
    public void updateCurrentExtensionView() {

        try {
            int currentItem = fragExtensions.getCurrentItem();
            // Redraws the current page from the model that fragment already holds, without
            // changing it.
            mHomeExtensionPagerAdapter.getExtensionFragment(currentItem).updateView();
        } catch (Exception ex) {
            try {
                mCallback.OnHomeError(ex);
            } catch (Exception ex2) {
                ex2.printStackTrace(); //if the listener rethrows, capture it
            }
        }
    }

    @Override
    public void updateCurrentExtensionModelAndView(RecipientModel model) {
        try {
            int currentItem = fragExtensions.getCurrentItem();
            // Both calls go to the same fragment, with the model set first so updateView renders
            // it; a null model makes the toString in the log line throw before either call, and
            // that error is reported.
            MainDashHomeExtensionActions updatedFragment = mHomeExtensionPagerAdapter.getExtensionFragment(currentItem);
            Timber.d(String.format("ExtensionTAG:%s", ExtensionsFragment.TAG));
            Timber.d(String.format("Model%s", model.toString()));
            updatedFragment.updateExtensionModel(model);
            updatedFragment.updateView();
        } catch (Exception ex) {
            try {
                mCallback.OnHomeError(ex);
            } catch (Exception ex2) {
                ex2.printStackTrace(); //if the listener rethrows, capture it
            }
        }
    }

    @Override
    public void updateAllExtensions(RecipientListModel models) {

        try {
            // For each page index, scans every incoming recipient and matches ids
            // case-insensitively against the recipient that built that page; for example, page 1
            // built from id "ab7" is updated by an incoming "AB7". A page with no match is left
            // unchanged, and a page with several matches is updated once per match.
            for (Integer i = 0; i < mHomeExtensionPagerAdapter.getCount(); i++) {
                MainDashHomeExtensionActions updatedFragment = mHomeExtensionPagerAdapter.getExtensionFragment(i);
                Timber.d(String.format("=%s", ExtensionsFragment.TAG));
                for (RecipientModel model : models.getRecipient()) {
                    if (model.getId().equalsIgnoreCase(fragmentArgsList.get(i).getId())) {
                        Timber.d(String.format("%s=%s:%s", model.getId(), ExtensionsFragment.TAG, model.toString()));
                        updatedFragment.updateExtensionModel(model);
                        updatedFragment.updateView();
                    }
                }
            }
        } catch (Exception ex) {
            // The try wraps the whole loop, so the first failure, such as a matching page whose
            // fragment was never instantiated, stops the updates for all later pages.
            try {
                mCallback.OnHomeError(ex);
            } catch (Exception ex2) {
                ex2.printStackTrace(); //if the listener rethrows, capture it
            }
        }
    }

    @Override
    public void setHomeLatestMessage(MessageModel latestMessage) {
        // Only stores the model for the click handler; the panel's text is set separately through
        // setLatestMessageContent.
        mMessageModel = latestMessage;

    }

    @Override
    public void showHomeLoadingView() {
        // Loading state: main content and retry controls hidden, the container and progress bar
        // shown. After any of the three show methods runs, exactly one of main content, progress
        // bar or retry layout is visible.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomeRetryView() {
        // Hiding unwanted 'Home' screen views like the progress bar and the main view alone.
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        // Showing only the required views like the Retry button
        // displaying the error message and the Retry layout
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomeView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        // The host is told only after the main layout is visible, so isHomeViewVisible already
        // returns true during that callback.
        mCallback.onHomeViewShowed();
    }

    @Override
    public void disableHomeRightArrow() {
        // Only the images change: the right arrow turns gray, the left returns to normal, and both
        // arrows still forward clicks to the host.
        mainDashHomeLeftArrow.setImageResource(R.drawable.arrow_left);
        mainDashHomeRightArrow.setImageResource(R.drawable.arrow_right_gray);
    }

    @Override
    public void disableHomeLeftArrow() {
        // Mirror of disableHomeRightArrow: the left arrow turns gray and the right returns to
        // normal, and only the images change.
        mainDashHomeLeftArrow.setImageResource(R.drawable.arrow_left_gray);
        mainDashHomeRightArrow.setImageResource(R.drawable.arrow_right);
    }

    @Override
    public void enableHomeBothArrows() {
        mainDashHomeLeftArrow.setImageResource(R.drawable.arrow_left);
        mainDashHomeRightArrow.setImageResource(R.drawable.arrow_right);
    }

    @Override
    public void setLatestMessageContent(String date, String name, String company, Boolean isMessage) {
        // Undoes each change made by setEmptyLatestMessage: area clickable again, full opacity,
        // placeholder text hidden, icons and name shown.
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
        // isMessage is unboxed here, so a null value throws a NullPointerException; true picks the
        // message artwork and false the voicemail artwork.
        if(isMessage) {
            homeFragmentMessageIcon.setImageResource(R.drawable.message_artboard);
        }
        else {
            homeFragmentMessageIcon.setImageResource(R.drawable.voicemail_artboard);
        }
    }

    @Override
    public void setEmptyLatestMessage() {
        // Stops taps from reaching onRecentMessageClick, dims the container to 20% opacity and
        // clears the text, so no earlier values remain if content is shown again later.
        fragRecentMessageArea.setClickable(false);
        fragRecentMessageArea.setBackgroundResource(R.drawable.transparent_bg_orange_border_pressed);
        fragRecentMessageAreaContainer.setAlpha(0.2f);
        homeFragmentMessageIcon.setVisibility(View.GONE);
        homeFragmentMessageRightIcon.setVisibility(View.GONE);
        homeLatestMessageTime.setText("");
        homeLatestMessageName.setText("");
        homeLatestMessageCompany.setText("");
        homeLatestMessageName.setVisibility(View.GONE);
        homeLatestMessageEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isHomeViewVisible() {
        // True only while the main layout is VISIBLE, that is, after showHomeView and before
        // either the loading view or the retry view replaces it.
        return (mainLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * The interface Home listener. This interface should be implemented by the parent Activity
     */
    public interface HomeListener {
        /**
         * On extension page changed.
         */
        void onExtensionPageChanged();

        /**
         * On extension page changed.
         *
         * @param currentPosition  the current position
         * @param extensionsLength the extensions length
         */
        void onExtensionPageChanged(int currentPosition, int extensionsLength);

        /**
         * On left arrow click.
         */
        void onLeftArrowClick();

        /**
         * On right arrow click.
         */
        void onRightArrowClick();

        /**
         * On home fragment initialized.
         */
        void onHomeFragmentInitialized();

        /**
         * On home fragment resume.
         */
        void onHomeFragmentResume();

        /**
         * On home retry.
         */
        void onHomeRetry();

        /**
         * On home view showed.
         */
        void onHomeViewShowed();

        /**
         * On recent message click.
         *
         * @param messageModel the message model
         */
        void onRecentMessageClick(MessageModel messageModel);

        /**
         * On home error.
         *
         * @param ex the ex
         * @throws Exception the exception that may be thrown by this method
         */
        void OnHomeError(Exception ex) throws Exception;
    }
}
