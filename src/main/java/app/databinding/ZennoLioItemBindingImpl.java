package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.ZennoLioVM;

/**
 * Binding for home_content_belt_advert. The layout is a bare container with no bound views, so only the
 * view model is kept.
 */
public class ZennoLioItemBindingImpl extends ZennoLioItemBinding {

    public ZennoLioItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ZennoLioItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(final ZennoLioVM viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ZennoLioVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
