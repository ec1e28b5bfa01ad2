/*
 * Concrete binding for the debug dialog layout. The constructor locates the root LinearLayout,
 * toolbar and content frame in one mapped array and hands the latter two to the base class. It
 * observes nothing, so its dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.presenter.PresenterBinder;

public class DebugDialogBindingImpl extends DebugDialogBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Views with these ids land at slots 1 and 2 of the array mapBindings returns; slot 0 is the
    // root, hence the array size of 3 passed in the constructor.
    viewIds.put(ViewIds.toolbar, 1);
    viewIds.put(ViewIds.fragment_content, 2);
  }

  private final LinearLayout rootLayout;


  /**
   * All bits stay set until the constructor's invalidateAll replaces the value with 2, the only
   * flag this class uses.
   */
  private long dirtyFlags = -1L;

  public DebugDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private DebugDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0, because no LiveData or observable is registered by this binding.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((PresenterBinder) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PresenterBinder viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
