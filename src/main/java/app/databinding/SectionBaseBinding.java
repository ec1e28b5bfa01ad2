/*
 * Declares the binding type for the search_theme_three layout, whose views are two header layouts,
 * an image button, a title text view and a SearchItemRecyclerView. It holds a LifecycleOwner and a
 * SearchVM that a concrete subclass binds to those views through its setters. The static methods
 * inflate the layout or bind an existing view through the data binding runtime. The runtime
 * returns the concrete binding for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

/**
 * Abstract binding for the search_theme_three layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class SectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageButton imgBtSeeMore;

    @NonNull
    public final LinearLayout lytHeader;

    @NonNull
    public final ConstraintLayout lytSectionHeader;

    @NonNull
    public final SearchItemRecyclerView recyclerView;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Both bindable values start null and change only through the subclass setters; the getters
     * return them as stored.
     */
    @Bindable
    protected LifecycleOwner lso;

    @Bindable
    protected SearchVM viewModel;

    /**
     * Each view goes into a final field, so the references are fixed for the binding's lifetime.
     * _localFieldCount is the number of observed fields the subclass keeps.
     */
    protected SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageButton imgBtSeeMore,
            LinearLayout lytHeader,
            ConstraintLayout lytSectionHeader,
            SearchItemRecyclerView recyclerView,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtSeeMore = imgBtSeeMore;
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable SearchVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public SearchVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SectionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates search_theme_three under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<SectionBaseBinding>inflateInternal(inflater, LayoutIds.search_theme_three, root, attachToRoot, component);
    }

    @NonNull
    public static SectionBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<SectionBaseBinding>inflateInternal(inflater, LayoutIds.search_theme_three, null, false, component);
    }

    /**
     * The view must be the root of a search_theme_three layout.
     */
    public static SectionBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; the cast holds only for a view
        // inflated from search_theme_three.
        return (SectionBaseBinding) bind(component, view, LayoutIds.search_theme_three);
    }
}
