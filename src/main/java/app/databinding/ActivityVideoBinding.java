/*
 * Only the frameContainer reference is provided. Nothing is observed and no dirty state is kept,
 * so hasPendingBindings always returns false and executeBindings does nothing; a view model set
 * here is stored and announced but changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM;

import app.resources.BR;
import app.resources.ViewIds;

/**
 * Binding for activity_video: the frame that holds the video fragment. VideoActivityVM has no
 * values for this layout to show, so binding it only keeps it.
 */
public class ActivityVideoBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // frameContainer is found by its id and takes slot 1; slot 0 is the root.
        sViewsWithIds.put(ViewIds.frameContainer, 1);
    }

    public final FrameLayout frameContainer;

    protected VideoActivityVM viewModel;

    public ActivityVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: root and frameContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.frameContainer = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no flags to reset, so this only schedules a pass whose executeBindings is
        // empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VideoActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(VideoActivityVM viewModel) {
        this.viewModel = viewModel;
        // No rebind is requested, since no view depends on the model.
        notifyPropertyChanged(BR.viewModel);
    }

    public VideoActivityVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
