/*
 * Runtime-retained injection scope, declared by the config-persistent component.
 */
package com.dalberia.pps.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
