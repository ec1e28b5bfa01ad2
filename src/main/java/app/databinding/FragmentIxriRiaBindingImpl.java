/*
 * Feeds the view model's downloads LiveData into one recycler view, together with the lifecycle
 * owner and the list callback. setLso and setViewModel set bits 0 and 1, and invalidateAll sets
 * bit 2. A change of the downloads LiveData in slot 0 sets bit 3. executeBindings re-registers
 * slot 0 on every pass and rebuilds the list when any of those four bits is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.ui.binding.ValvoTroBindingsKt;
import com.renvolia.templateapp.core.od.ValvoTro;
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView;
import java.util.List;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM;

/**
 * Holds the on-demand downloads page's lifecycle owner and view model. The layout has no view for them to bind.
 */
public class FragmentIxriRiaBindingImpl extends FragmentIxriRiaBinding {

    /**
     * The recycler view at index 1, which mapBindings finds through its tag because no id table is
     * passed.
     */
    private final ValvoTroRecyclerView downloadList;

    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public FragmentIxriRiaBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private FragmentIxriRiaBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // One local field: the downloads LiveData in slot 0.
        super(bindingComponent, view, 1);
        ((View) bindings[0]).setTag(null);
        this.downloadList = (ValvoTroRecyclerView) bindings[1];
        this.downloadList.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change in slot 0 counts. Other slots or field ids are ignored and
        // return false, which triggers no rebind.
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
        this.mLso = lso;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final IxriRiaFragmentVM viewModel) {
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
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((IxriRiaFragmentVM) variable);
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
        final IxriRiaFragmentVM vm = this.mViewModel;
        // This is null when no view model is set, so the registration below then drops any
        // LiveData observed before.
        final LiveData<List<ValvoTro>> downloads = vm == null ? null : vm.getDownloads();
        // Runs before the flag test, so the observed LiveData always follows the current view
        // model.
        updateLiveDataRegistration(0, downloads);
        // 0xf covers all four bits, so any change rebuilds the list. The value, lso and callback
        // are each passed as null when their source is null.
        if ((dirtyFlags & 0xfL) != 0L) {
            ValvoTroBindingsKt.setEpisodes(this.downloadList, downloads == null ? null : downloads.getValue(), this.mLso,
                    vm == null ? null : vm.getDownloadListCallback());
        }
    }
}
