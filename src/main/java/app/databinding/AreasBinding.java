/*
 * Binds an areas layout to an AreasFragmentVM and a lifecycle owner. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later pushes style colours,
 * the font size, the description text and the area list into the four mapped views. Style and
 * description are re-applied only when the view model bit or the full-rebind bit is set, while the
 * area list is re-applied on any dirty bit. The super constructor gets 0 observed fields and
 * onFieldChange always returns false, so later changes to values inside the view model are not
 * picked up on their own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.TextViewBindingKt;
import app.ui.binding.AreaSelectionListener;
import app.ui.binding.AreasBindingsKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.AreasRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM;

import java.util.List;

public class AreasBinding extends AreasFragmentBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot table for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewsIds;

    static {
        bindingIncludes = null;
        bindingViewsIds = null;
    }

    private final LinearLayout rootLayout;
    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public AreasBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 4-slot array; the private constructor reads slot 0 as the root
        // LinearLayout, 1 as the description text view, 2 as the divider and 3 as the recycler
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, bindingIncludes, bindingViewsIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is due, including the initial -1 before the constructor's
        // invalidateAll replaces it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final androidx.lifecycle.LifecycleOwner lifecycleOwner;
        long dirtyFlags;
        List<Startup.Area> areas = null;
        AreasFragmentVM viewModel = null;
        AreaSelectionListener callback = null;
        String listSeparatorColor = null;
        String secondaryBackgroundColor = null;
        String areaDescriptionTextColor = null;
        Float areaDescriptionFontSize = null;
        String description = null;
        // Copy and clear under the lock, so a setter that runs during the bind sets a fresh bit
        // and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final long swDpInRegularLayoutFlag = 7L;
        lifecycleOwner = this.mLso;
        viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 6 is the viewModel bit plus the full-rebind bit. After setLso alone the flags
            // are 1, so this block is skipped and the style-driven views keep their current
            // values.
            if ((dirtyFlags & 6L) != 0L) {
                Styles.Style style = null;
                Startup.AreaConfig areaConfig = null;
                if (viewModel != null) {
                    style = viewModel.getStyle();
                    areaConfig = viewModel.getAreaConfig();
                }
                if (style != null) {
                    secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    areaDescriptionTextColor = style.getAreaDescriptionTextColor();
                    areaDescriptionFontSize = style.getAreaDescriptionFontSize();
                    listSeparatorColor = style.getListSeparatorColor();
                }
                if (areaConfig != null) {
                    description = areaConfig.getDescription();
                }
            }
            // Read outside the mask-6 block so that an lso-only change (flags 1) still passes the
            // current areas and callback to setAreas together with the new owner.
            if (viewModel != null) {
                callback = viewModel.getCallback();
                areas = viewModel.getAreas();
            }

        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.setBackgroundColor(this.listDivider, listSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.rootLayout, secondaryBackgroundColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwDescription, areaDescriptionFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwDescription, areaDescriptionTextColor);
            TextViewBindingAdapter.setText(this.txtVwDescription, description);
        }
        // swDpInRegularLayoutFlag is 7, the same mask as the outer check, so setAreas runs for any
        // of the three bits.
        if ((dirtyFlags & swDpInRegularLayoutFlag) != 0L) {
            AreasBindingsKt.setAreas(this.recViewAreas, areas, lifecycleOwner, callback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 4 is enough because bit 2 is inside every mask
            // executeBindings tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            // Setting the bit under the lock pairs with the copy-and-clear in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AreasFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
            variableSet = true;
        } else if (BR.viewModel == variableId) {
            setViewModel((AreasFragmentVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private AreasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (AreasRecyclerView) bindings[3]
                , (AimTextView) bindings[1]
        );
        // Clearing the tags removes the binding markers mapBindings read; invalidateAll then
        // schedules the first full bind.
        this.listDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recViewAreas.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
