/*
 * Shows one YouTube video in a list: the item's thumbnail and title, a lock icon driven by the
 * nested item view model's contentLocked LiveData, and a root tap passed on to onItemSelected. The
 * nested view model is reached through getYouTubeItemVM(). The setters and the LiveData callback
 * set bits in dirtyFlags, and executeBindings takes and clears them to refresh only the affected
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.youtube.YouTubeItem2;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;

/**
 * Binds one YouTube video (theme two): its thumbnail and title, the lock icon while the video is locked, and
 * a tap on the item that selects the video.
 */
public class VeltaRioYtItemViewThemeTwoBindingImpl extends VeltaRioYtItemViewThemeTwoBinding {

    /**
     * Slot 0 of the mapped array is the root, so these four ids fill slots 1 to 4 of a 5-entry
     * array.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 2);
        bindingViewsIds.put(ViewIds.lytScheduleWrapper, 3);
        bindingViewsIds.put(ViewIds.txtVwTitle, 4);
    }

    // bit 0: contentLocked changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public VeltaRioYtItemViewThemeTwoBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private VeltaRioYtItemViewThemeTwoBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[1], (AIMImageView) bindings[2],
                (RelativeLayout) bindings[3], (AimTextView) bindings[4]);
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
            // Bit 2 alone passes both the 0x6 and 0x4 tests in executeBindings, so no other bit is
            // kept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the contentLocked LiveData. Its changes set bit 0, which only the lock icon
        // reads.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioYouTubeItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioYouTubeItemVM) variable);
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
        final VeltaRioYouTubeItemVM viewModel = this.viewModel;
        final YouTubeItemVM youTubeItemVM = viewModel != null ? viewModel.getYouTubeItemVM() : null;
        // This is fetched on every pass, so the slot 0 registration follows whatever LiveData the
        // nested view model returns now. A null anywhere in the chain unregisters it.
        final LiveData<Boolean> contentLocked = youTubeItemVM != null ? youTubeItemVM.getContentLocked() : null;
        updateLiveDataRegistration(0, contentLocked);
        // A null here, from a missing chain or an unset value, unboxes to false and hides the
        // icon.
        final boolean locked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
        this.imgVwLockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        // A lock-only change (0x1) fails this test, and the image and title stay as they are.
        if ((dirtyFlags & 0x6L) != 0L) {
            final YouTubeItem2 item = youTubeItemVM != null ? youTubeItemVM.getItem() : null;
            final Startup.Station.Feed feed = youTubeItemVM != null ? youTubeItemVM.getFeed() : null;
            // the item's own image stands in for a missing thumbnail, the feed's thumbnail for a failed one
            final String artUrl = item == null ? null : item.getThumbnailUrl() != null ? item.getThumbnailUrl() : item.getImageUrl();
            // For example, a null thumbnail and a set image url make artUrl the image url. A null
            // item gives a null artUrl, while the feed's thumbnail is still passed as the third
            // argument.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, artUrl, feed != null ? feed.getThumbnailImageUrl() : null, null,
                    null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwTitle, item != null ? item.getTitle() : null);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Installed only on a full rebind. The lambda reads this.viewModel at tap time, so it
            // follows later setViewModel calls and ignores taps when no view model is set.
            getRoot().setOnClickListener(v -> {
                final VeltaRioYouTubeItemVM vm = this.viewModel;
                if (vm != null) {
                    vm.onItemSelected();
                }
            });
        }
    }
}
