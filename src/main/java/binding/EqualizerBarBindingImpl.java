/*
 * Data-binding implementation for the equalizer band row, holding the root LinearLayout, two
 * labels and the seek bar. Each setter stores its string, sets its dirty bit, notifies observers
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * rewrites only the labels whose bits are set. The constructor marks everything dirty, so the
 * first pass fills both labels.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.resources.BR;

import com.renvolia.framework.mvvvm.view.AIMSeekBar;

public class EqualizerBarBindingImpl extends EqualizerBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the seek bar needs an id lookup. Slot 3 comes after the root (0) and the two id-less
    // labels (1 and 2) that the private constructor reads.
    sViewsWithIds.put(R.id.seekBar, 3);
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  // dirty bits: 0x1 decibels, 0x2 frequency, 0x4 everything
  private long mDirtyFlags = -1L;

  public EqualizerBarBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private EqualizerBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (AIMSeekBar) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits. The value 4 alone passes both
        // checks in executeBindings.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.decibels == variableId) {
      setDecibels((String) variable);
    }
    else if (BR.frequency == variableId) {
      setFrequency((String) variable);
    }
    else {
      // An unknown variable id reports false; a known id with a non-String value fails the cast
      // with ClassCastException.
      return false;
    }
    return true;
  }

  @Override
  public void setDecibels(String decibels) {
    this.decibels = decibels;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.decibels);
    super.requestRebind();
  }

  @Override
  public void setFrequency(String frequency) {
    this.frequency = frequency;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.frequency);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is bound and there is never a change to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one synchronized block means a setter that runs during the pass
      // sets fresh bits for the next rebind. For example, flags of 2 after setFrequency alone give
      // 2 & 5 = 0 and 2 & 6 = 2, so only the frequency label is written.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is decibels 0x1 + everything 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, this.decibels);
    }
    // 0x6 is frequency 0x2 + everything 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, this.frequency);
    }
  }
}
