/*
 * Declares the views of the start-up screen binding and its StartupPresenter variable. A subclass
 * finds the views, passes them to the constructor, and supplies setViewModel and the binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.startup.StartupPresenter;

/**
 * Abstract binding of activity_intro (the start-up screen): its views, and the StartupPresenter
 * whose version text it shows.
 */
public abstract class VersionBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout lytRoot;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView txtVersion;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It is null until that
     * is called.
     */
    @Bindable
    protected StartupPresenter viewModel;

    protected VersionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout lytRoot, ProgressBar progress, TextView txtVersion) {
        // _localFieldCount is the number of observable slots the subclass may register.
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
}
