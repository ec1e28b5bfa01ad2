/*
 * Binds the fragment_search layout to a SearchFragmentVM and a LifecycleOwner, and exposes three
 * views: emptyView, recyclerView and searchView. The inflate overloads route through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, always with
 * fragment_search. Those without a component pass DataBindingUtil.getDefaultComponent(). Each
 * result is cast to this class, and the setters for both data values are abstract.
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

import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.SearchRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM;

@SuppressWarnings("unchecked")
public abstract class SearchFragmentBinding extends ViewDataBinding {
    /**
     * As with LayoutInflater, root supplies layout params and attachToRoot says whether the view
     * is added to it.
     */
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fixes root to null and attachToRoot to false, so the view is returned without a parent.
     */
    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_search, null, false, component);
    }

    @Nullable
    public static SearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.fragment_search);
    }

    /**
     * The three views are stored once, after ViewDataBinding receives the component, root and
     * local field count. The fields are final and cannot be reassigned.
     */
    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AimTextView emptyView, SearchRecyclerView recyclerView, AIMSearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable SearchFragmentVM viewModel);

    @Nullable
    public SearchFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AimTextView emptyView;
    @NonNull
    public final SearchRecyclerView recyclerView;
    @NonNull
    public final AIMSearchView searchView;
    /**
     * Only read by getLso, so it stays null until a subclass or code in this package assigns it.
     */
    protected LifecycleOwner lso;


    protected SearchFragmentVM viewModel;


}
