/*
 * Binds the fragment_contacts layout to a ContactsFragmentVM and a LifecycleOwner. Each static
 * factory either inflates that layout through ViewDataBinding.inflateInternal or wraps a view that
 * is already inflated through ViewDataBinding.bind, then casts the result to this type. Overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one. No child views are exposed; both setters are abstract, and
 * the getters only read the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM;

@SuppressWarnings("unchecked")
public abstract class ContactsFragmentBinding extends ViewDataBinding {
    /**
     * As with LayoutInflater, root lends its layout params to the inflated view, and attachToRoot
     * decides whether the view is also added to root.
     */
    @NonNull
    public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContactsFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attach give a detached view with no parent layout params, which
        // the caller must add to a hierarchy.
        return (ContactsFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_contacts, null, false, component);
    }

    @Nullable
    public static ContactsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ContactsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContactsFragmentBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.fragment_contacts);
    }

    protected ContactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable ContactsFragmentVM viewModel);

    @Nullable
    public ContactsFragmentVM getViewModel() {
        return viewModel;
    }

    /**
     * Nothing in this class writes lso or viewModel, so both getters return null until a subclass
     * or code in this package assigns them.
     */
    protected LifecycleOwner lso;


    protected ContactsFragmentVM viewModel;


}
