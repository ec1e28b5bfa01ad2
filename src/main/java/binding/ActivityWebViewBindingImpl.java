/*
 * Keeps a FrameLayout, a web view and a progress bar in step with a WebViewPresenter through a
 * bitmask of dirty flags. setViewModel sets bit 0x4. Changes to the url and loading LiveData
 * arrive through onFieldChange on local field ids 0 and 1 and set bits 0x1 and 0x2, and
 * invalidateAll sets 0x8. executeBindings takes and clears the flags under the lock, reads the
 * presenter's webViewVM, and re-registers observers on its LiveData. It then passes the url and
 * callback to WebViewBindingKt.initWithUrl and turns the loading flag into the progress bar's
 * visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.webview2.WebViewPresenter;
import app.resources.BR;
import app.ui.WebViewBindingKt;
import app.ui.WebViewCallback;
import app.webview.WebViewController;

import com.renvolia.framework.mvvvm.view.AIMWebView;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The three views come from fixed positions in the mapBindings array: 0 is the root FrameLayout,
   * 1 the web view and 2 the progress bar.
   */
  private final FrameLayout mboundView0;

  private final AIMWebView mboundView1;

  private final ProgressBar mboundView2;

  // dirty bits: 0x1 webUrl, 0x2 loading, 0x4 viewModel, 0x8 everything
  private long mDirtyFlags = -1L;

  public ActivityWebViewBindingImpl(DataBindingComponent component, View view) {
    // mapBindings is asked for 3 views. With no includes and no id table, it finds the views only
    // by their binding tags.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1, which updateLiveDataRegistration
    // and onFieldChange use for webUrl and loading.
    super(component, root, 2);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag mapBindings used to find each view is cleared once the view is held in a final
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.renvolia.framework.mvvvm.view.AIMWebView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    // setRootTag ties the root view to this binding so that a later bind() on the same view finds
    // it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the initial values into the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 8 instead of OR-ing it in. Bit 0x8 is part of every mask executeBindings tests
        // (0xf, 0xd, 0xe), so every block runs on the next pass.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one set by a LiveData change, means executeBindings has not yet
        // consumed it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // viewModel is the only variable of this layout. Any other id leaves the binding unchanged and
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((WebViewPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WebViewPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in both 0xd and 0xe, so a new presenter re-reads both the url and the loading
      // state.
      mDirtyFlags |= 4L;
    }
    // Observers of this binding are told about the property first, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index given to updateLiveDataRegistration: 0 for the url LiveData,
    // 1 for the loading LiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelWebUrl((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelWebUrl(MutableLiveData<String> ViewModelWebUrl, int fieldId) {
    // LiveData notifications arrive with BR._all. Any other field id returns false, so no rebind
    // follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // Same rule as for the url, but it marks bit 0x2, which only the 0xe mask (loading, presenter,
    // all) covers.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during binding sets
      // fresh bits and causes another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String webViewPresenterWebUrl = null;
    WebViewCallback webViewPresenterWebViewVMCallback = null;
    int viewModelLoadingInt8 = 0;
    boolean viewModelLoadingGetValue = false;
    java.lang.Boolean viewModelLoadingGetValueViewModel = null;
    androidx.lifecycle.LiveData<java.lang.String> webViewPresenterWebUrlLiveData = null;
    WebViewController webViewPresenterWebViewVM = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
    WebViewPresenter viewModel = this.viewModel;

    // 0xf covers all four bits. The presenter's webViewVM is read only when something is dirty,
    // and stays null when the presenter is null.
    if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.webViewVM
                webViewPresenterWebViewVM = viewModel.getWebViewVM();
            }
        // 0xd is url (0x1), presenter (0x4) and all (0x8). A loading-only change, 0x2, gives 0x2 &
        // 0xd = 0, so the web view is not re-initialised.
        if ((dirtyFlags & 0xdL) != 0) {
                if (webViewPresenterWebViewVM != null) {
                    // read viewModel.webViewVM.webUrl
                    webViewPresenterWebUrlLiveData = webViewPresenterWebViewVM.getWebUrl();
                    // read viewModel.webViewVM.getCallback()
                    webViewPresenterWebViewVMCallback = webViewPresenterWebViewVM.getCallback();
                }


                // The registration is updated even when the LiveData is null. This releases the
                // observer on any earlier url LiveData after the presenter or webViewVM changes.
                updateLiveDataRegistration(0, webViewPresenterWebUrlLiveData);


                if (webViewPresenterWebUrlLiveData != null) {
                    // read viewModel.webViewVM.webUrl.getValue()
                    webViewPresenterWebUrl = webViewPresenterWebUrlLiveData.getValue();
                }
            }
        // 0xe is loading (0x2), presenter (0x4) and all (0x8). A url-only change, 0x1, skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (webViewPresenterWebViewVM != null) {
                    // read viewModel.webViewVM.loading
                    viewModelLoadingLiveData = webViewPresenterWebViewVM.getLoading();
                }


                updateLiveDataRegistration(1, viewModelLoadingLiveData);


                // If the LiveData or its value is null, the Boolean stays null. safeUnbox turns
                // that into false, so the progress bar becomes GONE.
                if (viewModelLoadingLiveData != null) {
                    // read viewModel.webViewVM.loading.getValue()
                    viewModelLoadingGetValueViewModel = viewModelLoadingLiveData.getValue();
                }


                // read viewModel.webViewVM.loading.getValue().booleanValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValueViewModel);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.webViewVM.loading.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelLoadingInt8 = viewModelLoadingGetValue
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
    }
    // The url and callback go out together. When webViewVM is null, initWithUrl receives null for
    // both.
    if ((dirtyFlags & 0xdL) != 0) {

        WebViewBindingKt.initWithUrl(this.mboundView1, webViewPresenterWebUrl, webViewPresenterWebViewVMCallback);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The progress bar is VISIBLE while loading is true and GONE otherwise.
        this.mboundView2.setVisibility(viewModelLoadingInt8);
    }
  }
}
