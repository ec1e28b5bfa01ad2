/*
 * Binds a service card of the play-bar carousel to a PlayBarItemVM. It shows the title and
 * subtitle, shows or hides the info button, and loads the service's artwork. A tap on the card
 * calls onServiceClicked, while a tap on the info view expands the card. One boolean marks the
 * whole binding dirty. setViewModel and invalidateAll set it, and executeBindings clears it before
 * writing the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;

/**
 * Binding for the playbar_carousel_service layout: a card of another service in the play-bar
 * carousel. Tapping the card plays that service, its info button expands the card.
 */
public class PlaybarCarouselServiceBinding extends ViewDataBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // Only the service image is mapped by id; the count of 5 leaves slots 2 to 4 for the
        // title, subtitle and info view.
        bindingViewsIds.put(ViewIds.imgVwService, 1);
    }

    public final ImageView imgVwService;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;
    public final View imgBtInfo;

    @Nullable
    protected PlayBarItemVM mViewModel;
    /**
     * Starts true so the first pass binds before any invalidation.
     */
    private boolean dirty = true;

    public PlaybarCarouselServiceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, bindingViewsIds));
    }

    private PlaybarCarouselServiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        imgVwService = (ImageView) bindings[1];
        txtVwTitle = (TextView) bindings[2];
        txtVwSubTitle = (TextView) bindings[3];
        imgBtInfo = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Binding tags are cleared once mapBindings has read them.
        txtVwTitle.setTag(null);
        txtVwSubTitle.setTag(null);
        imgBtInfo.setTag(null);
        // Both lambdas read mViewModel when tapped, so they need no rebinding when the view model
        // changes, and do nothing while it is null.
        view.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onServiceClicked(); });
        imgBtInfo.setOnClickListener(v -> { if (mViewModel != null) mViewModel.expandCard(); });
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public PlayBarItemVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable PlayBarItemVM viewModel) {
        mViewModel = viewModel;
        // A full invalidation, because the single flag stands for every view.
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) return false;
        setViewModel((PlayBarItemVM) variable);
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the null checks, so a missing model or service leaves the views as
            // they were, with nothing pending.
            dirty = false;
        }
        PlayBarItemVM vm = mViewModel;
        // The binding needs the model, its play-bar item and that item's service; if any is null,
        // no view is touched.
        if (vm == null || vm.getPlayBarItem() == null || vm.getPlayBarItem().getService() == null) return;
        media.playback.PlaybackItem service = vm.getPlayBarItem().getService();
        txtVwTitle.setText(vm.getTitle());
        txtVwSubTitle.setText(vm.getSubTitle());
        imgBtInfo.setVisibility(vm.shouldShowInfo() ? View.VISIBLE : View.GONE);
        // The error URL and resource fall back from the same service; the remaining adapter
        // options are left null.
        ImageBindingAdapter.setImageUrl(imgVwService, service.getImageUrl(), service.getImageErrorUrl(),
                service.getImageErrorRes(), null, null, null, null, null, null, null);
    }
}
