/*
 * Finds six views of SettingsAppSettingsActivity in a root view, checks that each id exists and
 * has the field's type, and stores it on the activity. Only the outbound-number row gets a
 * listener, which calls the activity's no-argument onClick. That row is kept in view7f0900bf so
 * unbind can detach it. unbind nulls all six fields and the listener, and throws if it is called
 * twice.
 */
package com.dalberia.pps.ui.settings_appsettings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsAppSettingsActivity_ViewBinding implements Unbinder
{
    private SettingsAppSettingsActivity target;

    private View view7f0900bf;

    @UiThread
    public SettingsAppSettingsActivity_ViewBinding( SettingsAppSettingsActivity target )
    {
        // Uses the window's decor view as the root, so setContentView must have run first.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public SettingsAppSettingsActivity_ViewBinding( final SettingsAppSettingsActivity target,
            View source )
    {
        this.target = target;

        View view;
        // Throws with the quoted field description if the id is missing or the view has a
        // different type.
        target.myToolbar = Utils.findRequiredViewAsType( source, R.id.my_toolbar,
                "field 'myToolbar'", Toolbar.class );
        target.toolbarTitle = Utils.findRequiredViewAsType( source, R.id.toolbar_title,
                "field 'toolbarTitle'", CustomTextView.class );
        target.currentOutboundNumber = Utils.findRequiredViewAsType( source,
                R.id.current_outbound_number, "field 'currentOutboundNumber'",
                CustomTextView.class );
        // The view is fetched untyped first because it is both cast into a field and given a
        // listener.
        view = Utils.findRequiredView( source, R.id.current_outbound_number_selection_area,
                "field 'currentOutboundNumberSelectionArea' and method 'onClick'" );
        target.currentOutboundNumberSelectionArea = Utils.castView( view,
                R.id.current_outbound_number_selection_area, "field 'currentOutboundNumberSelectionArea'",
                MaterialRippleLayout.class );
        view7f0900bf = view;
        // The debouncing listener drops rapid repeat taps, and the clicked view is not passed on
        // because onClick takes no argument.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.onClick();
            }
        } );
        target.mainLayout = Utils.findRequiredViewAsType( source, R.id.main_layout, "field 'mainLayout'",
                NestedScrollView.class );
        target.activitySettingsAppSettings = Utils.findRequiredViewAsType( source,
                R.id.activity_settings_app_settings, "field 'activitySettingsAppSettings'",
                RelativeLayout.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SettingsAppSettingsActivity target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Cleared before the fields, so a second call fails the check above.
        this.target = null;

        target.myToolbar = null;
        target.toolbarTitle = null;
        target.currentOutboundNumber = null;
        target.currentOutboundNumberSelectionArea = null;
        target.mainLayout = null;
        target.activitySettingsAppSettings = null;

        view7f0900bf.setOnClickListener( null );
        view7f0900bf = null;
    }
}
