/*
 * Keeps one schedule list row in step with its ScheduleEpisodeListItemVM by tracking what changed
 * in dirty bits. setViewModel, invalidateAll and onFieldChange set bits and ask for a rebind.
 * executeBindings then takes and clears the bits under the object lock and redraws only the groups
 * those bits touch. The player's progress LiveData is the only observed field, so a progress tick
 * redraws just the progress panel. A new view model or a full invalidate also refreshes the texts,
 * artwork and click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;

/**
 * Binds one schedule row: the episode's title, time and square artwork, and the progress panel,
 * which follows the row's player. The play button toggles playback through the episode view model
 * (a locked episode starts the login instead); a tap on the row selects the episode.
 */
public class ScheduleEpisodeListItemBindingImpl extends ScheduleEpisodeListItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * these views take slots 1 to 9 and the array needs 10 slots.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgBtnPlay, 1);
        bindingViewsIds.put(ViewIds.imgVwArt, 2);
        bindingViewsIds.put(ViewIds.listDivider, 3);
        bindingViewsIds.put(ViewIds.lytImageFrame, 4);
        bindingViewsIds.put(ViewIds.lytScheduleRowWrapper, 5);
        bindingViewsIds.put(ViewIds.progPanelShowProgress, 6);
        bindingViewsIds.put(ViewIds.txtVwNowPlaying, 7);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 8);
        bindingViewsIds.put(ViewIds.txtVwTitle, 9);
    }

    // bit 0: player progress, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ScheduleEpisodeListItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, bindingViewsIds));
    }

    private ScheduleEpisodeListItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 is the number of observed fields: only the progress LiveData, which is registered
        // in slot 0.
        super(bindingComponent, view, 1
                , (AIMImageButton) bindings[1]
                , (AIMImageView) bindings[2]
                , (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (AIMHorizontalProgressPanel) bindings[6]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[8]
                , (AimTextView) bindings[9]
        );
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
        // invalidateAll then queues the first full bind.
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
            // Assigns rather than ORs, replacing any pending bits, because 0x4 alone already
            // selects every block in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the progress LiveData, is observed. Any other slot or property id returns
        // false and sets no bit.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(final ScheduleEpisodeListItemVM viewModel) {
        // The field is set before the dirty bit and the rebind request, so the queued pass reads
        // the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleEpisodeListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change that arrives while
            // binding runs sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ScheduleEpisodeListItemVM viewModel = this.mViewModel;
        // 0x7 covers progress, view model or full rebind. For example, a progress tick alone (0x1)
        // runs this block and skips the next one.
        if ((dirtyFlags & 0x7L) != 0L) {
            final PlayerViewModel player = viewModel != null ? viewModel.getPlayableItemVM() : null;
            final LiveData<Integer> progress = player != null ? player.getProgress() : null;
            // Moves the observer from the previous progress LiveData to this one, or drops it when
            // there is no player or no LiveData.
            updateLiveDataRegistration(0, progress);
            // safeUnbox turns a missing value into 0, so the panel shows zero progress until the
            // player reports a value.
            this.progPanelShowProgress.setProgress(ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null));
        }
        // 0x6 leaves out the progress bit, so texts, artwork and listeners are rebuilt only for a
        // new view model or a full rebind.
        if ((dirtyFlags & 0x6L) != 0L) {
            final ScheduleEpisodeVM episodeVM = viewModel != null ? viewModel.getEpisodeVM() : null;
            final Episode episode = episodeVM != null ? episodeVM.getEpisode() : null;
            TextViewBindingAdapter.setText(this.txtVwTitle, episode != null ? episode.getEpisodeTitle() : null);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, episodeVM != null ? episodeVM.getTime() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwArt, episode != null ? episode.getSquareImage() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageUrl() : null,
                    episodeVM != null ? episodeVM.getScheduleErrorArtImageRes() : null,
                    null, null, null, null, null, null, null);
            // With no episode view model the listener is set to null, clearing one left from a
            // previously bound item. The lambda captures the episodeVM read in this pass.
            this.imgBtnPlay.setOnClickListener(episodeVM == null ? null : v -> episodeVM.onPlaybackToggle());
            this.lytScheduleRowWrapper.setOnClickListener(viewModel == null ? null : v -> viewModel.selectEpisode());
        }
    }
}
