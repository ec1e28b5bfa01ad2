/*
 * Binds a theme-three news item to a VeltaRioNewsItemVM through its NewsItemVM. It shows the image
 * and a title styled from the item's style, plus a lock icon tinted with the primary color and
 * shown only while contentLocked is true; a click selects the item. One LiveData slot is observed.
 * Its callback and setViewModel set bits in dirtyFlags and request a rebind, and executeBindings
 * takes and clears those bits under the lock before updating the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import rss.RssItem;

/**
 * Binds the theme-three news item: the item's image and title, the lock icon following contentLocked.
 * A tap on the item selects it.
 */
public class HomeVeltaRioNewsItemViewThreeBindingImpl extends HomeVeltaRioNewsItemViewThreeBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // These are indexes 1 to 5 in the bindings array. Index 0 is the root, whose tag the
        // constructor clears.
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 2);
        bindingViewsIds.put(ViewIds.lytImageWrapper, 3);
        bindingViewsIds.put(ViewIds.lytTitleWrapper, 4);
        bindingViewsIds.put(ViewIds.txtVwTitle, 5);
    }

    // bit 0: contentLocked, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;

    public HomeVeltaRioNewsItemViewThreeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, bindingViewsIds));
    }

    private HomeVeltaRioNewsItemViewThreeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 is the single LiveData slot, used for contentLocked.
        super(bindingComponent, view, 1, (ImageView) bindings[1], (AIMImageView) bindings[2],
                (RelativeLayout) bindings[3], (LinearLayout) bindings[4], (AimTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies in both masks (0x6 and 0x7), so a full rebind refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Only one slot exists, so any change callback maps to bit 0 without checking the ids.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(final VeltaRioNewsItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioNewsItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final VeltaRioNewsItemVM viewModel = mViewModel;
        final NewsItemVM item = viewModel == null ? null : viewModel.getNewsItemVM();
        // Registered before the null check, so the observer follows the current item, or is
        // dropped when there is none.
        updateLiveDataRegistration(0, item == null ? null : item.getContentLocked());
        // With no news item, the views keep their previous content.
        if (item == null) return;
        if ((flags & 0x6L) != 0L) {
            RssItem rssItem = item.getItem();
            // No error URL is passed; the item's default image resource is the fallback.
            ImageBindingAdapter.setImageUrl(imgVwArt, rssItem == null ? null : rssItem.getImageUrl(), null,
                    item.getDefaultImageRes(), null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(imgVwLockIcon, item.getPrimaryColor().getColor());
            TextViewBindingAdapter.setText(txtVwTitle, item.getTitle());
            ViewExtensionsKt.setTextColor(txtVwTitle, item.getStyle().getListTitleTextColor());
            TextViewBindingKt.setTextSizeSP(txtVwTitle, item.getStyle().getListTitleFontSize());
            // Captures the view model current at this pass. A new one sets bit 1 and replaces the
            // listener.
            getRoot().setOnClickListener(v -> viewModel.onItemSelected());
        }
        // Example: a change in contentLocked sets 0x1, which misses 0x6 and hits 0x7, so only the
        // lock icon's visibility is redrawn.
        if ((flags & 0x7L) != 0L) {
            imgVwLockIcon.setVisibility(Boolean.TRUE.equals(item.getContentLocked().getValue()) ? View.VISIBLE : View.GONE);
        }
    }
}
