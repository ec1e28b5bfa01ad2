/*
 * Binds the video hero slide to a Video1VM. The art image follows the heroArtUrl LiveData, and the
 * link button gets the view model's play-button accessibility string plus a listener that starts
 * playback. The setters and the LiveData callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

/**
 * Binds the video hero: the slide art from heroArtUrl, and the link button (described by the play
 * button's accessibility string) starts the video.
 * Dirty bits: 0 heroArtUrl, 1 viewModel, 2 full rebind.
 */
public class HomeHeroVideo1BindingImpl extends HomeHeroVideo1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are indexes into the bindings array. Index 0 is the root, which the private
        // constructor casts to the aspect-ratio layout.
        sViewsWithIds.put(ViewIds.imgVwArt, 1);
        sViewsWithIds.put(ViewIds.btnVideoLink, 2);
    }

    /**
     * Reads the viewModel field at click time, so a later setViewModel takes effect without
     * setting the listener again.
     */
    private final View.OnClickListener clickListener = v -> { Video1VM vm = viewModel; if (vm != null) vm.startVideoPlayback(); };
    private long mDirtyFlags = -1L;

    public HomeHeroVideo1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeHeroVideo1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for heroArtUrl.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
        );
        this.lytHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside all three masks in executeBindings (0x7, 0x6 and 0x4), so a full
            // rebind updates the image, the description and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((Video1VM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(Video1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 together with BR._all counts as a change. Returning false for anything else
        // requests no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video1VM viewModel = this.viewModel;
        MutableLiveData<String> heroArtUrl = viewModel != null ? viewModel.getHeroArtUrl() : null;
        // Runs on every pass, so the observer moves to the current view model's LiveData, or is
        // dropped when there is none.
        updateLiveDataRegistration(0, heroArtUrl);
        // Example: a new URL in heroArtUrl sets only 0x1, which matches 0x7 but not 0x6 or 0x4, so
        // only the image is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArt, heroArtUrl != null ? heroArtUrl.getValue() : null,
                    null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnVideoLink.setContentDescription(viewModel != null ? viewModel.getStrings().getAccess_home_play_button() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnVideoLink.setOnClickListener(clickListener);
        }
    }
}
