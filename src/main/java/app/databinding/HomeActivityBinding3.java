/*
 * Binds the home screen layout to a HomeActivityVM and a lifecycle owner, covering the app bar,
 * toolbar, search view, station logo, side drawer, six ad views and an expandable play bar.
 * Setters and LiveData callbacks record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits, reads only the view-model values whose bits are set, and
 * pushes them into the views. The drawer content and toolbar actions included layouts get their
 * variables and lifecycle owner from here and are flushed at the end of each pass. Play bar state
 * is two-way: view model to view in executeBindings, and view to view model through
 * playBarStateCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;

import app.advert.AdvertConfig;
import app.advert2.AdvertListener;
import app.advert2.AdvertViewHelper;
import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.image.ImageBindingAdapter;
import app.player2.PlayerViewModel;
import app.resources.AnimatorIds;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.ViewIds;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.ui.AppBarLayoutKt;
import app.ui.PlayBarBindingKt;
import app.ui.PlayBarListener;
import app.ui.PlayBarState;
import app.ui.SearchListener;
import app.ui.SearchViewStylesKt;
import app.ui.ToolbarBindingKt;
import app.util.color.ColorUtils;

/**
 * Implements the click callback so the two ClickHandler listeners built in the constructor call
 * back into _internalCallbackOnClick with their source ids.
 */
public class HomeActivityBinding3 extends HomeActivityBinding implements ClickHandler.ClickCallback {

