/*
 * Pushes five plain variables into an image view and two text views using a dirty-flag bitmask.
 * None of the variables is observable: there are no local fields, and onFieldChange always returns
 * false. Each setter stores its value, sets one bit and requests a rebind; invalidateAll sets
 * 0x20. executeBindings takes and clears the flags under the lock, then updates a view only when a
 * bit it depends on is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TvNowPlayingViewBindingImpl extends TvNowPlayingViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private final AIMImageView mboundView1;

  private final AimTextView mboundView2;

  private final AimTextView mboundView3;

  // dirty bits: 0x1 imageErrorUrl, 0x2 title, 0x4 imageUrl, 0x8 subtitle, 0x10 imageErrorRes, 0x20 everything
  private long mDirtyFlags = -1L;

  public TvNowPlayingViewBindingImpl(DataBindingComponent component, View view) {
    // mapBindings is asked for 4 views, found by their binding tags: the root LinearLayout, the
    // image view and the two text views.
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private TvNowPlayingViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // A local field count of 0 means no observers are registered, because none of the variables is
    // a LiveData or observable.
    super(component, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 32 is the everything bit 0x20. It is part of each of the masks 0x35, 0x22 and 0x28, so
        // every view is refreshed.
        mDirtyFlags = 32L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The id is matched against each variable in turn. An unknown id returns false, and a value of
    // the wrong type fails at the cast.
    if (BR.imageErrorUrl == variableId) {
      setImageErrorUrl((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.imageErrorRes == variableId) {
      setImageErrorRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageErrorRes(Integer imageErrorRes) {
    this.imageErrorRes = imageErrorRes;
    synchronized(this) {
      // Bit 0x10 appears only in mask 0x35, so changing the error resource reloads the image but
      // leaves both texts alone.
      mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.imageErrorRes);
    super.requestRebind();
  }

  @Override
  public void setImageErrorUrl(String imageErrorUrl) {
    this.imageErrorUrl = imageErrorUrl;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.imageErrorUrl);
    super.requestRebind();
  }

  @Override
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      // Bit 0x4 is also covered only by 0x35. A new image url triggers the image adapter and
      // nothing else.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      // Bit 0x2 is covered only by 0x22, which updates the title text view alone.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, there are no field changes to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during binding
      // marks bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageErrorUrl = this.imageErrorUrl;
    java.lang.String title = this.title;
    java.lang.String imageUrl = this.imageUrl;
    java.lang.String subtitle = this.subtitle;
    java.lang.Integer imageErrorRes = this.imageErrorRes;

    // 0x35 is 0x20, 0x10, 0x4 and 0x1. With setTitle alone, 0x2 & 0x35 = 0, so the image is not
    // reloaded.
    if ((dirtyFlags & 0x35L) != 0) {

        ImageBindingAdapter.setImageUrl(this.mboundView1, imageUrl, imageErrorUrl, imageErrorRes, null, null, null, null, null, null, null);
    }
    // 0x22 is title (0x2) plus everything (0x20).
    if ((dirtyFlags & 0x22L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    // 0x28 is subtitle (0x8) plus everything (0x20).
    if ((dirtyFlags & 0x28L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, subtitle);
    }
  }
}
