/*
 * Binds an empty-state layout whose only data-driven property is the content description of the
 * no-data container, taken from a Strings object. setStrings stores the object, sets bit 0 and
 * requests a rebind. executeBindings clears the flags and, when bit 0 or the invalidate bit 1 is
 * set, reads podcasts_no_data and applies it. The recycler view, text view and image view are
 * found by id and exposed through the base class, but nothing here binds them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.YouTubeItemRecyclerView;

import app.resources.BR;
import app.resources.ViewIds;

public class PodcastsNoDataBinding extends EmptyStateYtRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are mapped by id into slots 2 to 4. Slots 0 and 1, the root and the
        // no-data container, are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public PodcastsNoDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, one for each view cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PodcastsNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero matches onFieldChange, which handles no fields.
        super(bindingComponent, root, 0
                , (AIMImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (YouTubeItemRecyclerView) bindings[2]
                , (AimTextView) bindings[3]
                );
        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Invalidate through property changed.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setStrings call during the pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // strings
        Languages.Language.Strings strings = this.strings;
        // Mask 0x3 is strings (0x1) or invalidate (0x2). Either one makes the description be
        // re-read.
        long stringsDirty = dirtyFlags & 0x3L;
        // read strings.podcasts_no_data
        String stringsPodcastsNoData = stringsDirty != 0 && strings != null ? strings.getPodcasts_no_data() : null;

        // The description is written only when a bit in mask 0x3 is set and the build SDK is 4 or
        // newer.
        if (stringsDirty != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // api target 4

            this.lytNoData.setContentDescription(stringsPodcastsNoData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set. It falls inside mask 0x3, so the next pass re-applies the
            // description.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStrings(@Nullable Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            // Bit 0 alone is enough for executeBindings to refresh the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the strings variable is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strings
        flag 1 (0x2L): null
    flag mapping end*/
}
