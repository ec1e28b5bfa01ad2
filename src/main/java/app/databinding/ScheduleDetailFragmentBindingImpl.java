/*
 * Binds fragment_schedule_detail to a ScheduleDetailFragmentVM and a lifecycle owner, lso. The
 * progress LiveData of the episode's player is observed in local field slot 0, and its changes set
 * bit 0 through onFieldChange. executeBindings splits the work by dirty bits. Progress is written
 * on bit 0, 2 or 3. The texts, artwork and play/pause listener are written on bit 2 or 3. The
 * catch-up list is rebound on bit 1, 2 or 3, with lso and the view model's callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.CatchupBindingsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.view.view.CatchupItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM;

/**
 * Binds fragment_schedule_detail: the episode's title, date, description and wide artwork, the
 * playback progress panel, and the play/pause button, which toggles playback through the episode
 * view model (so a locked episode starts the login instead), and the series' past episodes with a catch-up
 * recording.
 */
public class ScheduleDetailFragmentBindingImpl extends ScheduleDetailFragmentBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // Eleven views mapped by id; the root takes slot 0 and the catch-up list slot 12, so
        // mapBindings gets 13.
        bindingViewsIds.put(ViewIds.fabPlayPause, 1);
        bindingViewsIds.put(ViewIds.imgVwSchedule, 2);
        bindingViewsIds.put(ViewIds.lytAppBar, 3);
        bindingViewsIds.put(ViewIds.lytDescriptionWrapper, 4);
        bindingViewsIds.put(ViewIds.lytFragBackground, 5);
        bindingViewsIds.put(ViewIds.lytHeader, 6);
        bindingViewsIds.put(ViewIds.progPanelHero, 7);
        bindingViewsIds.put(ViewIds.txtVwDate, 8);
        bindingViewsIds.put(ViewIds.txtVwDescription, 9);
        bindingViewsIds.put(ViewIds.txtVwLatestEpisodes, 10);
        bindingViewsIds.put(ViewIds.txtVwTitle, 11);
    }

    // bit 0: playable item progress, bit 1: lso, bit 2: viewModel, bit 3: full rebind
    private long dirtyFlags = -1L;
    /**
     * Not passed to the super constructor, so this class keeps its own reference.
     */
    private final CatchupItemRecyclerView catchupList;

    public ScheduleDetailFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, bindingViewsIds));
    }

    private ScheduleDetailFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The root coordinator layout is lytBackground, mapped at index 0.
        super(bindingComponent, view, 1
                , (FloatingActionButton) bindings[1]
                , (ImageView) bindings[2]
                , (AppBarLayout) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (AIMAspectRatioFrameLayout) bindings[6]
                , (AIMHorizontalProgressPanel) bindings[7]
                , (AimTextView) bindings[8]
                , (AimTextView) bindings[9]
                , (AimTextView) bindings[10]
                , (AimTextView) bindings[11]
        );
        // Binding tags are cleared once mapBindings has read them.
        lytBackground.setTag(null);
        this.catchupList = (CatchupItemRecyclerView) bindings[12];
        this.catchupList.setTag(null);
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
            // 0x8 is bit 3, the full-rebind bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the progress LiveData, is observed, and LiveData changes come with fieldId
        // BR._all.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            // Bit 1 only reaches the catch-up block, the one place mLso is used.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final ScheduleDetailFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ScheduleDetailFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ScheduleDetailFragmentVM viewModel = this.mViewModel;
        final ScheduleEpisodeVM episodeVM = viewModel != null ? viewModel.getEpisodeVM() : null;
        // 0xd is bits 0, 2 and 3. Example: after only setLso the mask is 0x2; 0x2 & 0xd and 0x2 &
        // 0xc are 0, while 0x2 & 0xe is 0x2, so only the list is rebound.
        if ((dirtyFlags & 0xdL) != 0L) {
            final PlayerViewModel playableItemVM = episodeVM != null ? episodeVM.getPlayableItemVM() : null;
            final LiveData<Integer> progress = playableItemVM != null ? playableItemVM.getProgress() : null;
            // Registering again on each pass follows a new player's LiveData after a view model
            // change, and null drops the old one.
            updateLiveDataRegistration(0, progress);
            // A null progress, with no player or no value yet, becomes 0.
            this.progPanelHero.setProgress(ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            final Episode episode = episodeVM != null ? episodeVM.getEpisode() : null;
            // Title and date come from the fragment model, while the description and wide image
            // come from its episode.
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModel != null ? viewModel.getTitle() : null);
            TextViewBindingAdapter.setText(this.txtVwDate, viewModel != null ? viewModel.getDateTime() : null);
            TextViewBindingAdapter.setText(this.txtVwDescription, episode != null ? episode.getEpisodeDescription() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwSchedule, episode != null ? episode.getWidescreenImage() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageUrl() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageRes() : null,
                    null, null, null, null, null, null, null);
            // Captures the episode model present now; with none, the listener is removed.
            this.fabPlayPause.setOnClickListener(episodeVM == null ? null : v -> episodeVM.onPlaybackToggle());
        }
        // With a null view model the list is left as it was.
        if ((dirtyFlags & 0xeL) != 0L && viewModel != null) {
            CatchupBindingsKt.setCatchupItems(this.catchupList, viewModel.getCatchupEpisodes(), mLso, viewModel.getCallback(), true);
        }
    }
}
