package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewBinder;

/**
 * Base binding of the Android Auto lock screen: a fixed message, with the lock screen's view
 * model as its only variable.
 */
public abstract class ActivityAndroidAutoLockScreenBinding extends ViewDataBinding {

  @Nullable
  protected ViewBinder mViewModel;

  protected ActivityAndroidAutoLockScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ViewBinder viewModel);

  @Nullable
  public ViewBinder getViewModel() {
    return mViewModel;
  }
}
