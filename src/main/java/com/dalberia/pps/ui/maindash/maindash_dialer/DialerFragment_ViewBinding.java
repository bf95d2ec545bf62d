/*
 * Connects DialerFragment's annotated fields and its onClick method to the views of an inflated
 * layout; ButterKnife.bind(this, root) in the fragment creates one instance per inflated view. The
 * constructor looks up each field's view by id. For each of the 14 ids in the fragment's @OnClick,
 * it installs a debouncing click listener that forwards to target.onClick and keeps that view in a
 * private field. unbind undoes both halves, nulling the fragment's fields and clearing those
 * listeners, and may run only once.
 */
package com.dalberia.pps.ui.maindash.maindash_dialer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

/**
 * target is the fragment this binding filled; it becomes null once unbind has run.
 */
public class DialerFragment_ViewBinding implements Unbinder {
  private DialerFragment target;

  /**
   * Each of these fields keeps one clickable view only so unbind can later remove its listener;
   * within this class only unbind reads them.
   */
  private View view7f0900e4;

  private View view7f0900d9;

  private View view7f0900da;

  private View view7f0900db;

  private View view7f0900dc;

  private View view7f0900dd;

  private View view7f0900de;

  private View view7f0900df;

  private View view7f0900e0;

  private View view7f0900e1;

  private View view7f0900e3;

  private View view7f0900d8;

  private View view7f0900e6;

  private View view7f0900e2;

  /**
   * Each findRequired lookup throws IllegalStateException, quoting its description string, if the
   * id is not in source. castView and the AsType lookups also throw if the view has another class.
   * So a layout missing or mistyping any of these views fails inside the fragment's onCreateView.
   */
  public DialerFragment_ViewBinding(final DialerFragment target, View source) {
    this.target = target;

    // view is reused for every clickable id: it is looked up once, cast into the fragment field,
    // kept in its own field, and given its listener.
    View view;
    target.dialerPhoneDisplayNumber = Utils.findRequiredViewAsType(source, R.id.dialer_phone_display_number, "field 'dialerPhoneDisplayNumber'", CustomTextView.class);
    // The description names both the field and the method, so an error on a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.dialer_phone_display_delete, "field 'dialerPhoneDisplayDelete' and method 'onClick'");
    target.dialerPhoneDisplayDelete = Utils.castView(view, R.id.dialer_phone_display_delete, "field 'dialerPhoneDisplayDelete'", ImageView.class);
    view7f0900e4 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, and this guard is shared by all such listeners. So two keys tapped at the same
    // instant produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ring-from display gets no listener here because it is not in the @OnClick list; the
    // fragment sets its own in initialize.
    target.dialerPhoneRingFromDisplay = Utils.findRequiredViewAsType(source, R.id.dialer_phone_ring_from_display, "field 'dialerPhoneRingFromDisplay'", CustomTextView.class);
    // Every key repeats the same four steps, and each stored view field pairs with one
    // setOnClickListener(null) in unbind, so a new key needs both.
    view = Utils.findRequiredView(source, R.id.dialer_phone_1, "field 'dialerPhone1' and method 'onClick'");
    target.dialerPhone1 = Utils.castView(view, R.id.dialer_phone_1, "field 'dialerPhone1'", LinearLayout.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_2, "field 'dialerPhone2' and method 'onClick'");
    target.dialerPhone2 = Utils.castView(view, R.id.dialer_phone_2, "field 'dialerPhone2'", LinearLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_3, "field 'dialerPhone3' and method 'onClick'");
    target.dialerPhone3 = Utils.castView(view, R.id.dialer_phone_3, "field 'dialerPhone3'", LinearLayout.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_4, "field 'dialerPhone4' and method 'onClick'");
    target.dialerPhone4 = Utils.castView(view, R.id.dialer_phone_4, "field 'dialerPhone4'", LinearLayout.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_5, "field 'dialerPhone5' and method 'onClick'");
    target.dialerPhone5 = Utils.castView(view, R.id.dialer_phone_5, "field 'dialerPhone5'", LinearLayout.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_6, "field 'dialerPhone6' and method 'onClick'");
    target.dialerPhone6 = Utils.castView(view, R.id.dialer_phone_6, "field 'dialerPhone6'", LinearLayout.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_7, "field 'dialerPhone7' and method 'onClick'");
    target.dialerPhone7 = Utils.castView(view, R.id.dialer_phone_7, "field 'dialerPhone7'", LinearLayout.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_8, "field 'dialerPhone8' and method 'onClick'");
    target.dialerPhone8 = Utils.castView(view, R.id.dialer_phone_8, "field 'dialerPhone8'", LinearLayout.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_9, "field 'dialerPhone9' and method 'onClick'");
    target.dialerPhone9 = Utils.castView(view, R.id.dialer_phone_9, "field 'dialerPhone9'", LinearLayout.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_contacts, "field 'dialerPhoneContacts' and method 'onClick'");
    target.dialerPhoneContacts = Utils.castView(view, R.id.dialer_phone_contacts, "field 'dialerPhoneContacts'", LinearLayout.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_0, "field 'dialerPhone0' and method 'onClick'");
    target.dialerPhone0 = Utils.castView(view, R.id.dialer_phone_0, "field 'dialerPhone0'", LinearLayout.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_favorites, "field 'dialerPhoneFavorites' and method 'onClick'");
    target.dialerPhoneFavorites = Utils.castView(view, R.id.dialer_phone_favorites, "field 'dialerPhoneFavorites'", LinearLayout.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialer_phone_call_number, "field 'dialerPhoneCallNumber' and method 'onClick'");
    target.dialerPhoneCallNumber = Utils.castView(view, R.id.dialer_phone_call_number, "field 'dialerPhoneCallNumber'", LinearLayout.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views get no listener; topSpace and bottomSpace are plain View fields, so no cast is
    // needed.
    target.disabledOutboundLayout = Utils.findRequiredViewAsType(source, R.id.disabled_outbound_layout, "field 'disabledOutboundLayout'", RelativeLayout.class);
    target.dialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout, "field 'dialLayout'", LinearLayout.class);
    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
  }

  @Override
  public void unbind() {
    // target is copied to a local and then nulled first, so a second unbind throws instead of
    // touching a fragment whose fields are already cleared.
    DialerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its display and resize methods must not
    // run until the fragment binds again.
    target.dialerPhoneDisplayNumber = null;
    target.dialerPhoneDisplayDelete = null;
    target.dialerPhoneRingFromDisplay = null;
    target.dialerPhone1 = null;
    target.dialerPhone2 = null;
    target.dialerPhone3 = null;
    target.dialerPhone4 = null;
    target.dialerPhone5 = null;
    target.dialerPhone6 = null;
    target.dialerPhone7 = null;
    target.dialerPhone8 = null;
    target.dialerPhone9 = null;
    target.dialerPhoneContacts = null;
    target.dialerPhone0 = null;
    target.dialerPhoneFavorites = null;
    target.dialerPhoneCallNumber = null;
    target.disabledOutboundLayout = null;
    target.dialLayout = null;
    target.topSpace = null;
    target.bottomSpace = null;

    // Each anonymous listener captured target, so clearing the listeners stops the views from
    // keeping the fragment reachable; each field is then nulled.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
