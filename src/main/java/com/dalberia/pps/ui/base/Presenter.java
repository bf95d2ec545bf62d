/*
 * Pairs a presenter with an MvpView through attachView and releases it through detachView.
 */
package com.dalberia.pps.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
