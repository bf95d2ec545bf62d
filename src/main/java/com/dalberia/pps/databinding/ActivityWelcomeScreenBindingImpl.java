/*
 * Keeps the welcome screen's top text and get-started button in step with the view model. A
 * dirty-flag bitmask records what changed: setVm, an observable notification for all properties or
 * for the name, and invalidateAll each set bits and request a rebind. executeBindings later
 * snapshots and clears the mask under the object lock, then reads the view model outside it. The
 * view model is registered as observed field 0, so its change callbacks arrive through
 * onFieldChange.
 */
package com.dalberia.pps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.pps.R;

public class ActivityWelcomeScreenBindingImpl extends ActivityWelcomeScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only main_layout is looked up by id, into slot 3; the other slots are filled from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.main_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWelcomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array: 0 the root layout, 1 the top text, 2 the button, 3
        // the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; only the view model, at local field id 0, is tracked.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[3]
            , (com.dalberia.pps.ui.components.CustomButton) bindings[2]
            , (com.dalberia.pps.ui.components.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.welcomeScreenGetStarted.setTag(null);
        this.welcomeScreenTopText.setTag(null);
        setRootTag(root);
        // Requests a full first bind, so the views are filled even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, but 0x4 lies inside both masks that executeBindings tests
                // (0x4 & 0x7 = 4, 0x4 & 0x5 = 4), so both the text and the listener are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value and any change not yet executed both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (2 == variableId) {
            setVm((com.dalberia.pps.ui.welcome_guide.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalberia.pps.ui.welcome_guide.WelcomeViewModel Vm) {
        // Moves observation from the previous view model to this one, so its notifications reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalberia.pps.ui.welcome_guide.WelcomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalberia.pps.ui.welcome_guide.WelcomeViewModel Vm, int fieldId) {
        // field id 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id 1: name
        if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids leave the flags alone and report the change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so changes that arrive during this pass set
        // fresh flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmName = null;
        android.view.View.OnClickListener vmOnGetStartedAndroidViewViewOnClickListener = null;
        com.dalberia.pps.ui.welcome_guide.WelcomeViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both locals stay null, so the text is cleared and the
                // button's listener is removed.
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                    // The listener is fetched only when the vm or full-rebind flag is set; a
                    // name-only change skips it.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read vm::onGetStarted
                        vmOnGetStartedAndroidViewViewOnClickListener = vm.onGetStarted();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.welcomeScreenGetStarted.setOnClickListener(vmOnGetStartedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library adapter compares the new text with the current one and skips the write
            // when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeScreenTopText, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): null
    flag mapping end*/
}
