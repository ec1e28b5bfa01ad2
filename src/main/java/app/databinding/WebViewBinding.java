/*
 * Binds the fragment_web_view layout: four image buttons for back, forward, refresh and share,
 * inside a controls container, plus one WebViewFragmentVM variable. The static inflate and bind
 * factories pass the layout id to ViewDataBinding and cast the binding it returns. The constructor
 * stores the five views with ids that the base supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * Null until assigned; getViewModel returns it unchanged.
     */
    protected WebViewFragmentVM viewModel;

    public final AIMImageButton imgButNavBack;
    public final AIMImageButton imgButNavForward;
    public final AIMImageButton imgButRefresh;
    public final AIMImageButton imgButShare;
    public final LinearLayout lytWebViewControls;

    protected WebViewBinding(Object component, View view, int localFieldCount, AIMImageButton imgButNavBack,
            AIMImageButton imgButNavForward, AIMImageButton imgButRefresh, AIMImageButton imgButShare,
            LinearLayout lytWebViewControls) {
        // Hands the component, root view and observer count to the base before the button
        // references are kept.
        super(component, view, localFieldCount);
        this.imgButNavBack = imgButNavBack;
        this.imgButNavForward = imgButNavForward;
        this.imgButRefresh = imgButRefresh;
        this.imgButShare = imgButShare;
        this.lytWebViewControls = lytWebViewControls;
    }

    public WebViewFragmentVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(WebViewFragmentVM viewModel);

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates under root, attaching only when attachToRoot is true; the cast throws if this
        // id yields another binding class.
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_view, root, attachToRoot, component);
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding inflate(LayoutInflater inflater, Object component) {
        // Returns the controls view unattached, and the caller must add it to a parent.
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_view, null, false, component);
    }

    public static WebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bind(View view, Object component) {
        // Wraps views already inflated from fragment_web_view instead of creating them.
        return (WebViewBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_web_view);
    }
}
