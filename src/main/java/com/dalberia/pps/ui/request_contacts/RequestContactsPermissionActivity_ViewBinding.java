/*
 * Looks up the close button, allow-access button and skip text in a root view, casts each to its
 * field type and stores it on the activity. Click listeners on the first two call the activity's
 * onClick(View). Those two views are also kept in view7f0900ad and view7f090072 so that unbind can
 * detach them. unbind clears every field and listener and may run only once.
 */
package com.dalberia.pps.ui.request_contacts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class RequestContactsPermissionActivity_ViewBinding implements Unbinder
{
    private RequestContactsPermissionActivity target;

    private View view7f0900ad;
    private View view7f090072;

    @UiThread
    public RequestContactsPermissionActivity_ViewBinding( RequestContactsPermissionActivity target )
    {
        // The one-argument form uses the window's decor view as the root, so the layout must
        // already be set.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public RequestContactsPermissionActivity_ViewBinding( final RequestContactsPermissionActivity target, View source )
    {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing from the layout, so a renamed
        // view fails here rather than later.
        view = Utils.findRequiredView( source, R.id.close, "field 'close' and method 'onClick'" );
        target.close = Utils.castView( view, R.id.close, "field 'close'", ImageView.class );
        view7f0900ad = view;
        // The debouncing listener filters rapid repeat taps and passes the clicked view on, so
        // onClick can switch on its id.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.onClick( clicked );
            }
        } );
        view = Utils.findRequiredView( source, R.id.allow_access_button, "field 'allowAccessButton' and method 'onClick'" );
        target.allowAccessButton = Utils.castView( view, R.id.allow_access_button, "field 'allowAccessButton'", CustomButton.class );
        view7f090072 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.onClick( clicked );
            }
        } );
        // No listener is attached here, because the activity sets skip_for_now's click handler
        // itself.
        target.skipForNow = Utils.findRequiredViewAsType( source, R.id.skip_for_now, "field 'skipForNow'", CustomTextView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RequestContactsPermissionActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.close = null;
        target.allowAccessButton = null;
        target.skipForNow = null;

        view7f0900ad.setOnClickListener( null );
        view7f0900ad = null;
        view7f090072.setOnClickListener( null );
        view7f090072 = null;
    }
}
