/*
 * Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with the activity_on_demand layout id. The forms without a component
 * pass DataBindingUtil's default one. setViewModel is abstract, so the subclass decides how a new
 * model is stored in mViewModel and rebound.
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
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

/**
 * Abstract binding for the activity_on_demand layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ActivityOnDemandBindingBase extends ViewDataBinding {

    @NonNull
    public final AIMAppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout lytContent;

    @NonNull
    public final AIMToolbar toolbar;

    /**
     * A nested binding for an included layout rather than a plain view.
     */
    @NonNull
    public final ToolbarCommonActionsBinding toolbarActions;

    @Bindable
    protected OnDemandActivityVM mViewModel;

    protected ActivityOnDemandBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMAppBarLayout appBarLayout,
            FrameLayout lytContent,
            AIMToolbar toolbar,
            ToolbarCommonActionsBinding toolbarActions) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    public abstract void setViewModel(@Nullable OnDemandActivityVM viewModel);

    @Nullable
    public OnDemandActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOnDemandBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOnDemandBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnDemandBindingBase>inflateInternal(inflater, LayoutIds.activity_on_demand, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOnDemandBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOnDemandBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityOnDemandBindingBase>inflateInternal(inflater, LayoutIds.activity_on_demand, null, false, component);
    }

    /**
     * The view must be the root of a activity_on_demand layout.
     */
    public static ActivityOnDemandBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnDemandBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the binding created for activity_on_demand must be a
        // subclass of it.
        return (ActivityOnDemandBindingBase) bind(component, view, LayoutIds.activity_on_demand);
    }
}
