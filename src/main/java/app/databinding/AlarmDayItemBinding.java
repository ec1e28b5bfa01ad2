/*
 * Binds one day row of an alarm's repeat list, filling a check box, a title and two wrapper
 * layouts from six variables. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, and refreshes
 * only the views whose mask overlaps them. Check box toggles go through mCallback1 into
 * _internalCallbackOnCheckedChanged, which passes the day and the new state to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import alarm.AlarmViewModel;
import app.binding.ViewExtensionsKt;
import app.callback.CheckedChangeListener;
import app.util.color.ColorUtils;
import app.resources.BR;
import app.resources.DrawableIds;
import app.ui.CheckBoxKt;
import app.ui.TextViewBindingKt;

public class AlarmDayItemBinding extends AlarmDayCheckListRowBinding implements CheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Wraps this object with source id 1. It is attached to the check box only during a full
     * refresh (bit 0x40).
     */
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    private final LinearLayout rootLayout;

    public AlarmDayItemBinding(DataBindingComponent bindingComponent, View root) {
        // Locates four views. In the resulting array, slot 0 is the root, 1 the row wrapper, 2 the
        // title and 3 the check box, and the private constructor casts each slot accordingly.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlarmDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AIMCheckBox) bindings[3]
            , (LinearLayout) bindings[1]
            , (AimTextView) bindings[2]
            );
        this.chexBx.setTag(null);
        this.lytRepeatRowWrapper.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which carries bit 0x40, has a listener
        // to attach.
        mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in every mask tested in executeBindings, so it alone makes the next pass
            // rewrite every view and attach the listener. That is why it replaces the flags
            // instead of being ORed in.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.checkOnColor == variableId) {
            setCheckOnColor((String) variable);
        }
        else if (BR.alarmVM == variableId) {
            setAlarmVM((AlarmViewModel) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.day == variableId) {
            setDay((Integer) variable);
        }
        else if (BR.style == variableId) {
            setStyle((Styles.Style) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckOnColor(String CheckOnColor) {
        this.checkOnColor = CheckOnColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkOnColor);
        super.requestRebind();
    }
    @Override
    public void setAlarmVM(AlarmViewModel AlarmVM) {
        this.alarmVM = AlarmVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alarmVM);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setDay(Integer Day) {
        this.day = Day;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }
    @Override
    public void setStyle(Styles.Style Style) {
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means a setter running meanwhile marks
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkOnColor = this.checkOnColor;
        java.lang.Boolean checked = this.checked;
        Styles.Style style = this.style;
        java.lang.String title = this.title;
        java.lang.String styleSecondaryBackgroundColor = null;
        java.lang.String styleListSeparatorColor = null;
        java.lang.String styleSettingsTextColor = null;
        java.lang.Float styleSettingsFont_size = null;
        boolean checkedDBooleanCheckedBoolean = false;
        Drawable valueAimBtnCheckOn = null;
        Drawable valueAimBtnCheckOff = null;
        int checkOnColorToColor = 0;

        // Mask 0x41 means the colour changed or a full refresh is due. Both drawables are fetched
        // again even when only the colour differs.
        if ((dirtyFlags & 0x41L) != 0) {
                    // read @drawable/aim_btn_check_off
                    valueAimBtnCheckOff = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_btn_check_off);
                    // read ColorUtils.toColor(checkOnColor)
                    checkOnColorToColor = ColorUtils.toColor(checkOnColor);
                    // read @drawable/aim_btn_check_on
                    valueAimBtnCheckOn = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_btn_check_on);
        }
        // safeUnbox maps a null checked value to false, so such a row is shown unchecked.
        if ((dirtyFlags & 0x44L) != 0) {
                // read safeUnbox(checked)
                checkedDBooleanCheckedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        // With a null style, all four style values stay null and are passed as null below.
        if ((dirtyFlags & 0x50L) != 0) {
                if (style != null) {
                    // read style.secondaryBackgroundColor
                    styleSecondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    // read style.listSeparatorColor
                    styleListSeparatorColor = style.getListSeparatorColor();
                    // read style.settingsFontSize
                    styleSettingsFont_size = style.getSettingsFontSize();
                    // read style.settingsTextColor
                    styleSettingsTextColor = style.getSettingsTextColor();
                }
        }

        if ((dirtyFlags & 0x44L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chexBx, checkedDBooleanCheckedBoolean);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // -7829368 is the unchecked tint (0xFF888888)
            CheckBoxKt.setCheckBoxStateListDrawable(this.chexBx, valueAimBtnCheckOn, valueAimBtnCheckOff, Integer.valueOf(checkOnColorToColor), Integer.valueOf(-7829368));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.chexBx, mCallback1, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.lytRepeatRowWrapper, styleSecondaryBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.rootLayout, styleListSeparatorColor);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, styleSettingsTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleSettingsFont_size);
        }
        // Example: setTitle sets 0x20, and 0x20 & 0x60 is non-zero, so this block alone runs and
        // only the text changes.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        java.lang.Integer day = this.day;
        boolean alarmVMJavaLangObjectNull = false;
        AlarmViewModel alarmVM = this.alarmVM;

        alarmVMJavaLangObjectNull = (alarmVM) != (null);
        if (alarmVMJavaLangObjectNull) {

            alarmVM.onAlarmDayChanged(day, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
