/*
 * Binds one social feed row to a SocialListItemVM: title, text, time and caption texts, a type
 * icon, an optional caption image, and style-driven colors, borders and font sizes. Nothing is
 * observed, so values are read from plain getters only when setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) marks the binding dirty and executeBindings next runs. A null text,
 * caption or image URL hides the matching view. Taps on the row wrapper and on the options button
 * reach _internalCallbackOnClick through ClickHandler, which forwards them to the current view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class SocialListItemBinding extends SocialItemRowBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null because the layout has no included layouts and no extra id lookups;
     * mapBindings fills the 10 slots from the bound views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;
    // listeners
    private final View.OnClickListener itemClickListener;
    /**
     * Both listeners are created once and attached only on full invalidation; they read
     * this.viewModel at tap time.
     */
    private final View.OnClickListener optionsClickListener;
    /**
     * Bits: 0x1 view model set, 0x2 full invalidation. The constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public SocialListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SocialListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: this binding registers no LiveData, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (ImageView) bindings[8]
                , (AIMImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (FrameLayout) bindings[1]
                , (AimTextView) bindings[9]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[3]
                , (AimTextView) bindings[4]
        );

        this.imgBtOptions.setTag(null);

        this.imgVwCaption.setTag(null);

        this.imgVwType.setTag(null);

        this.lytCaption.setTag(null);

        this.lytSocialWrapper.setTag(null);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        this.txtVwCaption.setTag(null);

        this.txtVwText.setTag(null);

        this.txtVwTime.setTag(null);

        this.txtVwTitle.setTag(null);

        setRootTag(root);

        // listeners
        itemClickListener = new ClickHandler(this, 1);
        // The ids select the case in _internalCallbackOnClick: 1 for the row wrapper, 2 for the
        // options button.
        optionsClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set, either tap is ignored.
        SocialListItemVM viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onItemSelected();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onOptionsSelected();
                }
                break;
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings or observers, so only the local bits decide whether
            // bindings are pending.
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
            // Snapshots and clears the flags under the lock, so a setViewModel arriving mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SocialListItemVM viewModel = this.viewModel;

        // Starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only when the image URL is null.
        // The caption and the detail text color also start null, because the null branches below
        // don't reset them.
        int viewModelimgVwCaptionVISIBLEGONE = 0;
        String styleListDetailTextColor = null;
        String viewModelCaption = null;
        int viewModeltextViewVISIBLEGONE;
        String viewModelTitle;
        String viewModelText;
        String viewModelTime;
        Float styleListDetailFontSize;
        Float styleListTitleFontSize;
        String styleListTitleTextColor;
        Integer viewModelSocialImgRes;
        String viewModelImageUrl;
        int viewModeltxtVwCaptionVISIBLEGONE;
        String styleSocialTitleTextColor;
        String styleSecondaryBackgroundColor;
        Float styleListDescriptionFontSize;

        if ((dirtyFlags & 0x3L) != 0) {
            SocialItemVM viewModelSocialItemVM;
            // getCaption is read only when a view model exists; otherwise the caption stays null
            // and its view is hidden.
            if (viewModel != null) {
                viewModelSocialImgRes = viewModel.getSocialImgRes();
                viewModelSocialItemVM = viewModel.getSocialItemVM();
                viewModelTitle = viewModel.getTitle();
                viewModelCaption = viewModel.getCaption();
            } else {
                viewModelSocialImgRes = null;
                viewModelSocialItemVM = null;
                viewModelTitle = null;
            }

            Styles.Style viewModelStyle;
            // A null SocialItemVM leaves text, time, style and image URL null. That hides the text
            // and the caption image and passes null colors and sizes to the setters.
            if (viewModelSocialItemVM != null) {
                viewModelText = viewModelSocialItemVM.getText();
                viewModelTime = viewModelSocialItemVM.getTime();
                viewModelStyle = viewModelSocialItemVM.getStyle();
                viewModelImageUrl = viewModelSocialItemVM.getImageUrl();
            } else {
                viewModelImageUrl = null;
                viewModelText = null;
                viewModelTime = null;
                viewModelStyle = null;
            }

            boolean viewModelCaptionJavaLangObjectNull = viewModelCaption == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelCaptionJavaLangObjectNull ? 0x20L : 0x10L;
            }
            boolean viewModelTextJavaLangObjectNull = viewModelText == null;
            boolean viewModelImageUrlJavaLangObjectNull = viewModelImageUrl == null;
            // 8 is View.GONE and 0 is View.VISIBLE, so a null caption hides txtVwCaption. Example:
            // a caption of "Live now" with a null image URL gives a visible txtVwCaption and a
            // gone imgVwCaption.
            viewModeltxtVwCaptionVISIBLEGONE = viewModelCaptionJavaLangObjectNull ? (8) : (0);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelTextJavaLangObjectNull ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelImageUrlJavaLangObjectNull ? 0x80L : 0x40L;
            }

            if (viewModelStyle != null) {
                styleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                styleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                styleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                styleSocialTitleTextColor = viewModelStyle.getSocialTitleTextColor();
                styleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                styleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                styleListDetailFontSize = viewModelStyle.getListDetailFontSize();
            } else {
                styleListDetailFontSize = null;
                styleSecondaryBackgroundColor = null;
                styleListDescriptionFontSize = null;
                styleSocialTitleTextColor = null;
                styleListTitleFontSize = null;
                styleListTitleTextColor = null;
            }
            viewModeltextViewVISIBLEGONE = viewModelTextJavaLangObjectNull ? (8) : (0);
            // imgVwCaption's visibility follows the image URL, not the caption text.
            if (viewModelImageUrlJavaLangObjectNull) {
                viewModelimgVwCaptionVISIBLEGONE = 8;
            }
        } else {
            viewModeltxtVwCaptionVISIBLEGONE = 0;
            viewModeltextViewVISIBLEGONE = 0;
            viewModelImageUrl = null;
            styleSocialTitleTextColor = null;
            styleSecondaryBackgroundColor = null;
            viewModelSocialImgRes = null;
            styleListDescriptionFontSize = null;
            viewModelText = null;
            viewModelTime = null;
            styleListDetailFontSize = null;
            viewModelTitle = null;
            styleListTitleTextColor = null;
            styleListTitleFontSize = null;
        }

        // Runs only on full invalidation: the listeners never change and read the view model when
        // tapped, so setViewModel alone has no need to touch them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgBtOptions.setOnClickListener(optionsClickListener);
            this.lytSocialWrapper.setOnClickListener(itemClickListener);
        }
        // Every value comes from the same view model, so all setters run when either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgVwCaption.setVisibility(viewModelimgVwCaptionVISIBLEGONE);
            ImageBindingAdapter.setImageUrl(this.imgVwCaption, viewModelImageUrl, null, null, null, null, null, null, null, null, null);
            IconBindings.setImageRes(this.imgVwType, viewModelSocialImgRes);
            // lytCaption gets the secondary background with a border drawn in the social title
            // color.
            ViewExtensionsKt.setBackgroundColorWithBorder(this.lytCaption, styleSecondaryBackgroundColor, styleSocialTitleTextColor, 1);
            ViewExtensionsKt.setBackgroundColor(this.lytSocialWrapper, styleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwCaption, viewModelCaption);
            this.txtVwCaption.setVisibility(viewModeltxtVwCaptionVISIBLEGONE);
            ViewExtensionsKt.setTextColor(this.txtVwCaption, styleListDetailTextColor);
            // Caption and body text share the description font size and the detail color; the time
            // uses the detail font size, and the title has its own color and size.
            TextViewBindingKt.setTextSizeSP(this.txtVwCaption, styleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwText, viewModelText);
            this.txtVwText.setVisibility(viewModeltextViewVISIBLEGONE);
            ViewExtensionsKt.setTextColor(this.txtVwText, styleListDetailTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwText, styleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, viewModelTime);
            ViewExtensionsKt.setTextColor(this.txtVwTime, styleListDetailTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTime, styleListDetailFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, styleListTitleTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleListTitleFontSize);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which also passes the 0x3 mask, so the next pass attaches the listeners
            // and rebinds every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SocialListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SocialListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 rebinds every value from the new model without re-attaching the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
