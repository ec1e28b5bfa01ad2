/*
 * Binds one list row to its view model: title and subtitle text, colors and sizes, the artwork
 * image, a lock icon whose visibility follows a LiveData, and a click target. Setters and LiveData
 * changes mark bits in mDirtyFlags and request a rebind. executeBindings takes those bits, reads
 * every value through vm.itemViewVM, and updates only the views tied to the bits that are set. Bit
 * 0x2 drives the text, image and color values, bit 0x1 only the lock icon, and bit 0x4 the
 * one-time click and corner setup. Clicks arrive in _internalCallbackOnClick, which forwards them
 * to the view model's onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.resources.BR;

/**
 * Implements ClickHandler.ClickCallback, so the listener built in the constructor can be given
 * this binding as its callback.
 */
public class VeltaRioChannelItemBinding extends VeltaRioOdChannelItemBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The row wrapper has an id but no bound values. It is looked up by id into slot 6 rather
        // than by tag, and its tag is never cleared below.
        sViewsWithIds.put(app.resources.R.id.lytOnDemandRowWrapper, 6);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final FrameLayout clickLayout;
    // listeners
    private final View.OnClickListener mCallback3;

    public VeltaRioChannelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped. Slots 0 and 1 are the two frame layouts kept here, slots 2 to 5
        // are the image and text views handed to the base class, and slot 6 is the wrapper found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VeltaRioChannelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the contentLocked LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.clickLayout = (FrameLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x4, 0x6 and 0x7 tests in executeBindings. The first pass
            // therefore applies every value and also attaches the click listener and rounded
            // corners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view model is the only settable variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 reruns all value bindings but not the 0x4-only click setup. The listener
            // reads this.viewModel at click time, so it still reaches the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one ever registered, so every other id falls through
                // to false.
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only a change reported for BR._all marks bit 0x1. Returning true tells the base class
        // the binding is dirty so it schedules a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under the lock, so a change that arrives during this pass sets new
            // bits and causes another pass.
            mDirtyFlags = 0;
        }
        int viewModelSubTitleVisible = 0;
        java.lang.Float viewModelStyleListDescriptionFontSize = null;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM _vm = this.viewModel;
        int viewModelContentLockedViewGONEViewGONE = 0;
        java.lang.String viewModelItemViewVMTitle = null;
        java.lang.Float viewModelStyleListTitleFontSize = null;
        PrimaryColor viewModelItemViewVMPrimaryColor = null;
        java.lang.String viewModelItemViewVMPrimaryColorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;
        java.lang.String viewModelItemViewVMImageUrl = null;
        java.lang.String viewModelItemViewVMSubTitle = null;
        com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM viewModelItemViewVM = null;
        java.lang.Boolean viewModelContentLockedJavaLangObjectNull = null;
        boolean viewModelContentLocked = false;
        java.lang.String viewModelItemViewVMStyleTrackTitleTextColorInverse = null;
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColorInverse = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemViewVMContentLocked = null;
        boolean viewModelItemViewVMSubTitleVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // itemViewVM is read for any dirty bit, because the lock state behind bit 0x1 also
            // hangs off it.
            if (_vm != null) {
                // read vm.itemViewVM
                viewModelItemViewVM = _vm.getItemViewVM();
            }


            if ((dirtyFlags & 0x6L) != 0) {

                    // A null itemViewVM leaves every text, image and color value null and the
                    // subtitle flag false.
                    if (viewModelItemViewVM != null) {
                        // read vm.itemViewVM.defaultImageRes
                        viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                        // read vm.itemViewVM.primaryColor
                        viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                        // read vm.itemViewVM.style
                        viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                        // read vm.itemViewVM.title
                        viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                        // read vm.itemViewVM.imageUrl
                        viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                        // read vm.itemViewVM.subTitleVisible
                        viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                        // read vm.itemViewVM.subTitle
                        viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                    }


                    if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModelItemViewVMSubTitleVisible) {
                            dirtyFlags |= 0x10L;
                        } else {
                            dirtyFlags |= 0x8L;
                        }
                    }


                    if (viewModelItemViewVMPrimaryColor != null) {
                        // read vm.itemViewVM.primaryColor.color
                        viewModelItemViewVMPrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                    }

                    if (viewModelItemViewVMStyle != null) {
                        // read vm.itemViewVM.style.listDescriptionFontSize
                        viewModelStyleListDescriptionFontSize = viewModelItemViewVMStyle.getListDescriptionFontSize();
                        // read vm.itemViewVM.style.listTitleFontSize
                        viewModelStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                        // read vm.itemViewVM.style.trackTitleTextColorInverse
                        viewModelItemViewVMStyleTrackTitleTextColorInverse = viewModelItemViewVMStyle.getTrackTitleTextColorInverse();
                        // read vm.itemViewVM.style.trackArtistTextColorInverse
                        viewModelItemViewVMStyleTrackArtistTextColorInverse = viewModelItemViewVMStyle.getTrackArtistTextColorInverse();
                    }

                // Example: subTitleVisible true gives 0 (View.VISIBLE). False, including the case
                // of a null itemViewVM, gives 8 (View.GONE).
                if (viewModelItemViewVMSubTitleVisible) {
                    viewModelSubTitleVisible = 0x0;
                } else {
                    viewModelSubTitleVisible = 0x8;
                }
            }


            if (viewModelItemViewVM != null) {
                // read vm.itemViewVM.contentLocked
                viewModelItemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
            }


            // Re-registers field 0 on every pass, so the binding watches whichever LiveData the
            // current itemViewVM returns. Passing null drops any earlier registration.
            updateLiveDataRegistration(0, viewModelItemViewVMContentLocked);


            if (viewModelItemViewVMContentLocked != null) {
                // read vm.itemViewVM.contentLocked.getValue()
                viewModelContentLockedJavaLangObjectNull = viewModelItemViewVMContentLocked.getValue();
            }


            // safeUnbox turns a null value, or a missing LiveData, into false, so an unknown lock
            // state hides the icon.
            viewModelContentLocked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedJavaLangObjectNull);

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelContentLocked) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }



                // Example: contentLocked true gives 0 and shows the lock icon. False gives 8 and
                // hides it.
                if (viewModelContentLocked) {
                    viewModelContentLockedViewGONEViewGONE = 0x0;
                } else {
                    viewModelContentLockedViewGONEViewGONE = 0x8;
                }
            }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the image URL and the default image resource, and leaves every other option
            // null.
            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            app.ui.IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelItemViewVMStyleTrackArtistTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelSubTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackTitleTextColorInverse);

            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for any dirty bit. A LiveData change alone (dirtyFlags 0x1) fails the 0x6
            // test above, so it updates just this visibility and touches no text or image.
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewGONEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Neither the listener nor the rounded corners depend on a variable, so they are set
            // only when bit 0x4 is set, which happens after invalidateAll.
            this.clickLayout.setOnClickListener(mCallback3);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.clickLayout, ((java.lang.Boolean) (true)), null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel = this.viewModel;



        // With no model set, the click does nothing. sourceId is not consulted, since the only
        // listener created uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemViewVM.contentLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.itemViewVM.subTitleVisible
        flag 4 (0x10L): viewModel.itemViewVM.subTitleVisible
        flag 5 (0x20L): !viewModel.itemViewVM.contentLocked
        flag 6 (0x40L): viewModel.itemViewVM.contentLocked
    flag mapping end*/
}
