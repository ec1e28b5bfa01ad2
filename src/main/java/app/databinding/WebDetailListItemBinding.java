/*
 * Binds a web detail list row to its view model. Title text, image, indicator tint, divider colour
 * and title styling are all pulled from the view model's nested item view model in one pass.
 * Nothing is observed (zero local fields), so the views only change when setViewModel or
 * invalidateAll sets a dirty bit and executeBindings runs. A full rebind also wires the row's root
 * layout to a click callback that forwards to onSelected on the current view model.
 */
package app.databinding;

import android.view.View;

import app.resources.BR;

public class WebDetailListItemBinding extends app.databinding.ListItemBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps lytWebRowWrapper, a view found by id rather than by binding tag, to slot 6 of the
     * bindings array; that is why mapBindings is asked for seven entries and why this view is left
     * out of the tag clearing below.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(app.resources.ViewIds.lytWebRowWrapper, 6);
    }
    /**
     * The root LinearLayout (slot 0) and the FrameLayout in slot 1 are not exposed by the base
     * class, so they are kept here for the click listener and the corner rounding.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public WebDetailListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private WebDetailListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange below can return false unconditionally.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        // mDirtyFlags begins at -1, but invalidateAll sets it to 0x2, which is enough because both
        // update masks (0x3 and 0x2) contain that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3 only, so a new view model reruns every data-driven
            // update but not the one-time listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setViewModel arriving mid-pass
        // schedules another run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemViewVMImageUrl = null;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        java.lang.String viewModelItemViewVMStylePrimaryColorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;
        java.lang.String viewModelItemViewVMStyleListTitleTextColor = null;
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = this.viewModel;
        java.lang.String viewModelItemViewVMStyleListSeparatorColor = null;
        app.di.PrimaryColor viewModelItemViewVMPrimaryColor = null;
        java.lang.String viewModelItemViewVMTitle = null;
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM viewModelItemViewVM = null;

        // The getter chain tolerates nulls: if the view model, its item view model, the style or
        // the primary colour is null, the dependent values stay null and are still passed to the
        // views; a null style, for example, sends null font size, text colour and separator
        // colour.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemViewVM
                    viewModelItemViewVM = viewModel.getItemViewVM();
                }


                if (viewModelItemViewVM != null) {
                    // read viewModel.itemViewVM.imageUrl
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                    // read viewModel.itemViewVM.defaultImageRes
                    viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    // read viewModel.itemViewVM.style
                    viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                    // read viewModel.itemViewVM.primaryColor
                    viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    // read viewModel.itemViewVM.title
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                }


                if (viewModelItemViewVMStyle != null) {
                    // read viewModel.itemViewVM.style.listTitleFontSize
                    viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                    // read viewModel.itemViewVM.style.listTitleTextColor
                    viewModelItemViewVMStyleListTitleTextColor = viewModelItemViewVMStyle.getListTitleTextColor();
                    // read viewModel.itemViewVM.style.listSeparatorColor
                    viewModelItemViewVMStyleListSeparatorColor = viewModelItemViewVMStyle.getListSeparatorColor();
                }
                if (viewModelItemViewVMPrimaryColor != null) {
                    // read viewModel.itemViewVM.primaryColor.color
                    viewModelItemViewVMStylePrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives only the URL and the default image resource; its other
            // eight arguments are null.
            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            app.ui.IconBindings.setImageIconColor(this.imgVwNextIndicator, viewModelItemViewVMStylePrimaryColorColor);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelItemViewVMStyleListSeparatorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleListTitleTextColor);
        }
        // Only a full rebind attaches the click listener to the root row and rounds the corners of
        // the slot-1 frame.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.mboundView1, true, null, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Reading the field once into a local keeps the null check and the onSelected call on the
        // same object; a click with no view model does nothing.
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
}
