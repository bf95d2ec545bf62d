/*
 * Screen that lists recipients for routing an extension, marks the chosen one, and acts as the
 * view for ExtensionRouteConfigPresenter. The presenter is injected and attached in onCreate,
 * asked to reload the list on every onResume, and detached in onDestroy. It pushes data back
 * through the MvpView setters. Taps on rows, the guide's OK button, the close icon and the back
 * key are forwarded to the presenter rather than handled here. The recipient list is shared by
 * reference with the adapter, so updates change it in place and then notify the adapter.
 */
package com.dalberia.pps.ui.extension_route_config;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.ClickListener;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.components.RecyclerViewTouchListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExtensionRouteConfigActivity extends BaseActivity implements ExtensionRouteConfigMvpView {

    /**
     * This is the same instance handed to the adapter in initialize. Assigning a new list here
     * instead of clearing and refilling would leave the adapter showing the old rows.
     */
    List<RecipientModel> mList = new ArrayList<>();

    ExtensionRouteConfigAdapter mAdapter;

    @Inject
    ExtensionRouteConfigPresenter extensionRouteConfigPresenter;

    @BindView(R.id.extension_route_close)
    ImageView extensionRouteClose;

    @BindView(R.id.extension_route_extension_name)
    CustomTextView extensionRouteExtensionName;

    @BindView(R.id.extension_route_config_extensions_list)
    RecyclerView extensionRouteConfigExtensionsList;

    @BindView(R.id.bottom_helper_text)
    CustomTextView bottomHelperText;

    @BindView(R.id.guide_overlay_title)
    CustomTextView guideOverlayTitle;

    @BindView(R.id.guide_overlay_content)
    CustomTextView guideOverlayContent;

    @BindView(R.id.guide_ok)
    CustomButton guideOk;

    @BindView(R.id.guide_overlay)
    RelativeLayout guideOverlay;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before attachView because the presenter field stays null until injection.
        activityComponent().inject(this);

        setContentView(R.layout.activity_extension_route_config);
        // Must follow setContentView, since the bound fields are looked up in the inflated layout;
        // initialize and every setter rely on them.
        ButterKnife.bind(this);

        extensionRouteConfigPresenter.attachView(this);

        initialize();
    }

    private void initialize() {
        // Starts with an empty selected name, so no row shows a tick until setSelectedRecipient is
        // called.
        mAdapter = new ExtensionRouteConfigAdapter(mList, "");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        extensionRouteConfigExtensionsList.setLayoutManager(mLayoutManager);
        extensionRouteConfigExtensionsList.setItemAnimator(new DefaultItemAnimator());
        extensionRouteConfigExtensionsList.setAdapter(mAdapter);

        guideOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extensionRouteConfigPresenter.onGuideOkClicked();
            }
        });

        extensionRouteConfigExtensionsList.addOnItemTouchListener(new RecyclerViewTouchListener(getApplicationContext(),
                extensionRouteConfigExtensionsList,
                new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes mList, the list the adapter displays, so the tapped row
                // maps to the same model.
                RecipientModel model = mList.get(position);
                extensionRouteConfigPresenter.onExtensionSelected(model);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        extensionRouteConfigPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list each time the screen comes
        // back to the foreground.
        extensionRouteConfigPresenter.loadExtensionList();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        extensionRouteConfigPresenter.onCloseRequest();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setExtensionList(List<RecipientModel> recipients) {
        // Cleared and refilled in place because the adapter holds this exact list. An empty
        // recipients list leaves the screen with no rows.
        mList.clear();

        for (RecipientModel rm : recipients) {
            mList.add(rm);
        }

        mAdapter.notifyDataSetChanged();

        // The presenter is told the list is shown only after the adapter has been notified.
        extensionRouteConfigPresenter.onViewShowed();
    }

    @Override
    public void setExtensionName(String extensionName) {
        extensionRouteExtensionName.setText(extensionName);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setBottomHelperText(String text) {
        bottomHelperText.setText(text);
    }

    @Override
    public void setSelectedRecipient(String recipientName) {
        mAdapter.setSelectedRecipientName(recipientName);
        // The adapter compares names while binding, so every row is rebound to move the tick.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGuideOverlay() {
        guideOverlay.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(fadeIn);
    }

    @Override
    public void hideGuideOverlay() {
        Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        guideOverlay.setAnimation(fadeOut);
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean isGuideOverlayVisible() {
        // INVISIBLE and GONE both count as hidden.
        return guideOverlay.getVisibility() == View.VISIBLE;
    }

    @Override
    public void delayStartShowingOfOverlay(int milliseconds) {
        // A no-argument Handler uses the calling thread's looper. After the given delay, for
        // example 1000 ms, the presenter's onEndDelayStartShowingOfOverlay runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                extensionRouteConfigPresenter.onEndDelayStartShowingOfOverlay();
            }
        }, milliseconds);
    }

    @Override
    public void setGuideTitle(String text) {
        guideOverlayTitle.setText(text);
    }

    @Override
    public void setGuideContent(String text) {
        guideOverlayContent.setText(text);
    }

    @Override
    public void showView() {
        mainLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.extension_route_close)
    public void onClick() {
        // The close icon and the back key both lead to the presenter's close request.
        extensionRouteConfigPresenter.onCloseRequest();
    }
}
