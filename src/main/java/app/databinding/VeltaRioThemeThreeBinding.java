/*
 * Declares the views and bindable variables of the theme-three content belt layout, and the static
 * entry points that build it. All four inflate overloads and both bind overloads end in
 * ViewDataBinding calls with the same layout id, and the overloads without a component pass
 * DataBindingUtil's default. lso and viewModel are held here and read through the getters, but
 * written only by the implementing class's setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

/**
 * Abstract binding for the home_content_belt_theme_three layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class VeltaRioThemeThreeBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageButton imgBtSeeMore;

    @NonNull
    public final LinearLayout lytHeader;

    @NonNull
    public final ConstraintLayout lytSectionHeader;

    @NonNull
    public final VeltaRioItemRecyclerView recyclerView;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Read through getLso; assigned only in the implementing class's setLso.
     */
    @Bindable
    protected LifecycleOwner lso;

    /**
     * Read through getViewModel; assigned only in setViewModel.
     */
    @Bindable
    protected VeltaRioVM viewModel;

    protected VeltaRioThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageButton imgBtSeeMore,
            LinearLayout lytHeader,
            ConstraintLayout lytSectionHeader,
            VeltaRioItemRecyclerView recyclerView,
            AimTextView txtVwTitle) {
        // The local field count sets how many observable slots the parent binding keeps for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtSeeMore = imgBtSeeMore;
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Each implementation must store the value in lso and trigger whatever rebind its bindings
     * need.
     */
    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable VeltaRioVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public VeltaRioVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static VeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; either way the binding
        // for its root view is returned.
        return ViewDataBinding.<VeltaRioThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, root, attachToRoot, component);
    }

    @NonNull
    public static VeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root does not take layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<VeltaRioThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, null, false, component);
    }

    /**
     * The view must be the root of a home_content_belt_theme_three layout.
     */
    public static VeltaRioThemeThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioThemeThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view; the cast assumes
        // the view was inflated from this layout.
        return (VeltaRioThemeThreeBinding) bind(component, view, LayoutIds.home_content_belt_theme_three);
    }
}
