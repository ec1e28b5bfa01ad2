/*
 * Connects the on-demand list layout to its binding. The constructor hands the
 * ValvoTroRecyclerView, the no-data wrapper, the image and the text to the base class, and
 * setStrings stores the strings, marks bit 0 and requests a rebind. executeBindings only resets
 * the bits, so each pass finishes without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView;

/**
 * Maps the on-demand empty-state views. The strings offer no text for this list's no-data block,
 * so setting them binds nothing.
 */
public class EmptyStateOdRecyclerBindingImpl extends EmptyStateOdRecyclerBinding {

    /**
     * Four ids take slots 1 to 4. The root takes slot 0 through its tag, which gives the five
     * slots passed to mapBindings.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.recyclerView, 1);
        bindingViewsIds.put(ViewIds.lytNoData, 2);
        bindingViewsIds.put(ViewIds.imgVwNoData, 3);
        bindingViewsIds.put(ViewIds.txVwNoData, 4);
    }

    // bit 0: strings changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public EmptyStateOdRecyclerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private EmptyStateOdRecyclerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base constructor takes the views in its own order: image from slot 3, wrapper 2,
        // recycler 1, text 4.
        super(bindingComponent, view, 0, (AIMImageView) bindings[3], (LinearLayout) bindings[2],
                (ValvoTroRecyclerView) bindings[1], (AimTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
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
            // Overwrites the flags with the full-rebind bit, so the -1 set at construction is gone
            // before the first pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStrings(final Languages.Language.Strings strings) {
        // The value is stored and BR.strings observers are notified, even though the pass binds
        // nothing from it.
        this.mStrings = strings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the lock keeps this reset from racing a setter that is marking its bit.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
