/*
 * Binding for a YouTube list row. It finds the row's views, copies title, date, art URL, colors
 * and font sizes from the YouTubeListItemVM and its YouTubeItemVM into them, shows the lock icon
 * only while the contentLocked LiveData holds true, and passes row clicks to onItemSelected.
 * Pending work is tracked in the mDirtyFlags bitmask: setViewModel sets 0x2, a contentLocked
 * update reported through onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the mask, then updates only the groups of views whose bits are set. Outside its
 * initializer, mDirtyFlags is touched only inside synchronized (this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.BR;

import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public class YouTubeListItemBinding extends ListItemBindingBase
        implements callback.ClickHandler.ClickCallback {
    /**
     * Both values are null: the row has no included layouts and no views found by id alone, so
     * mapBindings relies only on the layout's binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout, taken from slot 0 of the mapped views.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single row click listener. It is created once in the constructor and attached to
     * lytRssRowWrapper only on a full rebind (bit 0x4).
     */
    private final android.view.View.OnClickListener mCallback3;

    public YouTubeListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns nine views indexed by their tag number, and the private constructor
        // unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private YouTubeListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable slot, which executeBindings fills with the
        // contentLocked LiveData as slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        // Tags are cleared once the views have been mapped, so no view keeps the layout's binding
        // marker.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        this.lytArt.setTag(null);
        this.lytRssRowWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Marks the root as owned by this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickHandler(this, 1);
        // The field initializer set every bit, and this narrows the mask to 0x4. That bit still
        // passes the 0x7 and 0x6 tests in executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Asks for a complete rebind. 0x4 is included in every mask executeBindings tests except 0x40,
     * so all views are refreshed and the one-time rounded corners and click listener are applied.
     */
    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so pending 0x1 or 0x2 bits are replaced. Nothing
        // is lost, because 0x4 triggers all the work those bits would.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a change sets a bit until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. The value is cast to YouTubeListItemVM, so a different type
     * throws ClassCastException, and any other id returns false to report that it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 so the next pass rereads everything derived from it, notifies
     * BR.viewModel observers and schedules a rebind. A null model is allowed: each read in
     * executeBindings is null-checked, so the row then binds null values and hides the lock icon.
     */
    @Override
    public void setViewModel(YouTubeListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, so changes reported for any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVMContentLocked((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Sets 0x1 only for a whole-object change (BR._all) and returns true so the base class
     * schedules a rebind. Any other field id leaves the flags untouched.
     */
    private boolean onChangeViewModelVMContentLocked(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVMContentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in groups chosen by mask. 0x7 (lock state, model or full) covers the lock icon's
     * visibility; 0x6 (model or full) covers art, colors, sizes and texts; 0x4 alone covers the
     * rounded corners and the click listener. For example, a lock change sets only 0x1, and
     * because 0x1 & 0x6 is 0, only the icon's visibility is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVMDate = null;
        java.lang.String viewModelVMItemTitle = null;
        androidx.lifecycle.LiveData viewModelVMContentLocked = null;
        java.lang.String viewModelVMArtUrl = null;
        // mViewModel is read once, so every value in this pass comes from the same model.
        com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM viewModel = mViewModel;
        java.lang.Boolean viewModelGetContentLockedValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelVMStyle = null;
        java.lang.Float viewModelVMStyleListTitleFontSizeFloat = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelVMFeed = null;
        java.lang.String viewModelVMStyleListTitleTextColor = null;
        com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM viewModelVMYouTubeItemVM = null;
        app.youtube.YouTubeItem2 viewModelVMItem = null;
        app.di.PrimaryColor viewModelVMPrimaryColor = null;
        java.lang.String viewModelVMStyleListSeparatorColor = null;
        java.lang.String viewModelVMPrimaryColorColor = null;
        java.lang.String viewModelVMStyleListDetailTextColor = null;
        java.lang.String viewModelVMItemThumbnailUrl = null;
        boolean viewModelVMItemThumbnailUrlJavaLangObjectNull = false;
        java.lang.Float viewModelVMStyleListDetailFontSizeFloat = null;
        java.lang.String viewModelVMFeedThumbnailImageUrl = null;
        java.lang.String viewModelVMItemImageUrl = null;
        boolean viewModelVMContentLockedBoolean = false;
        int viewModelVMContentLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Every link in the property chain is null-checked, so a missing link leaves later
            // values null instead of throwing.
            if (viewModel != null) {
                // read viewModel.youTubeItemVM
                viewModelVMYouTubeItemVM = viewModel.getYouTubeItemVM();
            }

            // Style, item, primary color and feed are reread only when the model changed or on a
            // full rebind; a pass caused only by a lock change skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelVMYouTubeItemVM != null) {
                    // read viewModel.youTubeItemVM.style
                    viewModelVMStyle = viewModelVMYouTubeItemVM.getStyle();
                    // read viewModel.youTubeItemVM.item
                    viewModelVMItem = viewModelVMYouTubeItemVM.getItem();
                    // read viewModel.youTubeItemVM.primaryColor
                    viewModelVMPrimaryColor = viewModelVMYouTubeItemVM.getPrimaryColor();
                    // read viewModel.youTubeItemVM.feed
                    viewModelVMFeed = viewModelVMYouTubeItemVM.getFeed();
                }


                if (viewModelVMStyle != null) {
                    // read viewModel.youTubeItemVM.style.listSeparatorColor
                    viewModelVMStyleListSeparatorColor = viewModelVMStyle.getListSeparatorColor();
                    // read viewModel.youTubeItemVM.style.listDetailTextColor
                    viewModelVMStyleListDetailTextColor = viewModelVMStyle.getListDetailTextColor();
                    // read viewModel.youTubeItemVM.style.listTitleFontSize
                    viewModelVMStyleListTitleFontSizeFloat = viewModelVMStyle.getListTitleFontSize();
                    // read viewModel.youTubeItemVM.style.listDetailFontSize
                    viewModelVMStyleListDetailFontSizeFloat = viewModelVMStyle.getListDetailFontSize();
                    // read viewModel.youTubeItemVM.style.listTitleTextColor
                    viewModelVMStyleListTitleTextColor = viewModelVMStyle.getListTitleTextColor();
                }
                if (viewModelVMItem != null) {
                    // read viewModel.youTubeItemVM.item.title
                    viewModelVMItemTitle = viewModelVMItem.getTitle();
                    // read viewModel.youTubeItemVM.item.thumbnailUrl
                    viewModelVMItemThumbnailUrl = viewModelVMItem.getThumbnailUrl();
                }
                if (viewModelVMPrimaryColor != null) {
                    // read viewModel.youTubeItemVM.primaryColor.color
                    viewModelVMPrimaryColorColor = viewModelVMPrimaryColor.getColor();
                }
                if (viewModelVMFeed != null) {
                    // read viewModel.youTubeItemVM.feed.thumbnailImageUrl
                    viewModelVMFeedThumbnailImageUrl = viewModelVMFeed.getThumbnailImageUrl();
                }

                // Chooses the art source. Bit 0x40 is set when thumbnailUrl is null and 0x20
                // otherwise, and only the 0x40 path reads imageUrl further down.
                viewModelVMItemThumbnailUrlJavaLangObjectNull = (viewModelVMItemThumbnailUrl) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelVMItemThumbnailUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            if (viewModelVMYouTubeItemVM != null) {
                // read viewModel.youTubeItemVM.contentLocked
                viewModelVMContentLocked = viewModelVMYouTubeItemVM.getContentLocked();
            }
            // Puts the current contentLocked LiveData in slot 0 in place of whatever was observed
            // before. A null value just clears the slot, so a row given a new model stops
            // following the old item's lock state.
            updateLiveDataRegistration(0, viewModelVMContentLocked);

            if (viewModelVMContentLocked != null) {
                // read viewModel.youTubeItemVM.contentLocked.getValue()
                viewModelGetContentLockedValue = (java.lang.Boolean) viewModelVMContentLocked.getValue();
            }
            // Unboxing turns a null value into false, so an unknown lock state hides the icon
            // (View.GONE).
            viewModelVMContentLockedBoolean = ViewDataBinding.safeUnbox(viewModelGetContentLockedValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVMContentLockedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.youTubeItemVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
                viewModelVMContentLockedViewVISIBLEViewGONE = ((viewModelVMContentLockedBoolean) ? (View.VISIBLE) : (View.GONE));

            // The date comes from the row model itself, not from youTubeItemVM, and is reread
            // together with the other 0x6 values.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                // read viewModel.date
                viewModelVMDate = viewModel.getDate();
            }
        }

        // imageUrl is fetched only when the check above found thumbnailUrl null.
        if (((dirtyFlags & 0x40L) != 0)) {

                if (viewModelVMItem != null) {
                    // read viewModel.youTubeItemVM.item.imageUrl
                    viewModelVMItemImageUrl = viewModelVMItem.getImageUrl();
                }
        }

        // For example, a null thumbnailUrl with an imageUrl present yields that imageUrl, while
        // any non-null thumbnailUrl is used directly.
        if ((dirtyFlags & 0x6L) != 0) {

                // read thumbnailUrl == null ? imageUrl : thumbnailUrl
                viewModelVMArtUrl = ((viewModelVMItemThumbnailUrlJavaLangObjectNull) ? (viewModelVMItemImageUrl) : (viewModelVMItemThumbnailUrl));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the chosen art URL first, then the feed's thumbnail URL, followed by eight
            // nulls.
            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelVMArtUrl, viewModelVMFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            // The primary color tints both the lock icon and the next indicator.
            app.ui.IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelVMPrimaryColorColor);
            app.ui.IconBindings.setImageIconColor(this.imgVwNextIndicator, viewModelVMPrimaryColorColor);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelVMStyleListSeparatorColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelVMStyleListDetailFontSizeFloat);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelVMStyleListDetailTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelVMDate);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelVMStyleListTitleFontSizeFloat);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelVMStyleListTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelVMItemTitle);
        }
        // Visibility is updated on any 0x7 pass, so a lock change on its own still reaches the
        // icon.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelVMContentLockedViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x4, so the corners and the listener are applied once rather
        // than on every model change; the invalidateAll call in the constructor covers the first
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytArt, java.lang.Boolean.TRUE, null, null, null);
            this.lytRssRowWrapper.setOnClickListener(mCallback3);
        }
    }

    /**
     * Handles clicks from mCallback3. A click with no model set is ignored, and with one model set
     * onItemSelected is called once.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.youTubeItemVM.contentLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.youTubeItemVM.contentLocked == true ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.youTubeItemVM.contentLocked == true ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.youTubeItemVM.item.thumbnailUrl == null ? viewModel.youTubeItemVM.item.imageUrl : viewModel.youTubeItemVM.item.thumbnailUrl
        flag 6 (0x40L): viewModel.youTubeItemVM.item.thumbnailUrl == null ? viewModel.youTubeItemVM.item.imageUrl : viewModel.youTubeItemVM.item.thumbnailUrl
    flag mapping end*/
}
