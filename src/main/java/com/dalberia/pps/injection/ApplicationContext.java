/*
 * Runtime-retained qualifier; the application component marks its exposed Context with it.
 */
package com.dalberia.pps.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
