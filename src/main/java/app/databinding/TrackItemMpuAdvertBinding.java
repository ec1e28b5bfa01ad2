/*
 * Binds a track list item that shows an advert. It maps a wrapper FrameLayout and an AIMAdView
 * from the root, then pushes the view model's MPU advert config and listener into the advert view.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings later
 * snapshots and clears those bits under the instance lock and, if either low bit was set, calls
 * AdvertViewHelper.setAdvertConfig. No observable fields are registered, so edits inside the view
 * model are not picked up until setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.adverts.view.AIMAdView;
import app.resources.BR;
import app.advert.AdvertConfig;
import app.advert2.AdvertListener;
import app.advert2.AdvertViewHelper;

public class TrackItemMpuAdvertBinding extends TrackItemBinding {
  /**
   * Null because there are no included layouts and no id-only views to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout lytAdvertWrapper;

  private final AIMAdView advertView;

  // Bit 0x1: viewModel changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  public TrackItemMpuAdvertBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 views: index 0 is the wrapper and index 1 the advert view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TrackItemMpuAdvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.lytAdvertWrapper = (FrameLayout) bindings[0];
    // Clears the tag that the mapping step read from the view.
    this.lytAdvertWrapper.setTag(null);
    this.advertView = (AIMAdView) bindings[1];
    this.advertView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2, so the first executeBindings pass applies the advert
    // config.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until a pass clears the flags, and again after any setViewModel.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits together means that a setViewModel running during this pass
    // leaves its bit for the next pass, so the bit is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = this.viewModel;
    AdvertConfig viewModelMpuAdVMAdvertConfig = null;
    AdvertListener viewModelMpuAdVMAdvertListener = null;
    com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM viewModelMpuAdVM = null;

    // 0x3 covers both bits: after setViewModel 0x1 & 0x3 = 1, after invalidateAll 0x2 & 0x3 = 2,
    // so either triggers the update.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.mpuAdVM
        viewModelMpuAdVM = viewModel.getMpuAdVM();
      }


      // If viewModel or mpuAdVM is null, config and listener stay null and those nulls are still
      // passed to setAdvertConfig.
      if (viewModelMpuAdVM != null) {
        // read viewModel.mpuAdVM.advertConfig
        viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
        // read viewModel.mpuAdVM.advertListener
        viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      AdvertViewHelper.setAdvertConfig(this.advertView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the local field count is 0, so there is nothing to observe.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // True only for BR.viewModel; any other id returns false, and a value of the wrong type fails
    // at the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind schedules executeBindings rather than running it at once.
    super.requestRebind();
  }
}
