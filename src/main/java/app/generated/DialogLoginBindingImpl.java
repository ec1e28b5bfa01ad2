/*
 * Binds the login dialog's passcode field to PasscodePresenter in both directions and submits on
 * the enter action. executeBindings pushes the passcode LiveData value into the AIMEditText. A
 * text watcher, registered once, copies each edit back into that LiveData, and the enter callback
 * reaches _internalCallbackInvoke, which calls submit. dirtyFlags uses 0x1 for the passcode
 * LiveData, 0x2 for a new presenter and 0x4 for a full invalidation.
 */
package app.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.BR;
import app.login.vm.PasscodePresenter;
import kotlin.Unit;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.EditorActionBindingKt;
import callback.EditorEnterHandler;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogLoginBindingImpl extends DialogLoginBinding implements EditorEnterHandler.Listener {

  /**
   * Passed to onEditorEnterAction as a Kotlin Function0; built with this binding and source id 1.
   */
  private final Function0 mCallback6;

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  private final LinearLayout rootLayout;

  private final AIMEditText passcodeInput;

  // copies the edited text back into viewModel.passcode
  private InverseBindingListener passcodeInputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textString = TextViewBindingAdapter.getTextString(passcodeInput);
      PasscodePresenter viewModel = DialogLoginBindingImpl.this.viewModel;
      // If the presenter or its passcode LiveData is null, the typed text is dropped rather than
      // stored.
      if (viewModel != null) {
        MutableLiveData<String> passcode = viewModel.getPasscode();
        if (passcode != null) {
          passcode.setValue(textString);
        }
      }
    }
  };

  private long dirtyFlags = -1L;

  public DialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the passcode input.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.passcodeInput = (AIMEditText) bindings[1];
    this.passcodeInput.setTag(null);
    setRootTag(root);
    this.mCallback6 = new EditorEnterHandler(this, 1);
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
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      String passcodeJavaLangStringGet = null;
      LiveData<String> passcode = null;
      PasscodePresenter viewModel = this.viewModel;

      if ((dirtyFlags & 0x7L) != 0) {

              if (viewModel != null) {
                  // read viewModel.passcode
                  passcode = viewModel.getPasscode();
              }
          // Keeps slot 0 observing the current passcode LiveData, so a value set elsewhere flags
          // 0x1 and triggers a rebind.
          updateLiveDataRegistration(0, passcode);


          if (passcode != null) {
              // read viewModel.passcode.getValue()
              passcodeJavaLangStringGet = passcode.getValue();
          }
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // TextViewBindingAdapter.setText skips the update when the text already matches, so the
          // watcher's write-back does not restart the cycle.
          TextViewBindingAdapter.setText(this.passcodeInput, passcodeJavaLangStringGet);
      }
      // Runs only on a full invalidation; after setViewModel the flags are 0x2, so the text
      // updates but the existing watcher and enter action stay.
      if ((dirtyFlags & 0x4L) != 0) {

          EditorActionBindingKt.onEditorEnterAction(this.passcodeInput, mCallback6);
          TextViewBindingAdapter.setTextWatcher(this.passcodeInput, null, null, null, passcodeInputTextAttrChanged);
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
          setViewModel((PasscodePresenter) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PasscodePresenter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Marks 0x2 so the next pass re-reads getPasscode from the new presenter and moves the
        // LiveData registration to it.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangePasscode((MutableLiveData<String>) object, fieldId);
      }
      return false;
  }
  private boolean onChangePasscode(MutableLiveData<String> Passcode, int fieldId) {
      switch (fieldId) {
          // Only BR._all marks 0x1 and returns true; any other field id is reported as unchanged.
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
  public final Unit _internalCallbackInvoke(int sourceId) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    PasscodePresenter viewModel = this.viewModel;


    // sourceId is ignored because this binding creates only one such callback; with no presenter
    // set, the enter action does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.submit();
    }
    return null;
  }
}
