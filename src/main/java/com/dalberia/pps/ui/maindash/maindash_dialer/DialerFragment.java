/*
 * Shows a phone keypad and sends each key, delete, call, contacts and favorites press to the host
 * activity through IDialerListener. The activity drives the display back through the
 * MainDashDialerActions methods. On view creation the views are bound, the fragment registers
 * itself with MainDashActivity as the action target, and then it calls onDialerFragmentCreate, so
 * the activity can call into the fragment from that point on. On request the keypad buttons are
 * made square: each waits for its first pre-draw, takes the smaller of its measured width and
 * height, and reports that side to the activity.
 */
package com.dalberia.pps.ui.maindash.maindash_dialer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.maindash.actions.MainDashDialerActions;

public class DialerFragment extends BaseFragment implements MainDashDialerActions {
    /**
     * Stands both for a width or height that has not been measured yet and for a defaultSize
     * meaning no fallback size was given.
     */
    private static final int LAYOUT_SIZE_ZERO = 0;

    /**
     * ButterKnife.bind in onCreateView fills these fields and the binding's unbind sets them to
     * null, so the methods that touch views only work between those two points.
     */
    @BindView(R.id.dialer_phone_display_number)
    CustomTextView dialerPhoneDisplayNumber;
    @BindView(R.id.dialer_phone_display_delete)
    ImageView dialerPhoneDisplayDelete;
    @BindView(R.id.dialer_phone_1)
    LinearLayout dialerPhone1;
    @BindView(R.id.dialer_phone_2)
    LinearLayout dialerPhone2;
    @BindView(R.id.dialer_phone_3)
    LinearLayout dialerPhone3;
    @BindView(R.id.dialer_phone_4)
    LinearLayout dialerPhone4;
    @BindView(R.id.dialer_phone_5)
    LinearLayout dialerPhone5;
    @BindView(R.id.dialer_phone_6)
    LinearLayout dialerPhone6;
    @BindView(R.id.dialer_phone_7)
    LinearLayout dialerPhone7;
    @BindView(R.id.dialer_phone_8)
    LinearLayout dialerPhone8;
    @BindView(R.id.dialer_phone_9)
    LinearLayout dialerPhone9;
    @BindView(R.id.dialer_phone_contacts)
    LinearLayout dialerPhoneContacts;
    @BindView(R.id.dialer_phone_0)
    LinearLayout dialerPhone0;
    @BindView(R.id.dialer_phone_favorites)
    LinearLayout dialerPhoneFavorites;
    @BindView(R.id.dialer_phone_call_number)
    LinearLayout dialerPhoneCallNumber;
    @BindView(R.id.dialer_phone_ring_from_display)
    CustomTextView dialerPhoneRingFromDisplay;
    @BindView(R.id.disabled_outbound_layout)
    RelativeLayout disabledOutboundLayout;
    @BindView(R.id.dial_layout)
    LinearLayout dialLayout;
    @BindView(R.id.top_space)
    View topSpace;
    @BindView(R.id.bottom_space)
    View bottomSpace;

