/*
 * Connects MainDashActivity's view fields to the views of its layout and later disconnects them.
 * Construction walks a fixed list of resource ids under a root view, casts each match to the
 * field's declared type and assigns it straight onto the activity, so every listed id must exist
 * in the inflated hierarchy. The binding keeps the activity as target until unbind, which clears
 * every field it set and drops the target, allowing one successful unbind per binding. The
 * activity's fields must be reachable from this package because they are written directly.
 */
package com.dalberia.pps.ui.maindash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.components.MPViewPager;

public class MainDashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private MainDashActivity target;

  public MainDashActivity_ViewBinding(MainDashActivity target) {
    // Binds against the whole window: the decor view is the root of the activity's hierarchy, so
    // every id from the content layout can be found under it. Calling this before the layout is in
    // place makes the first lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root; each lookup below searches only under source, so passing a
   * subtree that lacks any listed id makes construction throw.
   */
  public MainDashActivity_ViewBinding(MainDashActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws, the fields already assigned stay
    // set on the activity and no binding object is returned to unbind them.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the class
    // argument, throwing if the id is absent or the view has another type; the quoted text names
    // the field in that error. Lookups run in the listed order, so the first missing id is the one
    // reported.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    // The dashboard pager and its tabs are required like every other view; the container must be
    // an MPViewPager or a subclass of it, or the cast step fails.
    target.mainDashContainer = Utils.findRequiredViewAsType(source, R.id.main_dash_container, "field 'mainDashContainer'", MPViewPager.class);
    target.mainDashTabs = Utils.findRequiredViewAsType(source, R.id.main_dash_tabs, "field 'mainDashTabs'", TabLayout.class);
    // Generic guide overlay: title and content text, an OK button and a RelativeLayout for the
    // overlay itself.
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
    // First home guide step: end-tour and OK buttons, a recipients block with its title and
    // content text, and the step's overlay container.
    target.homeGuideOneOverlayEndTour = Utils.findRequiredViewAsType(source, R.id.home_guide_one_overlay_end_tour, "field 'homeGuideOneOverlayEndTour'", CustomButton.class);
    target.homeGuideOneRecipientsBlock = Utils.findRequiredViewAsType(source, R.id.home_guide_one_recipients_block, "field 'homeGuideOneRecipientsBlock'", LinearLayoutCompat.class);
    target.homeGuideOneRecipientsBlockTitle = Utils.findRequiredViewAsType(source, R.id.home_guide_one_recipients_block_title, "field 'homeGuideOneRecipientsBlockTitle'", CustomTextView.class);
    target.homeGuideOneRecipientsBlockContent = Utils.findRequiredViewAsType(source, R.id.home_guide_one_recipients_block_content, "field 'homeGuideOneRecipientsBlockContent'", CustomTextView.class);
    target.homeGuideOneOk = Utils.findRequiredViewAsType(source, R.id.home_guide_one_ok, "field 'homeGuideOneOk'", CustomButton.class);
    target.homeGuideOneOverlay = Utils.findRequiredViewAsType(source, R.id.home_guide_one_overlay, "field 'homeGuideOneOverlay'", RelativeLayout.class);
    // The second step has the same shape as the first, but the arrow id looked up among its views
    // carries no step prefix, while steps three to five each have their own arrow id.
    target.homeGuideTwoOverlayEndTour = Utils.findRequiredViewAsType(source, R.id.home_guide_two_overlay_end_tour, "field 'homeGuideTwoOverlayEndTour'", CustomButton.class);
    target.homeGuideTwoRecipientsBlock = Utils.findRequiredViewAsType(source, R.id.home_guide_two_recipients_block, "field 'homeGuideTwoRecipientsBlock'", LinearLayoutCompat.class);
    target.guideFocusPointArrow = Utils.findRequiredViewAsType(source, R.id.guide_focus_point_arrow, "field 'guideFocusPointArrow'", ImageView.class);
    target.homeGuideTwoRecipientsBlockTitle = Utils.findRequiredViewAsType(source, R.id.home_guide_two_recipients_block_title, "field 'homeGuideTwoRecipientsBlockTitle'", CustomTextView.class);
    target.homeGuideTwoRecipientsBlockContent = Utils.findRequiredViewAsType(source, R.id.home_guide_two_recipients_block_content, "field 'homeGuideTwoRecipientsBlockContent'", CustomTextView.class);
    target.homeGuideTwoOk = Utils.findRequiredViewAsType(source, R.id.home_guide_two_ok, "field 'homeGuideTwoOk'", CustomButton.class);
    target.homeGuideTwoOverlay = Utils.findRequiredViewAsType(source, R.id.home_guide_two_overlay, "field 'homeGuideTwoOverlay'", RelativeLayout.class);
    // Steps three to five each bind an end-tour button, a focus block, a focus-point arrow, a
    // block title, an OK button and an overlay; none of them binds a content text view.
    target.homeGuideThreeOverlayEndTour = Utils.findRequiredViewAsType(source, R.id.home_guide_three_overlay_end_tour, "field 'homeGuideThreeOverlayEndTour'", CustomButton.class);
    target.homeGuideThreeFocus = Utils.findRequiredViewAsType(source, R.id.home_guide_three_focus, "field 'homeGuideThreeFocus'", LinearLayoutCompat.class);
    target.homeGuideThreeFocusPointArrow = Utils.findRequiredViewAsType(source, R.id.home_guide_three_focus_point_arrow, "field 'homeGuideThreeFocusPointArrow'", ImageView.class);
    target.homeGuideThreeBlockTitle = Utils.findRequiredViewAsType(source, R.id.home_guide_three_block_title, "field 'homeGuideThreeBlockTitle'", CustomTextView.class);
    target.homeGuideThreeOk = Utils.findRequiredViewAsType(source, R.id.home_guide_three_ok, "field 'homeGuideThreeOk'", CustomButton.class);
    target.homeGuideThreeOverlay = Utils.findRequiredViewAsType(source, R.id.home_guide_three_overlay, "field 'homeGuideThreeOverlay'", RelativeLayout.class);
    target.homeGuideFourOverlayEndTour = Utils.findRequiredViewAsType(source, R.id.home_guide_four_overlay_end_tour, "field 'homeGuideFourOverlayEndTour'", CustomButton.class);
    // Step four binds its OK button before its focus block; the order only changes which missing
    // id is reported first.
    target.homeGuideFourOk = Utils.findRequiredViewAsType(source, R.id.home_guide_four_ok, "field 'homeGuideFourOk'", CustomButton.class);
    target.homeGuideFourFocus = Utils.findRequiredViewAsType(source, R.id.home_guide_four_focus, "field 'homeGuideFourFocus'", LinearLayoutCompat.class);
    target.homeGuideFourFocusPointArrow = Utils.findRequiredViewAsType(source, R.id.home_guide_four_focus_point_arrow, "field 'homeGuideFourFocusPointArrow'", ImageView.class);
    target.homeGuideFourBlockTitle = Utils.findRequiredViewAsType(source, R.id.home_guide_four_block_title, "field 'homeGuideFourBlockTitle'", CustomTextView.class);
    target.homeGuideFourOverlay = Utils.findRequiredViewAsType(source, R.id.home_guide_four_overlay, "field 'homeGuideFourOverlay'", RelativeLayout.class);
    target.homeGuideFiveOverlayEndTour = Utils.findRequiredViewAsType(source, R.id.home_guide_five_overlay_end_tour, "field 'homeGuideFiveOverlayEndTour'", CustomButton.class);
    target.homeGuideFiveFocus = Utils.findRequiredViewAsType(source, R.id.home_guide_five_focus, "field 'homeGuideFiveFocus'", LinearLayoutCompat.class);
    target.homeGuideFiveFocusPointArrow = Utils.findRequiredViewAsType(source, R.id.home_guide_five_focus_point_arrow, "field 'homeGuideFiveFocusPointArrow'", ImageView.class);
    target.homeGuideFiveOk = Utils.findRequiredViewAsType(source, R.id.home_guide_five_ok, "field 'homeGuideFiveOk'", CustomButton.class);
    target.homeGuideFiveBlockTitle = Utils.findRequiredViewAsType(source, R.id.home_guide_five_block_title, "field 'homeGuideFiveBlockTitle'", CustomTextView.class);
    target.homeGuideFiveOverlay = Utils.findRequiredViewAsType(source, R.id.home_guide_five_overlay, "field 'homeGuideFiveOverlay'", RelativeLayout.class);
    // Latest-message area: two icons, the time, name and company text, an empty-state text, and
    // the area with its container layout.
    target.homeFragmentMessageIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_message_icon, "field 'homeFragmentMessageIcon'", ImageView.class);
    target.homeFragmentMessageRightIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_message_right_icon, "field 'homeFragmentMessageRightIcon'", ImageView.class);
    target.homeLatestMessageTime = Utils.findRequiredViewAsType(source, R.id.home_latest_message_time, "field 'homeLatestMessageTime'", CustomTextView.class);
    target.homeLatestMessageName = Utils.findRequiredViewAsType(source, R.id.home_latest_message_name, "field 'homeLatestMessageName'", CustomTextView.class);
    target.homeLatestMessageEmptyText = Utils.findRequiredViewAsType(source, R.id.home_latest_message_empty_text, "field 'homeLatestMessageEmptyText'", CustomTextView.class);
    target.homeLatestMessageCompany = Utils.findRequiredViewAsType(source, R.id.home_latest_message_company, "field 'homeLatestMessageCompany'", CustomTextView.class);
    target.fragRecentMessageArea = Utils.findRequiredViewAsType(source, R.id.frag_recent_message_area, "field 'fragRecentMessageArea'", RelativeLayout.class);
    target.fragRecentMessageAreaContainer = Utils.findRequiredViewAsType(source, R.id.frag_recent_message_area_container, "field 'fragRecentMessageAreaContainer'", LinearLayout.class);
    // Extension settings rows: the my-numbers edit image and icon with their row, the route edit
    // image and icon with the recipient name and its row, then the voicemail and
    // staight_to_dalberia icons, each with a LinearLayout row.
    target.extensionsEditNumbers = Utils.findRequiredViewAsType(source, R.id.extensions_edit_numbers, "field 'extensionsEditNumbers'", ImageView.class);
    target.extensionsNumbersIcon = Utils.findRequiredViewAsType(source, R.id.extensions_numbers_icon, "field 'extensionsNumbersIcon'", ImageView.class);
    target.fragExtensionsMyNumbers = Utils.findRequiredViewAsType(source, R.id.frag_extensions_my_numbers, "field 'fragExtensionsMyNumbers'", RelativeLayout.class);
    target.extensionsEditRoute = Utils.findRequiredViewAsType(source, R.id.extensions_edit_route, "field 'extensionsEditRoute'", ImageView.class);
    target.extensionsRouteIcon = Utils.findRequiredViewAsType(source, R.id.extensions_route_icon, "field 'extensionsRouteIcon'", ImageView.class);
    target.OtherRecipientName = Utils.findRequiredViewAsType(source, R.id.Other_Recipient_Name, "field 'OtherRecipientName'", CustomTextView.class);
    target.fragExtensionsStraightTo = Utils.findRequiredViewAsType(source, R.id.frag_extensions_straight_to, "field 'fragExtensionsStraightTo'", RelativeLayout.class);
    target.extensionsVoicemailIcon = Utils.findRequiredViewAsType(source, R.id.extensions_voicemail_icon, "field 'extensionsVoicemailIcon'", ImageView.class);
    target.fragExtensionsStraightToVoicemail = Utils.findRequiredViewAsType(source, R.id.frag_extensions_straight_to_voicemail, "field 'fragExtensionsStraightToVoicemail'", LinearLayout.class);
    // The resource id must exist under this exact spelling or the R.id reference will not compile;
    // the quoted field name only feeds the error text.
    target.extensionsStaightToDalberiaIcon = Utils.findRequiredViewAsType(source, R.id.extensions_staight_to_dalberia_icon, "field 'extensionsStaightToDalberiaIcon'", ImageView.class);
    target.fragExtensionsStraightToDalberia = Utils.findRequiredViewAsType(source, R.id.frag_extensions_straight_to_dalberia, "field 'fragExtensionsStraightToDalberia'", LinearLayout.class);
    // These ids differ from the rows above, so these are distinct views that are bound and cleared
    // independently of the originals.
    target.extensionsEditNumbersGuideNumbers = Utils.findRequiredViewAsType(source, R.id.extensions_edit_numbers_guide_numbers, "field 'extensionsEditNumbersGuideNumbers'", ImageView.class);
    target.extensionsNumbersIconGuideNumbers = Utils.findRequiredViewAsType(source, R.id.extensions_numbers_icon_guide_numbers, "field 'extensionsNumbersIconGuideNumbers'", ImageView.class);
    target.fragExtensionsMyNumbersGuideNumbers = Utils.findRequiredViewAsType(source, R.id.frag_extensions_my_numbers_guide_numbers, "field 'fragExtensionsMyNumbersGuideNumbers'", RelativeLayout.class);
    target.extensionsEditRouteGuideRecipient = Utils.findRequiredViewAsType(source, R.id.extensions_edit_route_guide_recipient, "field 'extensionsEditRouteGuideRecipient'", ImageView.class);
    target.extensionsRouteIconGuideRecipient = Utils.findRequiredViewAsType(source, R.id.extensions_route_icon_guide_recipient, "field 'extensionsRouteIconGuideRecipient'", ImageView.class);
    target.OtherRecipientNameGuideRecipient = Utils.findRequiredViewAsType(source, R.id.Other_Recipient_Name_guide_recipient, "field 'OtherRecipientNameGuideRecipient'", CustomTextView.class);
    // Last lookup; reaching the end of the constructor means every listed field on the activity is
    // non-null, since a failed lookup throws instead of returning null.
    target.fragExtensionsStraightToGuideRecipient = Utils.findRequiredViewAsType(source, R.id.frag_extensions_straight_to_guide_recipient, "field 'fragExtensionsStraightToGuideRecipient'", RelativeLayout.class);
  }

  /**
   * Releases the bindings: reads and clears target first, then nulls every field the constructor
   * set, so the activity no longer references those views.
   */
  @Override
  public void unbind() {
    // Local copy is needed because the field is cleared before the fields below are nulled.
    MainDashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference to the activity, so a binding that lives longer than the
    // activity does not keep it alive.
    this.target = null;

    // Fields are nulled in the same order they were assigned. Any field added to the constructor
    // needs a matching line here, or that view stays referenced after unbind.
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.mainDashContainer = null;
    target.mainDashTabs = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
    target.guideOk = null;
    target.guideOverlay = null;
    target.homeGuideOneOverlayEndTour = null;
    target.homeGuideOneRecipientsBlock = null;
    target.homeGuideOneRecipientsBlockTitle = null;
    target.homeGuideOneRecipientsBlockContent = null;
    target.homeGuideOneOk = null;
    target.homeGuideOneOverlay = null;
    target.homeGuideTwoOverlayEndTour = null;
    target.homeGuideTwoRecipientsBlock = null;
    // The unprefixed focus arrow is cleared at the same point it was bound, inside the second
    // step's group.
    target.guideFocusPointArrow = null;
    target.homeGuideTwoRecipientsBlockTitle = null;
    target.homeGuideTwoRecipientsBlockContent = null;
    target.homeGuideTwoOk = null;
    target.homeGuideTwoOverlay = null;
    target.homeGuideThreeOverlayEndTour = null;
    target.homeGuideThreeFocus = null;
    target.homeGuideThreeFocusPointArrow = null;
    target.homeGuideThreeBlockTitle = null;
    target.homeGuideThreeOk = null;
    target.homeGuideThreeOverlay = null;
    target.homeGuideFourOverlayEndTour = null;
    target.homeGuideFourOk = null;
    target.homeGuideFourFocus = null;
    target.homeGuideFourFocusPointArrow = null;
    target.homeGuideFourBlockTitle = null;
    target.homeGuideFourOverlay = null;
    target.homeGuideFiveOverlayEndTour = null;
    target.homeGuideFiveFocus = null;
    target.homeGuideFiveFocusPointArrow = null;
    target.homeGuideFiveOk = null;
    target.homeGuideFiveBlockTitle = null;
    target.homeGuideFiveOverlay = null;
    target.homeFragmentMessageIcon = null;
    target.homeFragmentMessageRightIcon = null;
    target.homeLatestMessageTime = null;
    target.homeLatestMessageName = null;
    target.homeLatestMessageEmptyText = null;
    target.homeLatestMessageCompany = null;
    target.fragRecentMessageArea = null;
    target.fragRecentMessageAreaContainer = null;
    target.extensionsEditNumbers = null;
    target.extensionsNumbersIcon = null;
    target.fragExtensionsMyNumbers = null;
    target.extensionsEditRoute = null;
    target.extensionsRouteIcon = null;
    target.OtherRecipientName = null;
    target.fragExtensionsStraightTo = null;
    target.extensionsVoicemailIcon = null;
    target.fragExtensionsStraightToVoicemail = null;
    target.extensionsStaightToDalberiaIcon = null;
    target.fragExtensionsStraightToDalberia = null;
    // The second set of extension rows uses separate fields, so each one needs its own clearing
    // line.
    target.extensionsEditNumbersGuideNumbers = null;
    target.extensionsNumbersIconGuideNumbers = null;
    target.fragExtensionsMyNumbersGuideNumbers = null;
    target.extensionsEditRouteGuideRecipient = null;
    target.extensionsRouteIconGuideRecipient = null;
    target.OtherRecipientNameGuideRecipient = null;
    // The last field bound is the last one cleared; after this the activity holds none of the
    // views found in the constructor.
    target.fragExtensionsStraightToGuideRecipient = null;
  }
}
