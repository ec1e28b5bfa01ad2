package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import app.startup.StartupPresenter;

/**
 * Abstract binding for the activity_intro layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class VersionBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout lytRoot;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView txtVersion;

    @Bindable
    protected StartupPresenter viewModel;

    protected VersionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout lytRoot,
            ProgressBar progress,
            TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytRoot = lytRoot;
        this.progress = progress;
        this.txtVersion = txtVersion;
    }

    public abstract void setViewModel(@Nullable StartupPresenter viewModel);

    @Nullable
    public StartupPresenter getViewModel() {
        return viewModel;
    }

    @NonNull
    public static VersionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VersionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VersionBindingBase>inflateInternal(inflater, LayoutIds.activity_intro, root, attachToRoot, component);
    }

    @NonNull
    public static VersionBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VersionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VersionBindingBase>inflateInternal(inflater, LayoutIds.activity_intro, null, false, component);
    }

    /**
     * The view must be the root of a activity_intro layout.
     */
    public static VersionBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VersionBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (VersionBindingBase) bind(component, view, LayoutIds.activity_intro);
    }
}
