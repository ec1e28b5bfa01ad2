/*
 * Gives typed access to the fragment_news_gallery_item layout. It exposes a single
 * play-and-progress button fixed at construction, plus a Fragment and a gallery item view model
 * kept in protected fields for concrete subclasses to set. Instances come from inflate, which
 * creates the view tree, or from bind, which wraps an existing one. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

public abstract class TorleViaItemFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Returned unchanged by getFragment; it stays null until a subclass stores a fragment.
     */
    protected androidx.fragment.app.Fragment mFragment;
    protected com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM viewModel;
    public final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton imgBtOdPlay;

    @SuppressWarnings("deprecation")
    protected TorleViaItemFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton imgBtOdPlay
    ) {
        // localFieldCount goes straight to the base class, which sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
    }
    public abstract void setFragment(androidx.fragment.app.Fragment Fragment);

    public androidx.fragment.app.Fragment getFragment() {
        return mFragment;
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM ViewModel);

    public com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM getViewModel() {
        return viewModel;
    }

    public static TorleViaItemFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TorleViaItemFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Root and attachToRoot pass through unchanged, so the caller decides whether the view
        // joins the container now.
        return (TorleViaItemFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_news_gallery_item, root, attachToRoot, bindingComponent);
    }
    public static TorleViaItemFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TorleViaItemFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (TorleViaItemFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_news_gallery_item, null, false, bindingComponent);
    }
    public static TorleViaItemFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TorleViaItemFragmentBinding bind(View view, Object bindingComponent) {
        return (TorleViaItemFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.resources.LayoutIds.fragment_news_gallery_item);
    }
}
