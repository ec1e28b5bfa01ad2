/*
 * Puts the social_no_data text from a Strings object onto the no-data container's content
 * description. The constructor maps the layout into five slots, passes the image, container,
 * recycler and text views to the superclass, and queues a full pass. setStrings marks bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then writes the
 * text when 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;

public class SocialNoDataBinding
        extends EmptyStateSocialBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final android.util.SparseIntArray SPARSE_INDICES;

    private final android.widget.FrameLayout rootLayout;

    static {
        INCLUDES = null;
        SPARSE_INDICES = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by view id. Slots 0 and 1 are the root and lytNoData, and
        // mapBindings is sized 5 so that index 4 fits.
        SPARSE_INDICES.put(ViewIds.recyclerView, 2);
        SPARSE_INDICES.put(ViewIds.txVwNoData, 3);
        SPARSE_INDICES.put(ViewIds.imgVwNoData, 4);
    }

    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SocialNoDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INDICES));
    }

    private SocialNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding has no LiveData or observable slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.templateapp.view.view.SocialItemRecyclerView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        this.lytNoData.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrings(com.renvolia.templateapp.core.languages.Languages.Language.Strings Strings) {
        this.mStrings = Strings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen in one locked step, so a setStrings call racing
            // with this pass sets a bit that survives to the next pass.
            mDirtyFlags = 0;
        }
        // strings
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = mStrings;
        // strings != null ? strings.getSocial_no_data() : null
        java.lang.String stringStringsSocial_no_data = null;

        // if ((dirtyFlags & 0x3L) != 0)
        if ((dirtyFlags & 0x3L) != 0) {

            // With no Strings set the description becomes null, which clears any earlier
            // description.
            if (strings != null) {
                // read strings.getSocial_no_data()
                stringStringsSocial_no_data = strings.getSocial_no_data();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    // api target 4

                    this.lytNoData.setContentDescription(stringStringsSocial_no_data);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs the flags, and loses nothing: 0x2 alone passes the
            // 0x3 test in executeBindings, so the text is re-read anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
}
// flag mapping
    // flag 0 (0x1L): strings
    // flag 1 (0x2L): invalidateAll
/* flag mapping end*/
