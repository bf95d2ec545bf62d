/*
 * Callbacks through which the add/edit presenter drives its screen: filling and reading the two
 * fields, revealing menu items, showing dialogs and closing.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsBlockedCallersAddEditMvpView extends MvpView {
	void setTitle(String title);
	void closeScreen();
	void showSaveIcon();
	void showDeleteIcon();
	void showErrorDialog(String message);
	void showConfirmAddedBlockedCaller();
	void showOkDialog(String message);
	void setName(String name);
	void setNumber(String number);
	void disableNumberEdit();
	String getName();
	String getNumber();
	void showConfirmDeleteBlocked();
}
