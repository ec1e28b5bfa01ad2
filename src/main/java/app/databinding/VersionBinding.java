/*
 * Shows a version string, supplied as LiveData by a startup presenter, in a text view; the root
 * layout and a progress bar are held by the base class. Bit 0x1 marks a change to the observed
 * version LiveData, 0x2 a new presenter and 0x4 a full rebind. Any of the three reruns the single
 * read-and-set step in executeBindings, whose 0x7 mask covers them all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.BR;
import app.resources.ViewIds;
import app.startup.StartupPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VersionBinding extends VersionBindingBase  {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1;

    public VersionBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Three views: the root layout at index 0, the version text at 1 and the progress bar at
        // 2, which is located through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VersionBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // One observed field, the version LiveData, in registration slot 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.lytRoot.setTag(null);
        this.txtVersion.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to put the view with the progress id at bindings index 2, the
        // ProgressBar passed to the base class.
        sViewsWithIds.put(ViewIds.progress, 2);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other variable id returns false; a non-presenter value for viewModel fails at
            // the cast.
            setViewModel((StartupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartupPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersion((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersion(MutableLiveData<java.lang.String> ViewModelVersion, int fieldId) {
        // A LiveData update reports BR._all, the only field id that sets the version bit;
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a version change that arrives during this
            // pass for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelVersionGetValue = null;
        LiveData<java.lang.String> viewModelVersion = null;
        StartupPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Moves the slot-0 observer onto the current presenter's LiveData, or removes
                    // it when there is no presenter, so an old presenter stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelVersion);

                    // With no presenter or no value yet, the text is set to null.
                    if (viewModelVersion != null) {
                        viewModelVersionGetValue = viewModelVersion.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.txtVersion, viewModelVersionGetValue);
        }
    }
}
