/*
 * Declares the binding type for the setting_link_row layout: a title text view and an image view
 * inside two LinearLayouts. It carries four bindable inputs: a style, a title, a click listener
 * and a primary colour kept as a String. The concrete subclass applies these through its setters.
 * The static methods inflate setting_link_row or bind an existing view from it through the data
 * binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Abstract binding for the setting_link_row layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class SettingsLinkBindingBase extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwNextIndicator;

    @NonNull
    public final LinearLayout lytBackground;

    @NonNull
    public final LinearLayout lytSettingLinkWrapper;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * All four bindable values start null and change only through the subclass setters.
     */
    @Bindable
    protected Styles.Style mStyle;

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Held as a String rather than a colour int, and the getter returns it exactly as stored.
     */
    @Bindable
    protected String mPrimaryColor;

    /**
     * The four views go into final fields; _localFieldCount is the number of observed fields the
     * subclass keeps.
     */
    protected SettingsLinkBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwNextIndicator,
            LinearLayout lytBackground,
            LinearLayout lytSettingLinkWrapper,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNextIndicator = imgVwNextIndicator;
        this.lytBackground = lytBackground;
        this.lytSettingLinkWrapper = lytSettingLinkWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setStyle(@Nullable Styles.Style style);

    public abstract void setTitle(@Nullable String title);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setPrimaryColor(@Nullable String primaryColor);

    @Nullable
    public Styles.Style getStyle() {
        return mStyle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Nullable
    public String getPrimaryColor() {
        return mPrimaryColor;
    }

    @NonNull
    public static SettingsLinkBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsLinkBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates setting_link_row under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<SettingsLinkBindingBase>inflateInternal(inflater, LayoutIds.setting_link_row, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsLinkBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsLinkBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the returned root view to a hierarchy.
        return ViewDataBinding.<SettingsLinkBindingBase>inflateInternal(inflater, LayoutIds.setting_link_row, null, false, component);
    }

    /**
     * The view must be the root of a setting_link_row layout.
     */
    public static SettingsLinkBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsLinkBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; the cast holds only for a
        // setting_link_row root.
        return (SettingsLinkBindingBase) bind(component, view, LayoutIds.setting_link_row);
    }
}
