/*
 * Binds one string, startText, to the text view of a layout whose root is a LinearLayout.
 * setStartText stores the value, sets bit 0 and requests a rebind. executeBindings copies and
 * clears the flags under the instance lock, then writes the text when bit 0 or the full-rebind bit
 * 1 is set.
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

public class StartTextBinding extends BackToStartBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewsIds;

    static {
        bindingIncludes = null;
        bindingViewsIds = null;
    }

    private final LinearLayout rootLayout;
    private final AimTextView startTextView;
    // bit 0: startText changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public StartTextBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two slots: slot 0 is the root LinearLayout, slot 1 the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, bindingViewsIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final String startText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the flags are cleared; a set that lands in between re-sets bit 0 and triggers
        // another pass, so the view ends on the newest value.
        startText = this.startText;
        // Mask 3 covers both bits. Right after construction the flags are 2, so the text is
        // written once even if startText is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.startTextView, startText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2; bit 1 alone is enough, because the bind reads
            // startText directly.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStartText(final String startText) {
        this.startText = startText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false without any change. A non-String value for startText throws
        // ClassCastException from the cast.
        final boolean variableSet = true;
        if (BR.startText == variableId) {
            setStartText((String) variable);
        } else {
            return false;
        }
        return variableSet;
    }

    private StartTextBinding(final DataBindingComponent bindingComponent,
                             final View view,
                             final Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        startTextView = (AimTextView) bindings[1];
        startTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
