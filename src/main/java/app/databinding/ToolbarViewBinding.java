/*
 * Concrete binding for the toolbar actions layout. It drives a live indicator, a downloads button
 * and a media route button from a ToolbarViewVM and an optional action color string. Setters and
 * LiveData change callbacks set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose bits are set.
 * Three LiveData values are observed as local fields 0, 1 and 2 and are re-registered whenever the
 * view model part is rebound. Clicks go through ClickHandler listeners back into
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.cast2.MediaRouterViewModel;
import app.cast.MediaRouteButtonExtensionsKt;
import app.ui.IconBindings;
import app.ui.binding.LiveIndicatorBindingKt;
import app.resources.BR;
import app.di.PrimaryColor;

import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.LiveIndicator;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import callback.ClickHandler;

/**
 * Implements ClickCallback so that the two ClickHandler listeners can report clicks together with
 * their source id.
 */
public class ToolbarViewBinding extends ToolbarCommonActionsBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null: mapBindings gets no included layouts and no extra views to look up by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final LiveIndicator liveIndicator;
    private final AIMImageView downloadsButton;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    // Dirty bits: 0x1 downloads button visibility, 0x2 live indicator visibility,
    // 0x4 media router visibility, 0x8 actionColor, 0x10 viewModel, 0x20 full rebind
    private long dirtyFlags = -1;

    public ToolbarViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 tagged views into an array indexed 0 root, 1 live indicator,
        // 2 downloads button, 3 media route button, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; the
        // media route button at index 3 goes to the superclass, which owns mediaRouterButton.
        super(bindingComponent, root, 3
                , (ThemeableMediaRouteButton) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped; setRootTag then links the root view
        // back to this binding.
        this.root.setTag(null);
        this.liveIndicator = (LiveIndicator) bindings[1];
        this.liveIndicator.setTag(null);
        this.downloadsButton = (AIMImageView) bindings[2];
        this.downloadsButton.setTag(null);
        this.mediaRouterButton.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickHandler(this, 1);
        callback2 = new ClickHandler(this, 2);
        // Sets the full-rebind bit, so the first executeBindings installs the listeners and
        // computes every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters, change handlers and executeBindings use for
        // dirtyFlags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough. It is in every section mask except 0x440, and that
            // section is reached through the 0x40 or 0x400 bit, which the 0x38 block sets when
            // actionColor is null.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    private boolean onChangeShowDownloadsActionButton(androidx.lifecycle.MutableLiveData<Boolean> showDownloadsActionButton, int fieldId) {
        // Only a whole-object notification (BR._all) marks the downloads visibility bit 0x1; any
        // other field id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveIndicatorVisible(androidx.lifecycle.MutableLiveData<Boolean> liveIndicatorVisible, int fieldId) {
        // Same pattern, for the live indicator visibility bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediaRouterVisible(androidx.lifecycle.MutableLiveData<Boolean> mediaRouterVisible, int fieldId) {
        // Same pattern, for the media router visibility bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0
        // downloads, 1 live indicator, 2 media router. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeShowDownloadsActionButton((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLiveIndicatorVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeMediaRouterVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActionColor(String actionColor) {
        // Bit 0x8 falls under mask 0x38, so the next executeBindings recomputes the colors of the
        // live indicator, the downloads icon and the media route icon.
        this.actionColor = actionColor;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.actionColor);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the actionColor and viewModel ids; a value of the wrong type fails
        // with ClassCastException at the cast.
        if (BR.actionColor == variableId) {
            setActionColor((String) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ToolbarViewVM) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(ToolbarViewVM viewModel) {
        // Bit 0x10 is in every view model mask (0x30, 0x31, 0x32, 0x34, 0x38), so a new view model
        // refreshes the strings, all three visibilities, the colors and the LiveData
        // registrations.
        this.toolbarViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock; a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String list_downloadedEpisodesBinding = null;
        String listStringsVMAccessReturnToLive = null;
        androidx.lifecycle.LiveData showDownloadsActionButtonGetValue = null;
        androidx.lifecycle.LiveData mediaRouterVisibleGetValue = null;
        androidx.lifecycle.LiveData liveIndicatorVisibleGetValue = null;
        boolean actionColorIsNotNull = false;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair of values.
        String actionColor = this.actionColor;
        ToolbarViewVM viewModel = this.toolbarViewModel;
        String primaryColor = null;
        boolean actionColorIsNull = false;
        boolean liveIndicatorVisibleGetValue_2 = false;
        String liveIndicatorPrimaryColor = null;
        int downloadsButtonVISIBLEdownloadsButtonGONE = 0;
        int mediaRouterButtonVISIBLEMediaRouterButtonGONE = 0;
        int liveIndicatorVISIBLELiveIndicatorGONE = 0;
        Languages.Language.Strings viewModelStrings = null;
        MediaRouterViewModel viewModelMediaRouterViewModel = null;
        LiveIndicatorVM viewModelLiveIndicatorViewModel = null;
        boolean showDownloadsActionButtonGetValue_2 = false;
        boolean mediaRouterVisibleGetValue_2 = false;
        PrimaryColor viewModelPrimaryColor = null;
        PrimaryColor liveIndicatorViewModelPrimaryColor = null;
        // 0x38 covers full rebind, view model or action color. A non-null actionColor adds 0x80
        // and 0x800; a null one adds 0x40 and 0x400, which later select reading fallback colors
        // from the view model.
        if ((dirtyFlags & 0x38l) != 0) {
            actionColorIsNotNull = (actionColor) != (null);
            if ((dirtyFlags & 0x38l) != 0) {
                if (actionColorIsNotNull) {
                    dirtyFlags |= 0x80l;
                    dirtyFlags |= 0x800l;
                } else {
                    dirtyFlags |= 0x40l;
                    dirtyFlags |= 0x400l;
                }
            }
        }
        // 0x37 covers full rebind, view model and the three LiveData bits; each inner block then
        // tests its own bit combined with 0x30.
        if ((dirtyFlags & 0x37l) != 0) {


            if ((dirtyFlags & 0x30l) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }


                // If either the view model or its strings is null, both content descriptions are
                // set to null.
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_return_to_live
                    listStringsVMAccessReturnToLive = viewModelStrings.getAccess_return_to_live();
                    // read viewModel.strings.podcasts_downloads
                    list_downloadedEpisodesBinding = viewModelStrings.getPodcasts_downloads();
                }
            }


            if ((dirtyFlags & 0x31l) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDownloadsActionButton
                    showDownloadsActionButtonGetValue = viewModel.getShowDownloadsActionButton();
                }
                // Registers local field 0 on the current LiveData and replaces any earlier
                // registration; null drops the observation. LiveData is only observed once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, showDownloadsActionButtonGetValue);


                if (showDownloadsActionButtonGetValue != null) {
                    // read viewModel.showDownloadsActionButton.getValue()
                    showDownloadsActionButtonGetValue_2 = safeUnbox((Boolean) showDownloadsActionButtonGetValue.getValue());
                }
                if ((dirtyFlags & 0x31l) != 0) {
                    dirtyFlags |= showDownloadsActionButtonGetValue_2 ? 0x8000l : 0x4000l;
                }
                // Example: true gives View.VISIBLE; false or no value gives View.GONE, so the
                // hidden button takes no layout space.
                downloadsButtonVISIBLEdownloadsButtonGONE = showDownloadsActionButtonGetValue_2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34l) != 0) {

                if (viewModel != null) {
                    // read viewModel.mediaRouterViewModel
                    viewModelMediaRouterViewModel = viewModel.getMediaRouterViewModel();
                }


                if (viewModelMediaRouterViewModel != null) {
                    // read viewModel.mediaRouterViewModel.mediaRouterVisible
                    mediaRouterVisibleGetValue = viewModelMediaRouterViewModel.getMediaRouterVisible();
                }
                // Local field 2; null when either the view model or its media router view model is
                // missing.
                updateLiveDataRegistration(2, mediaRouterVisibleGetValue);


                if (mediaRouterVisibleGetValue != null) {
                    // read viewModel.mediaRouterViewModel.mediaRouterVisible.getValue()
                    mediaRouterVisibleGetValue_2 = safeUnbox((Boolean) mediaRouterVisibleGetValue.getValue());
                }
                if ((dirtyFlags & 0x34l) != 0) {
                    dirtyFlags |= mediaRouterVisibleGetValue_2 ? 0x2000l : 0x1000l;
                }
                mediaRouterButtonVISIBLEMediaRouterButtonGONE = mediaRouterVisibleGetValue_2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32l) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveIndicatorViewModel
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                }


                if (viewModelLiveIndicatorViewModel != null) {
                    // read viewModel.liveIndicatorViewModel.visible
                    liveIndicatorVisibleGetValue = viewModelLiveIndicatorViewModel.getVisible();
                }
                // Local field 1, for the live indicator visibility.
                updateLiveDataRegistration(1, liveIndicatorVisibleGetValue);


                if (liveIndicatorVisibleGetValue != null) {
                    // read viewModel.liveIndicatorViewModel.visible.getValue()
                    liveIndicatorVisibleGetValue_2 = safeUnbox((Boolean) liveIndicatorVisibleGetValue.getValue());
                }
                if ((dirtyFlags & 0x32l) != 0) {
                    dirtyFlags |= liveIndicatorVisibleGetValue_2 ? 0x200l : 0x100l;
                }
                liveIndicatorVISIBLELiveIndicatorGONE = liveIndicatorVisibleGetValue_2 ? View.VISIBLE : View.GONE;
            }
        }

        // Runs only when the 0x38 block found a null actionColor; when actionColor is set, neither
        // view model color is read.
        if ((dirtyFlags & 0x440l) != 0) {
            if ((dirtyFlags & 0x40l) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    primaryColor = viewModelPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x400l) != 0) {

                // The live indicator view model is read again because this branch can run without
                // the 0x32 block, for example after only setActionColor(null).
                if (viewModel != null) {
                    // read viewModel.liveIndicatorViewModel
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                }


                if (viewModelLiveIndicatorViewModel != null) {
                    // read viewModel.liveIndicatorViewModel.primaryColor
                    liveIndicatorViewModelPrimaryColor = viewModelLiveIndicatorViewModel.getPrimaryColor();
                }


                if (liveIndicatorViewModelPrimaryColor != null) {
                    // read viewModel.liveIndicatorViewModel.primaryColor.color
                    liveIndicatorPrimaryColor = liveIndicatorViewModelPrimaryColor.getColor();
                }
            }
        }
        // read actionColor == null
        actionColorIsNull = !actionColorIsNotNull;

        String actionColorString = null;
        String colorString = null;
        // Example: with actionColor c, all three icons get c. With actionColor null, the downloads
        // and media route icons get viewModel.primaryColor.color, and the live indicator gets its
        // own view model's primary color.
        if ((dirtyFlags & 0x38l) != 0) {
            // read actionColor == null ? viewModel.primaryColor.color : actionColor
            actionColorString = actionColorIsNull ? primaryColor : actionColor;
            // read actionColor == null ? viewModel.liveIndicatorViewModel.primaryColor.color : actionColor
            colorString = actionColorIsNull ? liveIndicatorPrimaryColor : actionColor;
        }
        if ((dirtyFlags & 0x20l) != 0) {
            // The listeners and the Boolean animation setting are applied only on a full rebind,
            // since they depend on no variable.
            this.liveIndicator.setOnClickListener(callback1);
            LiveIndicatorBindingKt.setIndicatorAnimationColor(this.liveIndicator, Boolean.TRUE);
            this.downloadsButton.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x30l) != 0) {
            if (getBuildSdkInt() >= 4) {

                // api target 4
                this.liveIndicator.setContentDescription(listStringsVMAccessReturnToLive);
                this.downloadsButton.setContentDescription(list_downloadedEpisodesBinding);
            }
        }

        if ((dirtyFlags & 0x32l) != 0) {
            this.liveIndicator.setVisibility(liveIndicatorVISIBLELiveIndicatorGONE);
        }
        if ((dirtyFlags & 0x38l) != 0) {
            // The live indicator takes colorString and the two icons take actionColorString; both
            // equal actionColor when it is non-null.
            LiveIndicatorBindingKt.setIndicatorAnimationColor(this.liveIndicator, colorString);
            IconBindings.setImageIconColor(this.downloadsButton, actionColorString);
            MediaRouteButtonExtensionsKt.setImageIconColor(this.mediaRouterButton, actionColorString);
        }
        if ((dirtyFlags & 0x31l) != 0) {
            this.downloadsButton.setVisibility(downloadsButtonVISIBLEdownloadsButtonGONE);
        }
        if ((dirtyFlags & 0x34l) != 0) {
            this.mediaRouterButton.setVisibility(mediaRouterButtonVISIBLEMediaRouterButtonGONE);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // liveIndicatorViewModel != null
        boolean liveIndicatorViewModelJavaLangObjectNull = false;
        LiveIndicatorVM liveIndicatorViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // toolbarViewModel
        ToolbarViewVM viewModel = null;

        // sourceId comes from the ClickHandler built in the constructor: 1 is the live indicator
        // and 2 is the downloads button. Any other id does nothing.
        switch (sourceId) {
            case 1: {

                // The current view model is read at click time, so a click with no view model, or
                // with no live indicator view model, is ignored.
                viewModel = toolbarViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    liveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();

                    liveIndicatorViewModelJavaLangObjectNull = (liveIndicatorViewModel) != (null);
                    if (liveIndicatorViewModelJavaLangObjectNull) {

                        liveIndicatorViewModel.switchToLive();
                    }
                }
                break;
            }
            case 2: {

                viewModel = toolbarViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDownloadsActionButtonClicked();
                }
                break;
            }
        }
    }
}
