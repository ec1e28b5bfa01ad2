/*
 * Keeps a bit mask of pending work. setViewModel sets bit 0, invalidateAll sets bit 1, and a
 * change in either observed LiveData sets bit 2. executeBindings snapshots and clears the mask and
 * re-registers both LiveData slots. It then sets the play button's playback state on every pass
 * and runs two masked blocks. The 0x3 block (new model or full rebind) covers texts, art,
 * listeners and accessibility strings, and the 0x7 block covers the download-dependent visuals.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.ui.ButtonBindingAdapter;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo;
import media.playback.AudioEvent;
import com.renvolia.templateapp.core.od.ValvoTro;

import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

/**
 * Binds the on-demand row (theme one) to its episode view model: art, title and date; the row opens
 * the episode, the play button toggles its playback, the options button downloads or deletes it,
 * and the download icon shows once it is downloaded (slot 0 observes the view model's downloaded, slot 1 its player state).
 */
public class OdListItemBindingImpl extends OdListItemBinding {

    /**
     * Fifteen ids fill slots 1 to 15; the root takes slot 0, which is why 16 slots are requested
     * below.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgBtOdPlay, 1);
        bindingViewsIds.put(ViewIds.imgBtOptions, 2);
        bindingViewsIds.put(ViewIds.imgVwArt, 3);
        bindingViewsIds.put(ViewIds.imgVwDownloadIcon, 4);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 5);
        bindingViewsIds.put(ViewIds.imgVwOverlay, 6);
        bindingViewsIds.put(ViewIds.listDivider, 7);
        bindingViewsIds.put(ViewIds.lytBtOptionsWrapper, 8);
        bindingViewsIds.put(ViewIds.lytHeader, 9);
        bindingViewsIds.put(ViewIds.lytImg, 10);
        bindingViewsIds.put(ViewIds.lytOnDemandRowWrapper, 11);
        bindingViewsIds.put(ViewIds.progPanelDownload, 12);
        bindingViewsIds.put(ViewIds.progPanelPlayback, 13);
        bindingViewsIds.put(ViewIds.txtVwTime, 14);
        bindingViewsIds.put(ViewIds.txtVwTitle, 15);
    }

    // bit 0: viewModel changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public OdListItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, bindingViewsIds));
    }

    private OdListItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 2 reserves observed slots 0 (downloaded) and 1 (player state). Here the views are
        // passed in slot order 1 to 15.
        super(bindingComponent, view, 2, (AIMPlayAndProgressButton) bindings[1], (ImageButton) bindings[2],
                (AIMImageView) bindings[3], (AIMImageView) bindings[4], (AIMImageView) bindings[5], (ImageView) bindings[6],
                (FrameLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (FrameLayout) bindings[10],
                (RelativeLayout) bindings[11], (AIMVerticalProgressPanel) bindings[12], (AIMHorizontalProgressPanel) bindings[13],
                (AimTextView) bindings[14], (AimTextView) bindings[15]);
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
            // Bit 1 lies inside both the 0x3 and 0x7 masks, so a full rebind runs every block.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either observed slot sets bit 2. That bit falls only inside the 0x7 mask, so it
        // refreshes the download icon and options button but not the texts, art or listeners.
        if (localFieldId <= 1 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ODListItemVM viewModel) {
        // Stored before bit 0 is set, so the scheduled pass reads this model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ODListItemVM vm = this.viewModel;
        // A null model gives a null LiveData, which unregisters slot 0 and reads as not
        // downloaded.
        final LiveData<Boolean> downloaded = vm == null ? null : vm.getDownloaded();
        updateLiveDataRegistration(0, downloaded);
        // Boolean.TRUE.equals treats an unset (null) value as false.
        final boolean isDownloaded = downloaded != null && Boolean.TRUE.equals(downloaded.getValue());
        final LiveData<AudioEvent.PlaybackState> state = vm == null ? null : vm.getPlayerState();
        updateLiveDataRegistration(1, state);
        // Runs on every pass so that player-state changes reach the button. getCanPause and
        // getCanSeek are read here but not registered, so their values are picked up whenever some
        // pass runs.
        ButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, state == null ? null : state.getValue(),
                vm == null ? null : vm.getCanPause().getValue(), vm == null ? null : vm.getCanSeek().getValue());
        if ((dirtyFlags & 0x3L) != 0L) {
            final ValvoTro item = vm == null ? null : vm.getValvoTro();
            TextViewBindingAdapter.setText(this.txtVwTitle, item == null ? null : item.getTheTitle());
            TextViewBindingAdapter.setText(this.txtVwTime, vm == null ? null : vm.getDate());
            ImageBindingAdapter.setImageUrl(this.imgVwArt, item == null ? null : item.getTheImageUrl(),
                    null, null, null, null, null, null, null, null, null);
            // Each lambda captures the vm of this pass, so these listeners are rebuilt whenever
            // the model changes; a null model removes them.
            this.lytOnDemandRowWrapper.setOnClickListener(vm == null ? null : v -> vm.onValvoTroSelected());
            this.imgBtOdPlay.setOnClickListener(vm == null ? null : v -> vm.onPlaybackToggle());
            this.imgBtOptions.setOnClickListener(vm == null ? null : v -> vm.downloadOrDelete());
            // The strings are read at bind time and not observed, so new ones appear only after a
            // model change or a full rebind.
            final Languages.Language.Strings strings = LanguagesFeedRepo.INSTANCE.getStrings();
            ButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, strings.getAccess_home_play_button(),
                    strings.getAccess_home_pause_button(), strings.getAccess_home_stop_button());
        }
        // 0x7 matches any of bits 0 to 2, so this runs on a LiveData change as well as on a new
        // model or a full rebind.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.imgVwDownloadIcon.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
            // Icon and description flip together: delete when downloaded, download otherwise.
            this.imgBtOptions.setImageResource(isDownloaded ? DrawableIds.aim_actionsheet_delete_layered
                    : DrawableIds.aim_actionsheet_download_layered);
            this.imgBtOptions.setContentDescription(isDownloaded
                    ? LanguagesFeedRepo.INSTANCE.getStrings().getPodcasts_menu_option_download_delete()
                    : LanguagesFeedRepo.INSTANCE.getStrings().getPodcasts_menu_option_download_start());
        }
    }
}
