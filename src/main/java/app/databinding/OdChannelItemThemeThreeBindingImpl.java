/*
 * Keeps a bit mask of pending work. setViewModel and the observed contentLocked LiveData each set
 * a bit and request a rebind. executeBindings then takes and clears the mask under the object lock
 * and refreshes only what those bits cover. The lock icon is recomputed on every pass, the art and
 * texts only on a new model or a full rebind, and the click listener only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

/**
 * Binds one on-demand channel row (theme three): art, title, subtitle (while subTitleVisible), the
 * lock icon while the channel is locked, and a tap on the row that selects the channel.
 */
public class OdChannelItemThemeThreeBindingImpl extends OdChannelItemThemeThreeBinding {

    /**
     * Maps view ids to their slots in the array mapBindings fills. Slot 0 is the root, so these
     * five ids need the six slots requested below.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 2);
        bindingViewsIds.put(ViewIds.lytTrackInfoWrapper, 3);
        bindingViewsIds.put(ViewIds.txtVwTitle, 4);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 5);
    }

    // bit 0: contentLocked changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public OdChannelItemThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Collects the layout's views into an array; the count 6 must exceed the highest slot
        // index, 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, bindingViewsIds));
    }

    private OdChannelItemThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, for contentLocked. The array entries are
        // passed in the superclass's parameter order (1, 2, 0, 3, 5, 4), not in slot order.
        super(bindingComponent, view, 1, (ImageView) bindings[1], (AIMImageView) bindings[2],
                (LinearLayout) bindings[0], (LinearLayout) bindings[3], (AimTextView) bindings[5], (AimTextView) bindings[4]);
        // mapBindings has already read this tag, so clearing it leaves the row's tag free.
        this.lytOnDemandRowWrapper.setTag(null);
        setRootTag(view);
        // The first pass must set every view, including the click listener, which only a full
        // rebind installs.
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
            // Assigns instead of ORing, because bit 2 alone already satisfies both the 0x6 and the
            // 0x4 checks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Bit 0 is enough because the lock icon is set on every pass
        // whatever the bits, and returning true makes ViewDataBinding schedule that pass.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ODChannelListItemViewVM viewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ODChannelListItemViewVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change arriving mid-binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ODChannelListItemViewVM viewModel = this.mViewModel;
        final ODChannelItemViewVM item = viewModel != null ? viewModel.getItemViewVM() : null;
        final LiveData<Boolean> contentLocked = item != null ? item.getContentLocked() : null;
        // Registering again on every pass moves observation to the current item's LiveData, or
        // drops it when the chain above yields null.
        updateLiveDataRegistration(0, contentLocked);
        // safeUnbox turns a missing or unset value into false, which hides the icon.
        final boolean locked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
        this.imgVwLockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        // 0x6 means bit 1 or bit 2. A contentLocked change alone (0x1) skips this block, leaving
        // art and texts as they were.
        if ((dirtyFlags & 0x6L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.imgVwArt, item != null ? item.getImageUrl() : null, null,
                    item != null ? item.getDefaultImageRes() : null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwTitle, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, item != null ? item.getSubTitle() : null);
            this.txtVwSubTitle.setVisibility(item != null && item.getSubTitleVisible() ? View.VISIBLE : View.GONE);
        }
        // The listener reads mViewModel when clicked, not when installed, so it stays correct
        // after setViewModel without being replaced; a click with no model does nothing.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.lytOnDemandRowWrapper.setOnClickListener(v -> {
                final ODChannelListItemViewVM vm = this.mViewModel;
                if (vm != null) {
                    vm.onSelected();
                }
            });
        }
    }
}
