/*
 * Wires the debug home screen to DebugViewModel. Three click handlers forward taps on the bug
 * report, screenshot and login buttons to the view model, and the login container is shown or
 * hidden from the showLoginButton LiveData. setViewModel, invalidateAll and LiveData notifications
 * set bits in dirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits before touching views, attaching listeners only on a full invalidation.
 */
package app.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.BR;
import app.debug.DebugViewModel;
import callback.ClickHandler;

public class DebugHomeBindingImpl extends DebugHomeBinding implements ClickHandler.ClickCallback {

  private final OnClickListener mCallback1;

  private final OnClickListener mCallback4;

  private final OnClickListener mCallback5;

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  private final LinearLayout rootLayout;

  private final LinearLayout bugReportButton;

  private final LinearLayout screenshotButton;

  private final LinearLayout loginButton;

  private final LinearLayout loginContainer;

  /**
   * Bit 0x1 marks a showLoginButton change, 0x2 a new view model, and 0x4 a full invalidation; 0x8
   * and 0x10 are set only on the local copy inside executeBindings.
   */
  private long dirtyFlags = -1L;

  public DebugHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private DebugHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot: index 0 holds the showLoginButton LiveData registered in
    // executeBindings and routed back through onFieldChange case 0.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bugReportButton = (LinearLayout) bindings[1];
    this.bugReportButton.setTag(null);
    this.loginButton = (LinearLayout) bindings[4];
    this.loginButton.setTag(null);
    this.loginContainer = (LinearLayout) bindings[3];
    this.loginContainer.setTag(null);
    this.screenshotButton = (LinearLayout) bindings[2];
    this.screenshotButton.setTag(null);
    setRootTag(root);
    // Each handler gets this binding and an id; _internalCallbackOnClick switches on ids 1, 2 and
    // 3 for bug report, screenshot report and login.
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback4 = new ClickHandler(this, 2);
    this.mCallback5 = new ClickHandler(this, 3);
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
      long dirtyFlags = 0;
      synchronized(this) {
          // Copies and clears the flags under the lock, so a change flagged while views are being
          // updated triggers another pass rather than being lost.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      LiveData<Boolean> showLoginButton = null;
      int androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGetVisibility = 0;
      DebugViewModel viewModel = this.viewModel;
      Boolean showLoginButtonGet = null;
      boolean androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGet = false;

      if ((dirtyFlags & 0x7L) != 0) {

              if (viewModel != null) {
                  // read viewModel.showLoginButton
                  showLoginButton = viewModel.getShowLoginButton();
              }
          // Re-registers slot 0 on every pass, moving observation to the new LiveData after a view
          // model change, or dropping it when the value is null.
          updateLiveDataRegistration(0, showLoginButton);


          // A null LiveData or a null value unboxes to false. For example, before any view model
          // is set showLoginButton stays null, so the container resolves to View.GONE.
          if (showLoginButton != null) {
              // read viewModel.showLoginButton.getValue()
              showLoginButtonGet = showLoginButton.getValue();
          }

              // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoginButton.getValue())
              androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGet = ViewDataBinding.safeUnbox(showLoginButtonGet);
          if((dirtyFlags & 0x7L) != 0) {
              if(androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGet) {
                      dirtyFlags |= 0x10L;
              }
              else {
                      dirtyFlags |= 0x8L;
              }
          }


              // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoginButton.getValue()) ? View.VISIBLE : View.GONE
              androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGetVisibility = androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGet ? View.VISIBLE : View.GONE;
      }
      // Only the 0x4 bit reattaches listeners. After setViewModel alone the flags are 0x2, which
      // passes the 0x7 test but not this one; the listeners read this.viewModel when clicked
      // anyway.
      if ((dirtyFlags & 0x4L) != 0) {

          this.bugReportButton.setOnClickListener(mCallback1);
          this.loginButton.setOnClickListener(mCallback5);
          this.screenshotButton.setOnClickListener(mCallback4);
      }
      if ((dirtyFlags & 0x7L) != 0) {

          this.loginContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoginButtonGetVisibility);
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 4;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((DebugViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DebugViewModel viewModel) {
    // Flags 0x2 and notifies BR.viewModel listeners before requesting a rebind, so the next pass
    // reads the new model's LiveData.
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeShowLoginButton((MutableLiveData<Boolean>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeShowLoginButton(MutableLiveData<Boolean> ShowLoginButton, int fieldId) {
      switch (fieldId) {
          // Only a BR._all notification marks 0x1 and returns true to request a rebind; other
          // field ids are ignored.
          case BR._all: {
              synchronized(this) {
                      dirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        DebugViewModel viewModel = this.viewModel;


        // The view model is read at click time, so a tap with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendBugReport();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        DebugViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendBugReportWithScreenshot();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        DebugViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.login();
        }
        break;
      }
    }
  }
}
