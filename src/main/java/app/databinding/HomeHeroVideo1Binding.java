/*
 * Gives typed access to the home_hero_video1 layout: a link button, an art image and an
 * aspect-ratio header frame, plus one Video1VM variable. The static factories inflate or wrap the
 * layout through ViewDataBinding and cast the result. The constructor receives the three views
 * with ids from the base, and the abstract setter is left for a subclass to implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

public abstract class HomeHeroVideo1Binding extends ViewDataBinding {

    /**
     * Null until assigned; getViewModel returns it exactly as stored.
     */
    protected Video1VM viewModel;

    public final ImageButton btnVideoLink;

    public final AIMImageView imgVwArt;

    public final AIMAspectRatioFrameLayout lytHeader;

    protected HomeHeroVideo1Binding(Object component, View view, int localFieldCount, ImageButton btnVideoLink,
            AIMImageView imgVwArt, AIMAspectRatioFrameLayout lytHeader) {
        // Zero or more observed fields can be declared through localFieldCount; the base sizes its
        // observer slots from it before the views are stored.
        super(component, view, localFieldCount);
        this.btnVideoLink = btnVideoLink;
        this.imgVwArt = imgVwArt;
        this.lytHeader = lytHeader;
    }

    public Video1VM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(Video1VM viewModel);

    public static HomeHeroVideo1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroVideo1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A ClassCastException here means the layout id produced a different binding class.
        return (HomeHeroVideo1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_video1, root, attachToRoot, component);
    }

    public static HomeHeroVideo1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroVideo1Binding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attaching, so the returned root is detached and has no parent-derived
        // layout params.
        return (HomeHeroVideo1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_video1, null, false, component);
    }

    public static HomeHeroVideo1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroVideo1Binding bind(View view, Object component) {
        // Binds a view tree that was already inflated rather than creating one.
        return (HomeHeroVideo1Binding) ViewDataBinding.bind(component, view, LayoutIds.home_hero_video1);
    }
}
