/*
 * Binds a theme-one catch-up list item to a VeltaRioCatchupItemVM, reaching the episode view model
 * and its player view model through it. Four LiveData values are observed: the episode's
 * contentLocked, and the player's state, canPause and canSeek. Their change callbacks and
 * setViewModel only set bits in dirtyFlags and request a rebind. executeBindings takes the bits
 * under the lock, re-registers the observers, then runs three blocks, each guarded by the mask of
 * bits it depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.ButtonBindingAdapter;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;

/**
 * Binds the theme-one catch-up item: the episode's art, title and date/time, the lock icon following
 * contentLocked, the play button following the episode's player. A tap on the button toggles playback,
 * a tap on the item selects the episode.
 */
public class HomeVeltaRioCatchupItemViewThemeOneBindingImpl extends HomeVeltaRioCatchupItemViewThemeOneBinding {

    /**
     * Maps view ids to indexes in the bindings array passed to the private constructor; index 0 is
     * the root.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgBtOdPlay, 2);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 3);
        bindingViewsIds.put(ViewIds.txtVwTitle, 4);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 5);
    }

    // bits 0-3: contentLocked, playerState, canPause, canSeek; bit 4: viewModel; bit 5: full rebind
    private long dirtyFlags = -1L;

    public HomeVeltaRioCatchupItemViewThemeOneBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, bindingViewsIds));
    }

    private HomeVeltaRioCatchupItemViewThemeOneBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 4 is the number of LiveData slots. The casts follow the superclass's parameter order
        // rather than index order, which is why index 2, the play button, comes first.
        super(bindingComponent, view, 4, (AIMPlayAndProgressButton) bindings[2], (ImageView) bindings[1],
                (AIMImageView) bindings[3], (AimTextView) bindings[5], (AimTextView) bindings[4]);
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
            // Only bit 5 is set, yet it lies in every mask used in executeBindings (0x30, 0x31 and
            // 0x3E), so all views are refreshed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The slot number becomes the bit: a change in slot 2, canPause, sets 0x4.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setViewModel(final VeltaRioCatchupItemVM viewModel) {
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
            setViewModel((VeltaRioCatchupItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final VeltaRioCatchupItemVM viewModel = mViewModel;
        final ScheduleEpisodeVM episodeVM = viewModel == null ? null : viewModel.getEpisodeVM();
        final PlayerViewModel player = episodeVM == null ? null : episodeVM.getPlayableItemVM();
        // Registration runs before the null check, so on every pass the observers track the
        // current episode and player. With no episode, all four slots are cleared.
        updateLiveDataRegistration(0, episodeVM == null ? null : episodeVM.getContentLocked());
        updateLiveDataRegistration(1, player == null ? null : player.getPlayerState());
        updateLiveDataRegistration(2, player == null ? null : player.getCanPause());
        updateLiveDataRegistration(3, player == null ? null : player.getCanSeek());
        // Without an episode view model nothing is written, and the views keep what they last
        // showed.
        if (episodeVM == null) return;
        // 0x30 means a new view model or a full rebind. Art, colors, text and click listeners
        // change only when the item itself changes.
        if ((flags & 0x30L) != 0L) {
            Episode episode = episodeVM.getEpisode();
            Styles.Style style = episodeVM.getStyle();
            String color = episodeVM.getPrimaryColor().getColor();
            ImageBindingAdapter.setImageUrl(imgVwArt, episode == null ? null : episode.getSquareImage(),
                    episodeVM.getScheduleErrorArtImageUrl(), episodeVM.getScheduleErrorArtImageRes(),
                    null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(imgVwLockIcon, color);
            ButtonBindingAdapter.setColor(imgBtOdPlay, color);
            TextViewBindingAdapter.setText(txtVwTitle, episode == null ? null : episode.getEpisodeTitle());
            ViewExtensionsKt.setTextColor(txtVwTitle, style.getListTitleTextColor());
            TextViewBindingKt.setTextSizeSP(txtVwTitle, style.getListTitleFontSize());
            TextViewBindingAdapter.setText(txtVwSubTitle, viewModel.getDateTime());
            ViewExtensionsKt.setTextColor(txtVwSubTitle, style.getListDescriptionTextColor());
            TextViewBindingKt.setTextSizeSP(txtVwSubTitle, style.getListDescriptionFontSize());
            // The lambdas capture the view models current at this pass. The next setViewModel sets
            // bit 4 and replaces them.
            imgBtOdPlay.setOnClickListener(v -> episodeVM.onPlaybackToggle());
            getRoot().setOnClickListener(v -> viewModel.onItemSelected());
        }
        // 0x31 adds contentLocked (bit 0), so the lock icon also updates when its own LiveData
        // changes.
        if ((flags & 0x31L) != 0L) {
            imgVwLockIcon.setVisibility(Boolean.TRUE.equals(episodeVM.getContentLocked().getValue()) ? View.VISIBLE : View.GONE);
        }
        // 0x3E covers bits 1 to 5. Example: a change in canSeek sets 0x8, which misses 0x30 and
        // 0x31 and matches only this mask, so only the play button state is redrawn.
        if ((flags & 0x3EL) != 0L) {
            ButtonBindingAdapter.setPlaybackState(imgBtOdPlay, player.getPlayerState().getValue(),
                    player.getCanPause().getValue(), player.getCanSeek().getValue());
        }
    }
}
