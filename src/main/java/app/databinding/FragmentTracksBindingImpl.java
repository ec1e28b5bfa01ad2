/*
 * Keeps a tracks list view in step with a TracksFragmentVM and a lifecycle owner. Each setter
 * stores its value, marks its dirty bit, reports the property through its BR id and asks for a
 * rebind. executeBindings then clears the bits and pushes the view model's feature, tracks and
 * item callback, with the lifecycle owner, to TracksBinderKt.setTracks. The constructor ends with
 * invalidateAll, so the first pass binds whatever variables are set by then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvolia.templateapp.view.view.TrackItemsRecyclerView;

import app.resources.BR;
import app.ui.binding.TracksBinderKt;
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM;

/**
 * Binding for fragment_tracks: the view model's tracks, feature and item callback bound to the list.
 */
public class FragmentTracksBindingImpl extends FragmentTracksBinding {

    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;
    private final TrackItemsRecyclerView tracksList;

    public FragmentTracksBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 2 is the number of views mapped from the layout: the root at index 0 and the tracks list
        // at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private FragmentTracksBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        this.tracksList = (TrackItemsRecyclerView) bindings[1];
        this.tracksList.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first binding
        // pass.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so no local field is registered; there is nothing to
        // mark, and false asks for no rebind.
        return false;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final TracksFragmentVM viewModel) {
        this.mViewModel = viewModel;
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
        } else if (BR.viewModel == variableId) {
            setViewModel((TracksFragmentVM) variable);
        } else {
            // False tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared before binding, whichever setter set them, so
            // hasPendingBindings turns false.
            dirtyFlags = 0L;
        }
        final TracksFragmentVM viewModel = mViewModel;
        // The dirty bits are not consulted here: any pass with a view model rebinds the list in
        // full, and with none the list keeps what it last showed.
        if (viewModel != null) {
            TracksBinderKt.setTracks(tracksList, viewModel.getFeature(), viewModel.getTracks(), mLso,
                    viewModel.getTrackItemListCallback(), true);
        }
    }
}
