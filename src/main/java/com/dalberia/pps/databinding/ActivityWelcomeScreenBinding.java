/*
 * Declares the typed view handles and the view-model slot for the welcome-screen layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in the data-binding library's inflateInternal or bind with the same fixed
 * layout id, so the concrete subclass does the field wiring. Overloads without a component
 * argument pass the library's default component. Subclasses must implement setVm, which stores the
 * view model that getVm reads back.
 */
package com.dalberia.pps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.welcome_guide.WelcomeViewModel;

public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton welcomeScreenGetStarted;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final CustomTextView welcomeScreenTopText;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected WelcomeViewModel mVm;

  /**
   * The subclass passes views it has already located, in the order scroll view, button, text view;
   * _localFieldCount is how many observed objects the base class tracks.
   */
  protected ActivityWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView mainLayout,
      CustomButton welcomeScreenGetStarted, CustomTextView welcomeScreenTopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.welcomeScreenGetStarted = welcomeScreenGetStarted;
    this.welcomeScreenTopText = welcomeScreenTopText;
  }

  public abstract void setVm(@Nullable WelcomeViewModel vm);

  @Nullable
  public WelcomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null, in which case the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and its XML layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, null, false, component);
  }

  public static ActivityWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library builds for this layout id, so the view must be the root
    // of an inflated welcome-screen layout.
    return (ActivityWelcomeScreenBinding)bind(component, view, R.layout.activity_welcome_screen);
  }
}
