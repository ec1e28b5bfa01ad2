/*
 * Exposes the views of the empty-state news layout as final fields: a no-data image and text
 * inside a LinearLayout, next to a news-feed recycler view. It also keeps a Strings value that
 * subclass implementations of setStrings store. Callers get an instance only from the static
 * factories: the inflate overloads build the view tree from
 * LayoutIds.empty_state_news_recycler_view, and bind wraps a tree already inflated from that
 * layout. The shorter overloads only add DataBindingUtil's default component and then delegate to
 * the forms that take a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView;

public abstract class EmptyStateNewsRecyclerViewBinding extends ViewDataBinding {
    public final AIMImageView imgVwNoData;
    public final LinearLayout lytNoData;
    public final NewsFeedItemsRecyclerView recyclerView;
    public final AimTextView txVwNoData;
    /**
     * Holds the last Strings passed to a subclass's setStrings. Java leaves it null until it is
     * assigned, so getStrings can return null.
     */
    protected Languages.Language.Strings mStrings;

    /**
     * Receives the child views already located and stores each in its final field. A binding
     * therefore never switches to different views later.
     */
    protected EmptyStateNewsRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AIMImageView imgVwNoData
        , LinearLayout lytNoData
        , NewsFeedItemsRecyclerView recyclerView
        , AimTextView txVwNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }
    public abstract void setStrings(Languages.Language.Strings strings);
    public Languages.Language.Strings getStrings() {
        return mStrings;
    }

    public static EmptyStateNewsRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyStateNewsRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyStateNewsRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyStateNewsRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EmptyStateNewsRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, root, attachToRoot, component);
    }
    @Deprecated
    public static EmptyStateNewsRecyclerViewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<EmptyStateNewsRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, null, false, component);
    }
    @Deprecated
    public static EmptyStateNewsRecyclerViewBinding bind(View view, Object component) {
        return (EmptyStateNewsRecyclerViewBinding)bind(component, view, LayoutIds.empty_state_news_recycler_view);
    }
}
