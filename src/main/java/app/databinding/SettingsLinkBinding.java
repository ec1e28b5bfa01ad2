/*
 * Binds one settings link row from four variables: style, title, click listener and primary color.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * applies only the groups of view updates whose bits are set. No LiveData or observable fields are
 * registered, so onFieldChange always returns false, and views change only through the setters or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;

public class SettingsLinkBinding extends SettingsLinkBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdsByResource;

    static {
        sIncludes = null;
        sViewIdsByResource = null;
    }

    public SettingsLinkBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Four slots, no included layouts and no id-only views; every bound view is found by its
        // tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdsByResource));
    }

    private SettingsLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The slots map to: next indicator icon 3, background layout
        // 0, link wrapper 1, title text 2.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.imgVwNextIndicator.setTag(null);
        this.lytBackground.setTag(null);
        this.lytSettingLinkWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is in every view mask (0x11, 0x18, 0x14, 0x12), so a full invalidate reapplies all
     * four groups.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Unknown ids return false and leave the binding unchanged; a value of the wrong type fails at
     * its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.primaryColor == variableId) {
            setPrimaryColor((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.renvolia.templateapp.core.styles.Styles.Style Style) {
        this.mStyle = Style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setPrimaryColor(@Nullable java.lang.String primaryColor) {
        this.mPrimaryColor = primaryColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, calling only setTitle sets 0x2, so only the 0x12 block runs and none of the
     * style getters are called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.styles.Styles.Style Style = mStyle;
        java.lang.String Title = mTitle;
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        java.lang.String imgVwNextIndicatorPrimaryColor = mPrimaryColor;
        java.lang.String StyleHighlightedPanelColor = null;
        java.lang.String StyleSettingsTextColor = null;
        java.lang.String StyleListSeparatorColor = null;
        java.lang.Float StyleSettingsFontSize = null;
        java.lang.String StyleSettingsTableBackgroundColor = null;
        java.lang.Float StyleHighlightedPanelOpacity = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null style, all six style values stay null and are passed to the adapters
                // as null.
                if (Style != null) {
                    // read Style.highlightedPanelColor
                    StyleHighlightedPanelColor = Style.getHighlightedPanelColor();
                    // read Style.settingsTextColor
                    StyleSettingsTextColor = Style.getSettingsTextColor();
                    // read Style.listSeparatorColor
                    StyleListSeparatorColor = Style.getListSeparatorColor();
                    // read Style.settingsFontSize
                    StyleSettingsFontSize = Style.getSettingsFontSize();
                    // read Style.settingsTableBackgroundColor
                    StyleSettingsTableBackgroundColor = Style.getSettingsTableBackgroundColor();
                    // read Style.highlightedPanelOpacity
                    StyleHighlightedPanelOpacity = Style.getHighlightedPanelOpacity();
                }
        }
        // 0x18 is the primary color bit (0x8) plus the all-bindings bit; it tints the
        // next-indicator icon.
        if ((dirtyFlags & 0x18L) != 0) {

            IconBindings.setImageIconColor(this.imgVwNextIndicator, imgVwNextIndicatorPrimaryColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewExtensionsKt.setBackgroundColor(this.lytBackground, StyleListSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.lytSettingLinkWrapper, StyleSettingsTableBackgroundColor);
            // The ripple combines the table background with the highlighted panel color and
            // opacity; all three come from the same style snapshot.
            ViewExtensionsKt.setBackgroundRippleDrawableColor(this.lytSettingLinkWrapper, StyleSettingsTableBackgroundColor, StyleHighlightedPanelColor, StyleHighlightedPanelOpacity);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, StyleSettingsTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, StyleSettingsFontSize);
        }
        // 0x14: the click listener goes on the wrapper layout, so the whole row is clickable; a
        // null listener is set as given.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytSettingLinkWrapper.setOnClickListener(OnClickListener);
        }
        // 0x12: the title text is set from the title variable alone, independent of style changes.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwTitle, Title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): title
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): primaryColor
        flag 4 (0x10L): all bindings (invalidateAll)
    flag mapping end*/
}
