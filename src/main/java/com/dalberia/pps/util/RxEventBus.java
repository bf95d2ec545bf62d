/*
 * Singleton-scoped event bus built on an RxJava PublishSubject. post pushes any object to the
 * current subscribers, and filteredObservable narrows the stream to one event type. A subscriber
 * receives only the events posted after it subscribes.
 */
package com.dalberia.pps.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;

@Singleton
public class RxEventBus {
    private final PublishSubject<Object> mBusSubject = PublishSubject.create();

    @Inject
    public RxEventBus() {
    }

    public void post(Object o) {
        mBusSubject.onNext(o);
    }

    public Observable<Object> observable() {
        return mBusSubject;
    }

    public <T> Observable<T> filteredObservable(final Class<T> eventClass) {
        return mBusSubject.ofType(eventClass);
    }
}