    /**
     * The host activity, set in initialize; every handler and onResume call through it, so it must
     * be set before any of them run.
     */
    IDialerListener mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialer, container, false);
        // Binding must come before initialize, which sets listeners on the bound views and would
        // otherwise hit null fields.
        ButterKnife.bind(this, root);
        initialize();
        return root;
    }

    /**
     * The activity must be both an IDialerListener and a MainDashActivity; if either cast fails,
     * it is rethrown as a ClassCastException naming the activity. onDialerFragmentCreate runs
     * last, so the activity is told only after the fragment is registered and its listeners are in
     * place.
     */
    private void initialize() {
        try {
            mCallback = (IDialerListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement listener");
        }

        try {
            MainDashActivity activity = (MainDashActivity) getActivity();
            activity.setMainDashDialerActions(this);
        } catch (Exception ex) {
            throw new ClassCastException(getActivity().toString() + " must allow to set actions");
        }

        // Returning true consumes the long press, so releasing does not also fire the single-step
        // onBackDeleteClick.
        dialerPhoneDisplayDelete.setOnLongClickListener(view -> {
            mCallback.onLongPressDelete();
            return true;
        });

        // Returning false leaves the long press unconsumed, so the release still counts as an
        // ordinary click and reaches onClick as the 1 key.
        dialerPhone1.setOnLongClickListener(view -> {
            return false;
        });

        // The ring-from display is not in the @OnClick list, so its tap is wired here and lets the
        // activity pick the outbound number.
        dialerPhoneRingFromDisplay.setOnClickListener(view -> {
            mCallback.onPickOutboundNumber();
        });

        mCallback.onDialerFragmentCreate();
    }

    /**
     * Taps on each listed id arrive here through the binding's debounced listeners; the switch
     * maps the view id to one callback, and an id without a case does nothing.
     */
    @OnClick({R.id.dialer_phone_0, R.id.dialer_phone_1, R.id.dialer_phone_2, R.id.dialer_phone_3,
            R.id.dialer_phone_4, R.id.dialer_phone_5, R.id.dialer_phone_6, R.id.dialer_phone_7,
            R.id.dialer_phone_8, R.id.dialer_phone_9, R.id.dialer_phone_call_number,
            R.id.dialer_phone_display_delete, R.id.dialer_phone_contacts, R.id.dialer_phone_favorites})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialer_phone_0:
                mCallback.onDialer0Click();
                break;
            case R.id.dialer_phone_1:
                mCallback.onDialer1Click();
                break;
            case R.id.dialer_phone_2:
                mCallback.onDialer2Click();
                break;
            case R.id.dialer_phone_3:
                mCallback.onDialer3Click();
                break;
            case R.id.dialer_phone_4:
                mCallback.onDialer4Click();
                break;
            case R.id.dialer_phone_5:
                mCallback.onDialer5Click();
                break;
            case R.id.dialer_phone_6:
                mCallback.onDialer6Click();
                break;
            case R.id.dialer_phone_7:
                mCallback.onDialer7Click();
                break;
            case R.id.dialer_phone_8:
                mCallback.onDialer8Click();
                break;
            case R.id.dialer_phone_9:
                mCallback.onDialer9Click();
                break;
            case R.id.dialer_phone_display_delete:
                mCallback.onBackDeleteClick();
                break;
            case R.id.dialer_phone_call_number:
                mCallback.onCallNumber();
                break;
            case R.id.dialer_phone_contacts:
                mCallback.onContactsClick();
                break;
            case R.id.dialer_phone_favorites:
                mCallback.onFavoriteClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mCallback.onDialerFragmentResume();
    }

    /**
     * The activity holds the typed number and pushes the whole string here;
     * getCurrentNumberDisplay reads back whatever text is currently shown.
     */
    @Override
    public void updateNumberDisplay(String value) {
        dialerPhoneDisplayNumber.setText(value);
    }

    @Override
    public String getCurrentNumberDisplay() {
        return dialerPhoneDisplayNumber.getText().toString();
    }

    @Override
    public void hideBackDeleteButton() {
        dialerPhoneDisplayDelete.setVisibility(View.GONE);
    }

    @Override
    public void showBackDeleteButton() {
        dialerPhoneDisplayDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOutBoundNumber(String formattedNumber) {
        dialerPhoneRingFromDisplay.setText(formattedNumber);
    }

    /**
     * The two layouts are mutually exclusive: true shows only the disabled-outbound notice, false
     * shows only the dial layout, and the other one is GONE.
     */
    @Override
    public void disableOutboundFeature(boolean value) {
        if(value) {
            dialLayout.setVisibility(View.GONE);
            disabledOutboundLayout.setVisibility(View.VISIBLE);
        } else {
            disabledOutboundLayout.setVisibility(View.GONE);
            dialLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialerSpace() {
        topSpace.setVisibility(View.VISIBLE);
        bottomSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialerSpace() {
        topSpace.setVisibility(View.GONE);
        bottomSpace.setVisibility(View.GONE);
    }

    /**
     * Only schedules the resize of all 13 buttons; nothing changes until each button's next
     * pre-draw. The activity may receive onAdjustDialerForScreen once for each button that has a
     * measured size, and defaultSize applies only to buttons still unmeasured.
     */
    @Override
    public void adjustDiallerButtons(int defaultSize) {

        adjustEvenly(dialerPhone0, defaultSize);
        adjustEvenly(dialerPhone1, defaultSize);
        adjustEvenly(dialerPhone2, defaultSize);
        adjustEvenly(dialerPhone3, defaultSize);
        adjustEvenly(dialerPhone4, defaultSize);
        adjustEvenly(dialerPhone5, defaultSize);
        adjustEvenly(dialerPhone6, defaultSize);
        adjustEvenly(dialerPhone7, defaultSize);
        adjustEvenly(dialerPhone8, defaultSize);
        adjustEvenly(dialerPhone9, defaultSize);
        adjustEvenly(dialerPhoneContacts, defaultSize);
        adjustEvenly(dialerPhoneFavorites, defaultSize);
        adjustEvenly(dialerPhoneCallNumber, defaultSize);
    }



    /**
     * Example: a button measured 120 wide by 150 tall becomes 120 by 120 and reports 120. A 0 by 0
     * button with defaultSize 96 becomes 96 by 96 and reports nothing. A 0 by 0 button with
     * defaultSize 0 keeps its params unchanged.
     */
    private void adjustEvenly(final LinearLayout view, final int defaultSize) {

        final ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // The listener removes itself on its first call, so the resize runs once per view.
                // It asks the view for its current observer because the captured one may have been
                // replaced, and it checks isAlive because removing from a dead observer throws
                // IllegalStateException.
                if (view.getViewTreeObserver().isAlive()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }

                // This cast assumes the button's parent is a LinearLayout; other layout params
                // would throw ClassCastException here.
                LinearLayout.LayoutParams paramsDialerButton = (LinearLayout.LayoutParams) view.getLayoutParams();

                if ((view.getWidth() == LAYOUT_SIZE_ZERO) || (view.getHeight() == LAYOUT_SIZE_ZERO)){
                    // no measured size yet; fall back to the given default size
                    if (defaultSize != LAYOUT_SIZE_ZERO) {
                        paramsDialerButton.height = defaultSize;
                        paramsDialerButton.width = defaultSize;
                    }
                } else {
                    // if width is less than height; set height equal to width
                    if (view.getWidth()<view.getHeight()) {
                        paramsDialerButton.height = view.getWidth();
                        paramsDialerButton.width = view.getWidth();
                        mCallback.onAdjustDialerForScreen(paramsDialerButton.height);
                    } else {
                        // otherwise set width equal to height
                        paramsDialerButton.height = view.getHeight();
                        paramsDialerButton.width = view.getHeight();
                        mCallback.onAdjustDialerForScreen(paramsDialerButton.height);
                    }
                }
                // Setting the params requests a new layout, and the one-shot removal above keeps
                // that from repeating; returning true lets this frame draw.
                view.setLayoutParams(paramsDialerButton);
                return true;
            }
        });
    }
}
