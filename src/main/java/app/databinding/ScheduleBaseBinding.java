/*
 * Holds the views of the activity_schedule layout and the ScheduleActivityVM variable that a
 * subclass binds to them. These views are the app bar, the content frame, the toolbar and the
 * included toolbar-actions binding. The inflate overloads all end in inflateInternal with
 * LayoutIds.activity_schedule. The bind overloads look up an existing view's binding by that id.
 * The forms without a component argument use DataBindingUtil's default component.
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
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

/**
 * Abstract binding for the activity_schedule layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ScheduleBaseBinding extends ViewDataBinding {

    @NonNull
    public final AIMAppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout lytContent;

    @NonNull
    public final AIMToolbar toolbar;

    /**
     * A binding of an included layout, so its variables are set through this object rather than on
     * a view.
     */
    @NonNull
    public final ToolbarCommonActionsBinding toolbarActions;

    @Bindable
    protected ScheduleActivityVM viewModel;

    protected ScheduleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMAppBarLayout appBarLayout,
            FrameLayout lytContent,
            AIMToolbar toolbar,
            ToolbarCommonActionsBinding toolbarActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ScheduleActivityVM viewModel);

    @Nullable
    public ScheduleActivityVM getViewModel() {
        // Null until setViewModel has been called.
        return viewModel;
    }

    @NonNull
    public static ScheduleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only provides layout parameters.
        return ViewDataBinding.<ScheduleBaseBinding>inflateInternal(inflater, LayoutIds.activity_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static ScheduleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ScheduleBaseBinding>inflateInternal(inflater, LayoutIds.activity_schedule, null, false, component);
    }

    /**
     * The view must be the root of a activity_schedule layout.
     */
    public static ScheduleBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for the view by layout id through the base class and casts it to this
        // type.
        return (ScheduleBaseBinding) bind(component, view, LayoutIds.activity_schedule);
    }
}
