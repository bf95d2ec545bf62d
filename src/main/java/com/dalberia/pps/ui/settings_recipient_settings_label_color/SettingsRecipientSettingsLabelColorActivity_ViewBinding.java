/*
 * Looks up each view the activity needs by its layout id and stores it in the matching activity
 * field. unbind later clears all of them. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run. Every lookup is required, so a missing id or a
 * view of the wrong class fails at once instead of leaving a null field.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsRecipientSettingsLabelColorActivity_ViewBinding implements Unbinder {
    private SettingsRecipientSettingsLabelColorActivity target;

    public SettingsRecipientSettingsLabelColorActivity_ViewBinding(SettingsRecipientSettingsLabelColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsRecipientSettingsLabelColorActivity_ViewBinding(SettingsRecipientSettingsLabelColorActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view is missing or has
        // the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
        target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingsRecipientSettingsLabelColorActivity target = this.target;
        // unbind can only run once: target is cleared just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.toolbarTitle = null;
        target.myToolbar = null;
        target.mainLayout = null;
        target.retryButton = null;
        target.retryLayout = null;
        target.loadingProgressBar = null;
        target.templateLoadRetry = null;
    }
}
