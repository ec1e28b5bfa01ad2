/*
 * Holds the views of the activity_news layout and the NewsActivityVM variable that a subclass
 * binds to them. These views are the app bar, the full-screen container, the content frame, the
 * toolbar and the included toolbar-actions binding. Every inflate overload ends in inflateInternal
 * with LayoutIds.activity_news. The bind overloads look up an existing view's binding by the same
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;

/**
 * Abstract binding for the activity_news layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class PlayBarBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout fullScreenContainer;

    @NonNull
    public final FrameLayout lytContent;

    @NonNull
    public final AIMToolbar toolbar;

    /**
     * A binding of an included layout rather than a plain view, so its own variables are set
     * through this object.
     */
    @NonNull
    public final ToolbarCommonActionsBinding toolbarActions;

    @Bindable
    protected NewsActivityVM mViewModel;

    protected PlayBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout fullScreenContainer,
            FrameLayout lytContent,
            AIMToolbar toolbar,
            ToolbarCommonActionsBinding toolbarActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.fullScreenContainer = fullScreenContainer;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    /**
     * The implementation stores the model in mViewModel, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable NewsActivityVM viewModel);

    @Nullable
    public NewsActivityVM getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the tree is not added to it.
        return ViewDataBinding.<PlayBarBindingBase>inflateInternal(inflater, LayoutIds.activity_news, root, attachToRoot, component);
    }

    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the inflated root gets no layout parameters
        // from a parent.
        return ViewDataBinding.<PlayBarBindingBase>inflateInternal(inflater, LayoutIds.activity_news, null, false, component);
    }

    /**
     * The view must be the root of a activity_news layout.
     */
    public static PlayBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by layout id through the base class, then casts it to
        // this type.
        return (PlayBarBindingBase) bind(component, view, LayoutIds.activity_news);
    }
}