	/**
	 * Sized 19 to match the 19 views that mapBindings collects. Only the views at indexes 1 and 4
	 * carry included layouts.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includeIds = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The navigation view at index 1 hosts the drawer content layout, whose binding is stored
        // at slot 16. The toolbar at index 4 hosts the common actions layout, stored at slot 17.
        includeIds.setIncludes(1, new String[]{"home_drawer_layout_content"}, new int[]{16}, new int[]{LayoutIds.home_drawer_layout_content});
        includeIds.setIncludes(4, new String[]{"toolbar_common_actions"}, new int[]{17}, new int[]{LayoutIds.toolbar_common_actions});
        // lytContent has no binding expressions, so it is found by id rather than by tag and lands
        // at index 18, which the base constructor receives as a FrameLayout.
        viewIndexes.put(ViewIds.lytContent, 18);
    }

    private final LinearLayoutCompat rootLayout;
    private final DrawerLayoutContentBinding drawerContent;
    private final AIMAdView adManagerAdView;
    private final AIMAdView adMobAdView;
    private final AIMAdView adSwizzAdView;
    private final AIMExpandablePlayBar playBar;
    private final PlaybarExpanded playbarExpanded;
    private final PlaybarCollapsed playbarCollapsed;
    private final LinearLayout playBarContainer;
    private final AIMAdView tritonAdView;
    private final AIMAdView aimPreRollAdView;
    private final AIMAdView aimAdView;
    private final View.OnClickListener collapseClickListener;
    private final View.OnClickListener expandClickListener;
    /**
     * Two-way half of the play bar state binding: when the play bar view reports a state change,
     * that state is written into the view model's MutableLiveData. Because setValue is used, the
     * view must report on the main thread.
     */
    private androidx.databinding.InverseBindingListener playBarStateCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of binding adapter setStateListener
            PlayBarState playBarState = playBar.getState();
            // localize variables for thread safety
            // viewModel
            final HomeActivityVM viewModel = mViewModel;
            // viewModel.getPhoneAndTabletPlayBarVM()
            final PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = (viewModel != null) ? viewModel.getPhoneAndTabletPlayBarVM() : null;
            // viewModel.getPhoneAndTabletPlayBarVM() != null
            final boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM != null);
            // viewModel.getPhoneAndTabletPlayBarVM() != null ? viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState()
            final androidx.lifecycle.MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull ? viewModelPhoneAndTabletPlayBarVM.getPlayBarState() : null;

            // If the view model, its play bar VM or the LiveData is null, the view's new state is
            // dropped and nothing is written back.
            if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {
                // viewModel.getPhoneAndTabletPlayBarVM() != null ? viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState() != null
                final boolean viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVMPlayBarState != null);
                if (viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull) {
                    viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(playBarState);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 match onFieldChange slots 0 to 10 (elevateToolbar, searchHint,
     * artImageErrorUrl, artImageUrl, title, showStationLogo, showTitle, playBarState,
     * toolbarActions, showSearch, artImageErrorRes). 0x800 marks the lifecycle owner, 0x1000 the
     * view model and 0x2000 a full invalidation. The starting value of -1 keeps every bit set
     * until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long dirtyFlags = -1L;


    public HomeActivityBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 19-slot array, using includeIds for included
        // layouts and viewIndexes for views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includeIds, viewIndexes));
    }

    private HomeActivityBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots (0 to 10), shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 11
                , (AIMAppBarLayout) bindings[3]
                , null
                , null
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[18]
                , (AIMSearchView) bindings[6]
                , (com.google.android.material.navigation.NavigationView) bindings[1]
                , (AIMToolbar) bindings[4]
                , (ToolbarCommonActionsBinding) bindings[17]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so the
        // view's tag is free for other use.
        this.appBarLayout.setTag(null);
        this.imgVwToolbarLogo.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.drawerContent = (DrawerLayoutContentBinding) bindings[16];
        // Registering the included binding as contained means its rebind requests go through this
        // binding.
        setContainedBinding(this.drawerContent);
        this.adManagerAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[10];
        this.adManagerAdView.setTag(null);
        this.adMobAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[11];
        this.adMobAdView.setTag(null);
        this.adSwizzAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[12];
        this.adSwizzAdView.setTag(null);
        this.playBar = (AIMExpandablePlayBar) bindings[13];
        this.playBar.setTag(null);
        this.playbarExpanded = (PlaybarExpanded) bindings[14];
        this.playbarExpanded.setTag(null);
        this.playbarCollapsed = (PlaybarCollapsed) bindings[15];
        this.playbarCollapsed.setTag(null);
        this.playBarContainer = (android.widget.LinearLayout) bindings[2];
        this.playBarContainer.setTag(null);
        this.tritonAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[7];
        this.tritonAdView.setTag(null);
        this.aimPreRollAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[8];
        this.aimPreRollAdView.setTag(null);
        this.aimAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[9];
        this.aimAdView.setTag(null);
        this.searchView.setTag(null);
        this.sideNavView.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1
        // collapses the play bar and 2 expands it.
        this.collapseClickListener = new ClickHandler(this, 1);
        this.expandClickListener = new ClickHandler(this, 2);
        // Schedules the first full binding pass. Without this call, no view would receive values
        // until some variable was set.
        invalidateAll();
    }

    /**
     * Bit 0x100 appears in none of the masks that executeBindings tests. A change here therefore
     * only reruns the pass and the final flush of the included bindings.
     */
    private boolean onToolbarActionsChanged(ToolbarCommonActionsBinding HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1, which re-reads elevateToolbar and reselects the app bar state list animator.
     */
    private boolean onElevateToolbarChanged(androidx.lifecycle.MutableLiveData<Boolean> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which re-reads the hint and applies it to the search view.
     */
    private boolean onSearchHintChanged(androidx.lifecycle.MutableLiveData<String> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which re-reads showStationLogo and updates the toolbar logo's visibility.
     */
    private boolean onShowStationLogoChanged(androidx.lifecycle.MutableLiveData<Boolean> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10. The new title reaches the toolbar only if showTitle is true during that pass.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x80, which reapplies the play bar state and the container's accessibility importance.
     */
    private boolean onPlayBarStateChanged(androidx.lifecycle.MutableLiveData<PlayBarState> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x400, one of the three art-image bits that redo the play bar background.
     */
    private boolean onArtImageErrorResChanged(androidx.lifecycle.MutableLiveData<Integer> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, the error URL input to the play bar background.
     */
    private boolean onArtImageErrorUrlChanged(androidx.lifecycle.MutableLiveData<String> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, which re-reads showTitle and sets or clears the toolbar title.
     */
    private boolean onShowTitleChanged(androidx.lifecycle.MutableLiveData<Boolean> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, the art URL input to the play bar background.
     */
    private boolean onArtImageUrlChanged(androidx.lifecycle.MutableLiveData<String> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x200, which re-reads showSearch and sets the search view's visibility.
     */
    private boolean onShowSearchChanged(androidx.lifecycle.MutableLiveData<Boolean> HomeActivityBinding3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        drawerContent.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        // Sets only bit 0x800, which is tested solely by the mask that hands the owner to the
        // drawer content. The view model's values are not re-read.
        this.mLso = LifecycleOwner;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeActivityVM ViewModel) {
        // Bit 0x1000 is part of nearly every mask, so replacing the view model re-reads all of its
        // values and re-registers every LiveData slot.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. This is enough because every mask tested in executeBindings
            // includes 0x2000, so the next pass rebinds everything.
            dirtyFlags = 0x2000L;
        }
        drawerContent.invalidateAll();
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists while any bit is set. After that, each included binding is asked
            // in turn.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (drawerContent.hasPendingBindings()) {
            return true;
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than lso or viewModel, telling the caller this layout has
        // no such variable.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HomeActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateLiveDataRegistration in executeBindings,
        // plus slot 8 for the toolbar actions binding. An unknown slot returns false and triggers
        // no rebind.
        switch(localFieldId) {
            case 0: {
                return onElevateToolbarChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onSearchHintChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onArtImageErrorUrlChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onArtImageUrlChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onShowStationLogoChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onShowTitleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onPlayBarStateChanged((androidx.lifecycle.MutableLiveData<PlayBarState>) object, fieldId);
            }
            case 8: {
                return onToolbarActionsChanged((ToolbarCommonActionsBinding) object, fieldId);
            }
            case 9: {
                return onShowSearchChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 10: {
                return onArtImageErrorResChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPhoneAndTabletPlayBarVM()
        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        // viewModel
        com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM viewModel = mViewModel;
        // viewModel.getPhoneAndTabletPlayBarVM() != null
        boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;



        // Both cases reach the play bar VM through the current view model. A click while either
        // one is null does nothing.
        switch (sourceId) {
            case 1: {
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
            case 2: {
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
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and so causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = mLso;
        HomeActivityVM viewModel = mViewModel;
        int primaryColorInt = 0;
        HomeToolbarViewVM viewModelHomeToolbarVM = null;
        String searchHintValue = null;
        Languages.Language.Strings strings = null;
        String menuTextColor = null;
        String primaryBackgroundColor = null;
        String stationLogoUrl = null;
        SearchListener searchListener = null;
        int searchViewVisibility = 0;
        int playBarContainerImportantForAccessibility = 0;
        boolean elevateToolbarValue = false;
        AdvertConfig aimPreRollAdvertConfig = null;
        String playBarBgColorValue = null;
        boolean showTitleValue = false;
        int stationLogoVisibility = 0;
        AdvertListener advertListener = null;
        PlayBarListener playBarListener = null;
        AdvertConfig aimAdvertConfig = null;
        DrawerVM drawerViewModel = null;
        String artImageErrorUrlValue = null;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        AdvertConfig adSwizzAdvertConfig = null;
        AdvertConfig adMobAdvertConfig = null;
        PlayBarState playBarStateValue = null;
        AdvertConfig adManagerAdvertConfig = null;
        String artImageUrlValue = null;
        Integer artImageErrorResValue = null;
        AdvertConfig tritonAdvertConfig = null;
        PlayerViewModel playBarVM = null;
        PrimaryColor primaryColor = null;
        ToolbarViewVM toolbarViewVM = null;
        String toolbarBackgroundColor = null;

        // 0x36ff leaves out 0x800 and 0x100, so a change only to the lifecycle owner or the
        // toolbar actions skips every view-model read.
        if ((dirtyFlags & 0x36ffL) != 0) {
            // These getters are not observed, so they are re-read only when the view model is
            // replaced or everything is invalidated. With a null view model, every config, colour
            // and listener stays null.
            if ((dirtyFlags & 0x3000L) != 0) {
                Styles.Style style = null;
                if (viewModel != null) {
                    tritonAdvertConfig = viewModel.getTritonAdvertConfig();
                    primaryColor = viewModel.getPrimaryColor();
                    adSwizzAdvertConfig = viewModel.getAdSwizzAdvertConfig();
                    aimAdvertConfig = viewModel.getAimAdvertConfig();
                    aimPreRollAdvertConfig = viewModel.getAimPreRollAdvertConfig();
                    adManagerAdvertConfig = viewModel.getAdManagerAdvertConfig();
                    adMobAdvertConfig = viewModel.getAdMobAdvertConfig();
                    advertListener = viewModel.getAdvertListener();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    drawerViewModel = viewModel.getDrawerViewModel();
                }
                String primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    menuTextColor = style.getMenuTextColor();
                }
                primaryColorInt = ColorUtils.toColor(primaryColorValue);
            }

            // Covers the toolbar bits (elevate, hint, title, logo, showTitle, showSearch) plus
            // view model and full invalidation.
            if ((dirtyFlags & 0x3273L) != 0) {
                if (viewModel != null) {
                    viewModelHomeToolbarVM = viewModel.getHomeTBViewVM();
                }

                if ((dirtyFlags & 0x3001L) != 0) {
                    androidx.lifecycle.LiveData elevateToolbar = null;
                    if (viewModelHomeToolbarVM != null) {
                        elevateToolbar = viewModelHomeToolbarVM.getElevateToolbar();
                    }
                    // Replaces the observer in slot 0 with one on the current LiveData. Passing
                    // null removes the slot's observer, so an old toolbar VM stops driving this
                    // binding.
                    updateLiveDataRegistration(0, elevateToolbar);
                    // safeUnbox turns a null LiveData or null value into false, so a missing flag
                    // means the toolbar is not elevated.
                    elevateToolbarValue = androidx.databinding.ViewDataBinding.safeUnbox(elevateToolbar != null ? (Boolean) elevateToolbar.getValue() : null);
                    if (elevateToolbarValue) {
                        // This branch bit exists only in the local copy. It later selects
                        // design_appbar_state_list_animator, while 0x40000 selects
                        // app_bar_not_elevated.
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.lifecycle.LiveData searchHint = null;
                    if (viewModelHomeToolbarVM != null) {
                        searchHint = viewModelHomeToolbarVM.getSearchHint();
                    }
                    updateLiveDataRegistration(1, searchHint);
                    if (searchHint != null) {
                        searchHintValue = (String) searchHint.getValue();
                    }
                }

                if ((dirtyFlags & 0x3000L) != 0) {
                    if (viewModelHomeToolbarVM != null) {
                        toolbarViewVM = viewModelHomeToolbarVM.getTbViewVM();
                        stationLogoUrl = viewModelHomeToolbarVM.getStationLogoUrl();
                        searchListener = viewModelHomeToolbarVM.getSearchListener();
                    }
                    Styles.Style toolbarStyle = null;
                    if (toolbarViewVM != null) {
                        toolbarStyle = toolbarViewVM.getStyle();
                    }
                    if (toolbarStyle != null) {
                        toolbarBackgroundColor = toolbarStyle.getPrimaryBackgroundColor();
                    }
                }

                if ((dirtyFlags & 0x3020L) != 0) {
                    androidx.lifecycle.LiveData showStationLogo = null;
                    if (viewModelHomeToolbarVM != null) {
                        showStationLogo = viewModelHomeToolbarVM.getShowStationLogo();
                    }
                    updateLiveDataRegistration(5, showStationLogo);
                    // A null value counts as false, so the logo is GONE until showStationLogo
                    // holds true.
                    boolean showStationLogoValue = androidx.databinding.ViewDataBinding.safeUnbox(showStationLogo != null ? (Boolean) showStationLogo.getValue() : null);
                    if (showStationLogoValue) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                    stationLogoVisibility = showStationLogoValue ? View.VISIBLE : View.GONE;
                }

                // The mask includes the title bit 0x10 as well as showTitle's 0x40. For example, a
                // title change sets 0x10, enters this block, and if showTitle is true sets
                // 0x20000, which allows the title to be read further down.
                if ((dirtyFlags & 0x3050L) != 0) {
                    androidx.lifecycle.LiveData showTitle = null;
                    if (viewModelHomeToolbarVM != null) {
                        showTitle = viewModelHomeToolbarVM.getShowTitle();
                    }
                    updateLiveDataRegistration(6, showTitle);
                    showTitleValue = androidx.databinding.ViewDataBinding.safeUnbox(showTitle != null ? (Boolean) showTitle.getValue() : null);
                    if (showTitleValue) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                if ((dirtyFlags & 0x3200L) != 0) {
                    androidx.lifecycle.LiveData showSearch = null;
                    if (viewModelHomeToolbarVM != null) {
                        showSearch = viewModelHomeToolbarVM.getShowSearch();
                    }
                    updateLiveDataRegistration(9, showSearch);
                    // As with the logo, a null showSearch hides the search view with GONE rather
                    // than INVISIBLE.
                    boolean showSearchValue = androidx.databinding.ViewDataBinding.safeUnbox(showSearch != null ? (Boolean) showSearch.getValue() : null);
                    if (showSearchValue) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                    searchViewVisibility = showSearchValue ? View.VISIBLE : View.GONE;
                }
            }

            // Covers the art-image bits 0x4, 0x8 and 0x400, the state bit 0x80, the view model and
            // full invalidation.
            if ((dirtyFlags & 0x348cL) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }

                // The play bar listener is not observable, so it is refreshed only on a view-model
                // change or full invalidation, even when this block runs for a state or image
                // change.
                if ((dirtyFlags & 0x3000L) != 0 && viewModelPhoneAndTabletPlayBarVM != null) {
                    playBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }

                // The three art-image LiveData come from the nested player VM. A change to any one
                // of them re-reads all three along with the background colour, because the same
                // setBackgroundColor call needs all four values.
                if ((dirtyFlags & 0x340cL) != 0) {
                    TAPlayBarVM taPlayBarVM = null;
                    PlayBarBgColor playBarBgColor = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        taPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        playBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (taPlayBarVM != null) {
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    }
                    if (playBarBgColor != null) {
                        playBarBgColorValue = playBarBgColor.getColor();
                    }
                    androidx.lifecycle.LiveData artImageErrorUrl = null;
                    androidx.lifecycle.LiveData artImageUrl = null;
                    androidx.lifecycle.LiveData artImageErrorRes = null;
                    if (playBarVM != null) {
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    }
                    // Slots 2, 3 and 10 are re-registered together. If the player VM is null, all
                    // three are unregistered and the values stay null.
                    updateLiveDataRegistration(2, artImageErrorUrl);
                    updateLiveDataRegistration(3, artImageUrl);
                    updateLiveDataRegistration(10, artImageErrorRes);
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = (String) artImageErrorUrl.getValue();
                    }
                    if (artImageUrl != null) {
                        artImageUrlValue = (String) artImageUrl.getValue();
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = (Integer) artImageErrorRes.getValue();
                    }
                }

                if ((dirtyFlags & 0x3080L) != 0) {
                    androidx.lifecycle.LiveData playBarState = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        playBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(7, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = (PlayBarState) playBarState.getValue();
                    }
                    // A null state counts as not expanded. It therefore yields accessibility
                    // importance 1, and the null state is still passed to the play bar.
                    boolean playBarExpanded = playBarStateValue == PlayBarState.EXPANDED;
                    if (playBarExpanded) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                    // 4 hides the container's descendants from accessibility while the play bar is expanded, 1 keeps them
                    playBarContainerImportantForAccessibility = playBarExpanded ? 4 : 1;
                }
            }
        }

        // Yields 0 unless the elevate branch chose not elevated. The ternary at the end of this
        // group picks between this value and the elevated one.
        int notElevatedAnimator = (dirtyFlags & 0x40000L) != 0 ? AnimatorIds.app_bar_not_elevated : 0;
        String titleValue = null;
        // Reached only when showTitle was read as true in this pass. While the title is hidden,
        // the title LiveData is neither read nor re-registered.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModelHomeToolbarVM != null) {
                toolbarViewVM = viewModelHomeToolbarVM.getTbViewVM();
            }
            androidx.lifecycle.LiveData title = null;
            if (toolbarViewVM != null) {
                title = toolbarViewVM.getTitle();
            }
            updateLiveDataRegistration(4, title);
            if (title != null) {
                titleValue = (String) title.getValue();
            }
        }
        int elevatedAnimator = (dirtyFlags & 0x80000L) != 0 ? AnimatorIds.design_appbar_state_list_animator : 0;
        // A false showTitle gives a null title, which clears any title already on the toolbar.
        String toolbarTitle = ((dirtyFlags & 0x3050L) != 0 && showTitleValue) ? titleValue : null;
        // Example: elevateToolbar true sets 0x80000, so elevatedAnimator is
        // design_appbar_state_list_animator and notElevatedAnimator is 0, and the app bar gets the
        // former.
        int appBarStateListAnimator = (dirtyFlags & 0x3001L) != 0 ? (elevateToolbarValue ? elevatedAnimator : notElevatedAnimator) : 0;

        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {
            // Writes only when elevateToolbar, the view model or a full invalidation is flagged,
            // so an unrelated change leaves the app bar's animator alone.
            AppBarLayoutKt.setStateListAnimator(this.appBarLayout, appBarStateListAnimator);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.imgVwToolbarLogo.setVisibility(stationLogoVisibility);
        }
        // Everything in this block comes from values that are not observed, so it reruns only on a
        // view-model change or full invalidation. That includes all six ad configs, the drawer VM,
        // the search listener and the toolbar colours.
        if ((dirtyFlags & 0x3000L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwToolbarLogo, stationLogoUrl, null, null, null, null, null, null, null, null, null);
            this.drawerContent.setViewModel(drawerViewModel);
            AdvertViewHelper.setAdvertConfig(this.adManagerAdView, adManagerAdvertConfig, advertListener);
            AdvertViewHelper.setAdvertConfig(this.adMobAdView, adMobAdvertConfig, advertListener);
            AdvertViewHelper.setAdvertConfig(this.adSwizzAdView, adSwizzAdvertConfig, advertListener);
            PlayBarBindingKt.setPlayBarListener(this.playBar, playBarListener);
            // The expanded bar receives the whole play bar VM and the toolbar VM, while the
            // collapsed bar below receives only the nested player VM and the primary colour.
            PlaybarExpandedBinder.bindLayout(this.playbarExpanded, viewModelPhoneAndTabletPlayBarVM, strings, toolbarViewVM);
            PlaybarCollapsedBinder.bindLayout(this.playbarCollapsed, playBarVM, strings, primaryColor);
            ViewExtensionsKt.setBackgroundColor(this.playBarContainer, primaryBackgroundColor);
            AdvertViewHelper.setAdvertConfig(this.tritonAdView, tritonAdvertConfig, advertListener);
            AdvertViewHelper.setAdvertConfig(this.aimPreRollAdView, aimPreRollAdvertConfig, advertListener);
            AdvertViewHelper.setAdvertConfig(this.aimAdView, aimAdvertConfig, advertListener);
            // primaryColorInt is the view model's primary colour string converted by
            // ColorUtils.toColor. It stays 0 when this block's values were not read in this pass.
            SearchViewStylesKt.setText(this.searchView, Integer.valueOf(primaryColorInt));
            ViewExtensionsKt.setBackgroundColor(this.searchView, toolbarBackgroundColor);
            SearchViewStylesKt.addListener(this.searchView, searchListener);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, toolbarBackgroundColor);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            this.toolbarActions.setViewModel(toolbarViewVM);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The only effect of setLso. The owner goes to the drawer content as a variable,
            // separate from setLifecycleOwner.
            this.drawerContent.setLso(lso);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Pushes the LiveData state into the view. The view's own reports return through
            // playBarStateCallback.
            PlayBarBindingKt.setPlayBarState(this.playBar, playBarStateValue);

            // setImportantForAccessibility needs API 16, so older builds skip it.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.playBarContainer.setImportantForAccessibility(playBarContainerImportantForAccessibility);
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The listener objects are final and set up in the constructor, so they are attached
            // once per full invalidation and not again when the view model changes.
            PlayBarBindingKt.setStateListener(this.playBar, playBarStateCallback);
            this.playbarExpanded.setOnClickListener(collapseClickListener);
            this.playbarCollapsed.setOnClickListener(expandClickListener);
        }
        if ((dirtyFlags & 0x340cL) != 0) {
            // Runs when any art-image input, the view model or a full invalidation is flagged. All
            // four values are passed together even if only one changed.
            PlayBarBindingsKt.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // A null hint is passed as is when the LiveData or its toolbar VM is missing.
            this.searchView.setQueryHint(searchHintValue);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // pending bindings
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.drawerContent);
        // Like the drawer content just before it, the toolbar actions binding is flushed last,
        // after its view model and lifecycle owner were set earlier in this pass, so it binds with
        // current values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

}
