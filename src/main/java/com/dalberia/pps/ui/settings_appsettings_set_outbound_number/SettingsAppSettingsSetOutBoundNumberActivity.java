/*
 * Screen that lists outbound numbers and lets the user pick one. The presenter drives it: every
 * resume and every retry tap asks it to load. It then switches the screen among loading, retry and
 * list states and pushes the list and the selected id. A tap in the list reaches the presenter
 * through the listener built in setOutboundNumbers. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;

import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsAppSettingsSetOutBoundNumberActivity extends BaseActivity implements SettingsAppSettingsSetOutBoundNumberMvpView {

    @Inject SettingsAppSettingsSetOutboundNumberPresenter mPresenter;


    @BindView(R.id.my_toolbar) Toolbar myToolbar;
    @BindView(R.id.toolbar_title) CustomTextView toolbarTitle;
    @BindView(R.id.outbound_number_list) ListView outboundNumberList;
    @BindView(R.id.main_layout) LinearLayout mainLayout;
    @BindView(R.id.retry_button) CustomButton retryButton;
    @BindView(R.id.retry_layout) LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar) ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry) RelativeLayout templateLoadRetry;

    SetOutBoundNumberAdapter mAdapter;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, which uses the injected presenter.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_app_settings_set_out_bound_number);
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden so the custom toolbarTitle text is the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Number");

        mPresenter.attachView(this);
        initialize();
    }

    private void initialize() {

        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // SRC_IN paints the spinner in this fixed color while keeping the drawable's own shape and
        // transparency.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xff00a5da, PorterDuff.Mode.SRC_IN);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onActivityResumed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means coming back to the screen always refetches the list.
        mPresenter.onActivityResumed();
    }

    @Override
    public void showLoadingView() {
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // templateLoadRetry wraps both the spinner and the retry prompt, so it is visible in the
        // loading and retry states and hidden only by showView.
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setOutboundNumbers(List<OutboundNumberModel> items, String selectedId){
        outboundNumberList.setAdapter(null);
        // Each call builds a new adapter around the given list and id instead of updating the old
        // one.
        mAdapter = new SetOutBoundNumberAdapter(this, items, selectedId, new SetOutBoundNumberAdapterListener() {
            @Override
            public void itemSelected(View view, OutboundNumberModel item) {
                // The adapter has already moved its tick before this runs; the presenter only
                // stores the choice.
                mPresenter.onOutboundNumberSelected(item);

            }
        });

        outboundNumberList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSelectedId(String id){
        // Needs mAdapter from an earlier setOutboundNumbers call; before any list is set, mAdapter
        // is still null.
        mAdapter.updateSelectedId(id);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message){
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

}
