/*
 * Shows one recipient's call-routing choices as four rows (numbers, another recipient, voicemail,
 * Dalberia), highlights the row that matches the recipient's route type, and passes each tap to
 * the host activity through ExtensionsListener. The RecipientModel is stored serialized in the
 * arguments bundle by newInstance and read back in onCreate. It then drives both the enabled state
 * set in initialize and the highlighting drawn by updateView. onCreateView must bind the views
 * before initialize and updateView run, because both read the bound fields. A caller can swap in a
 * newer model with the same id through updateExtensionModel and then call updateView to redraw.
 */
package com.dalberia.pps.ui.maindash.maindash_home_extensions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.Enums.EnumRouteTypes;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BaseFragment;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.actions.MainDashHomeExtensionActions;

import timber.log.Timber;

public class ExtensionsFragment extends BaseFragment implements MainDashHomeExtensionActions {
    /**
     * The binding class fills these fields from R.layout.fragment_extensions inside onCreateView,
     * and its unbind sets them back to null, so they can only be used while the view exists.
     */
    @BindView(R.id.extensions_edit_numbers)
    ImageView extensionsEditNumbers;
    @BindView(R.id.frag_extensions_my_numbers)
    RelativeLayout fragExtensionsMyNumbers;
    @BindView(R.id.extensions_edit_route)
    ImageView extensionsEditRoute;
    @BindView(R.id.frag_extensions_straight_to)
    RelativeLayout fragExtensionsStraightTo;
    @BindView(R.id.frag_extensions_straight_to_voicemail)
    LinearLayout fragExtensionsStraightToVoicemail;
    @BindView(R.id.frag_extensions_straight_to_dalberia)
    LinearLayout fragExtensionsStraightToDalberia;
    @BindView(R.id.frag_extensions_name)
    CustomTextView fragExtensionsName;
    @BindView(R.id.extensions_numbers_icon)
    ImageView extensionsNumbersIcon;
    @BindView(R.id.extensions_route_icon)
    ImageView extensionsRouteIcon;
    @BindView(R.id.extensions_voicemail_icon)
    ImageView extensionsVoicemailIcon;
    @BindView(R.id.extensions_staight_to_dalberia_icon)
    ImageView extensionsStaightToDalberiaIcon;
    @BindView(R.id.Other_Recipient_Name)
    CustomTextView OtherRecipientName;


    /**
     * Bundle key that newInstance writes the model under and onCreate reads it back from.
     */
    private static String KEY = "KEY";
    /**
     * Static, so one value is shared by every instance: it holds the recipient id of whichever
     * fragment ran onCreate most recently.
     */
    public static String TAG;
    /**
     * Set to the host activity in initialize; onClick calls through it, so a tap before initialize
     * has run would have no listener to reach.
     */
    private ExtensionsListener mCallback;
    private RecipientModel mRecipientModel;


    /**
     * The model goes into the arguments rather than a field, so the framework can hand it back
     * when it recreates the fragment; RecipientModel must therefore be Serializable.
     */
    public static ExtensionsFragment newInstance(RecipientModel recipientModel)
    {
        Bundle args = new Bundle();
        args.putSerializable(KEY,recipientModel);
        ExtensionsFragment fragment = new ExtensionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreateExtensionFragment");
        try {
            RecipientModel model = (RecipientModel) getArguments().getSerializable(KEY);
            mRecipientModel = model;
            // The id is copied into the shared TAG after the model is stored, so TAG follows the
            // latest fragment created.
            TAG = mRecipientModel.getId();
        } catch (Exception ex)
        {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroyExtensionFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyExtensionFragmentView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_extensions, container, false);
        Timber.d("onCreateViewExtensionFragment");
        // Binding has to come before initialize and updateView, because both dereference the bound
        // views.
        ButterKnife.bind(this, view);

        initialize();

        updateView();

        return view;
    }





    /**
     * Each clickable row or cog lands here, and every branch passes the current model, which may
     * have been replaced by updateExtensionModel, to the matching listener method.
     */
    @OnClick({R.id.extensions_edit_numbers, R.id.frag_extensions_my_numbers, R.id.extensions_edit_route, R.id.frag_extensions_straight_to, R.id.frag_extensions_straight_to_voicemail, R.id.frag_extensions_straight_to_dalberia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.extensions_edit_numbers:
                mCallback.onNumberRouteConfigEditClick(mRecipientModel);
                break;
            case R.id.frag_extensions_my_numbers:
                mCallback.onMyNumbersClick(mRecipientModel);
                break;
            case R.id.extensions_edit_route:
                mCallback.onRouteConfigEditClick(mRecipientModel);
                break;
            case R.id.frag_extensions_straight_to:
                mCallback.onStraightToClick(mRecipientModel);
                break;
            case R.id.frag_extensions_straight_to_voicemail:
                mCallback.onStraightToVoicemailClick(mRecipientModel);
                break;
            case R.id.frag_extensions_straight_to_dalberia:
                mCallback.onStraightToDalberiaClick(mRecipientModel);
                break;
        }
    }

