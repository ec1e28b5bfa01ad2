/*
 * Declares the binding type for the setting_row layout: a title text view and an AIMSwitch inside
 * two LinearLayouts. It carries seven bindable inputs: the switch's checked state and check-change
 * listener, a long-click listener, a style, a title, and thumb and track colours. Each input has
 * an abstract setter the concrete subclass implements and a getter that returns the stored value.
 * The static methods create the binding by inflating setting_row or by binding a view already
 * inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Abstract binding for the setting_row layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class SettingSwitchItemBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout lytBackground;

    @NonNull
    public final LinearLayout lytSettingWrapper;

    @NonNull
    public final AIMSwitch switchSetting;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Both listener fields start null and change only through the subclass setters.
     */
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mOnCheckedChangedListener;

    @Bindable
    protected View.OnLongClickListener mOnLongClickListener;

    /**
     * A primitive, so it starts false rather than null, and getChecked never returns null.
     */
    @Bindable
    protected boolean mChecked;

    @Bindable
    protected Styles.Style mStyle;

    @Bindable
    protected String mTitle;

    /**
     * The colours are boxed Integers, so an unset colour is null and can be told apart from a
     * colour value of 0.
     */
    @Bindable
    protected Integer mSwitchThumbColor;

    @Bindable
    protected Integer mSwitchTrackColor;

    /**
     * _localFieldCount is the number of observed fields the subclass keeps; the four views are
     * stored in final fields.
     */
    protected SettingSwitchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lytBackground,
            LinearLayout lytSettingWrapper,
            AIMSwitch switchSetting,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBackground = lytBackground;
        this.lytSettingWrapper = lytSettingWrapper;
        this.switchSetting = switchSetting;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setOnCheckedChangedListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangedListener);

    public abstract void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener);

    public abstract void setChecked(@Nullable boolean checked);

    public abstract void setStyle(@Nullable Styles.Style style);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSwitchThumbColor(@Nullable Integer switchThumbColor);

    public abstract void setSwitchTrackColor(@Nullable Integer switchTrackColor);

    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckedChangedListener() {
        return mOnCheckedChangedListener;
    }

    @Nullable
    public View.OnLongClickListener getOnLongClickListener() {
        return mOnLongClickListener;
    }

    public boolean getChecked() {
        return mChecked;
    }

    @Nullable
    public Styles.Style getStyle() {
        return mStyle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public Integer getSwitchThumbColor() {
        return mSwitchThumbColor;
    }

    @Nullable
    public Integer getSwitchTrackColor() {
        return mSwitchTrackColor;
    }

    @NonNull
    public static SettingSwitchItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingSwitchItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates setting_row under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<SettingSwitchItemBindingBase>inflateInternal(inflater, LayoutIds.setting_row, root, attachToRoot, component);
    }

    @NonNull
    public static SettingSwitchItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingSwitchItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent: the caller adds the root view itself.
        return ViewDataBinding.<SettingSwitchItemBindingBase>inflateInternal(inflater, LayoutIds.setting_row, null, false, component);
    }

    /**
     * The view must be the root of a setting_row layout.
     */
    public static SettingSwitchItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingSwitchItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from setting_row, whose layout id selects the
        // binding.
        return (SettingSwitchItemBindingBase) bind(component, view, LayoutIds.setting_row);
    }
}
