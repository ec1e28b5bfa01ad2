/*
 * Declares the binding for the playbar layout. It exposes the title view and three bindable
 * inputs: a primary colour, the language strings and a player view model, which the implementing
 * class turns into view updates. Instances come from inflate, which builds the layout, or from
 * bind, which attaches to an inflated root. The overloads without a component forward to the
 * deprecated ones, passing the default component.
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
import app.di.PrimaryColor;
import app.player2.PlayerViewModel;
import app.resources.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;

/**
 * Abstract binding for the playbar layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class BindingBase extends ViewDataBinding {

    /**
     * Set once by the constructor from the view that the implementing class maps; it is never
     * reassigned.
     */
    @NonNull
    public final View title;

    /**
     * This field and the next two hold whatever the matching setter last stored; each getter
     * returns it unchanged, and each is null until set.
     */
    @Bindable
    protected PrimaryColor primaryColor;

    @Bindable
    protected Languages.Language.Strings strings;

    @Bindable
    protected PlayerViewModel viewModel;

    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View title) {
        super(_bindingComponent, _root, _localFieldCount);
        // The title view is passed in by the subclass, which finds it when it maps the layout.
        this.title = title;
    }

    public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);

    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

    @Nullable
    public PrimaryColor getPrimaryColor() {
        return primaryColor;
    }

    @Nullable
    public Languages.Language.Strings getStrings() {
        return strings;
    }

    @Nullable
    public PlayerViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BindingBase>inflateInternal(inflater, LayoutIds.playbar, root, attachToRoot, component);
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root unattached, so the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.<BindingBase>inflateInternal(inflater, LayoutIds.playbar, null, false, component);
    }

    /**
     * The view must be the root of a playbar layout.
     */
    public static BindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks the view up as a playbar root and casts the result to this type.
        return (BindingBase) bind(component, view, LayoutIds.playbar);
    }
}
