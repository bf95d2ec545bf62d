/*
 * Hosts the welcome screen: it gets a WelcomeViewModel injected, binds it to the layout's vm
 * variable through data binding, and cancels the view model's work when the activity is destroyed.
 */
package com.dalberia.pps.ui.welcome_guide;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dalberia.pps.R;
import com.dalberia.pps.databinding.ActivityWelcomeScreenBinding;
import com.dalberia.pps.ui.base.BaseActivity;

import javax.inject.Inject;

public class WelcomeGuideActivity extends BaseActivity {

    @Inject
    WelcomeViewModel welcomeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the binding step, or welcomeViewModel would still be null
        // when it is handed to the layout.
        activityComponent().inject(this);
        ActivityWelcomeScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_screen);
        binding.setVm(welcomeViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels the view model's pending details request so it cannot update the bound name
        // after the screen is gone.
        welcomeViewModel.onDestroy();
    }

}
