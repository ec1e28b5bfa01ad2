/*
 * Changes reach the views only through setLso, setViewModel and invalidateAll. Each marks bits in
 * dirtyFlags and asks for a rebind; executeBindings then clears the bits under the object lock and
 * refreshes only the views whose bits are set. The metadata views depend on the view model alone,
 * while the action list also depends on the lifecycle owner, so a new owner rebinds the list
 * without touching the art or texts. No observable is registered, so values read from the view
 * model are not refreshed when they change until a setter or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.ActionSheetBindingsKtKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

import ui.banner.BannerContent;

/**
 * Binds the action sheet: the metadata's art, title and subtitle (each shown as the view model
 * decides) and the action rows, whose taps go back to the view model.
 */
public class ActionBottomSheetFragmentBindingImpl extends ActionBottomSheetFragmentBinding {

    /**
     * Slot numbers 1 to 4 are the indexes the private constructor casts from the bindings array,
     * so an entry changed here must change there too; slot 0 is the root.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.txtVwTitle, 2);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 3);
        bindingViewsIds.put(ViewIds.recVwActions, 4);
    }

    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public ActionBottomSheetFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: the root plus the four views mapped above; null means there are no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private ActionBottomSheetFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, view, 0, (AIMImageView) bindings[1], (ActionBottomSheetRecyclerView) bindings[4],
                (AimTextView) bindings[3], (AimTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks a full rebind so the first pass fills every view.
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
            // Assigned rather than ORed: bit 2 alone passes both masks in executeBindings (0x6 and
            // 0x7), so older bits add nothing.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            // This bit only reaches the action list, since the metadata block tests mask 0x6.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final ActionBottomSheetFragmentVM viewModel) {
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
            setViewModel((ActionBottomSheetFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter called during
            // the pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LifecycleOwner lso = this.lso;
        final ActionBottomSheetFragmentVM viewModel = this.viewModel;
        // For example, after only setLso dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the art and
        // texts keep their values.
        if ((dirtyFlags & 0x6L) != 0L) {
            // With no view model the metadata is null, both texts get null, and the art and texts
            // are GONE.
            final BannerContent metadata = viewModel == null ? null : viewModel.getMetadata();
            final int imageVisibility = viewModel != null && viewModel.getImageVisible() ? View.VISIBLE : View.GONE;
            final int metaInfoVisibility = viewModel != null && viewModel.getMetaInfoVisible() ? View.VISIBLE : View.GONE;
            // Only the image URL, the error URL and the error resource are supplied; the remaining
            // parameters are passed as null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, metadata == null ? null : metadata.getImageUrl(),
                    metadata == null ? null : metadata.getErrorImageUrl(), metadata == null ? null : metadata.getErrorImageRes(),
                    null, null, null, null, null, null, null);
            this.imgVwArt.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.txtVwTitle, metadata == null ? null : metadata.getTitle());
            this.txtVwTitle.setVisibility(metaInfoVisibility);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, metadata == null ? null : metadata.getSubTitle());
            this.txtVwSubTitle.setVisibility(metaInfoVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Mask 0x7 means any of the three bits rebinds the list, for example 0x1 after setLso
            // alone; the lifecycle owner and view model are passed along with the actions.
            ActionSheetBindingsKtKt.setActions(this.recVwActions, viewModel == null ? null : viewModel.getActions(), lso, viewModel);
        }
    }
}
