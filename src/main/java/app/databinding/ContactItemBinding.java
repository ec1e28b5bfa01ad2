/*
 * Declares the typed binding for a contact grid cell. It exposes the icon, background frame and
 * title views as final fields and holds a bindable contact view model, whose setter a concrete
 * subclass supplies. The static factories either inflate the cell layout or bind a view that is
 * already inflated. The short overloads pass the default binding component to the component-taking
 * overloads, which call ViewDataBinding's inflateInternal or bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;

@SuppressWarnings("ConstantConditions")
public abstract class ContactItemBinding extends ViewDataBinding {
    @NonNull
    public final AIMImageView imgVwContactIcon;
    @NonNull
    public final FrameLayout lytCellBackground;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Only read in this class; assigning it and triggering a rebind are left to the subclass's
     * setViewModel.
     */
    @Bindable
    protected ContactVM mViewModel;

    /**
     * The subclass finds the three views in the inflated hierarchy and passes them in;
     * _localFieldCount goes straight to the base class.
     */
    protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AIMImageView imgVwContactIcon, FrameLayout lytCellBackground, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwContactIcon = imgVwContactIcon;
        this.lytCellBackground = lytCellBackground;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * The implementation must store the value in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable ContactVM viewModel);

    @Nullable
    public ContactVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //region Deprecated

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated cell is added to root as part
        // of inflation.
        return ((ContactItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.contact_item_grid_cell, root, attachToRoot, component));
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ContactItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.contact_item_grid_cell, null, false, component));
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    @NonNull
    public static ContactItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one, using the same
        // contact cell layout id.
        return ((ContactItemBinding) ViewDataBinding.bind(component, view, LayoutIds.contact_item_grid_cell));
    }
//endregion
}
