/*
 * Single-method callback that receives one value of type T.
 */
package com.dalberia.pps.models;

public interface Listener<T> {
    void on(T value);
}
