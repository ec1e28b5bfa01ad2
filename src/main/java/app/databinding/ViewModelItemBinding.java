package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;

/**
 * Shape shared by the item bindings written for layouts that had no binding: one viewModel
 * variable, views found by id in the constructor, and a rebind whenever the view model is set or
 * a LiveData read through {@link #observe} changes.
 */
public abstract class ViewModelItemBinding<VM> extends ViewDataBinding {

    @Nullable
    protected VM mViewModel;
    private boolean dirty = true;

    protected ViewModelItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 16);
        setRootTag(root);
    }

    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable VM viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) return false;
        setViewModel((VM) variable);
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (mViewModel != null) bind(mViewModel);
    }

    /** Sets the views from the view model. */
    protected abstract void bind(VM viewModel);

    /** The current value of data, which is watched (in the given slot) so a change rebinds. */
    @Nullable
    protected <T> T observe(int slot, @Nullable LiveData<T> data) {
        updateLiveDataRegistration(slot, data);
        return data == null ? null : data.getValue();
    }

    protected <T extends View> T find(int id) {
        return getRoot().findViewById(id);
    }

    protected static void text(TextView view, @Nullable CharSequence text) {
        if (view != null) view.setText(text);
    }

    protected static void visible(View view, @Nullable Boolean visible) {
        if (view != null) view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    protected static void image(ImageView view, @Nullable String url, @Nullable String errorUrl, @Nullable Integer errorRes) {
        if (view != null) ImageBindingAdapter.setImageUrl(view, url, errorUrl, errorRes, null, null, null, null, null, null, null);
    }
}
