/*
 * Gives ActionBottomSheetFragment, which sits on ActionSheetFragment, one Hilt fragment component
 * manager. The manager is made on the first call to componentManager and then kept. View models
 * come from Hilt's factory, which wraps the fragment's default factory.
 */
package actionsheet;

import app.ui.pushtoken.ActionSheetFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's base for ActionBottomSheetFragment: its view models come from the fragment component's factory. ActionBottomSheetFragment has no
 * fields to inject.
 */
public abstract class Hilt_ActionBottomSheetFragment extends ActionSheetFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentHolder;
  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets the unlocked read see a fully built
    // manager. The second check, made while holding componentLock, stops two threads from each
    // making a manager.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is passed to Hilt's factory, which wraps it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
