package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.ui.bind.ViewBinder;

/**
 * Binds the Android Auto lock screen. The layout shows only its fixed message, so a new view
 * model is kept but sets no view.
 */
public class ActivityAndroidAutoLockScreenBindingImpl extends ActivityAndroidAutoLockScreenBinding {

  public ActivityAndroidAutoLockScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ViewBinder viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ViewBinder) variable);
      return true;
    }
    return false;
  }
}
