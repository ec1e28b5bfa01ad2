/*
 * Binds a settings row to seven plain variables given through setters: a background layout, an
 * inner wrapper, a title text view and a switch. Each setter stores its value, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings then writes only the values whose bits are
 * set, taking colors and font size from the Style object. Flipping the switch writes its checked
 * state back through setChecked via switchChangeListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;

public class SettingSwitchItemBinding extends app.databinding.SettingSwitchItemBindingBase {

    /**
     * With no includes and no id-only views, mapBindings finds all four views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 to 0x40 follow the setters below: checked-change listener, long-click listener,
     * checked, style, title, thumb color, track color. 0x80 is the invalidate-all bit. The initial
     * -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public SettingSwitchItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingSwitchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable. Slot 0
        // is the root lytBackground, slot 1 the wrapper, slot 2 the title and slot 3 the switch.
        super(bindingComponent, root, 0
               , (LinearLayout) bindings[0]
               , (LinearLayout) bindings[1]
               , (AIMSwitch) bindings[3]
               , (AimTextView) bindings[2]
            );
        this.lytBackground.setTag(null);
        this.lytSettingWrapper.setTag(null);
        this.switchSetting.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask tested in executeBindings, so a full invalidation
                // rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id returns false and nothing here triggers
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once. The style-derived values default to null and
        // are read only when the style (0x8) or everything is dirty.
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangedListener = mOnCheckedChangedListener;
        android.view.View.OnLongClickListener onLongClickListener = mOnLongClickListener;
        boolean checked = mChecked;
        com.renvolia.templateapp.core.styles.Styles.Style style = mStyle;
        java.lang.String title = mTitle;
        java.lang.Integer switchThumbColor = mSwitchThumbColor;
        java.lang.Integer switchTrackColor = mSwitchTrackColor;
        java.lang.String styleSettingsTableBackgroundColor = null;
        java.lang.String styleSettingsTextColor = null;
        java.lang.String styleListSeparatorColor = null;
        java.lang.Float styleSettingsFontSize = null;
        if ((dirtyFlags & 0x88L) != 0) {

                if (style != null) {
                    // read style.settingsTextColor
                    styleSettingsTextColor = style.getSettingsTextColor();
                    // read style.listSeparatorColor
                    styleListSeparatorColor = style.getListSeparatorColor();
                    // read style.settingsFontSize
                    styleSettingsFontSize = style.getSettingsFontSize();
                    // read style.settingsTableBackgroundColor
                    styleSettingsTableBackgroundColor = style.getSettingsTableBackgroundColor();
                }
        }
        // The style drives four values: the separator color goes on the outer layout, the table
        // background on the wrapper, and text color and size on the title. A null style passes
        // null to each of these setters.
        if ((dirtyFlags & 0x88L) != 0) {
            app.binding.ViewExtensionsKt.setBackgroundColor(this.lytBackground, styleListSeparatorColor);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.lytSettingWrapper, styleSettingsTableBackgroundColor);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleSettingsTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleSettingsFontSize);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.lytSettingWrapper.setOnLongClickListener(onLongClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Under 0x84 the switch follows the checked variable, including a value written back
            // by switchChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSetting, checked);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            app.ui.SwitchKt.setThumbColor(this.switchSetting, switchThumbColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            app.ui.SwitchKt.setTrackColor(this.switchSetting, switchTrackColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Installs both the caller's listener and switchChangeListener on the switch. This
            // runs on 0x1 or a full rebind, so the inverse listener is attached in the first pass
            // even if no checked-change listener is ever set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSetting, onCheckedChangedListener, switchChangeListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }
    // Writes the switch's checked state back into the "checked" variable.
    private InverseBindingListener switchChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // switchSetting::isChecked
                boolean switchSettingIsChecked = false;

                // setting = switchSetting.isChecked()
                switchSettingIsChecked = switchSetting.isChecked();
                SettingSwitchItemBinding binding = SettingSwitchItemBinding.this;
                // setting
                boolean setting = binding.mChecked;
                if (binding != null) {

                    // setChecked stores the switch's state, sets 0x4 and requests a rebind. The
                    // next pass then applies the same value back to the switch, and observers of
                    // the checked property are notified.
                    binding.setChecked(((boolean) (switchSettingIsChecked)));
                }
            }
        };
    /**
     * Each setter follows one pattern: store the value, raise its own bit under the lock, notify
     * observers of that property by its BR id, then request a rebind. This one sets 0x1, which
     * reattaches the switch listeners on the next pass.
     */
    @Override
    public void setOnCheckedChangedListener(android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangedListener) {
        this.mOnCheckedChangedListener = OnCheckedChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BR.onCheckedChangedListener);
        super.requestRebind();
    }
    @Override
    public void setOnLongClickListener(android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.BR.onLongClickListener);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.BR.checked);
        super.requestRebind();
    }
    @Override
    public void setStyle(com.renvolia.templateapp.core.styles.Styles.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.BR.style);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.BR.title);
        super.requestRebind();
    }
    @Override
    public void setSwitchThumbColor(java.lang.Integer SwitchThumbColor) {
        this.mSwitchThumbColor = SwitchThumbColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.resources.BR.switchThumbColor);
        super.requestRebind();
    }
    @Override
    public void setSwitchTrackColor(java.lang.Integer SwitchTrackColor) {
        this.mSwitchTrackColor = SwitchTrackColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.resources.BR.switchTrackColor);
        super.requestRebind();
    }
    /**
     * Dispatches by BR id to the matching setter. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (app.resources.BR.onCheckedChangedListener == variableId) {
            setOnCheckedChangedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (app.resources.BR.onLongClickListener == variableId) {
            setOnLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (app.resources.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (app.resources.BR.style == variableId) {
            setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
        }
        else if (app.resources.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (app.resources.BR.switchThumbColor == variableId) {
            setSwitchThumbColor((java.lang.Integer) variable);
        }
        else if (app.resources.BR.switchTrackColor == variableId) {
            setSwitchTrackColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
