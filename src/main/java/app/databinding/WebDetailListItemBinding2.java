/*
 * Binds a web detail list item: an image, a title and a track info panel inside a square,
 * clickable container, driven by one item view model. The model's style sets the text color and
 * size, and whether it is dark decides which background color the info panel gets. setViewModel
 * and invalidateAll each set a bit in dirtyFlags, and executeBindings refreshes the model-driven
 * views, plus the one-time click, corner and aspect ratio setup on a full rebind. Clicks reach
 * _internalCallbackOnClick through ClickHandler and call onSelected on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.resources.BR;
import app.resources.ViewIds;

public class WebDetailListItemBinding2 extends WebDetailItemThemeThreeBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The wrapper layout has an id but no binding expression, so it is found by id and stored at
     * slot 6 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.lytWebRowWrapper, 6);
    }

    // views
    @NonNull
    private final FrameLayout lytArtContainer;
    @NonNull
    private final FrameLayout lytClickable;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // bit 0: viewModel, bit 1: full rebind, bit 2: light style, bit 3: dark style
    private long dirtyFlags = -1;

    public WebDetailListItemBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        // Seven slots: 0 to 5 are tagged views and 6 is the wrapper found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebDetailListItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        // Clears the binding tags of the tagged views; the wrapper at slot 6 has none, so it is
        // not cleared.
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        // These three containers are private to this class, unlike the views the superclass
        // exposes.
        this.lytArtContainer = (android.widget.FrameLayout) bindings[0];
        this.lytArtContainer.setTag(null);
        this.lytClickable = (android.widget.FrameLayout) bindings[1];
        this.lytClickable.setTag(null);
        this.aspectRatioLayout = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 stays set; both 0x3 and 0x2 match it, so a full rebind refreshes every
            // view and repeats the one-time setup.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id returns false, since the view model is the only variable here.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 matches 0x3 but not 0x2, so a new model refreshes text, image and colors
            // without reattaching the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change made during the pass sets bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM localViewModelValue = viewModel;
        java.lang.Float styleListTitleFontSizeValue = null;
        java.lang.String styleTrackArtistTextColorValue = null;
        java.lang.String stylePrimaryBackgroundColorValue = null;
        java.lang.String trackInfoBackgroundColor = null;
        java.lang.String styleSecondaryBackgroundColorValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.String itemViewVMImageUrlValue = null;
        boolean styleTypeDark = false;
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM itemViewVM = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType styleType = null;
        java.lang.String itemViewVMTitleValue = null;
        java.lang.Integer itemViewVMDefaultImageResValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            itemViewVM = (localViewModelValue != null) ? localViewModelValue.getItemViewVM() : null;

            // A null model or item leaves every value null; the style is then null, the type is
            // not DARK and the light branch is chosen.
            if (itemViewVM != null) {
                itemViewVMDefaultImageResValue = itemViewVM.getDefaultImageRes();
                style = itemViewVM.getStyle();
                itemViewVMTitleValue = itemViewVM.getTitle();
                itemViewVMImageUrlValue = itemViewVM.getImageUrl();
            }

            styleTrackArtistTextColorValue = (style != null) ? style.getTrackArtistTextColor() : null;
            styleType = (style != null) ? style.getType() : null;
            styleListTitleFontSizeValue = (style != null) ? style.getListTitleFontSize() : null;

            // Enum identity check: only StyleType.DARK counts as dark, and any other or null type
            // counts as light.
            styleTypeDark = (styleType == com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
            // Bits 3 and 2 are set only on the local copy, to choose which background color to
            // read. For example, DARK sets 0x8, so only the secondary color is fetched and the
            // primary stays null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleTypeDark) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Reads the secondary background only for a dark style.
        if ((dirtyFlags & 0x8L) != 0) {
            styleSecondaryBackgroundColorValue = (style != null) ? style.getSecondaryBackgroundColor() : null;
        }
        // Reads the primary background only for a light or null style.
        if ((dirtyFlags & 0x4L) != 0) {
            stylePrimaryBackgroundColorValue = (style != null) ? style.getPrimaryBackgroundColor() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Selects the color fetched for the same theme; the other value is null and never
            // used.
            trackInfoBackgroundColor = (styleTypeDark) ? styleSecondaryBackgroundColorValue : stylePrimaryBackgroundColorValue;

            // Loads the image URL with the item's default image resource; every other option is
            // null.
            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, itemViewVMImageUrlValue, null, itemViewVMDefaultImageResValue, null, null, null, null, null, null, null);

            app.binding.ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, trackInfoBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, itemViewVMTitleValue);

            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTrackArtistTextColorValue);

            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleListTitleFontSizeValue);
        }
        // 0x2 is set only by invalidateAll, so the listener, rounded corners and square ratio are
        // applied on full rebinds and not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lytClickable.setOnClickListener(clickListener);

            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytClickable, java.lang.Boolean.valueOf(true), null, null, null);
            // An aspect ratio of 1.0 makes the container square.
            this.aspectRatioLayout.setAspectRatio(1.0f);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same model; with no model, a
        // click is ignored.
        final com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM localViewModelValue = viewModel;
        if (localViewModelValue != null) {
            localViewModelValue.onSelected();
        }
    }
}
