/*
 * Holds at most one view reference: attachView replaces it and detachView clears it. Subclasses
 * call checkViewAttached before touching the view, to fail fast with a clear exception instead of
 * a NullPointerException.
 */
package com.dalberia.pps.ui.base;

/**
 * Base class for presenters. Holds the attached view; getMvpView returns null once detached.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        // Throws an unchecked exception, so callers need no throws clause.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
