/*
 * Adds Hilt injection to YouTubeActivity, a BaseStationActivity subclass. The constructor
 * registers a listener, and when the context becomes available the listener calls inject(), which
 * looks up the activity component via componentManager() and passes the activity to
 * injectYouTubeActivity. All component lookups share a single manager that is created lazily and
 * only once per instance. View models resolve through a Hilt factory that falls back to the
 * inherited one.
 */
package com.renvolia.templateapp.view.activity.youtube;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.station2.BaseStationActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_YouTubeActivity extends BaseStationActivity
    implements GeneratedComponentManagerHolder {
    /**
     * The internal {@link ActivityComponentManager} container.
     */
    private volatile ActivityComponentManager componentHolder;
    /**
     * A lock for thread-safe creation of {@link ActivityComponentManager}.
     */
  private final Object componentLock = new Object();

  private boolean injected = false;
  Hilt_YouTubeActivity() {
    // The listener is added for each new instance, so the subclass need not call inject() itself.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

  @Override
  public final Object generatedComponent() {
    // Delegates, so this method and componentManager() always work from the same single manager.
    return componentManager().generatedComponent();
  }

    /**
     * Gets or creates {@link ActivityComponentManager}.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

  /**
   * Injects this activity once, the first time its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Flipped before injecting so a re-entrant or repeated call skips.
      injected = true;
      ((YouTubeActivity_GeneratedInjector) generatedComponent()).injectYouTubeActivity((YouTubeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
