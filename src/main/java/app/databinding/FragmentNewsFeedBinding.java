/*
 * Abstract binding for the news feed layout: a generated subclass passes the swipe layout to the
 * constructor and implements the two setters, which store into mLso and mViewModel for the getters
 * to return. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * fragment_news_feed; the overloads without a component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM;

/**
 * Base for the news feed fragment layout. It exposes the swipe-to-refresh layout plus a
 * LifecycleOwner and view model variables whose setters a subclass supplies.
 */
public abstract class FragmentNewsFeedBinding extends ViewDataBinding {
    /**
     * Assigned once, in the constructor, with whatever view the subclass passes.
     */
    public final AIMSwipeToRefreshLayout sTROnDemand;
    protected LifecycleOwner mLso;
    protected NewsFeedFragmentVM mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its slots for watched
     * observables from it.
     */
    protected FragmentNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AIMSwipeToRefreshLayout sTROnDemand
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sTROnDemand = sTROnDemand;
    }
    /**
     * The getter below only reads mLso, so an implementation must store the value there.
     */
    public abstract void setLso(LifecycleOwner lso);
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(NewsFeedFragmentVM viewModel);
    public NewsFeedFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated four-argument overload, adding the default component.
     */
    public static FragmentNewsFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The binding comes back typed from the layout id, so the layout must map to this class.
        return ViewDataBinding.<FragmentNewsFeedBinding>inflateInternal(inflater, LayoutIds.fragment_news_feed, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentNewsFeedBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the inflated root is left unattached for the
        // caller to add.
        return ViewDataBinding.<FragmentNewsFeedBinding>inflateInternal(inflater, LayoutIds.fragment_news_feed, null, false, component);
    }
    @Deprecated
    public static FragmentNewsFeedBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from fragment_news_feed.
        return (FragmentNewsFeedBinding)bind(component, view, LayoutIds.fragment_news_feed);
    }
}
