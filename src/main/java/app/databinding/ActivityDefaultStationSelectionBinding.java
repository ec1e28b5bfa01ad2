/*
 * The view model arrives through setViewModel or setVariable. Each pass in executeBindings reads
 * its loading LiveData and registers it in local slot 0, so a later value change comes back
 * through onFieldChange as bit 0x1 and reruns only the progress block. Toolbar colours,
 * back-button description and navigation are applied only when a new view model or a full
 * invalidate marks the pass. They are skipped when the view model is null, so the toolbar keeps
 * its last styling.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.ToolbarBindingKt;

/**
 * Binding for activity_default_station_selection: the toolbar takes the style's colours and shows
 * the back navigation only when not on-boarding; the progress overlay follows the view model's
 * loading LiveData. The bits are 0x1 loading LiveData, 0x2 viewModel and 0x4 full invalidate.
 */
public class ActivityDefaultStationSelectionBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only frameContainer is located through this map; it has no bound values and is not
        // touched after the constructor, while toolbar and lytProgress in slots 1 and 2 are found
        // without it.
        sViewsWithIds.put(ViewIds.frameContainer, 3);
    }

    public final AIMToolbar toolbar;
    public final View lytProgress;
    public final FrameLayout frameContainer;

    protected DefaultStationSelectionActivityVM viewModel;

    private long dirtyFlags = -1;

    public ActivityDefaultStationSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, toolbar, lytProgress and frameContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityDefaultStationSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the loading LiveData observed in slot 0.
        super(bindingComponent, root, 1);
        this.toolbar = (AIMToolbar) bindings[1];
        this.lytProgress = (View) bindings[2];
        this.frameContainer = (FrameLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.lytProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks used in executeBindings, 0x7 and 0x6, so a full
            // invalidate reruns both blocks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DefaultStationSelectionActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DefaultStationSelectionActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public DefaultStationSelectionActivityVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and BR._all marks a value change; any other slot or field
        // id is reported as not handled.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DefaultStationSelectionActivityVM viewModel = this.viewModel;
        MutableLiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Registering on each pass moves the observer to the LiveData of the current view
            // model; a null view model passes null and stops observing.
            updateLiveDataRegistration(0, loading);
            // A missing LiveData or a null value counts as not loading, so the overlay is GONE.
            boolean isLoading = loading != null && safeUnbox(loading.getValue());
            this.lytProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        // Mask 0x6 leaves out bit 0x1, so a loading change does not restyle the toolbar.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            Styles.Style style = viewModel.getStyle();
            Languages.Language.Strings strings = viewModel.getStrings();
            ViewExtensionsKt.setBackgroundColor(this.toolbar, style.getPrimaryBackgroundColor());
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, style.getMenuTextColor());
            this.toolbar.setNavigationContentDescription(strings.getAccess_back_button());
            // Back navigation is passed as the opposite of getOnBoarding: on-boarding true gives
            // FALSE, so no back navigation is shown during on-boarding.
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, (Drawable) null, (Integer) null,
                    Boolean.valueOf(!viewModel.getOnBoarding()), viewModel.getNavigationClickListener());
        }
    }
}
