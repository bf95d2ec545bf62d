/*
 * Callbacks the dialer fragment's host activity must implement: one per key, delete, call,
 * contacts and favorites action, plus lifecycle notices and a measured button size. DialerFragment
 * casts its activity to this type in initialize.
 */
package com.dalberia.pps.ui.maindash.maindash_dialer;

public interface IDialerListener {

    void onAdjustDialerForScreen(int buttonwidth);

    void onPickOutboundNumber();

    void onDialer0Click();

    void onDialer1Click();

    void onDialer2Click();

    void onDialer3Click();

    void onDialer4Click();

    void onDialer5Click();

    void onDialer6Click();

    void onDialer7Click();

    void onDialer8Click();

    void onDialer9Click();

    void onLongPressDelete();

    void onBackDeleteClick();

    void onContactsClick();

    void onCallNumber();

    void onFavoriteClick();

    void onDialerFragmentCreate();

    void onDialerFragmentResume();

    void OnDialerError(Exception ex) throws Exception;

    void onLastNumberRedial();
}
