/*
 * Binds two variables, a LifecycleOwner and the view model, into one recycler view, and observes
 * nothing: the local field count is 0 and onFieldChange always returns false. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings hands the apps list, the owner and the
 * selection callback to the recycler whenever any of the three bits is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

/**
 * Binding for fragment_other_apps: the grid gets the view model's apps and selection callback, with
 * room left for the play bar.
 */
public class OtherAppsFragmentBindingImpl extends OtherAppsFragmentBinding {

    /**
     * No view is passed to the superclass constructor, so this class holds the list itself, taken
     * from slot 1.
     */
    private final com.renvolia.templateapp.view.view.OtherAppsRecyclerView mboundView1;
    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public OtherAppsFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Without an id map only tagged views are collected; the 2 slots hold the root and the
        // list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private OtherAppsFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 0 observed slots: the apps LiveData is read with getValue and never registered, so a new
        // list appears only on a pass triggered by a setter or invalidateAll.
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (com.renvolia.templateapp.view.view.OtherAppsRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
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
            // Bit 2 is the full-rebind bit and falls inside the 0x7 check.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is never a field change to handle.
        return false;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final OtherAppsFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for either known variable and false for any other id.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OtherAppsFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass triggers
            // another one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        OtherAppsFragmentVM vm = this.viewModel;
        // 0x7 covers all three bits, so any pending change resends the whole list.
        if ((dirty & 0x7L) != 0) {
            // A null model sends a null list and a null callback; otherwise getApps() is
            // dereferenced directly.
            app.ui.binding.OtherAppsBinderKt.setOtherApps(this.mboundView1, vm != null ? vm.getApps().getValue() : null,
                    this.lso, vm != null ? vm.getAppSelectionCallback() : null, true);
        }
    }
}
