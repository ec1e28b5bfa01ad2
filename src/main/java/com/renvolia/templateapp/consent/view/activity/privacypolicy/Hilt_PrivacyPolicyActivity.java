/*
 * Supplies PrivacyPolicyActivity's Hilt component and its view model factory. The
 * ActivityComponentManager is made once, on first use, and every generatedComponent call goes
 * through it; getDefaultViewModelProviderFactory wraps the inherited factory.
 */
package com.renvolia.templateapp.consent.view.activity.privacypolicy;

import app.startup3.BaseActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's base for PrivacyPolicyActivity: its view models come from the activity component's factory. PrivacyPolicyActivity has no
 * fields to inject.
 */
public abstract class Hilt_PrivacyPolicyActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentHolder;
  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field is read without the lock, then checked again
    // under it, so two threads arriving together still create only one manager.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new ActivityComponentManager(this);
        }
      }
    }
    return componentHolder;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
