/*
 * Binds a Languages strings object to a layout whose root is a FrameLayout, keeping only the
 * no-data container's content description in step with the strings' favourite-tracks no-data text.
 * setStrings or setVariable stores the value and raises dirty bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings consumes both bits in one pass. Nothing inside a strings object is observed,
 * so a new text reaches the view only when setStrings is called again.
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

import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView;

public class FavouriteTrackItemsBinding extends FavouriteTrackItemsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 means strings changed and bit 0x2 means a full rebind; every read and write of this
     * field happens under synchronized(this).
     */
    private long dirtyFlags;

    public FavouriteTrackItemsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: index 0 is the root FrameLayout, 1 the no-data container, and 2 to 4 the
        // views located through the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavouriteTrackItemsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AIMImageView) bindings[4], (LinearLayout) bindings[1], (FavouriteTrackItemsRecyclerView) bindings[2], (AimTextView) bindings[3]);
        // The invalidateAll call at the end of the constructor overwrites this, leaving only bit
        // 0x2 set.
        this.dirtyFlags = -1L;
        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter running during this pass raises bits
            // for the next pass instead of having them wiped.
            this.dirtyFlags = 0L;
        }
        final Languages.Language.Strings strings = this.strings;
        String favouriteTracksNoData = null;
        // Example: after setStrings alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // text is read; with null strings it stays null and the description is cleared below.
        if ((dirtyFlags & 0x3L) != 0x0?strings != null:false) {
            favouriteTracksNoData = strings.getFavourite_tracks_no_data();
        }
        if ((dirtyFlags & 0x3L) != 0x0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.lytNoData.setContentDescription(favouriteTracksNoData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x3 mask in
            // executeBindings still reads the strings because bit 0x2 alone passes it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only BR.strings is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.strings != variableId) {
            return false;
        }
        this.setStrings((Languages.Language.Strings) variable);
        return true;
    }

    @Override
    public void setStrings(@Nullable final Languages.Language.Strings strings) {
        // The field is written before the dirty bit, so the pass that consumes 0x1 reads the new
        // value.
        this.strings = strings;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // The super constructor was given a field count of 0, so nothing is registered for
        // observation and no field change is ever handled.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.recyclerView, 2);
        FavouriteTrackItemsBinding.sViewsWithIds.put(ViewIds.txVwNoData, 3);
        FavouriteTrackItemsBinding.sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
}
