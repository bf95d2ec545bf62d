/*
 * Declares dialer-screen operations for the number display, the dialer area, outbound number and
 * feature state, button sizing and the back-delete button; no state.
 */
package com.dalberia.pps.ui.maindash.actions;

public interface MainDashDialerActions {

    String getCurrentNumberDisplay();

    void updateNumberDisplay(String text);

    void showDialerSpace();

    void hideDialerSpace();

    void updateOutBoundNumber(String carrier);

    void disableOutboundFeature(boolean disabled);

    void adjustDiallerButtons(int buttonSize);

    void hideBackDeleteButton();

    void showBackDeleteButton();
}
