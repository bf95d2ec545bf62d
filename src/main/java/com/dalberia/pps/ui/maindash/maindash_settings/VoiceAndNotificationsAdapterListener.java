package com.dalberia.pps.ui.maindash.maindash_settings;

import android.view.View;

import com.dalberia.pps.models.ui.RecipientModel;

/**
 * Receives taps on VoiceAndNotificationsAdapter rows, at most one per row per second.
 */
public interface VoiceAndNotificationsAdapterListener {

	/**
	 *  If an item is selected/tapped
	 *
	 * @param view The view
	 * @param item The RecipientModel item
	 */
	void itemSelected(View view, RecipientModel item);
}
