/*
 * Declares the abstract binding for the news search fragment, exposing its background layout, the
 * no-data group with its image and text, and the text views for the result count and the search
 * term. It holds two nullable variables, a lifecycle owner and the search fragment view model,
 * whose setters are abstract and whose getters return the stored fields. All static inflate and
 * bind overloads resolve against the fragment_news_search layout id and cast the result to this
 * type. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM;

import app.resources.LayoutIds;

public abstract class FragmentNewsSearchBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected androidx.lifecycle.LifecycleOwner lso;

    @androidx.annotation.Nullable
    protected NewsSearchFragmentVM viewModel;
    public final ImageView imgVwNoData;
    public final RelativeLayout lytFragBackground;
    public final LinearLayout lytNoData;
    public final AimTextView txVwNoData;
    public final AimTextView txtVwNumResults;
    public final AimTextView txtVwSearchTerm;

    protected FragmentNewsSearchBinding(final Object bindingComponent, final View root,
                                        final int localFieldCount, final ImageView imgVwNoData,
                                        final RelativeLayout lytFragBackground,
                                        final LinearLayout lytNoData,
                                        final AimTextView txVwNoData,
                                        final AimTextView txtVwNumResults,
                                        final AimTextView txtVwSearchTerm) {
        // localFieldCount is forwarded untouched; this class observes nothing itself and only
        // stores the six view references that follow.
        super(bindingComponent, root, localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytFragBackground = lytFragBackground;
        this.lytNoData = lytNoData;
        this.txVwNoData = txVwNoData;
        this.txtVwNumResults = txtVwNumResults;
        this.txtVwSearchTerm = txtVwSearchTerm;
    }

    /**
     * Abstract because recording the change and requesting a rebind belong to the concrete
     * subclass.
     */
    public abstract void setLso(@androidx.annotation.Nullable final androidx.lifecycle.LifecycleOwner Lso);

    @androidx.annotation.Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    /**
     * Concrete subclasses store the model and decide which views the change refreshes.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable final NewsSearchFragmentVM ViewModel);

    @androidx.annotation.Nullable
    public NewsSearchFragmentVM getViewModel() {
        return viewModel;
    }

    public static FragmentNewsSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot) {
        // Passes the default binding component, which is null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot,
                                                    @androidx.annotation.Nullable final Object bindingComponent) {
        // The cast throws ClassCastException if fragment_news_search resolves to a different
        // binding class.
        return (FragmentNewsSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_search, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewsSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @androidx.annotation.Nullable final Object bindingComponent) {
        // No parent and attachToRoot false, so the root is returned unattached and the caller
        // places it.
        return (FragmentNewsSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_search, null, false, bindingComponent);
    }

    public static FragmentNewsSearchBinding bind(@NonNull final View view) {
        // Uses the default component to bind a view that already exists.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsSearchBinding bind(@NonNull final View view,
                                                 @androidx.annotation.Nullable final Object bindingComponent) {
        // The view must be the root of a fragment_news_search inflation, or the cast fails.
        return (FragmentNewsSearchBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_news_search);
    }

}
