package com.dalberia.pps.ui.base;

/**
 * Loading, retry and content states every screen's view must handle.
 */
public interface MvpView {

    /**
     * shows the loading view on top of the fragment
     */
    void showLoadingView();

    /**
     * shows the retry view on top of the fragment
     */
    void showRetryView();

    /**
     * shows the view after loading completes
     */
    void showView();

}
