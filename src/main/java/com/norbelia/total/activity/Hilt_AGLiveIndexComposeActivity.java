package com.norbelia.total.activity;

import com.norbelia.total.activity.base.AGBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityComponents;

/**
 * Base of the @AndroidEntryPoint live index screen, written by hand as there is no Hilt code
 * generation. The screen has no injected fields, so it only hands out the app's component.
 */
public abstract class Hilt_AGLiveIndexComposeActivity extends AGBaseActivity implements GeneratedComponentManager {

    @Override
    public final Object generatedComponent() {
        return new ActivityComponents(this).generatedComponent();
    }
}
