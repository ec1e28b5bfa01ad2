/*
 * Declares the abstract binding for one category list row, holding final references to the row's
 * check image, divider, background and wrapper layouts and title text view, plus a nullable row
 * view model. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the category_row layout id and casts the result to this type. The concrete subclass that
 * call returns is what implements setViewModel. Overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import app.resources.LayoutIds;

public abstract class CategoryRowBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected CategoryRowVM viewModel;
    public final AIMImageView imgVwCheck;
    public final View listDivider;
    public final LinearLayout lytBackground;
    public final FrameLayout lytCategoryRowWrapper;
    public final AimTextView txtVwSplitTitle;

    protected CategoryRowBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount, final AIMImageView imgVwCheck,
                                 final View listDivider, final LinearLayout lytBackground,
                                 final FrameLayout lytCategoryRowWrapper,
                                 final AimTextView txtVwSplitTitle) {
        // localFieldCount sizes the base class's table of observed fields for the subclass; the
        // five view references are only stored here and never looked up again.
        super(bindingComponent, root, localFieldCount);
        this.imgVwCheck = imgVwCheck;
        this.listDivider = listDivider;
        this.lytBackground = lytBackground;
        this.lytCategoryRowWrapper = lytCategoryRowWrapper;
        this.txtVwSplitTitle = txtVwSplitTitle;
    }

    /**
     * Abstract, so storing the row model and scheduling a rebind is left to the layout-specific
     * subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable final CategoryRowVM ViewModel);

    @androidx.annotation.Nullable
    public CategoryRowVM getViewModel() {
        return viewModel;
    }

    public static CategoryRowBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root,
                                             final boolean attachToRoot) {
        // The default component is whatever was last passed to
        // DataBindingUtil.setDefaultComponent, and null if nothing was.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryRowBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root,
                                             final boolean attachToRoot,
                                             @androidx.annotation.Nullable final Object bindingComponent) {
        // The cast succeeds only if the category_row layout resolves to a CategoryRowBinding
        // subclass; any other binding type throws ClassCastException here.
        return (CategoryRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.category_row, root, attachToRoot, bindingComponent);
    }

    public static CategoryRowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryRowBinding inflate(@NonNull final LayoutInflater inflater,
                                             @androidx.annotation.Nullable final Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container itself.
        return (CategoryRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.category_row, null, false, bindingComponent);
    }

    public static CategoryRowBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryRowBinding bind(@NonNull final View view,
                                          @androidx.annotation.Nullable final Object bindingComponent) {
        // Wraps a view that is already inflated instead of creating one; the view must come from
        // the category_row layout or the cast fails.
        return (CategoryRowBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.category_row);
    }

}
