/*
 * Binds a track tile whose now-playing label and like icon follow two LiveData flags, while art,
 * texts and buttons follow the view model. Slot 0 holds nowPlaying and slot 1 holds isFavourite; a
 * change in either sets the matching low bit, and executeBindings then redoes both LiveData views.
 * The art, texts and visibility of the like button are rewritten only when bit 2 or 3 is set. The
 * two click handlers are attached once, on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.IconBindings;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

/**
 * Binds one track tile (theme three): art, title, artist and start time, the now-playing label
 * while the track plays, the like button (where favouriting is on) and the options button.
 */
public class VeltaRioTrackItemBindingImpl extends VeltaRioTrackItemBinding {

    /**
     * Ten child views in slots 1 to 10; slot 0 is the root, so the constructor casts use these
     * indexes.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.lytImageArtWrapper, 1);
        bindingViewsIds.put(ViewIds.imgVwArt, 2);
        bindingViewsIds.put(ViewIds.lytTrackInfoWrapper, 3);
        bindingViewsIds.put(ViewIds.txtVwNowPlaying, 4);
        bindingViewsIds.put(ViewIds.txtVwTitle, 5);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 6);
        bindingViewsIds.put(ViewIds.txtVwTime, 7);
        bindingViewsIds.put(ViewIds.lytBtOptionsWrapper, 8);
        bindingViewsIds.put(ViewIds.imgBtLike, 9);
        bindingViewsIds.put(ViewIds.imgBtOptions, 10);
    }

    // bit 0: nowPlaying changed, bit 1: isFavourite changed, bit 2: viewModel changed, bit 3: full rebind
    private long dirtyFlags = -1L;

    public VeltaRioTrackItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Eleven slots: the root plus ten mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, bindingViewsIds));
    }

    private VeltaRioTrackItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Two local fields, one per observed LiveData: nowPlaying in slot 0 and isFavourite in
        // slot 1.
        super(bindingComponent, view, 2, (AIMImageButton) bindings[9], (ImageButton) bindings[10], (ImageView) bindings[2],
                (RelativeLayout) bindings[8], (FrameLayout) bindings[1], (LinearLayout) bindings[3], (AimTextView) bindings[4],
                (AimTextView) bindings[6], (AimTextView) bindings[7], (AimTextView) bindings[5]);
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
            // Only bit 3; the 0xC content mask and the 0x8 listener mask both contain it, so the
            // first bind sets everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                // The slot number becomes the bit: slot 0 gives 0x1 and slot 1 gives 0x2, matching
                // the flag layout above.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioTrackItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioTrackItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VeltaRioTrackItemVM viewModel = this.viewModel;
        final TrackItemVM trackItemVM = viewModel != null ? viewModel.getTrackItemVM() : null;
        final LiveData<Boolean> nowPlaying = trackItemVM != null ? trackItemVM.getNowPlaying() : null;
        // Re-registering on each run moves the observer to the current view model's LiveData;
        // LiveData updates reach onFieldChange only once a lifecycle owner is set.
        updateLiveDataRegistration(0, nowPlaying);
        // A null LiveData or value unboxes to false, hiding the label.
        final boolean playing = ViewDataBinding.safeUnbox(nowPlaying != null ? nowPlaying.getValue() : null);
        this.txtVwNowPlaying.setVisibility(playing ? View.VISIBLE : View.GONE);
        final LiveData<Boolean> isFavourite = trackItemVM != null ? trackItemVM.isFavourite() : null;
        updateLiveDataRegistration(1, isFavourite);
        final boolean favourite = ViewDataBinding.safeUnbox(isFavourite != null ? isFavourite.getValue() : null);
        // Picks the selected drawable when favourite, otherwise the plain one; this runs on every
        // bind, even when the button is hidden.
        IconBindings.setImageRes(this.imgBtLike, favourite ? DrawableIds.aim_like_small_selector_selected : DrawableIds.aim_like_small_selector);
        // Example: a favourite toggle sets 0x2, and 0x2 & 0xC is zero, so only the icon and label
        // above change; setViewModel sets 0x4 and redoes this block too.
        if ((dirtyFlags & 0xCL) != 0L) {
            final TrackType track = trackItemVM != null ? trackItemVM.getTrack() : null;
            final Languages.Language.Strings strings = trackItemVM != null ? trackItemVM.getStrings() : null;
            ImageBindingAdapter.setImageUrl(this.imgVwArt, track != null ? track.getImageUrl() : null,
                    trackItemVM != null ? trackItemVM.getTrackArtErrorUrl() : null,
                    trackItemVM != null ? trackItemVM.getTrackArtErrorRes() : null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, strings != null ? strings.getSchedule_programme_nowplaying() : null);
            TextViewBindingAdapter.setText(this.txtVwTitle, track != null ? track.getTitle() : null);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, track != null ? track.getArtist() : null);
            TextViewBindingAdapter.setText(this.txtVwTime, track != null ? track.getStartTimeStr() : null);
            // Hidden when there is no item view model or favouriting is off, whatever the
            // favourite state.
            this.imgBtLike.setVisibility(trackItemVM != null && trackItemVM.getHasTrackFavouriting() ? View.VISIBLE : View.GONE);
            this.imgBtOptions.setContentDescription(strings != null ? strings.getAccess_home_more_button() : null);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Reads this.viewModel at tap time, so a later setViewModel is picked up without
            // reattaching; getTrackItemVM() must be non-null whenever a view model is set.
            this.imgBtLike.setOnClickListener(v -> {
                final VeltaRioTrackItemVM vm = this.viewModel;
                if (vm != null) {
                    vm.getTrackItemVM().toggleFavourite();
                }
            });
            // The whole options wrapper takes the tap, not just the options button inside it.
            this.lytBtOptionsWrapper.setOnClickListener(v -> {
                final VeltaRioTrackItemVM vm = this.viewModel;
                if (vm != null) {
                    vm.getTrackItemVM().onMoreOptionSelected();
                }
            });
        }
    }
}
