/*
 * Binds one on-demand channel row: title, subtitle, artwork, a lock icon and a clickable wrapper,
 * all taken from an inner item view model reached through the row's view model. Changes are
 * tracked as bits in dirtyFlags: 0x1 for the observed content-locked LiveData, 0x2 for a new view
 * model and 0x4 for a full rebind from invalidateAll. executeBindings snapshots and clears those
 * bits under the lock, re-reads the inner view model and re-registers the LiveData as local field
 * 0. It then applies only the view updates the set bits call for. A click on the wrapper calls the
 * view model's onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import app.di.PrimaryColor;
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

@SuppressWarnings("unchecked")
public class VeltaRioODChannelItemBinding extends VeltaRioOdChannelItemViewThemeOneBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, so that mapBindings still collects
     * them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The row wrapper is stored at index 7 of the bindings array, the last of the 8 slots
        // requested below.
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 7);
    }

    /**
     * All bits are set at the start so a pending bind is reported before the first pass;
     * invalidateAll in the constructor then resets it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout lytArtWrapper;
    private final FrameLayout clickableWrapper;
    private final View.OnClickListener clickListener;

    public VeltaRioODChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views, including the id-only one at index 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Called through onFieldChange when the observed content-locked LiveData changes. Only a
     * BR._all notification marks bit 0x1; any other field id returns false and requests no rebind.
     */
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> contentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int methodID, View view) {
        // A local copy, so the null check and the call see one reference. methodID is ignored
        // because only one handler, id 1, exists, and clicks with no view model are dropped.
        VeltaRioODChannelItemViewVM VeltaRioODChannelItemViewVM = viewModel;

        // viewModel is null or not
        boolean viewModelJavaLangObjectNull = (VeltaRioODChannelItemViewVM) != null;

        if (viewModelJavaLangObjectNull) {
            VeltaRioODChannelItemViewVM.onSelected();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets changes that arrive during the
            // pass set new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        String viewModelGetStyleGetSecondaryBackgroundColor = null;
        String viewModelGetItemViewVMGetPrimaryColorGetColor = null;
        Integer viewModelGetItemViewVMGetDefaultImageRes = null;
        String viewModelGetItemViewVMGetTitle = null;
        String viewModelGetItemViewVMGetImageUrl = null;
        String viewModelGetItemViewVMGetSubTitle = null;
        String viewModelGetStyleGetTrackArtistTextColor = null;
        String viewModelGetStyleGetTrackTitleTextColor = null;
        Float viewModelGetStyleGetListDescriptionFontSize = null;
        Float viewModelGetStyleGetListTitleFontSize = null;
        int txtVwSubTitleVisibility = 0;
        int imgVwLockIconVisibility = 0;

        // Any of the three bits enters this block, because even a lock change alone needs the
        // inner view model to reach its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            long dirtyFlagsViewModel = dirtyFlags & 0x6L;
            // Style, text, image and colour values are read only for a new view model or a full
            // rebind, not for a lock change alone.
            if (dirtyFlagsViewModel != 0) {
                Styles.Style viewModelGetStyle = null;
                if (viewModel != null) {
                    // viewModel.getStyle()
                    viewModelGetStyle = viewModel.getStyle();
                }
                if (viewModelGetStyle != null) {
                    viewModelGetStyleGetSecondaryBackgroundColor = viewModelGetStyle.getSecondaryBackgroundColor();
                }
            }

            ODChannelItemViewVM viewModelItemViewVM = null;
            // The inner view model is read outside the 0x6 check, so a pass with only 0x1 can
            // still re-register and read the LiveData.
            if (viewModel != null) {
                // read viewModel.getItemViewVM()
                viewModelItemViewVM = viewModel.getItemViewVM();
            }

            if (dirtyFlagsViewModel != 0) {
                PrimaryColor viewModelGetItemViewVMGetPrimaryColor = null;
                Styles.Style viewModelGetItemViewVMGetStyle = null;
                boolean viewModelGetItemViewVMGetSubTitleVisible = false;
                if (viewModelItemViewVM != null) {
                    // read viewModel.getItemViewVM().getDefaultImageRes()
                    viewModelGetItemViewVMGetDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    // read viewModel.getItemViewVM().getPrimaryColor()
                    viewModelGetItemViewVMGetPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    // read viewModel.getItemViewVM().getStyle()
                    viewModelGetItemViewVMGetStyle = viewModelItemViewVM.getStyle();
                    // read viewModel.getItemViewVM().getTitle()
                    viewModelGetItemViewVMGetTitle = viewModelItemViewVM.getTitle();
                    // read viewModel.getItemViewVM().getImageUrl()
                    viewModelGetItemViewVMGetImageUrl = viewModelItemViewVM.getImageUrl();
                    // read viewModel.getItemViewVM().getSubTitleVisible()
                    viewModelGetItemViewVMGetSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                    // read viewModel.getItemViewVM().getSubTitle()
                    viewModelGetItemViewVMGetSubTitle = viewModelItemViewVM.getSubTitle();
                }
                if (dirtyFlagsViewModel != 0) {
                    if (viewModelGetItemViewVMGetSubTitleVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                if (viewModelGetItemViewVMGetPrimaryColor != null) {
                    // read viewModel.getItemViewVM().getPrimaryColor().getColor()
                    viewModelGetItemViewVMGetPrimaryColorGetColor = viewModelGetItemViewVMGetPrimaryColor.getColor();
                }

                if (viewModelGetItemViewVMGetStyle != null) {
                    // read viewModel.getItemViewVM().getStyle().getTrackArtistTextColor()
                    viewModelGetStyleGetTrackArtistTextColor = viewModelGetItemViewVMGetStyle.getTrackArtistTextColor();
                    // read viewModel.getItemViewVM().getStyle().getTrackTitleTextColor()
                    viewModelGetStyleGetTrackTitleTextColor = viewModelGetItemViewVMGetStyle.getTrackTitleTextColor();
                    // read viewModel.getItemViewVM().getStyle().getListDescriptionFontSize()
                    viewModelGetStyleGetListDescriptionFontSize = viewModelGetItemViewVMGetStyle.getListDescriptionFontSize();
                    // read viewModel.getItemViewVM().getStyle().getListTitleFontSize()
                    viewModelGetStyleGetListTitleFontSize = viewModelGetItemViewVMGetStyle.getListTitleFontSize();
                }
                // The subtitle uses GONE rather than INVISIBLE, so it takes no space when
                // getSubTitleVisible is false or the inner view model is null.
                txtVwSubTitleVisibility = viewModelGetItemViewVMGetSubTitleVisible ? View.VISIBLE : View.GONE;
            }

            LiveData<Boolean> viewModelItemViewVMContentLocked = null;
            if (viewModelItemViewVM != null) {
                // read viewModel.getItemViewVM().getContentLocked()
                viewModelItemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
            }
            // Registers the current LiveData as local field 0, replacing any earlier one, so the
            // lock state of a new inner view model is observed; null drops the observation.
            updateLiveDataRegistration(0, viewModelItemViewVMContentLocked);

            // safeUnbox turns a null LiveData or a null value into false, so the lock icon stays
            // hidden until a true value is present. Example: the LiveData emits true,
            // onChangeContentLocked sets 0x1, this pass skips the 0x6 work, reads true and shows
            // the lock icon without touching the text.
            boolean androidxDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelItemViewVMContentLocked != null ? viewModelItemViewVMContentLocked.getValue() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnbox) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the lock icon shows only while the content is locked
            imgVwLockIconVisibility = androidxDatabindingViewDataBindingSafeUnbox ? View.VISIBLE : View.GONE;
        }
        // Runs on a new view model or a full rebind; each setter receives null wherever the view
        // model, the inner view model or its style was missing.
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the image URL and the item's default image resource; the remaining options
            // are left null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelGetItemViewVMGetImageUrl, null, viewModelGetItemViewVMGetDefaultImageRes, null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelGetItemViewVMGetPrimaryColorGetColor);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.lytChannelInfoWrapper, viewModelGetStyleGetSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelGetItemViewVMGetSubTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelGetStyleGetTrackArtistTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelGetStyleGetListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(txtVwSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelGetItemViewVMGetTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelGetStyleGetTrackTitleTextColor);

            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelGetStyleGetListTitleFontSize);
        }
        // Lock visibility is applied for any of the three bits, and it is the only view update a
        // pass with only 0x1 makes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(imgVwLockIconVisibility);
        }
        // The listener and the rounded corners are fixed for the row and are set only on a full
        // rebind, which the constructor always schedules.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableWrapper.setOnClickListener(clickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.clickableWrapper, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 lies inside every mask used in executeBindings, so it
            // rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel id and returns false for anything else.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioODChannelItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioODChannelItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass sees the new view
            // model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content-locked LiveData registered in executeBindings; no other id
        // is observed here.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private VeltaRioODChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the number of observable local fields, matching the single LiveData slot.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (AIMImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (AimTextView) bindings[5]
            , (AimTextView) bindings[4]
        );

        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytChannelInfoWrapper.setTag(null);
        // The root frame at index 0 and the clickable frame at index 1 are kept as fields here,
        // since they are not passed to the superclass constructor.
        this.lytArtWrapper = (FrameLayout) bindings[0];
        this.lytArtWrapper.setTag(null);
        this.clickableWrapper = (FrameLayout) bindings[1];
        this.clickableWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // One handler with method id 1, routed to _internalCallbackOnClick.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
