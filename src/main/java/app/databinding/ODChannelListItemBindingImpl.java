/*
 * Concrete binding that fills a square on-demand channel tile from an ODChannelListItemViewVM:
 * artwork, lock icon, title and subtitle with style-driven colours and sizes, plus a click that
 * forwards to the view model. Pending work is a bit set in mDirtyFlags, where bit 1 marks a change
 * of the observed contentLocked LiveData, bit 2 a new view model and bit 4 a full invalidation.
 * Setters and observers only set bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views those bits affect.
 */
package app.databinding;

import android.view.View;

import app.resources.BR;

import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public class ODChannelListItemBindingImpl extends OdChannelItemBinding implements callback.ClickHandler.ClickCallback {

   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final android.util.SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Puts the row wrapper, found by its view id, into slot 6 of the array that mapBindings
      // builds.
      sViewsWithIds.put(app.resources.ViewIds.lytOnDemandRowWrapper, 6);
   }

   // views
   private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioFrame;
   private final android.widget.FrameLayout clickFrame;
   // listeners
   private final android.view.View.OnClickListener clickListener;

   /**
    * Starts with all bits set so hasPendingBindings reports true even before the constructor's
    * invalidateAll narrows the flags to 4.
    */
   private long mDirtyFlags = -1L;

   public ODChannelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Seven slots, 0 to 6, receive the views found in the layout; the private constructor then
      // casts each slot to its view type.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ODChannelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed fields, the single contentLocked LiveData at local id 0;
      // the five views go to the parent in its parameter order, so slots 2, 5, 6, 4 and 3 must
      // stay matched to those parameters.
      super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
      );
      // Clearing the tags removes the markers that mapBindings used to locate these views.
      this.imgVwArt.setTag(null);
      this.imgVwLockIcon.setTag(null);
      this.aspectRatioFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
      this.aspectRatioFrame.setTag(null);
      this.clickFrame = (android.widget.FrameLayout) bindings[1];
      this.clickFrame.setTag(null);
      this.txtVwSubTitle.setTag(null);
      this.txtVwTitle.setTag(null);
      setRootTag(root);
      // listeners
      clickListener = new callback.ClickHandler(this, 1);
      // Sets bit 4 so the first executeBindings pass fills every view and also runs the one-time
      // click, aspect-ratio and corner setup.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit means executeBindings has not yet applied a change.
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
      // false so the caller knows it was not set.
      if (BR.viewModel == variableId) {
         setViewModel((ODChannelListItemViewVM) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewModel(ODChannelListItemViewVM ViewModel) {
      this.mViewModel = ViewModel;
      synchronized (this) {
         // Bit 2 makes the next pass re-read every field of the item view model and, because 2
         // also falls inside mask 7, re-register the contentLocked observer.
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the contentLocked LiveData registered in executeBindings; returning true
      // tells the framework to rebind.
      switch (localFieldId) {
         case 0 :
            return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      }
      return false;
   }
   private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
      // A LiveData reports its change as BR._all, so this sets bit 1, which re-runs only the
      // lock-icon part of executeBindings.
      if (fieldId == BR._all) {
            synchronized (this) {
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
         // Copying and clearing under the lock means changes arriving during this pass set fresh
         // bits and cause another pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked = null;
      java.lang.Integer viewModelDefaultImageRes = null;
      java.lang.Float viewModelStyleListDescriptionFontSize = null;
      int viewModelSubTitleVisibleViewVisibilityGone = 0;
      java.lang.Boolean viewModelContentLockedGetValue = null;
      app.di.PrimaryColor viewModelPrimaryColor = null;
      java.lang.String viewModelPrimaryColorColor = null;
      ODChannelListItemViewVM viewModel = mViewModel;
      java.lang.Float viewModelStyleListTitleFontSize = null;
      boolean viewModelContentLockedGetValueBooleanValueUnboxed = false;
      java.lang.String viewModelTitle = null;
      int viewModelContentLockedViewVisibilityGone = 0;
      java.lang.String viewModelStyleTrackTitleTextColorInverse = null;
      com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
      java.lang.String viewModelStyleTrackArtistTextColorInverse = null;
      java.lang.String viewModelSubTitle = null;
      java.lang.String viewModelImageUrl = null;
      boolean viewModelSubTitleVisible = false;
      ODChannelItemViewVM viewModelItemViewVM = null;

      // Mask 7 matches any of the three bits. Example: after only contentLocked changes the flags
      // are 1, so 1 & 7 enters here but 1 & 6 is 0, the text and image reads are skipped, and only
      // the lock icon's visibility is recomputed.
      if ((dirtyFlags & 7L) != 0) {
            viewModelItemViewVM = ((viewModel != null) ? viewModel.getItemViewVM() : null);


            // Mask 6 covers a new view model (2) or a full invalidation (4); if the view model or
            // its item view model is null, every value stays null or false, so the views are set
            // empty and the subtitle is hidden.
            if (((dirtyFlags & 6L) != 0)) {
                if (viewModelItemViewVM != null) {
                    // read viewModel.itemViewVM.defaultImageRes
                    viewModelDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    // read viewModel.itemViewVM.primaryColor
                    viewModelPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    // read viewModel.itemViewVM.style
                    viewModelStyle = viewModelItemViewVM.getStyle();
                    // read viewModel.itemViewVM.title
                    viewModelTitle = viewModelItemViewVM.getTitle();
                    // read viewModel.itemViewVM.imageUrl
                    viewModelImageUrl = viewModelItemViewVM.getImageUrl();
                    // read viewModel.itemViewVM.subTitleVisible
                    viewModelSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                    // read viewModel.itemViewVM.subTitle
                    viewModelSubTitle = viewModelItemViewVM.getSubTitle();
                }
                if ((dirtyFlags & 6L) != 0) {
                    if (viewModelSubTitleVisible) {
                            dirtyFlags |= 16L;
                    }
                    else {
                            dirtyFlags |= 8L;
                    }
                }


                if (viewModelPrimaryColor != null) {
                    // read viewModel.itemViewVM.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStyle != null) {
                    // read viewModel.itemViewVM.style.listDescriptionFontSize
                    viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    // read viewModel.itemViewVM.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.itemViewVM.style.trackTitleTextColorInverse
                    viewModelStyleTrackTitleTextColorInverse = viewModelStyle.getTrackTitleTextColorInverse();
                    // read viewModel.itemViewVM.style.trackArtistTextColorInverse
                    viewModelStyleTrackArtistTextColorInverse = viewModelStyle.getTrackArtistTextColorInverse();
                }


                viewModelSubTitleVisibleViewVisibilityGone = viewModelSubTitleVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if (viewModelItemViewVM != null) {
                // read viewModel.itemViewVM.contentLocked
                viewModelContentLocked = viewModelItemViewVM.getContentLocked();
            }
            // Slot 0 is re-pointed to the current contentLocked LiveData on each pass, so swapping
            // the view model stops observing the old item's LiveData; passing null drops the
            // registration.
            updateLiveDataRegistration(0, viewModelContentLocked);


            if (viewModelContentLocked != null) {
                // read viewModel.itemViewVM.contentLocked.getValue()
                viewModelContentLockedGetValue = viewModelContentLocked.getValue();
            }


            // safeUnbox turns a null Boolean into false, so a missing view model, item or value
            // hides the lock icon.
            viewModelContentLockedGetValueBooleanValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelContentLockedGetValueBooleanValueUnboxed) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }


            viewModelContentLockedViewVisibilityGone = viewModelContentLockedGetValueBooleanValueUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // These views depend only on the item view model, not on contentLocked, so a pass with only
      // bit 1 set leaves them untouched.
      if ((dirtyFlags & 6L) != 0) {

            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelImageUrl, null, viewModelDefaultImageRes, null, null, null, null, null, null, null);
            app.ui.IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelSubTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleTrackArtistTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelSubTitleVisibleViewVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleTrackTitleTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
      }
      if ((dirtyFlags & 7L) != 0) {
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVisibilityGone);
      }
      // Bit 4 is set only by invalidateAll, so this fixed setup runs on the first pass and after
      // any full invalidation: a 1.0 ratio keeps the tile square, and the click frame gets the
      // shared listener and rounded corners.
      if ((dirtyFlags & 4L) != 0) {

            this.aspectRatioFrame.setAspectRatio(1.0F);
            this.clickFrame.setOnClickListener(clickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.clickFrame, java.lang.Boolean.TRUE, null, null, null);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // viewModel
      ODChannelListItemViewVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      // mViewModel is read once into a local so the null check and the call use the same object;
      // with no view model the click does nothing, and sourceId is not consulted.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



            viewModel.onSelected();
      }
   }
}
