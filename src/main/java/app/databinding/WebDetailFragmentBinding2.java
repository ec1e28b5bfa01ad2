/*
 * Binds a fragment layout with a root LinearLayout and a web detail list. The root gets the
 * style's primary background colour, and the list receives the feature, the current web links, the
 * lifecycle owner and the link callback. dirtyFlags bits are 0x1 for the observed web-links
 * LiveData, 0x2 for a new lifecycle owner, 0x4 for a new view model and 0x8 for a full rebind.
 * executeBindings snapshots and clears them under the lock, re-registers the LiveData on every
 * pass and applies the background only when a new view model or a full rebind asks for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.binding.WebLinkListener;
import app.ui.binding.WebLinksBindingsKt;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.WebDetailItemRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;

import java.util.List;

@SuppressWarnings("unchecked")
public class WebDetailFragmentBinding2 extends WebDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until invalidateAll in the constructor resets them to 0x8.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final WebDetailItemRecyclerView webDetailItems;

    public WebDetailFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: the root at index 0 and the list at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0; only BR._all sets bit 0x1 and asks for a
     * rebind.
     */
    private boolean onChangeWebLinks(androidx.lifecycle.MutableLiveData<List<Startup.Station.Link>> webLinks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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

        LifecycleOwner lso = this.lso;
        WebDetailFragmentVM viewModel = this.viewModel;
        // 0xf covers every bit, so the list is rebound on any change, including a new lifecycle
        // owner.
        long dirtyFlagsAll = dirtyFlags & 0xfL;
        String viewModelGetStyleGetPrimaryBackgroundColor = null;
        WebLinkListener viewModelGetWebListCallback = null;
        Startup.Station.Feature viewModelGetFeature = null;
        List<Startup.Station.Link> viewModelGetWebLinksGetValue = null;

        if (dirtyFlagsAll != 0) {
            // 0xc is the view model bit plus the full-rebind bit, so the background is not re-read
            // for a links change or an owner change.
            if ((dirtyFlags & 0xcL) != 0) {
                Styles.Style viewModelGetStyle = null;
                if (viewModel != null) {
                    // viewModel.getStyle()
                    viewModelGetStyle = viewModel.getStyle();
                }
                if (viewModelGetStyle != null) {
                    // read viewModel.getStyle().getPrimaryBackgroundColor()
                    viewModelGetStyleGetPrimaryBackgroundColor = viewModelGetStyle.getPrimaryBackgroundColor();
                }
            }

            LiveData<List<Startup.Station.Link>> viewModelGetWebLinks = null;
            // These getters run on every pass, so a links change also re-reads the callback and
            // the feature passed along with the list.
            if (viewModel != null) {
                // viewModel.getWebListCallback()
                viewModelGetWebListCallback = viewModel.getWebListCallback();
                // viewModel.getFeature()
                viewModelGetFeature = viewModel.getFeature();
                // viewModel.getWebLinks()
                viewModelGetWebLinks = viewModel.getWebLinks();
            }
            // Registers the current LiveData as local field 0, replacing an earlier one; a null
            // view model or LiveData clears the registration.
            updateLiveDataRegistration(0, viewModelGetWebLinks);

            if (viewModelGetWebLinks != null) {
                // Stays null when the view model, the LiveData or its value is missing, and
                // setWebLinks then receives that null.
                viewModelGetWebLinksGetValue = viewModelGetWebLinks.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelGetStyleGetPrimaryBackgroundColor);
        }
        if (dirtyFlagsAll != 0) {
            // Example: setLso alone leaves 0x2, which fails the 0xc check above but passes here,
            // so only the list is rebound with the new owner.
            WebLinksBindingsKt.setWebLinks(this.webDetailItems, viewModelGetFeature, viewModelGetWebLinksGetValue, lso, viewModelGetWebListCallback, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x8 lies in both masks and forces a full pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            // The owner is passed on to setWebLinks, so a new one marks 0x2 and requests a rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than lso and viewModel.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WebDetailFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebDetailFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set before requestRebind, so the scheduled pass sees the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebLinks((androidx.lifecycle.MutableLiveData<List<Startup.Station.Link>>) object, fieldId);
        }
        return false;
    }

    private WebDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the web-links LiveData.
        super(bindingComponent, root, 1
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webDetailItems = (WebDetailItemRecyclerView) bindings[1];
        this.webDetailItems.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which sets the background and fills the list.
        invalidateAll();
    }
}
