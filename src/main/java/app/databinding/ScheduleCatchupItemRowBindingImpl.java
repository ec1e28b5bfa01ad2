/*
 * Binds one catch-up row to a ScheduleCatchupListItemVM. It also observes four LiveData of the
 * episode's player (progress, state, canPause and canSeek) in local field slots 0 to 3, and
 * onFieldChange sets the matching dirty bit when one changes. executeBindings takes and clears the
 * mask. On any dirty bit, it re-registers the four LiveData and writes progress and playback state
 * to the button and panel. Only on a view model change or a full rebind does it rewrite the title,
 * date, artwork and click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.ButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import media.playback.AudioEvent;

/**
 * Binds one catch-up row: the episode's title, its date and time, its square artwork, and the
 * play/progress button and progress panel, which follow the episode's player. A tap on the button
 * toggles playback through the episode view model (a locked episode starts the login instead).
 */
public class ScheduleCatchupItemRowBindingImpl extends ScheduleCatchupItemRowBinding {

    /**
     * Eight views mapped by id plus the root at slot 0 give the nine slots passed to mapBindings.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.listDivider, 2);
        bindingViewsIds.put(ViewIds.lytImageFrame, 3);
        bindingViewsIds.put(ViewIds.lytScheduleRowWrapper, 4);
        bindingViewsIds.put(ViewIds.playAndProgressBtn, 5);
        bindingViewsIds.put(ViewIds.progPanelShowProgress, 6);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 7);
        bindingViewsIds.put(ViewIds.txtVwTitle, 8);
    }

    // bits 0-3: player progress, state, canPause, canSeek; bit 4: viewModel; bit 5: full rebind
    private long dirtyFlags = -1L;

    public ScheduleCatchupItemRowBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, bindingViewsIds));
    }

    private ScheduleCatchupItemRowBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 4 is the local field count, one slot per observed LiveData.
        super(bindingComponent, view, 4
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (AIMPlayAndProgressButton) bindings[5]
                , (AIMHorizontalProgressPanel) bindings[6]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[8]
        );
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
            // 0x20 is bit 5, the full-rebind bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; anything else, or a slot outside 0 to 3,
        // is not handled here.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Example: a change in canPause, slot 2, sets 1 << 2 = 0x4.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setViewModel(final ScheduleCatchupListItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleCatchupListItemVM) variable);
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
        final ScheduleCatchupListItemVM viewModel = this.mViewModel;
        final ScheduleEpisodeVM episodeVM = viewModel != null ? viewModel.getEpisodeVM() : null;
        // 0x3f covers all six bits, so every pass reaches this block. Example: only progress
        // changed, the mask is 0x1, this block runs and the 0x30 block does not.
        if ((dirtyFlags & 0x3fL) != 0L) {
            final PlayerViewModel player = episodeVM != null ? episodeVM.getPlayableItemVM() : null;
            final LiveData<Integer> progress = player != null ? player.getProgress() : null;
            final LiveData<AudioEvent.PlaybackState> state = player != null ? player.getPlayerState() : null;
            final LiveData<Boolean> canPause = player != null ? player.getCanPause() : null;
            final LiveData<Boolean> canSeek = player != null ? player.getCanSeek() : null;
            // Registering on each pass moves observation to the current player's LiveData after a
            // view model change. Passing null drops the old registration.
            updateLiveDataRegistration(0, progress);
            updateLiveDataRegistration(1, state);
            updateLiveDataRegistration(2, canPause);
            updateLiveDataRegistration(3, canSeek);
            // safeUnbox turns a missing value, whether there is no player or no progress yet, into
            // 0 for both progress views.
            final int progressValue = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
            this.progPanelShowProgress.setProgress(progressValue);
            this.playAndProgressBtn.setProgress(progressValue);
            // Values that are null because there is no player are passed on to the adapter as
            // null.
            ButtonBindingAdapter.setPlaybackState(this.playAndProgressBtn, state != null ? state.getValue() : null,
                    canPause != null ? canPause.getValue() : null, canSeek != null ? canSeek.getValue() : null);
        }
        // 0x30 is the viewModel bit or the full-rebind bit; player updates alone skip this block.
        if ((dirtyFlags & 0x30L) != 0L) {
            final Episode episode = episodeVM != null ? episodeVM.getEpisode() : null;
            TextViewBindingAdapter.setText(this.txtVwTitle, episode != null ? episode.getEpisodeTitle() : null);
            // The date comes from the list item model, the title from its episode.
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModel != null ? viewModel.getDateTime() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwArt, episode != null ? episode.getSquareImage() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageUrl() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageRes() : null,
                    null, null, null, null, null, null, null);
            // The lambda captures the episode model at bind time; a null one removes the listener.
            this.playAndProgressBtn.setOnClickListener(episodeVM == null ? null : v -> episodeVM.onPlaybackToggle());
        }
    }
}
