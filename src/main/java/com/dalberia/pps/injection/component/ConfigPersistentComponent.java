package com.dalberia.pps.injection.component;

import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.injection.module.ActivityModule;

import dagger.Component;

/**
 * A dagger component that will live during the lifecycle of an Activity or Fragment but it won't
 * be destroyed during configuration changes.
 * Use the {@link ConfigPersistent} scope to annotate dependencies that need to survive
 * configuration changes.
 */
@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    /**
     * Each call builds a new ActivityComponent. It reaches application bindings only through
     * ApplicationComponent's accessors.
     */
    ActivityComponent activityComponent(ActivityModule activityModule);
}
