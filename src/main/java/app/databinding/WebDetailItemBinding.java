/*
 * Binds a web-detail list row. A nested item view model supplies the title, its colour and font
 * size, an image URL and a default image resource, and a click on the row wrapper calls onSelected
 * on the list-item view model. No LiveData is observed, so the row content changes only when
 * setViewModel sets bit 0x1 or invalidateAll sets the full-rebind bit 0x2. executeBindings clears
 * those bits under the lock, applies the content for either bit, and repeats the one-time setup of
 * aspect ratio, click listener and rounded corners only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public class WebDetailItemBinding extends WebDetailItemBindingBase implements ClickHandler.ClickCallback {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1;
    
    private final AIMAspectRatioFrameLayout lytWebArtwork;
    
    private final FrameLayout lytRowWrapper;
    
    /**
     * A single listener with source id 1, attached to the row wrapper in the full-rebind block.
     */
    private final View.OnClickListener clickListener;

    public WebDetailItemBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Five views: artwork frame 0, row wrapper frame 1, art image 2, title 3, and at 4 the
        // relative layout located through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebDetailItemBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // No observed fields, so onFieldChange always returns false; the three views passed up are
        // the ones the base class exposes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.lytWebArtwork = (AIMAspectRatioFrameLayout) bindings[0];
        this.lytWebArtwork.setTag(null);
        this.lytRowWrapper = (FrameLayout) bindings[1];
        this.lytRowWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Comes last, after clickListener is assigned, because the full-rebind pass attaches it.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings place the view with this id at index 4, the relative layout handed to
        // the base class.
        sViewsWithIds.put(ViewIds.lytWebRowWrapper, 4);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers both the 0x3 content block and the 0x2 setup block.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false so the caller knows the value was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebDetailListItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits set by setViewModel during this pass stay in the field and cause another pass.
            this.dirtyFlags = 0;
        }
        java.lang.Float viewModelStyleListTitleFontSize = null;
        Styles.Style viewModelStyle = null;
        WebDetailListItemViewVM viewModel = this.viewModel;
        java.lang.Integer viewModelDefaultImageRes = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelStyleTrackArtistTextColorInverse = null;
        java.lang.String viewModelTitle = null;
        WebDetailItemViewVM viewModelItemViewVM = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // Each level is null-checked. With no view model, no item view model or no
                    // style, the matching values stay null and are still applied; for example, a
                    // missing style passes a null colour and size while the title and image still
                    // come from the item view model.
                    if (viewModel != null) {
                        // read viewModel.itemViewVM
                        viewModelItemViewVM = viewModel.getItemViewVM();
                    }


                    if (viewModelItemViewVM != null) {
                        // read viewModel.itemViewVM.style
                        viewModelStyle = viewModelItemViewVM.getStyle();
                        // read viewModel.itemViewVM.title
                        viewModelTitle = viewModelItemViewVM.getTitle();
                        // read viewModel.itemViewVM.imageUrl
                        viewModelImageUrl = viewModelItemViewVM.getImageUrl();
                        // read viewModel.itemViewVM.defaultImageRes
                        viewModelDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.itemViewVM.style.listTitleFontSize
                        viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                        // read viewModel.itemViewVM.style.trackArtistTextColorInverse
                        viewModelStyleTrackArtistTextColorInverse = viewModelStyle.getTrackArtistTextColorInverse();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the image URL and the default resource are supplied; every other image option
            // is null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelImageUrl, null, viewModelDefaultImageRes, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColorInverse);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // A square aspect ratio, set only on a full rebind because it never depends on the
            // view model.
            this.lytWebArtwork.setAspectRatio(1.0f);
                this.lytRowWrapper.setOnClickListener(clickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytRowWrapper, true, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        // Read at click time, so a click before a view model is set is ignored; sourceId is not
        // checked because only one listener exists.
        WebDetailListItemViewVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if(viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
}
