/*
 * Holds the view references and the two variables for the search_theme_one layout binding, plus
 * static factories that inflate that layout or attach to an existing view. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). Subclasses
 * implement setViewModel and setLso, storing into the protected fields that the getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

import app.resources.LayoutIds;

public abstract class SearchSectionBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout lytHeader;
    /**
     * Public and final: each view is set once by the constructor and read directly by callers.
     */
    public final ConstraintLayout lytSectionHeader;
    public final SearchItemRecyclerView recyclerView;
    public final AimTextView txtVwSeeMore;
    public final AimTextView txtVwTitle;
    // variables
    protected SearchVM viewModel;
    /**
     * Exposed under the name lso through getLso and setLso.
     */
    protected androidx.lifecycle.LifecycleOwner lifecycleOwner;

    /**
     * The view arguments are stored unchanged, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected SearchSectionBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout lytHeader, final ConstraintLayout lytSectionHeader, final SearchItemRecyclerView recyclerView, final AimTextView txtVwSeeMore, final AimTextView txtVwTitle) {
        super(bindingComponent, root, localFieldCount);
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwSeeMore = txtVwSeeMore;
        this.txtVwTitle = txtVwTitle;
    }

    public SearchVM getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses store the value and schedule the rebind.
     */
    public abstract void setViewModel(final SearchVM viewModel);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lifecycleOwner;
    }

    public abstract void setLso(final androidx.lifecycle.LifecycleOwner lso);

    public static SearchSectionBindingBase bind(final View view) {
        // Same as the two-argument form, using DataBindingUtil.getDefaultComponent().
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSectionBindingBase bind(final View view, final Object component) {
        // The cast succeeds only if the view was inflated from search_theme_one with a binding of
        // this type; otherwise ClassCastException is thrown.
        return (SearchSectionBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.search_theme_one);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    public static SearchSectionBindingBase inflate(final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSectionBindingBase inflate(final LayoutInflater inflater, final Object component) {
        // A null parent with attachToRoot false gives a detached view tree.
        return (SearchSectionBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_one, null, false, component);
    }

    /**
     * root and attachToRoot are passed through unchanged, together with the default component.
     */
    public static SearchSectionBindingBase inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSectionBindingBase inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return (SearchSectionBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_one, root, attachToRoot, component);
    }
}
