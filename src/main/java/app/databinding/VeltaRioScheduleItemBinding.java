/*
 * Binds the home_content_belt_schedule_item_view_theme_one layout to a VeltaRioScheduleEpisodeVM
 * and exposes its imgVwArt, txtVwSubTitle and txtVwTitle views. Every factory hands that layout id
 * to ViewDataBinding and casts the returned binding to this class, so the id and the class must
 * match. It uses DataBindingUtil.getDefaultComponent() when no component is passed. No
 * LifecycleOwner is held.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.VeltaRioScheduleEpisodeVM;

@SuppressWarnings("unchecked")
public abstract class VeltaRioScheduleItemBinding extends ViewDataBinding {
    /**
     * Inflates with root as the source of layout params and, when attachToRoot is true, adds the
     * view to root.
     */
    @NonNull
    public static VeltaRioScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VeltaRioScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VeltaRioScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_schedule_item_view_theme_one, root, attachToRoot, component);
    }

    @NonNull
    public static VeltaRioScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root is null and attachToRoot is false here, so the item view comes back detached.
     */
    @Deprecated
    @NonNull
    public static VeltaRioScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VeltaRioScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_schedule_item_view_theme_one, null, false, component);
    }

    @Nullable
    public static VeltaRioScheduleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated. The result may be null, and a binding of another
     * class would make the cast throw ClassCastException.
     */
    @Deprecated
    @Nullable
    public static VeltaRioScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VeltaRioScheduleItemBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.home_content_belt_schedule_item_view_theme_one);
    }

    /**
     * Keeps the three views in final fields after the super call. The two AimTextView arguments
     * share a type, so their order must match the caller's.
     */
    protected VeltaRioScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable VeltaRioScheduleEpisodeVM viewModel);

    @Nullable
    public VeltaRioScheduleEpisodeVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public final AIMImageView imgVwArt;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Not assigned in this class, so getViewModel returns null until a subclass or code in this
     * package sets it.
     */
    protected VeltaRioScheduleEpisodeVM viewModel;


}
