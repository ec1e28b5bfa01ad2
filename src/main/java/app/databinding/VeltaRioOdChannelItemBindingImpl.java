/*
 * Renders one on-demand channel row from the ODChannelItemViewVM that a
 * VeltaRioODChannelItemViewVM wraps, observing only its contentLocked LiveData. The root slot is a
 * RelativeLayout the parent class keeps as lytOnDemandRowWrapper, and that row receives the click
 * listener. The static parts of the row change only on a view model change or a full rebind. The
 * lock icon's visibility is refreshed on every pass that has an item.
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
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

/**
 * Binds the theme-three on-demand channel item: the channel's image, title and subtitle (shown when
 * subTitleVisible), the lock icon following contentLocked. A tap on the row selects the channel.
 */
public class VeltaRioOdChannelItemBindingImpl extends VeltaRioOdChannelItemBinding {

    /**
     * Maps the layout's view ids to binding slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 2);
        bindingViewsIds.put(ViewIds.lytChannelInfoWrapper, 3);
        bindingViewsIds.put(ViewIds.txtVwTitle, 4);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 5);
    }

    // bit 0: contentLocked, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;

    public VeltaRioOdChannelItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: the root at index 0 plus the five mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, bindingViewsIds));
    }

    private VeltaRioOdChannelItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // bindings[0], the root, is cast to RelativeLayout, so the layout's root must be that
        // type. The subtitle (slot 5) is passed before the title (slot 4) to match the parent's
        // parameter order.
        super(bindingComponent, view, 1, (ImageView) bindings[1], (AIMImageView) bindings[2],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (AimTextView) bindings[5], (AimTextView) bindings[4]);
        // The root is reached through the field it was just stored in; its tag is cleared before
        // setRootTag links the view to this binding.
        lytOnDemandRowWrapper.setTag(null);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any field change sets bit 0, which holds because slot 0 is the only registered slot.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(final VeltaRioODChannelItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioODChannelItemViewVM) variable);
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
        final VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        final ODChannelItemViewVM item = viewModel == null ? null : viewModel.getItemViewVM();
        // Registering null when there is no item removes the observer left from a previous item.
        updateLiveDataRegistration(0, item == null ? null : item.getContentLocked());
        // With no item the views keep what they last showed.
        if (item == null) return;
        // 0x6 is the viewModel bit or the full-rebind bit, so a lock change alone (0x1) skips this
        // block.
        if ((flags & 0x6L) != 0L) {
            // One Style supplies both texts: list title color and size for the title, list
            // description color and size for the subtitle.
            Styles.Style style = item.getStyle();
            ImageBindingAdapter.setImageUrl(imgVwArt, item.getImageUrl(), null, item.getDefaultImageRes(),
                    null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(imgVwLockIcon, item.getPrimaryColor().getColor());
            TextViewBindingAdapter.setText(txtVwTitle, item.getTitle());
            ViewExtensionsKt.setTextColor(txtVwTitle, style.getListTitleTextColor());
            TextViewBindingKt.setTextSizeSP(txtVwTitle, style.getListTitleFontSize());
            TextViewBindingAdapter.setText(txtVwSubTitle, item.getSubTitle());
            ViewExtensionsKt.setTextColor(txtVwSubTitle, style.getListDescriptionTextColor());
            TextViewBindingKt.setTextSizeSP(txtVwSubTitle, style.getListDescriptionFontSize());
            // Visibility follows getSubTitleVisible alone. The subtitle text is still set while it
            // is hidden, and GONE also removes its space from the row.
            txtVwSubTitle.setVisibility(item.getSubTitleVisible() ? View.VISIBLE : View.GONE);
            // The click calls onSelected on the outer view model captured in this pass, not on the
            // wrapped item.
            lytOnDemandRowWrapper.setOnClickListener(v -> viewModel.onSelected());
        }
        if ((flags & 0x7L) != 0L) {
            // 0x7 covers all three bits. Only an exact TRUE shows the icon; null or false make it
            // GONE.
            imgVwLockIcon.setVisibility(Boolean.TRUE.equals(item.getContentLocked().getValue()) ? View.VISIBLE : View.GONE);
        }
    }
}
