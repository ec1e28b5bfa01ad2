/*
 * Binds a view model to a layout holding a token header, a token text and a copy button, and
 * forwards button clicks to the view model's copyToken. Setters record what changed as bits in
 * dirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits in one locked step and pushes the view model's strings, token and primary
 * colour into the views. Bit 0x2 marks a new view model, and 0x4 is the full-rebind bit set by
 * invalidateAll, which also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.resources.BR;
import app.ui.IconBindings;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM;

@SuppressWarnings("unchecked")
public class PushNotificationTokenBinding extends PushNotificationTokenActionFragmentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first rebind; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    /**
     * A ClickHandler with method id 1 that calls back into _internalCallbackOnClick; it is
     * attached to the copy button only on a full rebind.
     */
    private final View.OnClickListener copyTokenListener;

    public PushNotificationTokenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 4 bound views, indexed 0 to 3, and hands them to the
        // private constructor; no included layouts or id-only views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int methodID, View view) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference. methodID is not consulted because the binding creates a single handler, and a
        // click with no view model does nothing.
        PushNotificationTokenActionFragmentVM PushNotificationTokenActionFragmentVM = viewModel;

        // viewModel is null or not
        boolean viewModelJavaLangObjectNull = (PushNotificationTokenActionFragmentVM) != null;

        if (viewModelJavaLangObjectNull) {
            PushNotificationTokenActionFragmentVM.copyToken();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs while views
            // are being updated sets fresh bits for another pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PushNotificationTokenActionFragmentVM viewModel = this.viewModel;
        // A new view model (0x2) and a full rebind (0x4) both refresh the derived values. Example:
        // after setViewModel alone the flags are 0x2, this mask gives 0x2, and text and colour are
        // rebound, while the 0x4 check below skips re-attaching the listener.
        long dirtyFlagsViewModel = dirtyFlags & 0x6L;
        // Each value stays null when the view model or the object it comes from is null, so the
        // views receive null rather than keeping old data.
        String viewModelGetToken = null;
        String stringsAccessibilityCopy = null;
        String stringsFcmToken = null;
        String viewModelGetPrimaryColorGetColor = null;

        if (dirtyFlagsViewModel != 0) {
            PrimaryColor viewModelGetPrimaryColor = null;
            Languages.Language.Strings viewModelGetStrings = null;
            if (viewModel != null) {
                // viewModel.getPrimaryColor()
                viewModelGetPrimaryColor = viewModel.getPrimaryColor();
                // viewModel.getToken()
                viewModelGetToken = viewModel.getToken();
                // viewModel.getStrings()
                viewModelGetStrings = viewModel.getStrings();
            }

            if (viewModelGetPrimaryColor != null) {
                // read viewModel.getPrimaryColor().getColor()
                viewModelGetPrimaryColorGetColor = viewModelGetPrimaryColor.getColor();
            }

            if (viewModelGetStrings != null) {
                // read viewModel.getStrings().getAccessibility_copy()
                stringsAccessibilityCopy = viewModelGetStrings.getAccessibility_copy();
                // read viewModel.getStrings().getFcm_token()
                stringsFcmToken = viewModelGetStrings.getFcm_token();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.copyButton.setOnClickListener(copyTokenListener);
        }
        if (dirtyFlagsViewModel != 0) {
            IconBindings.setImageIconColor(this.copyButton, viewModelGetPrimaryColorGetColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenHeader, stringsFcmToken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenText, viewModelGetToken);

            // The content description is only set when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.copyButton.setContentDescription(stringsAccessibilityCopy);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x4 alone drives every section of
            // executeBindings, since it lies in both masks used there.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        // Only stores the owner; unlike setViewModel it sets no dirty bit and requests no rebind.
        this.lso = lso;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than lso and viewModel, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PushNotificationTokenActionFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PushNotificationTokenActionFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable local fields, so nothing is observed here and
        // returning false requests no rebind.
        return false;
    }

    private PushNotificationTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AIMImageView) bindings[3]
            , (AimTextView) bindings[1]
            , (AimTextView) bindings[2]
        );

        // Clears the tags that mapBindings used to locate the views, before setRootTag tags the
        // root with this binding.
        this.copyButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tokenHeader.setTag(null);
        this.tokenText.setTag(null);
        setRootTag(root);
        copyTokenListener = new ClickHandler(this, 1);
        // Schedules the first full bind, which sets the listener and all the text.
        invalidateAll();
    }
}
