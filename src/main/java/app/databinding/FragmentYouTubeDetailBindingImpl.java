/*
 * Connects a YouTube player view and three text views to a YouTubeDetailFragmentVM. Setting fm or
 * the view model marks its dirty bit and asks for a rebind. executeBindings copies and clears the
 * bits under the lock. Then, when the view model bit or the full-rebind bit is set and a view
 * model exists, it gives the player its full-screen and playback listeners, initialises it through
 * YouTubeBindingAdapter, and writes the title, date and description. The fragment manager is
 * stored and readable through getFm but is not read during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import app.resources.BR;
import com.renvolia.framework.youtube.AIMYouTubePlayerView;
import com.renvolia.templateapp.core.youtube.YouTubeItem;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;
import youtube.YouTubeBindingAdapter;

/**
 * Binds fragment_you_tube_detail: the player view gets the view model's config, listeners and
 * controller acquirer; the video's title, date and description go into their texts.
 */
public class FragmentYouTubeDetailBindingImpl extends FragmentYouTubeDetailBinding {

    private final AIMYouTubePlayerView player;
    private final TextView title;
    private final TextView date;
    private final TextView description;
    // bit 0: fm changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public FragmentYouTubeDetailBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 5 views are mapped: the root at index 0, then the player, title, date and description at
        // 1 to 4 in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private FragmentYouTubeDetailBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        player = (AIMYouTubePlayerView) bindings[1];
        title = (TextView) bindings[2];
        date = (TextView) bindings[3];
        description = (TextView) bindings[4];
        // Clears the binding tags on the four child views, as index 0 gets above.
        for (int i = 1; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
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
            // 4 is bit 2, the full-rebind bit; the constructor relies on it to run the first pass
            // even before any variable is set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFm(final FragmentManager fm) {
        this.mFm = fm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final YouTubeDetailFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.fm == variableId) {
            setFm((FragmentManager) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeDetailFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed inside the lock, so a setter that runs during binding
            // sets fresh bits that schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final YouTubeDetailFragmentVM viewModel = this.mViewModel;
        // 0x6 covers the view model bit (0x2) and the full-rebind bit (0x4); a pass caused only by
        // setFm, with flags 0x1, skips every view.
        if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
            final YouTubeItem item = viewModel.getYtItem();
            // Both listeners are attached before initialiseView, which also receives the view
            // model itself.
            player.setPlayerFullScreenListener(viewModel.getFullScreenListener());
            player.setPlayerPlaybackEventListener(viewModel.getPlaybackEventListener());
            YouTubeBindingAdapter.initialiseView(player, viewModel.getPlayerConfig(), viewModel);
            TextViewBindingAdapter.setText(title, viewModel.getTitle());
            TextViewBindingAdapter.setText(date, viewModel.getDate());
            // With no YouTubeItem, the description is set from null rather than left as it was.
            TextViewBindingAdapter.setText(description, item != null ? item.getItem().getDescription() : null);
        }
    }
}
