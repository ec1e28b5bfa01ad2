/*
 * Exposes the media route button of a toolbar actions layout and holds an action color string and
 * a toolbar view model for a subclass to bind. The inflate and bind overloads mirror one another.
 * Those without a component pass DataBindingUtil's default component, and each ends in the base
 * class with LayoutIds.toolbar_common_actions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

/**
 * Abstract binding for the toolbar_common_actions layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ToolbarCommonActionsBinding extends ViewDataBinding {

    @NonNull
    public final ThemeableMediaRouteButton mediaRouterButton;

    /**
     * Kept as a String and returned as stored by getActionColor; null is allowed.
     */
    @Bindable
    protected String actionColor;

    /**
     * Read and written through getViewModel and setViewModel, not through accessors named after
     * the field.
     */
    @Bindable
    protected ToolbarViewVM toolbarViewModel;

    /**
     * Only the media route button is held as a field, so any other view of the layout has to be
     * reached through getRoot.
     */
    protected ToolbarCommonActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ThemeableMediaRouteButton mediaRouterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaRouterButton = mediaRouterButton;
    }

    public abstract void setActionColor(@Nullable String actionColor);

    public abstract void setViewModel(@Nullable ToolbarViewVM viewModel);

    @Nullable
    public String getActionColor() {
        return actionColor;
    }

    @Nullable
    public ToolbarViewVM getViewModel() {
        return toolbarViewModel;
    }

    @NonNull
    public static ToolbarCommonActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot follows LayoutInflater
        // and adds the layout to root when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarCommonActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarCommonActionsBinding>inflateInternal(inflater, LayoutIds.toolbar_common_actions, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarCommonActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarCommonActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means layout parameters that would come from a parent are not applied to
        // the root.
        return ViewDataBinding.<ToolbarCommonActionsBinding>inflateInternal(inflater, LayoutIds.toolbar_common_actions, null, false, component);
    }

    /**
     * The view must be the root of a toolbar_common_actions layout.
     */
    public static ToolbarCommonActionsBinding bind(@NonNull View view) {
        // Uses the same default component as inflate, so both paths build bindings alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarCommonActionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind creating the binding registered for
        // toolbar_common_actions.
        return (ToolbarCommonActionsBinding) bind(component, view, LayoutIds.toolbar_common_actions);
    }
}
