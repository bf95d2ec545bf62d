/*
 * Single-method callback that passes a clicked search query string onward.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

public interface MessagesSearchAdapterListener
{
	void onItemClick(String query);
}
