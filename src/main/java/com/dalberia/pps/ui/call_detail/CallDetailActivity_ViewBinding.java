/*
 * ButterKnife Unbinder for CallDetailActivity. The constructor finds each bound view by id under a
 * source view and assigns it to the matching activity field, and unbind nulls those fields.
 * ButterKnife.bind(this) in the activity's onCreate creates it using the window's decor view, so
 * it must run after setContentView.
 */
package com.dalberia.pps.ui.call_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDetailActivity_ViewBinding implements Unbinder {
  private CallDetailActivity target;

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target) {
    // Uses the window's decor view as the root, so views from the content layout and the toolbar
    // are all found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view is not of the expected type. A layout change that drops or retypes any of these ids
    // therefore fails at bind time, not later.
    target.activityCallDetail = Utils.findRequiredViewAsType(source, R.id.activity_call_detail, "field 'activityCallDetail'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", CircleImageView.class);
    target.actionCall = Utils.findRequiredViewAsType(source, R.id.action_call, "field 'actionCall'", ImageView.class);
    target.actionAddTo = Utils.findRequiredViewAsType(source, R.id.action_add_to, "field 'actionAddTo'", ImageView.class);
    target.actionForward = Utils.findRequiredViewAsType(source, R.id.action_forward, "field 'actionForward'", ImageView.class);
    target.actionDelete = Utils.findRequiredViewAsType(source, R.id.action_delete, "field 'actionDelete'", ImageView.class);
    target.rightMiddleArrow = Utils.findRequiredViewAsType(source, R.id.right_middle_arrow, "field 'rightMiddleArrow'", ImageView.class);
    target.callDetailActions = Utils.findRequiredViewAsType(source, R.id.call_detail_actions, "field 'callDetailActions'", LinearLayout.class);
    target.contactNumberOrName = Utils.findRequiredViewAsType(source, R.id.contact_number_or_name, "field 'contactNumberOrName'", CustomTextView.class);
    target.contactType = Utils.findRequiredViewAsType(source, R.id.contact_type, "field 'contactType'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CustomTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", CustomTextView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'number1'", CustomTextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'number2'", CustomTextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'number3'", CustomTextView.class);
    target.finalDestination = Utils.findRequiredViewAsType(source, R.id.number_3_final_destination, "field 'finalDestination'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared, so a second unbind fails fast instead of running
    // again.
    CallDetailActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbinding. Any
    // later use of a field, such as a presenter callback arriving late, would find null.
    target.activityCallDetail = null;
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mainLayout = null;
    target.contactImage = null;
    target.actionCall = null;
    target.actionAddTo = null;
    target.actionForward = null;
    target.actionDelete = null;
    target.rightMiddleArrow = null;
    target.callDetailActions = null;
    target.contactNumberOrName = null;
    target.contactType = null;
    target.date = null;
    target.time = null;
    target.state = null;
    target.duration = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.finalDestination = null;
  }
}
