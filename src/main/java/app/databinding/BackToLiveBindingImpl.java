/*
 * Keeps one text view in step with liveText by recording changes as bits in dirtyFlags and letting
 * executeBindings apply them. Setters and invalidateAll mark bits and request a rebind.
 * executeBindings takes and clears the bits under the object lock, then writes the text if a
 * relevant bit was set. No observable fields are registered, so only setter calls and invalidation
 * start a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.BR;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Binds one string into the back-to-live text view. The text is applied again when liveText is set
 * or when the whole layout is invalidated.
 */
public class BackToLiveBindingImpl extends BackToLiveBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray bindingViewsIds = null;

    private final LinearLayout rootLayout;
    private final AimTextView liveTextView;
    // bit 0: liveText changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public BackToLiveBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // There are two binding slots: slot 0 is the root layout and slot 1 the text view. With no
        // include or id tables, both are found through their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, bindingViewsIds));
    }

    private BackToLiveBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        liveTextView = (AimTextView) bindings[1];
        liveTextView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings writes
        // the text even if setLiveText is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLiveText(final String liveText) {
        this.mLiveText = liveText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.liveText == variableId) {
            setLiveText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and zeroing the field under the lock means a setter that runs
            // after this point leaves its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 0x3 covers both bits. After setLiveText("LIVE") the flags are 1, 1 & 3 is non-zero,
        // and the view gets "LIVE"; a null text is passed through as null.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.liveTextView, this.mLiveText);
        }
    }
}
