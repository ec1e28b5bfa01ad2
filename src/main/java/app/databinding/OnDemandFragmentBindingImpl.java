/*
 * Binds the on-demand fragment from two variables, a LifecycleOwner (lso) and the view model, plus
 * one observed LiveData of episodes. executeBindings snapshots and clears the dirty mask. The
 * header title and art refresh only for a new model or a full rebind (0x6). The episode list
 * refreshes for any bit, including a new lso or an episodes change, which sets bit 3. The list
 * view is kept in a private field because the superclass constructor does not receive it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.image.ImageBindingAdapter;
import app.ui.binding.ValvoTroBindingsKt;
import com.renvolia.templateapp.core.od.ValvoTro;
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM;

/**
 * Binds the on-demand page header to the view model's feed (its title and its thumbnail art) and
 * its episode list to the view model's episodes (slot 0) and episode callback.
 */
public class OnDemandFragmentBindingImpl extends OnDemandFragmentBinding {

    /**
     * Thirteen ids fill slots 1 to 13. Slots 0 (root) and 14 (episode list) have no entry here and
     * are the two views whose tags the constructor clears.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.lytAppBar, 1);
        bindingViewsIds.put(ViewIds.lytHeader, 2);
        bindingViewsIds.put(ViewIds.imgVwHeroBackground, 3);
        bindingViewsIds.put(ViewIds.imgVwOverlay, 4);
        bindingViewsIds.put(ViewIds.imgVwArt, 5);
        bindingViewsIds.put(ViewIds.txtVwTitle, 6);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 7);
        bindingViewsIds.put(ViewIds.txtVwDescription, 8);
        bindingViewsIds.put(ViewIds.toolbar, 9);
        bindingViewsIds.put(ViewIds.lytFragBackground, 10);
        bindingViewsIds.put(ViewIds.searchView, 11);
        bindingViewsIds.put(ViewIds.txtVwEpisodes, 12);
        bindingViewsIds.put(ViewIds.sTROnDemand, 13);
    }

    /**
     * Slot 14 is the only bound view not passed to the superclass, so this class holds it.
     */
    private final ValvoTroRecyclerView episodeList;

    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public OnDemandFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 15 slots are requested so that index 14, the episode list, fits.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, bindingViewsIds));
    }

    private OnDemandFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 reserves observed slot 0 for the episodes LiveData. The views are passed in the
        // superclass's parameter order, not in slot order.
        super(bindingComponent, view, 1, (AIMImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4],
                (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[10],
                (AIMAspectRatioFrameLayout) bindings[2], (AIMSwipeToRefreshLayout) bindings[13], (AIMSearchView) bindings[11],
                (Toolbar) bindings[9], (AimTextView) bindings[8], (AimTextView) bindings[12], (AimTextView) bindings[7],
                (AimTextView) bindings[6]);
        this.lytBackground.setTag(null);
        this.episodeList = (ValvoTroRecyclerView) bindings[14];
        this.episodeList.setTag(null);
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
            // Bit 2 alone lies inside both the 0x6 and 0xf masks, so a full rebind refreshes
            // header and list.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 3 comes only from an episodes change and falls only inside 0xf, so it redraws the
        // list but leaves the header alone.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        // Bit 0 is checked only by the 0xf block, so a new owner rebinds the list but not the
        // header.
        this.lso = lso;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final OnDemandFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((OnDemandFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes during the pass set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The feed is not observed, so a feed change within the same model shows only after
        // setViewModel or invalidateAll.
        final Startup.Station.Feed feed = this.viewModel == null ? null : this.viewModel.getFeed();
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.txtVwTitle, feed == null ? null : feed.getTitle());
            ImageBindingAdapter.setImageUrl(this.imgVwArt, feed == null ? null : feed.getThumbnailImageUrl(),
                    null, null, null, null, null, null, null, null, null);
        }
        // Registering on every pass follows the current model's LiveData, or drops observation
        // when the model is null.
        final LiveData<List<ValvoTro>> episodes = this.viewModel == null ? null : this.viewModel.getEpisodes();
        updateLiveDataRegistration(0, episodes);
        if ((dirtyFlags & 0xfL) != 0L) {
            // getValue is null until the LiveData holds a value. The list, the owner and the
            // callback are always passed together, so any of the three changing resends all of
            // them.
            ValvoTroBindingsKt.setEpisodes(this.episodeList, episodes == null ? null : episodes.getValue(), this.lso,
                    this.viewModel == null ? null : this.viewModel.getEpisodeListCallback());
        }
    }
}
