/*
 * Binds a FavouriteTracksFragmentVM and a LifecycleOwner to a LinearLayout holding an empty-state
 * favourite-track recycler view. The setters record which input changed in dirtyFlags (0x1 lso,
 * 0x2 viewModel, 0x4 full rebind) and request a rebind. executeBindings then takes the background
 * colour from the view model's style and hands the track list, feature, lso and item callback to
 * FavouriteTracksBindingsKt.setTracks. The background depends only on the view model, while the
 * track list is pushed again on any change, lso included.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewExtensionsKt;
import app.favourites2.FavouriteTrack;
import app.resources.BR;
import app.ui.binding.FavouriteTracksBindingsKt;
import app.ui.binding.TrackActionListener;
import app.viewmodel.DataHolder;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM;

import java.util.List;

public class FavouriteTracksBinding extends FavouriteTracksBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final EmptyStateFavouriteTrackItemsRecyclerView emptyStateRecyclerView;
    private long dirtyFlags;

    public FavouriteTracksBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Both lookup tables are null, so the two slots are read as slot 0 for the LinearLayout
        // and slot 1 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FavouriteTracksBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // The invalidateAll call at the end of the constructor overwrites this with 0x4 alone.
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.emptyStateRecyclerView = (EmptyStateFavouriteTrackItemsRecyclerView) bindings[1];
        this.emptyStateRecyclerView.setTag(null);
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
            this.dirtyFlags = 0L;
        }
        // Copied to locals once, so every use in this pass sees the same references even if a
        // setter runs meanwhile.
        final LifecycleOwner lso = this.lso;
        final FavouriteTracksFragmentVM viewModel = this.viewModel;
        DataHolder<List<FavouriteTrack>> favouriteTracks = null;
        Startup.Station.Feature feature = null;
        String primaryBackgroundColorStyle = null;
        TrackActionListener favouriteTrackItemListCallback = null;
        if ((dirtyFlags & 0x7L) != 0x0) {
            // The style is read only for a view model change or a full rebind; an lso-only pass
            // (flags 0x1) skips it and also skips the background update below, since 0x1 & 0x6 is
            // zero.
            if ((dirtyFlags & 0x6L) != 0x0) {
                Styles.Style style = null;
                if (viewModel != null) {
                    style = viewModel.getStyle();
                }
                if (style != null) {
                    primaryBackgroundColorStyle = style.getPrimaryBackgroundColor();
                }
            }
            // With a null view model the feature, list and callback all stay null, and setTracks
            // is still called with those nulls.
            if (viewModel != null) {
                favouriteTrackItemListCallback = viewModel.getFavouriteTrackItemListCallback();
                feature = viewModel.getFeature();
                favouriteTracks = viewModel.getFavouriteTracks();
            }
        }
        if ((dirtyFlags & 0x6L) != 0x0) {
            // A null style or null view model passes a null colour to the extension.
            ViewExtensionsKt.setBackgroundColor(this.containerLayout, primaryBackgroundColorStyle);
        }
        if ((dirtyFlags & 0x7L) != 0x0) {
            // Example: setLso alone gives flags 0x1; 0x1 & 0x7 is non-zero, so setTracks runs
            // again with the view model's current list and the new lso.
            FavouriteTracksBindingsKt.setTracks(this.emptyStateRecyclerView, feature, favouriteTracks, lso, favouriteTrackItemListCallback, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x6 and 0x7 masks, so a full rebind refreshes the
            // background and the tracks.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // lso is checked first, then viewModel; any other id returns false without touching state.
        if (BR.lso == variableId) {
            this.setLso((LifecycleOwner) variable);
        }
        else {
            if (BR.viewModel != variableId) {
                return false;
            }
            this.setViewModel((FavouriteTracksFragmentVM) variable);
        }
        return true;
    }

    @Override
    public void setLso(@Nullable final LifecycleOwner lso) {
        // Stored before the dirty bit is raised, so the pass that consumes 0x1 reads the new
        // owner.
        this.lso = lso;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final FavouriteTracksFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls in both masks, so a new view model refreshes the background and the
            // tracks.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // The super constructor was given a field count of 0, so this binding registers no
        // observables and has no field change to handle.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
