/*
 * Base binding for the web view activity layout. It holds the app bar, the content frame, the
 * toolbar and the included toolbar actions binding as final references, plus one view model
 * variable. The factories go through bind or inflateInternal with the activity_web_view layout id,
 * substituting the default binding component when none is passed. A subclass implements
 * setViewModel, and the getter reads back the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final AIMAppBarLayout appBarLayout;
    public final FrameLayout lytContent;
    public final AIMToolbar toolbar;
    /**
     * Nested binding for the included actions layout, so its views and variables are reached
     * through this object.
     */
    public final ToolbarCommonActionsBinding toolbarActions;
    protected WebViewActivityVM viewModel;

    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AIMAppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar,
                                     ToolbarCommonActionsBinding toolbarActions) {
        // The views arrive already resolved from the caller; the constructor only stores them in
        // the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    public static WebViewActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewActivityBinding bind(View view, Object component) {
        // The cast fails with ClassCastException if the framework returns a binding of another
        // type for the view.
        return (WebViewActivityBinding) bind(component, view, LayoutIds.activity_web_view);
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must
        // attach.
        return (WebViewActivityBinding) inflateInternal(inflater, LayoutIds.activity_web_view, null, false, component);
    }

    @Deprecated
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the tree joins root immediately; otherwise root only provides
        // layout parameters.
        return (WebViewActivityBinding) inflateInternal(inflater, LayoutIds.activity_web_view, root, attachToRoot, component);
    }

    public abstract void setViewModel(WebViewActivityVM viewModel);

    public WebViewActivityVM getViewModel() {
        // Null until a view model is assigned to the protected field.
        return viewModel;
    }
}
