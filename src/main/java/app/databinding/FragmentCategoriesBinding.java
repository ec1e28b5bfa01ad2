/*
 * Declares the abstract binding for the categories fragment, exposing its divider, categories
 * recycler view and description text, plus two nullable variables: a lifecycle owner and the
 * fragment view model. The setters for both variables are abstract, and the getters return the
 * protected fields as they stand. The static inflate and bind overloads all resolve against the
 * fragment_categories layout id, and those without a binding component use the process default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.CategoriesRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM;

import app.resources.LayoutIds;

public abstract class FragmentCategoriesBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected androidx.lifecycle.LifecycleOwner lso;

    @androidx.annotation.Nullable
    protected CategoriesFragmentVM viewModel;
    public final View listDivider;
    public final CategoriesRecyclerView recViewCategories;
    public final AimTextView txtVwDescription;

    protected FragmentCategoriesBinding(final Object bindingComponent, final View root,
                                        final int localFieldCount, final View listDivider,
                                        final CategoriesRecyclerView recViewCategories,
                                        final AimTextView txtVwDescription) {
        // The three view references are final and assigned once, so they point at the views of
        // this root for the binding's whole life.
        super(bindingComponent, root, localFieldCount);
        this.listDivider = listDivider;
        this.recViewCategories = recViewCategories;
        this.txtVwDescription = txtVwDescription;
    }

    /**
     * Declared abstract so the concrete subclass can decide how a new owner affects its bindings.
     */
    public abstract void setLso(@androidx.annotation.Nullable final androidx.lifecycle.LifecycleOwner Lso);

    @androidx.annotation.Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    /**
     * The subclass implementation is what records the change and triggers the rebind; assigning
     * the field alone would not refresh any view.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable final CategoriesFragmentVM ViewModel);

    @androidx.annotation.Nullable
    public CategoriesFragmentVM getViewModel() {
        return viewModel;
    }

    public static FragmentCategoriesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot,
                                                    @androidx.annotation.Nullable final Object bindingComponent) {
        // The cast fails with ClassCastException if fragment_categories resolves to some other
        // binding class.
        return (FragmentCategoriesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_categories, root, attachToRoot, bindingComponent);
    }

    public static FragmentCategoriesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @androidx.annotation.Nullable final Object bindingComponent) {
        // No parent and attachToRoot false, so the root comes back detached, as a fragment returns
        // it from its view-creation step.
        return (FragmentCategoriesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_categories, null, false, bindingComponent);
    }

    public static FragmentCategoriesBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoriesBinding bind(@NonNull final View view,
                                                 @androidx.annotation.Nullable final Object bindingComponent) {
        // Attaches a binding to an existing root view from the fragment_categories layout instead
        // of inflating a new one.
        return (FragmentCategoriesBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_categories);
    }

}
