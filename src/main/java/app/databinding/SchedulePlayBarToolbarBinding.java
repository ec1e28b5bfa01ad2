/*
 * Binds a schedule screen's app bar, toolbar, included toolbar-actions layout and expandable play
 * bar to a ScheduleActivityVM. Each input owns a bit in dirtyFlags. LiveData observers,
 * setViewModel and invalidateAll set these bits under the object lock and request a rebind;
 * executeBindings then re-reads only the view-model values, and calls only the view setters, whose
 * masks intersect the snapshot. The play bar state is two-way: the view model's state is pushed
 * into the bar, and playBarStateListener writes the bar's own state changes back into the same
 * MutableLiveData. Taps on the expanded and collapsed play bar views reach
 * _internalCallbackOnClick through ClickHandler, which asks the play-bar view model to collapse or
 * expand. The included toolbar-actions binding shares this binding's lifecycle owner, its
 * invalidation and the end of each bind pass.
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

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.schedule.ScheduleToolbarViewModel;
import app.player2.PlayerViewModel;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.ui.PlayBarState;
import app.ui.PlayBarListener;
import app.ui.NavigationClickListener;
import app.ui.AppBarLayoutKt;
import app.ui.ToolbarBindingKt;
import app.ui.PlayBarBindingKt;
import app.ui.binding.PlaybarExpandedBinder;
import app.ui.binding.PlaybarCollapsedBinder;
import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.AnimatorIds;
import callback.ClickHandler;

public class SchedulePlayBarToolbarBinding extends ScheduleBaseBinding implements ClickHandler.ClickCallback {

    /**
     * Layout-wide tables shared by every instance; they tell mapBindings where each inflated view
     * lands in the 8-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    /**
     * Play bar whose state is both set from the view model and written back to it by
     * playBarStateListener.
     */
    private final AIMExpandablePlayBar playBar;
    private final PlaybarExpanded playBarExpanded;
    private final PlaybarCollapsed playBarCollapsed;
    /**
     * Both click listeners are created once in the constructor and attached only on a full
     * invalidation. They read the current viewModel when they fire, so they never need
     * re-attaching.
     */
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener collapseClickListener;
    /**
     * Installed on the play bar only when bit 0x100 is set. Its write to the MutableLiveData fires
     * observer slot 0, which sets bit 0x1, so the next pass pushes the state back into the bar
     * through setPlayBarState.
     */
    private InverseBindingListener playBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the play bar's current state back into the view model
            PlayBarState state = playBar.getState();
            // A null anywhere along viewModel, play bar VM or LiveData drops the bar's change
            // without error.
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    if (playBarState != null) {
                        playBarState.setValue(state);
                    }
                }
            }
        }
    };
    /**
     * Bit map: 0x1 play bar state, 0x2 art error URL, 0x4 art URL, 0x8 toolbar elevation, 0x10
     * title, 0x20 included actions binding, 0x40 art error resource, 0x80 view model, 0x100 full
     * invalidation. Bits 0x200 and 0x400 are set only on executeBindings' local copy, to pick the
     * flat or elevated animator. The field starts at -1, but the constructor's invalidateAll
     * replaces that with 0x100.
     */
    private long dirtyFlags = -1L;

    static {
        // Eight binding slots; slot 2 (the toolbar) includes toolbar_common_actions, and that
        // layout's binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"toolbar_common_actions"}, new int[]{6}, new int[]{LayoutIds.toolbar_common_actions});
        sViewsWithIds = new SparseIntArray();
        // lytContent has no bound expression but is still looked up by id, into slot 7, so the
        // base class receives it.
        sViewsWithIds.put(ViewIds.lytContent, 7);
    }

    public SchedulePlayBarToolbarBinding(DataBindingComponent bindingComponent,
                                         View root) {
        // mapBindings walks the inflated tree once and returns the eight views in slot order; the
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SchedulePlayBarToolbarBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 7 is the count of observable local field ids (0 to 6) used by
        // updateLiveDataRegistration and onFieldChange. The views passed are slot 1 (app bar),
        // slot 7 (lytContent), slot 2 (toolbar) and slot 6 (included actions binding).
        super(bindingComponent, root, 7
                , (AIMAppBarLayout) bindings[1]
                , (FrameLayout) bindings[7]
                , (AIMToolbar) bindings[2]
                , (ToolbarCommonActionsBinding) bindings[6]
        );

        // Clears the tag that mapBindings used to locate each bound view.
        this.appBarLayout.setTag(null);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.playBar = (AIMExpandablePlayBar) bindings[3];
        this.playBar.setTag(null);

        this.playBarExpanded = (PlaybarExpanded) bindings[4];
        this.playBarExpanded.setTag(null);

        this.playBarCollapsed = (PlaybarCollapsed) bindings[5];
        this.playBarCollapsed.setTag(null);

        this.toolbar.setTag(null);

        // Attaches the included actions binding as a child; the methods below then invalidate it,
        // give it the lifecycle owner and execute it alongside this binding.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);

        // listeners
        expandClickListener = new ClickHandler(this, 2);
        collapseClickListener = new ClickHandler(this, 1);

        // Sets the full-invalidation bit, so the first pass evaluates every expression and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once, so the null checks and the call use the same view model.
        ScheduleActivityVM viewModel = this.viewModel;
        switch (sourceId) {
            // Tapping the expanded bar (collapseClickListener) collapses it; a null view model or
            // play bar VM makes the tap do nothing.
            case 1: {
                if (viewModel != null) {
                    PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            // Tapping the collapsed bar (expandClickListener) expands it.
            case 2: {
                if (viewModel != null) {
                    PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or the included actions binding has its own
        // unbound changes; the child check runs outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. Changes that arrive while this pass
            // runs set fresh bits on the field for the next pass instead of being lost. Bits added
            // later in this method (0x200, 0x400) go only to this local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScheduleActivityVM viewModel = this.viewModel;

        PrimaryColor viewModelPrimaryColor;
        boolean elevateToolbarValue;
        ToolbarViewVM toolbarViewVM;
        NavigationClickListener navigationClickListener;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM;
        PlayBarListener playBarListener;
        PlayBarState playBarStateValue;
        Languages.Language.Strings viewModelStrings;
        String menuTextColor;
        String playBarBgColorValue;
        String artImageErrorUrlValue;
        String titleValue;
        String accessBackButton;
        String stylePrimaryBackgroundColor;
        String artImageUrlValue;
        Integer artImageErrorResValue;
        PlayerViewModel playBarVM;
        String toolbarPrimaryColorValue;

        // 0x1df is every bit except 0x20. When only the included binding changed, every value
        // stays null, no setter below matches, and the only work left is executeBindingsOn at the
        // end.
        if ((dirtyFlags & 0x1dfL) != 0) {
            // Strings, style and primary color come from plain getters with no observer. They are
            // re-read only when the view model is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {
                Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                } else {
                    viewModelPrimaryColor = null;
                    viewModelStrings = null;
                    viewModelStyle = null;
                }
                if (viewModelStrings != null) {
                    accessBackButton = viewModelStrings.getAccess_back_button();
                } else {
                    accessBackButton = null;
                }
                if (viewModelStyle != null) {
                    stylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    menuTextColor = viewModelStyle.getMenuTextColor();
                } else {
                    menuTextColor = null;
                    stylePrimaryBackgroundColor = null;
                }
            } else {
                viewModelPrimaryColor = null;
                viewModelStrings = null;
                menuTextColor = null;
                accessBackButton = null;
                stylePrimaryBackgroundColor = null;
            }

            // 0x198 covers the inputs reached through getScheduleToolbarVM (elevation 0x8 and
            // title 0x10), plus the view-model and full-invalidation bits.
            if ((dirtyFlags & 0x198L) != 0) {
                ScheduleToolbarViewModel viewModelScheduleToolbarVM;
                if (viewModel != null) {
                    viewModelScheduleToolbarVM = viewModel.getScheduleToolbarVM();
                } else {
                    viewModelScheduleToolbarVM = null;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Boolean> scheduleToolbarVMElevateToolbar;
                    if (viewModelScheduleToolbarVM != null) {
                        scheduleToolbarVMElevateToolbar = viewModelScheduleToolbarVM.getElevateToolbar();
                    } else {
                        scheduleToolbarVMElevateToolbar = null;
                    }
                    // Points observer slot 3 at the current elevation LiveData, so later posts set
                    // bit 0x8 even if the toolbar VM was swapped.
                    updateLiveDataRegistration(3, scheduleToolbarVMElevateToolbar);
                    // safeUnbox turns a null value into false, so a missing elevation flag selects
                    // the flat animator.
                    elevateToolbarValue = ViewDataBinding.safeUnbox(
                            scheduleToolbarVMElevateToolbar != null ? scheduleToolbarVMElevateToolbar.getValue() : null);
                    // Example: elevateToolbar posts true, so onChangeElevateToolbar sets 0x8. That
                    // bit passes the masks 0x1df, 0x198 and 0x188 but not 0x180 or 0x190, so only
                    // 0x400 is added here and only the app bar animator is updated; the title is
                    // left untouched.
                    if ((dirtyFlags & 0x188L) != 0) {
                        // pick the elevated or the flat state list animator
                        if (elevateToolbarValue) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                    elevateToolbarValue = false;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelScheduleToolbarVM != null) {
                        toolbarViewVM = viewModelScheduleToolbarVM.getTbViewVM();
                    } else {
                        toolbarViewVM = null;
                    }
                    // The navigation listener and toolbar color come from plain getters and are
                    // used only by the 0x180 setters. A title-only change (0x10) therefore leaves
                    // them null, and nothing reads them.
                    if ((dirtyFlags & 0x180L) != 0) {
                        PrimaryColor toolbarViewVMPrimaryColor;
                        if (toolbarViewVM != null) {
                            navigationClickListener = toolbarViewVM.getNavigationClickListener();
                            toolbarViewVMPrimaryColor = toolbarViewVM.getPrimaryColor();
                        } else {
                            navigationClickListener = null;
                            toolbarViewVMPrimaryColor = null;
                        }
                        if (toolbarViewVMPrimaryColor != null) {
                            toolbarPrimaryColorValue = toolbarViewVMPrimaryColor.getColor();
                        } else {
                            toolbarPrimaryColorValue = null;
                        }
                    } else {
                        navigationClickListener = null;
                        toolbarPrimaryColorValue = null;
                    }
                    LiveData<String> toolbarViewVMTitle;
                    if (toolbarViewVM != null) {
                        toolbarViewVMTitle = toolbarViewVM.getTitle();
                    } else {
                        toolbarViewVMTitle = null;
                    }
                    // Observer slot 4 follows the toolbar title; a change sets 0x10, which reaches
                    // only the setTitle call.
                    updateLiveDataRegistration(4, toolbarViewVMTitle);
                    if (toolbarViewVMTitle != null) {
                        titleValue = toolbarViewVMTitle.getValue();
                    } else {
                        titleValue = null;
                    }
                } else {
                    titleValue = null;
                    toolbarViewVM = null;
                    navigationClickListener = null;
                    toolbarPrimaryColorValue = null;
                }
            } else {
                titleValue = null;
                elevateToolbarValue = false;
                toolbarViewVM = null;
                navigationClickListener = null;
                toolbarPrimaryColorValue = null;
            }

            // 0x1c7 collects every input reached through getPhoneAndTabletPlayBarVM: play bar
            // state (0x1), art error URL (0x2), art URL (0x4) and art error resource (0x40).
            if ((dirtyFlags & 0x1c7L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    viewModelPhoneAndTabletPlayBarVM = null;
                }
                // The play bar listener is read only under 0x180, the same condition under which
                // it is applied.
                playBarListener = (dirtyFlags & 0x180L) != 0 && viewModelPhoneAndTabletPlayBarVM != null
                        ? viewModelPhoneAndTabletPlayBarVM.getPlayBarListener() : null;
                // 0x1c6 groups the three art-image LiveData values with the background color. A
                // change to any one of them recomputes all four arguments of
                // PlayBarBindingsKt.setBackgroundColor together.
                if ((dirtyFlags & 0x1c6L) != 0) {
                    TAPlayBarVM phoneAndTabletPlayBarVMTaPlayBarVM;
                    PlayBarBgColor phoneAndTabletPlayBarVMPlayBarBgColor;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        phoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    } else {
                        phoneAndTabletPlayBarVMTaPlayBarVM = null;
                        phoneAndTabletPlayBarVMPlayBarBgColor = null;
                    }
                    if (phoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        playBarVM = phoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    } else {
                        playBarVM = null;
                    }
                    if (phoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        playBarBgColorValue = phoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    } else {
                        playBarBgColorValue = null;
                    }
                    LiveData<String> playerViewModelArtImageErrorUrl;
                    LiveData<String> playerViewModelArtImageUrl;
                    LiveData<Integer> playerViewModelArtImageErrorRes;
                    if (playBarVM != null) {
                        playerViewModelArtImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        playerViewModelArtImageUrl = playBarVM.getArtImageUrl();
                        playerViewModelArtImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        playerViewModelArtImageErrorUrl = null;
                        playerViewModelArtImageUrl = null;
                        playerViewModelArtImageErrorRes = null;
                    }
                    // Slots 1, 2 and 6 follow the art error URL, art URL and art error resource;
                    // when playBarVM is null, null is passed and the slots observe nothing.
                    updateLiveDataRegistration(1, playerViewModelArtImageErrorUrl);
                    updateLiveDataRegistration(2, playerViewModelArtImageUrl);
                    updateLiveDataRegistration(6, playerViewModelArtImageErrorRes);
                    artImageErrorUrlValue = playerViewModelArtImageErrorUrl != null ? playerViewModelArtImageErrorUrl.getValue() : null;
                    artImageUrlValue = playerViewModelArtImageUrl != null ? playerViewModelArtImageUrl.getValue() : null;
                    artImageErrorResValue = playerViewModelArtImageErrorRes != null ? playerViewModelArtImageErrorRes.getValue() : null;
                } else {
                    artImageErrorUrlValue = null;
                    artImageUrlValue = null;
                    artImageErrorResValue = null;
                    playBarVM = null;
                    playBarBgColorValue = null;
                }
                // 0x181 keeps the play bar state apart, so an art-image change does not re-push
                // the state into the bar.
                if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<PlayBarState> playBarStatePlayBarState;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        playBarStatePlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        playBarStatePlayBarState = null;
                    }
                    // Slot 0 follows the play bar state. The bar's inverse listener writes to this
                    // same LiveData, so user-driven changes come back through here as bit 0x1.
                    updateLiveDataRegistration(0, playBarStatePlayBarState);
                    if (playBarStatePlayBarState != null) {
                        playBarStateValue = playBarStatePlayBarState.getValue();
                    } else {
                        playBarStateValue = null;
                    }
                } else {
                    playBarStateValue = null;
                }
            } else {
                viewModelPhoneAndTabletPlayBarVM = null;
                playBarStateValue = null;
                playBarListener = null;
                playBarVM = null;
                artImageErrorUrlValue = null;
                artImageErrorResValue = null;
                playBarBgColorValue = null;
                artImageUrlValue = null;
            }
        } else {
            elevateToolbarValue = false;
            viewModelPhoneAndTabletPlayBarVM = null;
            menuTextColor = null;
            playBarStateValue = null;
            viewModelPrimaryColor = null;
            stylePrimaryBackgroundColor = null;
            toolbarPrimaryColorValue = null;
            accessBackButton = null;
            playBarListener = null;
            playBarVM = null;
            toolbarViewVM = null;
            navigationClickListener = null;
            viewModelStrings = null;
            titleValue = null;
            artImageErrorUrlValue = null;
            artImageUrlValue = null;
            artImageErrorResValue = null;
            playBarBgColorValue = null;
        }

        // Only the animator picked by the added 0x200 or 0x400 bit gets a resource id, and the
        // other stays 0. The ternary then returns the id matching elevateToolbarValue.
        int notElevatedAnimator = (dirtyFlags & 0x200L) != 0 ? AnimatorIds.app_bar_not_elevated : 0;
        int elevatedAnimator = (dirtyFlags & 0x400L) != 0 ? AnimatorIds.design_appbar_state_list_animator : 0;
        int stateListAnimator = (dirtyFlags & 0x188L) != 0 ? (elevateToolbarValue ? elevatedAnimator : notElevatedAnimator) : 0;
        if ((dirtyFlags & 0x188L) != 0) {
            AppBarLayoutKt.setStateListAnimator(this.appBarLayout, stateListAnimator);
        }
        // Pushes the observed state into the bar when the view model changes, on full
        // invalidation, or when slot 0 reports an update.
        if ((dirtyFlags & 0x181L) != 0) {
            PlayBarBindingKt.setPlayBarState(this.playBar, playBarStateValue);
        }
        // Runs only on full invalidation, because the state listener and both click listeners are
        // fixed objects for this binding's lifetime.
        if ((dirtyFlags & 0x100L) != 0) {
            PlayBarBindingKt.setStateListener(this.playBar, playBarStateListener);
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        // Applies everything fed by plain getters together when the view model is set or
        // everything is invalidated: strings, style colors, listeners, the expanded and collapsed
        // layouts' inputs and the actions binding's view model.
        if ((dirtyFlags & 0x180L) != 0) {
            PlayBarBindingKt.setPlayBarListener(this.playBar, playBarListener);
            PlaybarExpandedBinder.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, toolbarViewVM);
            PlaybarCollapsedBinder.bindLayout(this.playBarCollapsed, playBarVM, viewModelStrings, viewModelPrimaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, stylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(accessBackButton);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, toolbarPrimaryColorValue, Boolean.TRUE, navigationClickListener);
            // The included actions binding is driven by the toolbar VM, not by the activity view
            // model.
            this.toolbarActions.setViewModel(toolbarViewVM);
        }
        if ((dirtyFlags & 0x1c6L) != 0) {
            PlayBarBindingsKt.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.toolbar.setTitle(titleValue);
        }

        // Runs the included binding's pending work on every pass, including passes triggered only
        // by bit 0x20.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 is in every mask and already forces every
            // expression and setter on the next pass. The child binding is invalidated as well.
            dirtyFlags = 0x100L;
        }
        this.toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScheduleActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 re-reads every getter and re-registers every LiveData slot from the new model,
            // but does not re-attach listeners; that needs 0x100.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> LiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true makes the base class
        // request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other LiveData handlers: a whole-object change of the elevation value
     * sets 0x8.
     */
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears in none of executeBindings' masks; it only causes a pass in which
     * executeBindingsOn refreshes the included actions binding.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding ToolbarCommonActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 1 :
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeElevateToolbar((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 6 :
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
}
