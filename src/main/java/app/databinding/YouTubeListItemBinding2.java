/*
 * Connects a YouTube list item view to a YouTubeListItemVM. From the view model's YouTubeItemVM it
 * fills the art image, the lock icon colour and visibility, and the title size, colour and text,
 * and it forwards clicks on the inner frame to onItemSelected. Setters and LiveData changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views they cover. Bit 0x1 means the contentLocked LiveData changed, 0x2
 * means a new view model and 0x4 means a full refresh; 0x8 to 0x40 are local markers for the
 * locked and thumbnail cases.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageBindingAdapter;
import app.di.PrimaryColor;
import callback.ClickHandler;
import app.resources.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import app.youtube.YouTubeItem2;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public class YouTubeListItemBinding2 extends YouTubeItemThemeTwoBinding implements callback.ClickHandler.ClickCallback {

    /**
     * Both stay null: this layout has no included layouts and no views mapped by id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings returns the five bound views in the order the private constructor reads them:
     * indexes 0 and 1 are the frames, and 2 to 4 are the art image, the lock icon and the title.
     */
    public YouTubeListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private YouTubeListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the contentLocked LiveData that executeBindings registers as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // Clearing the tags removes the binding markers now that the views are mapped, and
        // setRootTag links this binding to root.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.mboundView0 = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        mCallback = new callback.ClickHandler(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view. This replaces
        // the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x4 already makes executeBindings treat every group as
        // dirty; both its masks, 0x7 and 0x6, include that bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(YouTubeListItemVM viewModel) {
        // The field is written before bit 0x2 is set, so the rebind reads the new model. The old
        // contentLocked registration is replaced at the next executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only the whole-value change id BR._all marks bit 0x1. Other ids return false and queue
        // no rebind.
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
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // queues a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData contentLocked = null;
        YouTubeListItemVM viewModel = this.mViewModel;
        YouTubeItemVM viewModelYouTubeItemVM = null;
        Styles.Style viewModelStyle = null;
        YouTubeItem2 viewModelItem = null;
        PrimaryColor viewModelPrimaryColor = null;
        Startup.Station.Feed viewModelFeed = null;
        java.lang.Float viewModelItemStyleRssTitleFontSize = null;
        java.lang.String viewModelItemStyleRssTitleTextColorInverse = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemThumbnailUrl = null;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelFeedThumbnailImageUrl = null;
        java.lang.String artImageUrl = null;
        boolean thumbnailUrlMissing = false;
        boolean contentLockedValue = false;
        int lockIconVisibility = 0;

        // Example: a contentLocked change alone gives flags 0x1. This block reruns because 0x1 &
        // 0x7 is nonzero, but the style, title and image block is skipped because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelYouTubeItemVM = viewModel.getYouTubeItemVM();
            }
            // Only a new view model or a full refresh rereads the style, item, colour and feed.
            // Each getter is guarded, so a null link leaves the matching value null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelYouTubeItemVM != null) {
                    viewModelStyle = viewModelYouTubeItemVM.getStyle();
                    viewModelItem = viewModelYouTubeItemVM.getItem();
                    viewModelPrimaryColor = viewModelYouTubeItemVM.getPrimaryColor();
                    viewModelFeed = viewModelYouTubeItemVM.getFeed();
                }
                if (viewModelStyle != null) {
                    viewModelItemStyleRssTitleFontSize = viewModelStyle.getRssTitleFontSize();
                    viewModelItemStyleRssTitleTextColorInverse = viewModelStyle.getRssTitleTextColorInverse();
                }
                if (viewModelItem != null) {
                    viewModelItemTitle = viewModelItem.getTitle();
                    viewModelItemThumbnailUrl = viewModelItem.getThumbnailUrl();
                }
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelFeed != null) {
                    viewModelFeedThumbnailImageUrl = viewModelFeed.getThumbnailImageUrl();
                }

                // A null thumbnail sets 0x40, the bit that later gates fetching the item's image
                // URL. A present thumbnail sets 0x20 instead.
                thumbnailUrlMissing = viewModelItemThumbnailUrl == null;
                if (thumbnailUrlMissing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (viewModelYouTubeItemVM != null) {
                contentLocked = viewModelYouTubeItemVM.getContentLocked();
            }

            // Registering as local field 0 replaces any earlier LiveData, so only the current
            // item's contentLocked is observed.
            updateLiveDataRegistration(0, contentLocked);

            // safeUnbox turns a null LiveData or a null value into false, so the lock icon stays
            // hidden unless the value is true. Example: a TRUE value sets 0x10 and makes the icon
            // VISIBLE.
            contentLockedValue = ViewDataBinding.safeUnbox(contentLocked != null ? (java.lang.Boolean) contentLocked.getValue() : null);
            if (contentLockedValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // the lock icon is only shown while the content is locked
            lockIconVisibility = contentLockedValue ? View.VISIBLE : View.GONE;
        }

        // Fetched only when the thumbnail is missing, so getImageUrl is not called when the
        // thumbnail is used.
        if ((dirtyFlags & 0x40L) != 0 && viewModelItem != null) {
            viewModelItemImageUrl = viewModelItem.getImageUrl();
        }
        // All five updates share the 0x6 mask because their inputs are read only in that branch.
        // When only 0x1 is set, these views keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {
            // fall back to the item's image when it has no thumbnail
            artImageUrl = thumbnailUrlMissing ? viewModelItemImageUrl : viewModelItemThumbnailUrl;

            ImageBindingAdapter.setImageUrl(this.imgVwArt, artImageUrl, viewModelFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelItemStyleRssTitleFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemStyleRssTitleTextColorInverse);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
        }
        // Visibility uses the wider 0x7 mask, because a LiveData change alone must still show or
        // hide the lock icon.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        // These settings do not depend on the view model, so they run only on a full refresh, such
        // as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setAspectRatio(1.6f);
            this.mboundView1.setOnClickListener(mCallback);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model when the click happens. A click before any view model is
        // set does nothing.
        com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
