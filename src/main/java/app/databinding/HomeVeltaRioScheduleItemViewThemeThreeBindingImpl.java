/*
 * Binds a theme-three schedule item to a VeltaRioScheduleEpisodeVM. It shows square art with the
 * schedule error fallbacks, plus the episode title and time styled from the episode's style, and a
 * click selects the item. Nothing is observed. The views change only when setViewModel or
 * invalidateAll sets a bit in dirtyFlags and the requested rebind runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.VeltaRioScheduleEpisodeVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;

/**
 * Binds the theme-three schedule item: the episode's art, title and time. A tap on the item selects the
 * episode.
 */
public class HomeVeltaRioScheduleItemViewThemeThreeBindingImpl extends HomeVeltaRioScheduleItemViewThemeThreeBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // These are indexes 1 to 4 in the bindings array; index 0 is the root.
        bindingViewsIds.put(ViewIds.imgVwArt, 1);
        bindingViewsIds.put(ViewIds.lytTitleWrapper, 2);
        bindingViewsIds.put(ViewIds.txtVwTitle, 3);
        bindingViewsIds.put(ViewIds.txtVwSubTitle, 4);
    }

    // bit 0: viewModel, bit 1: full rebind
    private long dirtyFlags = -1L;

    public HomeVeltaRioScheduleItemViewThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 5 is the number of views mapped, the root included.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private HomeVeltaRioScheduleItemViewThemeThreeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // A local field count of 0 means this binding registers no LiveData, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (AIMImageView) bindings[1], (LinearLayout) bindings[2],
                (AimTextView) bindings[4], (AimTextView) bindings[3]);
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
            // Sets bit 1, the full rebind. Either bit alone passes the 0x3 check in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioScheduleEpisodeVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 marks a new view model; requestRebind then schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioScheduleEpisodeVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during the pass sets
            // fresh bits for the next one.
            dirtyFlags = 0L;
        }
        final VeltaRioScheduleEpisodeVM viewModel = this.mViewModel;
        // With no dirty bit or no view model nothing is written, and the views keep their last
        // content.
        if ((flags & 0x3L) == 0L || viewModel == null) return;
        // Every value below is read once per pass. Later changes inside the episode view model
        // appear only after the next setViewModel or invalidateAll.
        ScheduleEpisodeVM episodeVM = viewModel.getEpisodeVM();
        Episode episode = episodeVM.getEpisode();
        Styles.Style style = episodeVM.getStyle();
        ImageBindingAdapter.setImageUrl(imgVwArt, episode == null ? null : episode.getSquareImage(),
                episodeVM.getScheduleErrorArtImageUrl(), episodeVM.getScheduleErrorArtImageRes(),
                null, null, null, null, null, null, null);
        TextViewBindingAdapter.setText(txtVwTitle, episode == null ? null : episode.getEpisodeTitle());
        ViewExtensionsKt.setTextColor(txtVwTitle, style.getListTitleTextColor());
        TextViewBindingKt.setTextSizeSP(txtVwTitle, style.getListTitleFontSize());
        TextViewBindingAdapter.setText(txtVwSubTitle, episodeVM.getTime());
        ViewExtensionsKt.setTextColor(txtVwSubTitle, style.getListDescriptionTextColor());
        TextViewBindingKt.setTextSizeSP(txtVwSubTitle, style.getListDescriptionFontSize());
        // The listener captures this pass's view model and is replaced when a new one is bound.
        getRoot().setOnClickListener(v -> viewModel.onItemSelected());
    }
}
