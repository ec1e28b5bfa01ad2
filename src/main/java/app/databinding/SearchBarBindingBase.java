/*
 * Declares the binding type for the search_bar layout, exposing its search view and holding the
 * font, accent and iconified-by-default values that a concrete subclass applies. The static
 * inflate and bind methods go through the data binding runtime. The runtime creates the concrete
 * binding for the layout id and returns it as this type.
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
import com.renvolia.framework.mvvvm.view.AIMSearchView;

/**
 * Abstract binding for the search_bar layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class SearchBarBindingBase extends ViewDataBinding {

    @NonNull
    public final AIMSearchView searchView;

    /**
     * The three values are boxed types, so each stays null until its setter runs, and the getters
     * return that null.
     */
    @Bindable
    protected String font;

    @Bindable
    protected Integer accent;

    @Bindable
    protected Boolean iconifiedByDefault;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the concrete subclass keeps.
     */
    protected SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMSearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }

    public abstract void setFont(@Nullable String font);

    public abstract void setAccent(@Nullable Integer accent);

    public abstract void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault);

    @Nullable
    public String getFont() {
        return font;
    }

    @Nullable
    public Integer getAccent() {
        return accent;
    }

    @Nullable
    public Boolean getIconifiedByDefault() {
        return iconifiedByDefault;
    }

    @NonNull
    public static SearchBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, as every overload here without a component
        // argument does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates search_bar under root. With attachToRoot false, root only supplies layout
        // parameters and the caller adds the view.
        return ViewDataBinding.<SearchBarBindingBase>inflateInternal(inflater, LayoutIds.search_bar, root, attachToRoot, component);
    }

    @NonNull
    public static SearchBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<SearchBarBindingBase>inflateInternal(inflater, LayoutIds.search_bar, null, false, component);
    }

    /**
     * The view must be the root of a search_bar layout.
     */
    public static SearchBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; the cast holds only when the
        // view was inflated from search_bar.
        return (SearchBarBindingBase) bind(component, view, LayoutIds.search_bar);
    }
}