    private void initialize() {


        try {
            // The host activity must implement ExtensionsListener; otherwise the cast fails and is
            // rethrown with the activity's toString in the message.
            mCallback = (ExtensionsListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement listener");
        }



        // A disabled recipient switches off both the route cog and the "straight to" row and dims
        // the row to 20% opacity, while the cog keeps its own alpha. An enabled recipient restores
        // full opacity.
        if(mRecipientModel.isRecipientEnabled())
        {
            extensionsEditRoute.setEnabled(true);
            fragExtensionsStraightTo.setEnabled(true);
            fragExtensionsStraightTo.setAlpha(1);
        }
        else
        {
            extensionsEditRoute.setEnabled(false);
            fragExtensionsStraightTo.setEnabled(false);
            fragExtensionsStraightTo.setAlpha(0.2f);
        }

        // The numbers and voicemail rows are never disabled here; only the Dalberia row follows
        // its flag.
        if(mRecipientModel.isDalberiaEnabled())
        {
            fragExtensionsStraightToDalberia.setEnabled(true);
            fragExtensionsStraightToDalberia.setAlpha(1);
        }
        else
        {
            fragExtensionsStraightToDalberia.setEnabled(false);
            fragExtensionsStraightToDalberia.setAlpha(0.2f);
        }
    }

    /**
     * Implemented by the host activity; each click method receives this fragment's current
     * RecipientModel.
     */
    public interface ExtensionsListener {
        void onNumberRouteConfigEditClick(RecipientModel recipientModel);
        void onMyNumbersClick(RecipientModel recipientModel);
        void onRouteConfigEditClick(RecipientModel recipientModel);
        void onStraightToClick(RecipientModel recipientModel);
        void onExtensionError(Exception ex);
        void onStraightToVoicemailClick(RecipientModel recipientModel);
        void onStraightToDalberiaClick(RecipientModel recipientModel);

    }


    /**
     * Replaces the model only when the ids match ignoring case, so "ab1" and "AB1" are accepted;
     * any other id throws ClassCastException with "ID doesn't match". The view is not redrawn
     * here, so call updateView afterwards.
     */
    @Override
    public void updateExtensionModel(RecipientModel recipientModel) {
        Timber.d(String.format("ExtensionCurrentModel:%s", mRecipientModel.toString()));
        if (mRecipientModel.getId().equalsIgnoreCase(recipientModel.getId())) {
            mRecipientModel = recipientModel;
        } else {
            throw new ClassCastException("ID doesn't match");
        }
    }


    /**
     * Returns the same instance the click callbacks receive, not a copy.
     */
    @Override
    public RecipientModel getExtensionListModel() {
        return mRecipientModel;
    }




    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void updateView()
    {

        Timber.i(String.format("updateView:%s", mRecipientModel.toString()));
        // Resetting first means a row highlighted for an earlier route type does not stay
        // highlighted after the type changes.
        resetView();


        String name = mRecipientModel.getOtherName();



        // The name is compared ignoring case with the recipient_empty string resource. That
        // placeholder is shown as-is, while any other name gains a heading, e.g. "Reception"
        // becomes "Straight to\nReception" across two lines.
        if(!name.equalsIgnoreCase(getString(R.string.recipient_empty)))
        {
            name = "Straight to" + "\n" +name;
        }

        OtherRecipientName.setText(name);


        fragExtensionsName.setText(mRecipientModel.getName());


        // The route type string is compared ignoring case with each enum's string value in turn,
        // so at most one row gets the pressed background and tick. An unrecognised type leaves
        // every row as resetView left it.
        if(EnumRouteTypes.Numbers.getStrValue().equalsIgnoreCase(mRecipientModel.getRouteTypeStr()))
        {
            fragExtensionsMyNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);
            extensionsEditNumbers.setImageResource(R.drawable.call_setting_cog_white);
            extensionsNumbersIcon.setImageResource(R.drawable.call_settings_tick);
        }
        else if(EnumRouteTypes.OtherRecipient.getStrValue().equalsIgnoreCase(mRecipientModel.getRouteTypeStr()))
        {
            fragExtensionsStraightTo.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);
            extensionsEditRoute.setImageResource(R.drawable.call_setting_cog_white);
            extensionsRouteIcon.setImageResource(R.drawable.call_settings_tick);
        }
        else if(EnumRouteTypes.Voicemail.getStrValue().equalsIgnoreCase(mRecipientModel.getRouteTypeStr()))
        {
            fragExtensionsStraightToVoicemail.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);
            extensionsVoicemailIcon.setImageResource(R.drawable.call_settings_tick);
        }
        else if(EnumRouteTypes.Dalberia.getStrValue().equalsIgnoreCase(mRecipientModel.getRouteTypeStr()))
        {
            fragExtensionsStraightToDalberia.setBackgroundResource(R.drawable.pps_dark_button_bg_pressed);
            extensionsStaightToDalberiaIcon.setImageResource(R.drawable.call_settings_tick);
        }




    }

    /**
     * Restores the default icon and background of all four rows and both cogs. It does not touch
     * the enabled state or alpha, which only initialize sets.
     */
    private void resetView()
    {

        extensionsNumbersIcon.setImageResource(R.drawable.call_settings_numbers_line);
        extensionsRouteIcon.setImageResource(R.drawable.call_setting_recipient);
        extensionsVoicemailIcon.setImageResource(R.drawable.call_setting_vm);
        extensionsStaightToDalberiaIcon.setImageResource(R.drawable.call_setting_mp);
        extensionsEditNumbers.setImageResource(R.drawable.call_setting_cog_white);
        extensionsEditRoute.setImageResource(R.drawable.call_setting_cog_white);
        fragExtensionsMyNumbers.setBackgroundResource(R.drawable.pps_dark_button_bg);
        fragExtensionsStraightTo.setBackgroundResource(R.drawable.pps_dark_button_bg);
        fragExtensionsStraightToVoicemail.setBackgroundResource(R.drawable.pps_dark_button_bg);
        fragExtensionsStraightToDalberia.setBackgroundResource(R.drawable.pps_dark_button_bg);
    }
}
