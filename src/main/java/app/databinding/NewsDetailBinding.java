/*
 * Holds the views of the fragment_news_detail layout and three bound variables: a
 * NewsDetailFragmentVM, a Fragment and a FragmentManager. The static factories inflate the layout,
 * or wrap an existing tree, through ViewDataBinding and cast the result. The base then supplies
 * the eleven views with ids to the constructor. Each variable is kept in a protected field with a
 * plain getter, and its setter is abstract, so storing the value and refreshing the views is left
 * to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.NewsDetailNestedWebView;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM;

public abstract class NewsDetailBinding extends ViewDataBinding {

    /**
     * Unlike several sibling bindings, these fields carry an m prefix, but the getters and setters
     * drop it: getViewModel, getFragment and getFm.
     */
    protected NewsDetailFragmentVM mViewModel;
    protected Fragment mFragment;
    /**
     * Read back unchanged by getFm; null until something assigns it.
     */
    protected FragmentManager mFm;

    public final AIMNestedWebViewAppBarLayout appbar;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final AIMPlayAndProgressButton imgBtOdPlay;
    public final ImageButton imgBtOptions;
    public final CoordinatorLayout mainContent;
    public final ViewPager2 pgrTorleVia;
    public final Toolbar toolbar;
    public final AimTextView txtVwAuthor;
    public final AimTextView txtVwDate;
    public final AimTextView txtVwTitle;
    public final NewsDetailNestedWebView webVwDescription;

    protected NewsDetailBinding(Object component, View view, int localFieldCount, AIMNestedWebViewAppBarLayout appbar,
            CollapsingToolbarLayout collapsingToolbarLayout, AIMPlayAndProgressButton imgBtOdPlay,
            ImageButton imgBtOptions, CoordinatorLayout mainContent, ViewPager2 pgrTorleVia, Toolbar toolbar,
            AimTextView txtVwAuthor, AimTextView txtVwDate, AimTextView txtVwTitle,
            NewsDetailNestedWebView webVwDescription) {
        // The base stores the component and root view and prepares localFieldCount observer slots
        // before the view references are kept.
        super(component, view, localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgBtOptions = imgBtOptions;
        this.mainContent = mainContent;
        this.pgrTorleVia = pgrTorleVia;
        this.toolbar = toolbar;
        this.txtVwAuthor = txtVwAuthor;
        this.txtVwDate = txtVwDate;
        this.txtVwTitle = txtVwTitle;
        this.webVwDescription = webVwDescription;
    }

    public FragmentManager getFm() {
        return this.mFm;
    }

    public Fragment getFragment() {
        return this.mFragment;
    }

    public NewsDetailFragmentVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Each of these three setters is declared separately, so setting one variable leaves the other
     * two as they were.
     */
    public abstract void setFm(FragmentManager fm);

    public abstract void setFragment(Fragment fragment);

    public abstract void setViewModel(NewsDetailFragmentVM viewModel);

    public static NewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under the given root, attaching it only when
        // attachToRoot is true, and the cast fails if the id maps to another binding class.
        return (NewsDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail, root, attachToRoot, component);
    }

    public static NewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must later attach the returned root.
        return (NewsDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail, null, false, component);
    }

    public static NewsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDetailBinding bind(View view, Object component) {
        // Wraps views that already exist from this layout; nothing new is inflated.
        return (NewsDetailBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_news_detail);
    }
}
