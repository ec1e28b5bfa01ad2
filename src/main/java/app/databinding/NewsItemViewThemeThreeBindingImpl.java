/*
 * Binds one news row from a NewsListItemVM and its NewsItemVM. Two LiveData values are observed:
 * contentLocked in slot 0 drives the lock icon and displayImage in slot 1 drives the art's
 * visibility, and both visibilities are recomputed on every pass, whatever bits are set. The image
 * load and title run only for a new model or a full rebind. The row's click listener is attached
 * once on a full rebind and calls onItemSelected on whatever model is current at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

import rss.RssItem;

/**
 * Binds one news row (theme three): the article image (shown while displayImage holds true), its
 * title, the lock icon while the article is locked, and a tap on the row that opens the article.
 */
public class NewsItemViewThemeThreeBindingImpl extends NewsItemViewThemeThreeBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // The root sits in slot 0 and these four views take slots 1 to 4, so mapBindings is asked
        // for 5 entries.
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 2);
        bindingViewsIds.put(ViewIds.lytTitleWrapper, 3);
        bindingViewsIds.put(ViewIds.txtVwTitle, 4);
    }

    // bit 0: contentLocked changed, bit 1: displayImage changed, bit 2: viewModel changed, bit 3: full rebind
    private long dirtyFlags = -1L;

    public NewsItemViewThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private NewsItemViewThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 2 is the number of observed local fields, the two LiveData values; bindings[0], the
        // root, becomes lytRssRowWrapper.
        super(bindingComponent, view, 2, (ImageView) bindings[1], (AIMImageView) bindings[2],
                (LinearLayout) bindings[0], (LinearLayout) bindings[3], (AimTextView) bindings[4]);
        this.lytRssRowWrapper.setTag(null);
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
            // Bit 3 alone suffices: both masks in executeBindings, 0xC and 0x8, include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The shift turns the slot into its bit: displayImage in slot 1 gives 0x2 and
        // contentLocked gives 0x1. Returning true schedules a rebind, and the pass then updates
        // both visibilities.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final NewsListItemVM viewModel) {
        this.mViewModel = viewModel;
        // Bit 2 (0x4) makes the next pass reload the image and title through the 0xC check.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock so a change made during the pass sets fresh bits for
            // another pass.
            this.dirtyFlags = 0L;
        }
        final NewsListItemVM viewModel = this.mViewModel;
        final NewsItemVM newsItemVM = viewModel != null ? viewModel.getNewsItemVM() : null;
        final LiveData<Boolean> contentLocked = newsItemVM != null ? newsItemVM.getContentLocked() : null;
        // Registered on every pass, so a recycled row follows the new item's LiveData and a null
        // releases slot 0.
        updateLiveDataRegistration(0, contentLocked);
        // safeUnbox turns null into false, so a missing model, item or value hides the lock icon.
        final boolean locked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
        this.imgVwLockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        final LiveData<Boolean> displayImage = viewModel != null ? viewModel.getDisplayImage() : null;
        // Slot 1 is re-registered the same way for the list item's displayImage.
        updateLiveDataRegistration(1, displayImage);
        // A missing or null displayImage hides the art, though the image may still be loaded
        // below.
        final boolean showImage = ViewDataBinding.safeUnbox(displayImage != null ? displayImage.getValue() : null);
        this.imgVwArt.setVisibility(showImage ? View.VISIBLE : View.GONE);
        // 0xC is bits 2 and 3, a new model or a full rebind; a change to either LiveData alone
        // (0x1 or 0x2) skips reloading the image and title.
        if ((dirtyFlags & 0xCL) != 0L) {
            final RssItem item = newsItemVM != null ? newsItemVM.getItem() : null;
            // Uses the RSS item's image URL and the news item's default image resource; the
            // remaining options are null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, item != null ? item.getImageUrl() : null, null,
                    newsItemVM != null ? newsItemVM.getDefaultImageRes() : null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.txtVwTitle, newsItemVM != null ? newsItemVM.getTitle() : null);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Set only on a full rebind; the listener reads mViewModel at tap time, so a tap with
            // no model does nothing.
            this.lytRssRowWrapper.setOnClickListener(v -> {
                final NewsListItemVM vm = this.mViewModel;
                if (vm != null) {
                    vm.onItemSelected();
                }
            });
        }
    }
}
