/*
 * Base activity that lazily builds one ActivityComponents per instance, exposes its generated
 * component, and injects itself as PubInterViewActivity once a context becomes available. The
 * constructor registers the context listener, so injection runs inside super.onCreate, before
 * onCreate sets up the saved-state handle on the component manager; onDestroy clears that handle.
 * The default ViewModel factory is wrapped by ViewModelFactories.forActivity.
 */
package com.norbelia.code.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norbelia.code.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ActivityComponents;
import unnamed.PubInterViewActivityInjector;
import unnamed.ViewModelFactories;

/**
 * An activity that is injected using Hilt.
 */
public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager {
    // Lazily initialized by {@link #componentManager()}.
    private volatile ActivityComponents componentManagerRef;

    // Lock used to ensure the component manager is only initialized once.
    private final Object componentLock = new Object();
    /**
     * Guards inject so that a second context-available callback does not inject again.
     */
    private boolean injected = false;

    HiltComponentActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolders() {
        componentManager()
                .initSavedStateHandle();
    }

    /**
     * Returns a {@link ActivityComponents} instance providing access to the generated component.
     */
    public final ActivityComponents componentManager() {
        // Double-checked locking: the volatile field lets other threads see the finished
        // reference, and the second check inside the lock stops two threads that both saw null
        // from each creating a manager.
        if (componentManagerRef == null) {
            synchronized (componentLock) {
                if (componentManagerRef == null) {
                    componentManagerRef = createComponentManager();
                }
            }
        }
        return componentManagerRef;
    }

    /**
     * Creates the {@link ActivityComponents} used by {@link #componentManager()}.
     */
    protected ActivityComponents createComponentManager() {
        // Runs at most once per instance because componentManager caches the result; subclasses
        // may override it to return a different manager.
        return new ActivityComponents(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Inject this Activity. Called once on activity creation.
     */
    protected void inject() {
        if (!injected) {
            // The cast succeeds only when the runtime object is a PubInterViewActivity.
            injected = true;
            ((PubInterViewActivityInjector) generatedComponent()).injectPubInterViewActivity((PubInterViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the context listener has already injected by this point.
        initSavedStateHandleHolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The saved-state handle is cleared only after the base class has finished its own destroy
        // work.
        componentManager().clearSavedStateHandle();
    }
}
