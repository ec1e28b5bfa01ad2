/*
 * Fills a social post row from a wrapper view model that holds an inner social item. The
 * constructor maps the views and marks a full rebind; setViewModel adds its own bit, and
 * executeBindings, run later by the framework, takes and clears the flags under the instance lock.
 * One pass sets the image, three texts with their styles and the tap handler, taking the image URL
 * and style from the inner item but the texts from the wrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

/**
 * Binds the social item of a content belt: the post's image, title, time and text. A tap on the item
 * selects it.
 */
public class VeltaRioSocialItemViewBindingImpl extends VeltaRioSocialItemViewBinding {

    /**
     * Slot 0 of the mapped array is the root, so the child views start at 1; the constructor casts
     * must use these same indexes.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.lytTitle, 2);
        bindingViewsIds.put(ViewIds.txtVwTitle, 3);
        bindingViewsIds.put(ViewIds.txtVwTitleTime, 4);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 5);
    }

    // bit 0: viewModel, bit 1: full rebind
    private long dirtyFlags = -1L;

    public VeltaRioSocialItemViewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, bindingViewsIds));
    }

    private VeltaRioSocialItemViewBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The root itself, slot 0, becomes lytSocialWrapper, the view that later takes the tap
        // handler.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (LinearLayout) bindings[2],
                (AimTextView) bindings[5], (AimTextView) bindings[3], (AimTextView) bindings[4]);
        // Clears the root's mapping tag before the binding ties itself to the root view.
        lytSocialWrapper.setTag(null);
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
        // Zero local fields were registered, so no field change can arrive.
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioSocialItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioSocialItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final VeltaRioSocialItemVM viewModel = this.mViewModel;
        // Either the viewModel bit or the full-rebind bit is enough; with a null view model all
        // views are left untouched.
        if ((flags & 0x3L) == 0L || viewModel == null) return;
        // The inner item and its style are used unchecked, so the view model must provide both.
        SocialItemVM item = viewModel.getSocialItemVM();
        Styles.Style style = item.getStyle();
        // No error URL or resource is given, so a failed load has no fallback image.
        ImageBindingAdapter.setImageUrl(imgVwArt, item.getImageUrl(), null, null, null, null, null, null, null, null, null);
        TextViewBindingAdapter.setText(txtVwTitle, viewModel.getTitle());
        ViewExtensionsKt.setTextColor(txtVwTitle, style.getListTitleTextColor());
        TextViewBindingKt.setTextSizeSP(txtVwTitle, style.getListTitleFontSize());
        TextViewBindingAdapter.setText(txtVwTitleTime, viewModel.getTime());
        // The time uses the detail colour and size, unlike the title and body text.
        ViewExtensionsKt.setTextColor(txtVwTitleTime, style.getListDetailTextColor());
        TextViewBindingKt.setTextSizeSP(txtVwTitleTime, style.getListDetailFontSize());
        TextViewBindingAdapter.setText(txtVwSubTitle, viewModel.getSubTitle());
        ViewExtensionsKt.setTextColor(txtVwSubTitle, style.getListDescriptionTextColor());
        TextViewBindingKt.setTextSizeSP(txtVwSubTitle, style.getListDescriptionFontSize());
        // The listener captures this pass's view model, so each bind replaces it with one for the
        // current item.
        lytSocialWrapper.setOnClickListener(v -> viewModel.onItemSelected());
    }
}
