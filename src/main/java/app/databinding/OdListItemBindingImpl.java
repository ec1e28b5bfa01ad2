package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

/**
 * Maps the on-demand row (theme one) and holds its view model. ODListItemVM offers only its MPU
 * advert view model, so no row view takes a value from it.
 */
public class OdListItemBindingImpl extends OdListItemBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgBtOdPlay, 1);
        bindingViewsIds.put(ViewIds.imgBtOptions, 2);
        bindingViewsIds.put(ViewIds.imgVwArt, 3);
        bindingViewsIds.put(ViewIds.imgVwDownloadIcon, 4);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 5);
        bindingViewsIds.put(ViewIds.imgVwOverlay, 6);
        bindingViewsIds.put(ViewIds.listDivider, 7);
        bindingViewsIds.put(ViewIds.lytBtOptionsWrapper, 8);
        bindingViewsIds.put(ViewIds.lytHeader, 9);
        bindingViewsIds.put(ViewIds.lytImg, 10);
        bindingViewsIds.put(ViewIds.lytOnDemandRowWrapper, 11);
        bindingViewsIds.put(ViewIds.progPanelDownload, 12);
        bindingViewsIds.put(ViewIds.progPanelPlayback, 13);
        bindingViewsIds.put(ViewIds.txtVwTime, 14);
        bindingViewsIds.put(ViewIds.txtVwTitle, 15);
    }

    // bit 0: viewModel changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public OdListItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, bindingViewsIds));
    }

    private OdListItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (AIMPlayAndProgressButton) bindings[1], (ImageButton) bindings[2],
                (AIMImageView) bindings[3], (AIMImageView) bindings[4], (AIMImageView) bindings[5], (ImageView) bindings[6],
                (FrameLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (FrameLayout) bindings[10],
                (RelativeLayout) bindings[11], (AIMVerticalProgressPanel) bindings[12], (AIMHorizontalProgressPanel) bindings[13],
                (AimTextView) bindings[14], (AimTextView) bindings[15]);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(final ODListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
