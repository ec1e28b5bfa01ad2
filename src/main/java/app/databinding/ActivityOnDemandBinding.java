/*
 * Binds an on-demand screen to an OnDemandActivityVM: an app bar holding a toolbar and an included
 * toolbar_common_actions binding, plus an expandable play bar with an expanded and a collapsed
 * view. Setting the view model, a full invalidation, or a change in one of the observed LiveData
 * values sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, walks the view-model chain, re-registers the LiveData it read and writes only to the
 * views whose masks match. Taps on the two play-bar views reach _internalCallbackOnClick to expand
 * or collapse the bar, and stateChangeListener copies the play bar's state back into the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.player2.PlayerViewModel;
import app.resources.AnimatorIds;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.ViewIds;
import app.ui.AppBarLayoutKt;
import app.ui.NavigationClickListener;
import app.ui.PlayBarBindingKt;
import app.ui.PlayBarListener;
import app.ui.PlayBarState;
import app.ui.ToolbarBindingKt;
import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM;

/**
 * Passes itself to the ClickHandler instances built in the constructor and receives their taps
 * through _internalCallbackOnClick, keyed by the integer each handler was built with.
 */
public class ActivityOnDemandBinding extends ActivityOnDemandBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots, the same count given to mapBindings. The view in slot 2
        // (the toolbar) contains the toolbar_common_actions include, whose binding goes into slot
        // 6, and lytContent is found by its view id and placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] { "toolbar_common_actions" }, new int[] { 6 }, new int[] { LayoutIds.toolbar_common_actions });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytContent, 7);
    }

    private final FrameLayout mRootLayout;
    private final AIMExpandablePlayBar playBar;
    private final PlaybarExpanded playBarExpanded;
    private final PlaybarCollapsed playBarCollapsed;
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener collapseClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100, a
     * bit that every view-update mask in executeBindings includes. Bit n for n from 0 to 6 is
     * raised by onFieldChange for local field id n. Bits 9 and 10 are only ORed into the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneAndTabletPlayBarVM.playBarState
        flag 1 (0x2L): viewModel.onDemandTBViewVM.tbViewVM.title
        flag 2 (0x4L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
        flag 3 (0x8L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
        flag 4 (0x10L): viewModel.onDemandTBViewVM.elevateToolbar
        flag 5 (0x20L): toolbarActions
        flag 6 (0x40L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.onDemandTBViewVM.elevateToolbar is false
        flag 10 (0x400L): viewModel.onDemandTBViewVM.elevateToolbar is true
    flag mapping end*/

    public ActivityOnDemandBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOnDemandBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 7 is the number of local field ids this binding can observe, 0 to 6, matching the
        // cases in onFieldChange. Slots 1, 7, 2 and 6 supply the app bar, content frame, toolbar
        // and included actions binding that are held by the base class.
        super(bindingComponent, root, 7
               , (AIMAppBarLayout) bindings[1]
               , (FrameLayout) bindings[7]
               , (AIMToolbar) bindings[2]
               , (app.databinding.ToolbarCommonActionsBinding) bindings[6]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate that view.
        this.appBarLayout.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.playBar = (AIMExpandablePlayBar) bindings[3];
        this.playBar.setTag(null);
        this.playBarExpanded = (PlaybarExpanded) bindings[4];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (PlaybarCollapsed) bindings[5];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included actions binding as a child of this one. hasPendingBindings,
        // invalidateAll, setLifecycleOwner and executeBindings also forward to it explicitly.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // Key 2 goes on the collapsed view's listener and expands the bar; key 1 goes on the
        // expanded view's listener and collapses it. Both listeners are attached in
        // executeBindings whenever bit 0x100 is set.
        this.expandClickListener = new ClickHandler(this, 2);
        this.collapseClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any dirty bit is set here or the included actions binding has its
        // own. The lock guards mDirtyFlags, which the setters and LiveData callbacks also update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x100 alone reaches every view update
                // in executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        toolbarActions.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        // Only the viewModel variable exists in this layout. Any other id returns false so the
        // caller knows it was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnDemandActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final OnDemandActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every view-update mask, so a new view model re-reads the whole chain
            // and moves each LiveData observer onto the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 is the
        // play-bar state, 1 the title, 2 the art error URL, 3 the art URL, 4 elevation and 6 the
        // art error resource. Each case sets bit 1 << localFieldId; for example, id 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeElevateToolbar((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 6 :
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> BareObservableField, int fieldId) {
        // Here and in the handlers below, only a whole-object notification (BR._all) marks the
        // value dirty and returns true. Any other field id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> BareObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> BareObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(MutableLiveData<String> BareObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> BareObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 5 receives the included actions binding rather than a LiveData and sets 0x20. The outer
     * mask 0x1df in executeBindings leaves that bit out, so it causes no view-model reads.
     */
    private boolean onChangeToolbarActions(app.databinding.ToolbarCommonActionsBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> BareObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnDemandActivityVM viewModel = mViewModel;
        PrimaryColor viewModelPrimaryColor;
        PlayBarState playBarStateValue;
        ToolbarViewVM toolbarViewVM;
        boolean elevateToolbarValue;
        Languages.Language.Strings strings;
        String menuTextColor;
        String playBarBgColorColor;
        String toolbarPrimaryColorColor;
        String artImageErrorUrlValue;
        String titleValue;
        String accessBackButton;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM;
        String artImageUrlValue;
        Integer artImageErrorResValue;
        PlayBarListener playBarListener;
        PlayerViewModel playBarVM;
        NavigationClickListener navigationClickListener;
        String toolbarPrimaryBackgroundColor;

        // 0x1df is every source bit except 0x20, the included binding. When only that bit is set,
        // everything falls to the else branch, and only executeBindingsOn(toolbarActions) at the
        // end does any work.
        if ((dirtyFlags & 0x1dfL) != 0) {
            // viewModelDirty (0x180) guards values read once from the view model and not observed:
            // colors, strings and listeners. They are written to views only under the same mask,
            // so leaving them null in other passes never blanks a view.
            long viewModelDirty = dirtyFlags & 0x180L;
            if (viewModelDirty != 0) {
                Styles.Style style;
                // A null view model makes every reference derived from it null, and those nulls
                // are handed on to the binders and setters below.
                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                    // read viewModel.style
                    style = viewModel.getStyle();
                } else {
                    viewModelPrimaryColor = null;
                    strings = null;
                    style = null;
                }
                if (strings != null) {
                    // read viewModel.strings.getAccess_back_button()
                    accessBackButton = strings.getAccess_back_button();
                } else {
                    accessBackButton = null;
                }
                if (style != null) {
                    // read viewModel.style.menuTextColor
                    menuTextColor = style.getMenuTextColor();
                } else {
                    menuTextColor = null;
                }
            } else {
                viewModelPrimaryColor = null;
                strings = null;
                menuTextColor = null;
                accessBackButton = null;
            }
            // 0x1cd covers the play bar: its state (0x1), the three art-image LiveData (0x4, 0x8,
            // 0x40) and the two full-rebind bits.
            if ((dirtyFlags & 0x1cdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    phoneAndTabletPlayBarVM = null;
                }
                if (viewModelDirty != 0 && phoneAndTabletPlayBarVM != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                } else {
                    playBarListener = null;
                }
                // 0x1cc drops the state bit, so a play-bar state change alone does not re-read the
                // art images or the background color.
                if ((dirtyFlags & 0x1ccL) != 0) {
                    TAPlayBarVM taPlayBarVM;
                    PlayBarBgColor playBarBgColor;
                    if (phoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                        taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                        playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
                    } else {
                        taPlayBarVM = null;
                        playBarBgColor = null;
                    }
                    if (taPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    } else {
                        playBarVM = null;
                    }
                    if (playBarBgColor != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
                        playBarBgColorColor = playBarBgColor.getColor();
                    } else {
                        playBarBgColorColor = null;
                    }
                    LiveData artImageErrorUrl;
                    LiveData artImageUrl;
                    LiveData artImageErrorRes;
                    if (playBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                        artImageUrl = playBarVM.getArtImageUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageErrorUrl = null;
                        artImageUrl = null;
                        artImageErrorRes = null;
                    }
                    // Each call moves the observer for that local id onto the LiveData just read,
                    // or drops it when the LiveData is null. A later value change then calls
                    // onFieldChange with id 2, 3 or 6.
                    updateLiveDataRegistration(2, artImageErrorUrl);
                    updateLiveDataRegistration(3, artImageUrl);
                    updateLiveDataRegistration(6, artImageErrorRes);
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = (String) artImageErrorUrl.getValue();
                    } else {
                        artImageErrorUrlValue = null;
                    }
                    if (artImageUrl != null) {
                        artImageUrlValue = (String) artImageUrl.getValue();
                    } else {
                        artImageUrlValue = null;
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = (Integer) artImageErrorRes.getValue();
                    } else {
                        artImageErrorResValue = null;
                    }
                } else {
                    artImageErrorUrlValue = null;
                    artImageUrlValue = null;
                    artImageErrorResValue = null;
                    playBarVM = null;
                    playBarBgColorColor = null;
                }
                // Reached when the state LiveData changed (0x1) or on a full rebind. The state
                // comes from getValue, so it is null until the LiveData holds a value.
                if ((dirtyFlags & 0x181L) != 0) {
                    LiveData playBarState;
                    if (phoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        playBarState = null;
                    }
                    updateLiveDataRegistration(0, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = (PlayBarState) playBarState.getValue();
                    } else {
                        playBarStateValue = null;
                    }
                } else {
                    playBarStateValue = null;
                }
            } else {
                artImageErrorUrlValue = null;
                artImageUrlValue = null;
                artImageErrorResValue = null;
                playBarStateValue = null;
                phoneAndTabletPlayBarVM = null;
                playBarListener = null;
                playBarVM = null;
                playBarBgColorColor = null;
            }
            // 0x192 covers the toolbar: title (0x2), elevation (0x10) and the full-rebind bits.
            if ((dirtyFlags & 0x192L) != 0) {
                OnDemandToolbarViewVM viewModelOnDemandTBViewVM;
                if (viewModel != null) {
                    // read viewModel.onDemandTBViewVM
                    viewModelOnDemandTBViewVM = viewModel.getOnDemandTBViewVM();
                } else {
                    viewModelOnDemandTBViewVM = null;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelOnDemandTBViewVM != null) {
                        // read viewModel.onDemandTBViewVM.tbViewVM
                        toolbarViewVM = viewModelOnDemandTBViewVM.getTbViewVM();
                    } else {
                        toolbarViewVM = null;
                    }
                    // The navigation listener, toolbar style and primary color are read only on a
                    // full rebind. After a title change alone (0x2) they stay null, which has no
                    // effect because they are applied only under mask 0x180.
                    if (viewModelDirty != 0) {
                        Styles.Style toolbarStyle;
                        PrimaryColor toolbarPrimaryColor;
                        if (toolbarViewVM != null) {
                            // read viewModel.onDemandTBViewVM.tbViewVM.navigationClickListener
                            navigationClickListener = toolbarViewVM.getNavigationClickListener();
                            // read viewModel.onDemandTBViewVM.tbViewVM.style
                            toolbarStyle = toolbarViewVM.getStyle();
                            // read viewModel.onDemandTBViewVM.tbViewVM.primaryColor
                            toolbarPrimaryColor = toolbarViewVM.getPrimaryColor();
                        } else {
                            navigationClickListener = null;
                            toolbarStyle = null;
                            toolbarPrimaryColor = null;
                        }
                        // read viewModel.onDemandTBViewVM.tbViewVM.style.primaryBackgroundColor
                        toolbarPrimaryBackgroundColor = toolbarStyle != null ? toolbarStyle.getPrimaryBackgroundColor() : null;
                        if (toolbarPrimaryColor != null) {
                            // read viewModel.onDemandTBViewVM.tbViewVM.primaryColor.color
                            toolbarPrimaryColorColor = toolbarPrimaryColor.getColor();
                        } else {
                            toolbarPrimaryColorColor = null;
                        }
                    } else {
                        navigationClickListener = null;
                        toolbarPrimaryBackgroundColor = null;
                        toolbarPrimaryColorColor = null;
                    }
                    LiveData title;
                    if (toolbarViewVM != null) {
                        // read viewModel.onDemandTBViewVM.tbViewVM.title
                        title = toolbarViewVM.getTitle();
                    } else {
                        title = null;
                    }
                    // Observes the title under id 1, so later title changes set 0x2 and refresh
                    // only the toolbar title.
                    updateLiveDataRegistration(1, title);
                    titleValue = title != null ? (String) title.getValue() : null;
                } else {
                    navigationClickListener = null;
                    titleValue = null;
                    toolbarViewVM = null;
                    toolbarPrimaryBackgroundColor = null;
                    toolbarPrimaryColorColor = null;
                }
                long elevateToolbarDirty = dirtyFlags & 0x190L;
                if (elevateToolbarDirty != 0) {
                    LiveData elevateToolbar;
                    if (viewModelOnDemandTBViewVM != null) {
                        // read viewModel.onDemandTBViewVM.elevateToolbar
                        elevateToolbar = viewModelOnDemandTBViewVM.getElevateToolbar();
                    } else {
                        elevateToolbar = null;
                    }
                    updateLiveDataRegistration(4, elevateToolbar);
                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // counts as not elevated.
                    elevateToolbarValue = safeUnbox(elevateToolbar != null ? (Boolean) elevateToolbar.getValue() : null);
                    if (elevateToolbarDirty != 0) {
                        // Records the outcome as local bit 0x400 (elevated) or 0x200 (not
                        // elevated). These bits never return to mDirtyFlags; they only choose the
                        // animator below.
                        if (elevateToolbarValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                    elevateToolbarValue = false;
                }
            } else {
                elevateToolbarValue = false;
                toolbarPrimaryBackgroundColor = null;
                toolbarViewVM = null;
                titleValue = null;
                toolbarPrimaryColorColor = null;
                navigationClickListener = null;
            }
        } else {
            elevateToolbarValue = false;
            toolbarPrimaryBackgroundColor = null;
            phoneAndTabletPlayBarVM = null;
            playBarListener = null;
            playBarVM = null;
            playBarStateValue = null;
            accessBackButton = null;
            strings = null;
            toolbarViewVM = null;
            viewModelPrimaryColor = null;
            menuTextColor = null;
            titleValue = null;
            artImageErrorUrlValue = null;
            artImageUrlValue = null;
            artImageErrorResValue = null;
            navigationClickListener = null;
            playBarBgColorColor = null;
            toolbarPrimaryColorColor = null;
        }
        // Example: elevateToolbar holds true, so 0x400 is set and 0x200 is not.
        // appBarStateListAnimator starts at 0 and is replaced by the elevated animator, which is
        // then applied to the app bar. When it holds false or null, 0x200 is set and the
        // not-elevated animator is kept.
        int appBarStateListAnimator = (dirtyFlags & 0x200L) != 0 ? AnimatorIds.app_bar_not_elevated : 0;
        int elevatedStateListAnimator = (dirtyFlags & 0x400L) != 0 ? AnimatorIds.design_appbar_state_list_animator : 0;
        long elevateToolbarDirty = dirtyFlags & 0x190L;
        if (elevateToolbarDirty != 0) {
            if (elevateToolbarValue) {
                appBarStateListAnimator = elevatedStateListAnimator;
            }
        } else {
            // When elevation is not dirty the animator is not applied at all, so this 0 never
            // reaches the app bar.
            appBarStateListAnimator = 0;
        }
        if (elevateToolbarDirty != 0) {
            AppBarLayoutKt.setStateListAnimator(this.appBarLayout, appBarStateListAnimator);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            PlayBarBindingKt.setPlayBarState(this.playBar, playBarStateValue);
        }
        // These listeners depend on no variable, so they are attached only when 0x100 is set.
        // Setting a new view model does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            PlayBarBindingKt.setStateListener(this.playBar, stateChangeListener);
            this.playBarExpanded.setOnClickListener(collapseClickListener);
            this.playBarCollapsed.setOnClickListener(expandClickListener);
        }
        // These values are the once-read ones, so they refresh only when the view model is set or
        // everything is invalidated, not when an observed LiveData changes.
        if ((dirtyFlags & 0x180L) != 0) {
            PlayBarBindingKt.setPlayBarListener(this.playBar, playBarListener);
            PlaybarExpandedBinder.bindLayout(this.playBarExpanded, phoneAndTabletPlayBarVM, strings, toolbarViewVM);
            PlaybarCollapsedBinder.bindLayout(this.playBarCollapsed, playBarVM, strings, viewModelPrimaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, toolbarPrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(accessBackButton);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, toolbarPrimaryColorColor, Boolean.TRUE, navigationClickListener);
            // The included binding receives the toolbar view model here and is flushed by
            // executeBindingsOn at the end of this same pass.
            this.toolbarActions.setViewModel(toolbarViewVM);
        }
        if ((dirtyFlags & 0x1ccL) != 0) {
            // The play-bar background is recomputed from the art URL, error URL, error resource
            // and background color. This happens whenever one of the three art-image LiveData
            // changes or on a full rebind.
            PlayBarBindingsKt.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.toolbar.setTitle(titleValue);
        }
        // Runs the included binding's pending updates after this binding's own, so it sees a view
        // model set above in the same pass.
        executeBindingsOn(toolbarActions);
}

@Override
public final void _internalCallbackOnClick(final int prepareBindingsKey, 
    final View view) {
    // Key 1 comes from the expanded view's listener and collapses the bar; key 2 comes from the
    // collapsed view's listener and expands it. With no view model, or no play-bar view model, the
    // tap does nothing.
    switch (prepareBindingsKey) {
        case 1 :
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;
                // viewModel
                OnDemandActivityVM viewModel = mViewModel;
                // viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {

                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
        case 2 :
            {
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnDemandActivityVM viewModel = mViewModel;
                // viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {

                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
    }
}

    // Writes the play bar's current state back into the view model.
    private InverseBindingListener stateChangeListener = new InverseBindingListener() {
        // Runs when the play bar reports a state change through the listener attached on a full
        // rebind. The state is stored only if the view model, its play-bar view model and the
        // playBarState LiveData all exist; otherwise it is dropped. Because that LiveData is
        // observed under id 0, the write sets 0x1 and the next pass binds the state back to the
        // play bar.
        @Override
        public void onChange() {
        // playBar.getState()
        PlayBarState progressGet = null;
        // viewModel.phoneAndTabletPlayBarVM != null
        boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phoneAndTabletPlayBarVM.playBarState != null
        boolean viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = false;
        // viewModel.phoneAndTabletPlayBarVM.playBarState
        MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
        // viewModel.phoneAndTabletPlayBarVM
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        // viewModel
        OnDemandActivityVM viewModel = mViewModel;
        progressGet = playBar.getState();

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

            viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
            if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {

                viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVMPlayBarState) != (null);
                if (viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull) {

                    viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue((progressGet));
                }
            }
        }
    }
};
}
