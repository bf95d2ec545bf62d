/*
 * Contract that SettingsVIPsPresenter uses to drive the VIP screen. It covers list content, edit
 * mode and menu icons, confirmation and message dialogs, navigation, returning a result, and the
 * guide overlay.
 */
package com.dalberia.pps.ui.settings_vips;

import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

public interface SettingsVIPsMvpView extends MvpView {
	void showErrorDialog(String message);

	void showOkDialog(String content);

	void setTitle(String title);

	void setVIPsList(List<VIPsModel> vipsList);

	void flipEditMode();

	void deleteVIP(String vipId);

	void showDeleteIcon();

	void hideDeleteIcon();

	void showAddIcon();

	void hideAddIcon();

	void showConfirmDeleteDialog(String Id);

	void showConfirmDeleteMultipleDialog();

	void navToEditAddVIPCaller();

	/**
	 * Reports whether the launching intent asked for a result; setVIPToReturn and closeScreen then
	 * deliver it.
	 */
	boolean startedForResult();

	void setVIPToReturn(VIPsModel callModel);

	void closeScreen();

    void showGuideOverlay();

    void hideGuideOverlay();

    boolean isGuideOverlayVisible();

    /**
     * The activity treats length as milliseconds and answers by calling
     * onEndDelayStartShowingOfOverlay.
     */
    void delayStartShowingOfOverlay(int length);

    void setGuideTitle(String title);

    void setGuideContent(String content);
}
