/*
 * Binds the home screen layout (toolbar, search view, navigation drawer, expandable play bar and
 * six advert views) to a HomeActivityVM and a LifecycleOwner. Setters and LiveData observers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, reads only the view-model values whose bits are set, and pushes them into the views. The
 * two included bindings, toolbar actions and drawer content, share this binding's lifecycle owner,
 * invalidation and pending state, and run at the end of each pass. Data also flows back: the play
 * bar's state listener writes the user's chosen state into the view model, and click ids route
 * taps to collapse or expand calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.advert.AdvertConfig;
import app.advert2.AdvertListener;
import app.advert2.AdvertViewHelper;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import app.player2.PlayerViewModel;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.AnimatorIds;
import app.resources.ViewIds;
import app.ui.AppBarLayoutKt;
import app.ui.PlayBarBindingKt;
import app.ui.PlayBarListener;
import app.ui.PlayBarState;
import app.ui.SearchListener;
import app.ui.SearchViewStylesKt;
import app.ui.ToolbarBindingKt;
import app.ui.binding.NavDrawerBindingsKt;
import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;
import app.util.color.ColorUtils;

import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.HomeDrawerLayout;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;

/**
 * Extends HomeActivityBinding, whose constructor takes the views shared with it (app bar, drawer,
 * play bar, logo image, content frame, search view, navigation view, toolbar and the toolbar
 * actions binding); the remaining views are kept in this class's own fields. The unchecked
 * suppression covers the LiveData casts in onFieldChange, where the local field id alone decides
 * the element type.
 */
@SuppressWarnings("unchecked")
public class HomeActivityBinding2 extends HomeActivityBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the two included layouts so that mapBindings can create their child bindings; 19
     * is the total number of slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar at slot 3 hosts the common actions layout, whose binding lands in slot 16
        // and becomes toolbarActions.
        INCLUDES.setIncludes(3, new String[] {"toolbar_common_actions"}, new int[] {16}, new int[] {LayoutIds.toolbar_common_actions});
        // The navigation view at slot 15 hosts the drawer content layout, whose binding lands in
        // slot 17 and becomes drawerContent.
        INCLUDES.setIncludes(15, new String[] {"home_drawer_layout_content"}, new int[] {17}, new int[] {LayoutIds.home_drawer_layout_content});
        VIEWS_BY_ID = new SparseIntArray();
        // The content frame has an id but no expressions, so it is found only by id and placed in
        // slot 18, which the constructor passes on as the FrameLayout.
        VIEWS_BY_ID.put(ViewIds.lytContent, 18);
    }

    // writes the play bar state chosen by the user back into the view model
    private InverseBindingListener expPlayBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is read from the view first; each null check then stops the write quietly
            // when the view model, the play bar view model or its state LiveData is missing, so a
            // change made before setViewModel is not stored anywhere.
            PlayBarState state = HomeActivityBinding2.this.expPlayBar.getState();
            HomeActivityVM viewModel = HomeActivityBinding2.this.mViewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    if (playBarState != null) {
                        // When this LiveData is the one registered at local field 8, setting it
                        // reaches onPlayBarStateChanged, marks 0x100 dirty, and the next pass
                        // pushes the same state back into the play bar.
                        playBarState.setValue(state);
                    }
                }
            }
        }
    };
    /**
     * Bitmask of pending work: bits 0x1 to 0x800 are the observed fields 0 to 11, 0x1000 is lso,
     * 0x2000 is viewModel and 0x4000 is a full rebind. The constructor's invalidateAll replaces
     * the initial value, and the higher branch bits are only ever set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Each of the six advert views gets its own AdvertConfig together with the one shared
     * AdvertListener in the 0x6000 apply step.
     */
    @NonNull
    private final AIMAdView adMobAdView;
    @NonNull
    private final AIMAdView swizzAdView;
    @NonNull
    private final PlaybarExpanded playBarExpandedView;
    @NonNull
    private final PlaybarCollapsed playBarCollapsedView;
    /**
     * Child binding for the drawer contents, registered as contained so it is invalidated, given
     * the lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final DrawerLayoutContentBinding drawerContent;
    @NonNull
    private final AIMAdView tritonAdView;
    @NonNull
    private final AIMAdView aimPreRollAdView;
    @NonNull
    private final AIMAdView aimAdView;
    @NonNull
    private final AIMAdView adManagerAdView;

    /**
     * Created once in the constructor and attached only in the 0x4000 pass; the ids 1 and 2 given
     * to them match the cases in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener collapseClickListener;
    @NonNull
    private final View.OnClickListener expandClickListener;

    /**
     * mapBindings walks the root view tree once and fills the 19-slot array, which the private
     * constructor then unpacks by index.
     */
    public HomeActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_BY_ID));
    }
    private HomeActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11, matching the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (AIMAppBarLayout) bindings[2]
            , (HomeDrawerLayout) bindings[0]
            , (AIMExpandablePlayBar) bindings[12]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[18]
            , (AIMSearchView) bindings[5]
            , (NavigationView) bindings[15]
            , (AIMToolbar) bindings[3]
            , (ToolbarCommonActionsBinding) bindings[16]
            );
        // Clears the tags the data binding library used to find each view during mapping, so the
        // views are left with no binding tags.
        this.appBarLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.expPlayBar.setTag(null);
        this.imgVwToolbarLogo.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.adMobAdView = (AIMAdView) bindings[10];
        this.adMobAdView.setTag(null);
        this.swizzAdView = (AIMAdView) bindings[11];
        this.swizzAdView.setTag(null);
        this.playBarExpandedView = (PlaybarExpanded) bindings[13];
        this.playBarExpandedView.setTag(null);
        this.playBarCollapsedView = (PlaybarCollapsed) bindings[14];
        this.playBarCollapsedView.setTag(null);
        this.drawerContent = (DrawerLayoutContentBinding) bindings[17];
        // The drawer content binding has no tag to clear; registering it as contained routes its
        // rebind requests through this binding.
        setContainedBinding(this.drawerContent);
        this.tritonAdView = (AIMAdView) bindings[6];
        this.tritonAdView.setTag(null);
        this.aimPreRollAdView = (AIMAdView) bindings[7];
        this.aimPreRollAdView.setTag(null);
        this.aimAdView = (AIMAdView) bindings[8];
        this.aimAdView.setTag(null);
        this.adManagerAdView = (AIMAdView) bindings[9];
        this.adManagerAdView.setTag(null);
        this.searchView.setTag(null);
        this.sideNavView.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarActions);
        // Tags the root with this binding so a later lookup on the root view finds this instance.
        setRootTag(root);
        // listeners
        this.collapseClickListener = new ClickHandler(this, 1);
        this.expandClickListener = new ClickHandler(this, 2);
        // Schedules the first full bind, so every view receives values, or nulls when no view
        // model is set yet, and the listeners are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated too, so a full rebind also reaches the toolbar actions and the
        // drawer content.
        toolbarActions.invalidateAll();
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        if (drawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than lso and viewModel, telling the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.mLso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
        drawerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onElevateToolbarChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSearchHintChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onArtImageErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onArtImageUrlChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onShowStationSwitcherChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onShowStationLogoChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onShowTitleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onPlayBarStateChanged((MutableLiveData<PlayBarState>) object, fieldId);
            case 9 :
                return onToolbarActionsChanged((ToolbarCommonActionsBinding) object, fieldId);
            case 10 :
                return onShowSearchChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onArtImageErrorResChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onElevateToolbarChanged(MutableLiveData<Boolean> ViewModelElevateToolbar, int fieldId) {
        // Each handler reacts only to BR._all, which is what a LiveData change reports; any other
        // fieldId returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchHintChanged(MutableLiveData<String> ViewModelSearchHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onArtImageErrorUrlChanged(MutableLiveData<String> playBarVMArtImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onArtImageUrlChanged(MutableLiveData<String> playBarVMArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowStationSwitcherChanged(MutableLiveData<Boolean> drawerVMShowStationSwitcher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowStationLogoChanged(MutableLiveData<Boolean> ViewModelShowStationLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTitleChanged(MutableLiveData<Boolean> ViewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayBarStateChanged(MutableLiveData<PlayBarState> phoneAndTabletPlayBarVMPlayBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is left out of 0x7dff and every other mask, so a pass triggered by it alone reads
     * no view-model values and only runs the two children.
     */
    private boolean onToolbarActionsChanged(ToolbarCommonActionsBinding toolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSearchChanged(MutableLiveData<Boolean> ViewModelShowSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onArtImageErrorResChanged(MutableLiveData<Integer> playBarVMArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                HomeActivityVM viewModel = mViewModel;
                if (viewModel != null) {
                    PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (phoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            case 2: {
                HomeActivityVM viewModel = mViewModel;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while the views are being updated sets fresh bits and causes another pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = mLso;
        HomeActivityVM viewModel = mViewModel;
        // Locals start at null, 0 or false, and a block that does not run leaves them that way.
        // For this reason each apply step below is guarded by the same mask as the block that
        // filled its values.
        int searchTextColor = 0;
        HomeToolbarViewVM homeTBViewVM = null;
        boolean elevateToolbar = false;
        StationSwitcherVM stationSwitcherVM = null;
        AdvertConfig aimAdvertConfig = null;
        AdvertConfig aimPreRollAdvertConfig = null;
        AdvertConfig adManagerAdvertConfig = null;
        String menuTextColor = null;
        String stationLogoUrl = null;
        SearchListener searchListener = null;
        String playBarBgColorValue = null;
        String artImageErrorUrlValue = null;
        PlayBarState playBarStateValue = null;
        Integer artImageErrorResValue = null;
        int contentImportantForAccessibility = 0;
        AdvertConfig adSwizzAdvertConfig = null;
        Boolean showStationSwitcherValue = null;
        boolean showTitle = false;
        PrimaryColor primaryColor = null;
        AdvertListener advertListener = null;
        String artImageUrlValue = null;
        PlayBarListener playBarListener = null;
        PlayerViewModel playBarVM = null;
        AdvertConfig adMobAdvertConfig = null;
        String primaryBackgroundColor = null;
        AdvertConfig tritonAdvertConfig = null;
        DrawerVM drawerViewModel = null;
        int searchViewVisibility = 0;
        String searchHintValue = null;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = null;
        int stationLogoVisibility = 0;
        Languages.Language.Strings strings = null;
        ToolbarViewVM tbViewVM = null;
        String toolbarBackgroundColor = null;

        // 0x7dff covers every observed field, lso, viewModel and the full-rebind bit, and leaves
        // out only 0x200. If none of these bits is set, no view-model value is read at all.
        if ((dirtyFlags & 0x7dffL) != 0) {

            // 0x6000 (view model replaced or full rebind) guards the values read once per view
            // model: advert configs, primary colour, strings and style. These come from plain
            // getters, not LiveData, so they refresh only on those two events.
            if ((dirtyFlags & 0x6000L) != 0) {
                Styles.Style viewModelStyle = null;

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
                    viewModelStyle = viewModel.getStyle();
                }

                // read viewModel.primaryColor.color
                String primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
                if (viewModelStyle != null) {
                    primaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    menuTextColor = viewModelStyle.getMenuTextColor();
                }

                // The primary colour string, possibly null, goes through ColorUtils.toColor, and
                // the int result is applied to the search view text in the 0x6000 apply step.
                searchTextColor = ColorUtils.toColor(primaryColorValue);
            }

            // 0x64d3 joins the two view-model bits with the six toolbar LiveData bits (0x1, 0x2,
            // 0x10, 0x40, 0x80, 0x400), so a change to any of them rereads homeTBViewVM first.
            if ((dirtyFlags & 0x64d3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeTBViewVM
                    homeTBViewVM = viewModel.getHomeTBViewVM();
                }

                if ((dirtyFlags & 0x6001L) != 0) {
                    LiveData<Boolean> elevateToolbarLiveData = null;
                    if (homeTBViewVM != null) {
                        elevateToolbarLiveData = homeTBViewVM.getElevateToolbar();
                    }
                    // Registering at id 0 moves the observer onto the current LiveData, or drops
                    // it when the LiveData is null, so later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, elevateToolbarLiveData);

                    // safeUnbox turns a missing LiveData or a null value into false. The branch
                    // bit chosen here stays local and selects the animator: true sets 0x100000, so
                    // elevatedAnimator holds the design animator and stateListAnimator picks it;
                    // false sets 0x80000 and the not-elevated animator.
                    elevateToolbar = safeUnbox(elevateToolbarLiveData != null ? elevateToolbarLiveData.getValue() : null);
                    if (elevateToolbar) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                if ((dirtyFlags & 0x6002L) != 0) {
                    LiveData<String> searchHint = null;
                    if (homeTBViewVM != null) {
                        searchHint = homeTBViewVM.getSearchHint();
                    }
                    updateLiveDataRegistration(1, searchHint);

                    if (searchHint != null) {
                        searchHintValue = searchHint.getValue();
                    }
                }

                // The toolbar style, logo URL and search listener come from plain reads and
                // refresh only on the 0x6000 events. The toolbar background comes from the toolbar
                // view model's style, not from the activity style read above.
                if ((dirtyFlags & 0x6000L) != 0) {

                    if (homeTBViewVM != null) {
                        tbViewVM = homeTBViewVM.getTbViewVM();
                        stationLogoUrl = homeTBViewVM.getStationLogoUrl();
                        searchListener = homeTBViewVM.getSearchListener();
                    }

                    Styles.Style tbViewVMStyle = null;
                    if (tbViewVM != null) {
                        tbViewVMStyle = tbViewVM.getStyle();
                    }
                    if (tbViewVMStyle != null) {
                        toolbarBackgroundColor = tbViewVMStyle.getPrimaryBackgroundColor();
                    }
                }

                if ((dirtyFlags & 0x6040L) != 0) {
                    LiveData<Boolean> showStationLogoLiveData = null;
                    if (homeTBViewVM != null) {
                        showStationLogoLiveData = homeTBViewVM.getShowStationLogo();
                    }
                    updateLiveDataRegistration(6, showStationLogoLiveData);

                    // If the LiveData or its value is null, safeUnbox gives false, so the logo is
                    // hidden.
                    boolean showStationLogo = safeUnbox(showStationLogoLiveData != null ? showStationLogoLiveData.getValue() : null);
                    if (showStationLogo) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }

                    // The hidden state uses GONE, so the logo takes no space when the value is
                    // false.
                    stationLogoVisibility = showStationLogo ? View.VISIBLE : View.GONE;
                }

                // 0x6090 includes the title bit 0x10 as well as showTitle's 0x80. The title is
                // read only while showTitle is true, so a title change must reread showTitle to
                // decide.
                if ((dirtyFlags & 0x6090L) != 0) {
                    LiveData<Boolean> showTitleLiveData = null;
                    if (homeTBViewVM != null) {
                        showTitleLiveData = homeTBViewVM.getShowTitle();
                    }
                    updateLiveDataRegistration(7, showTitleLiveData);

                    showTitle = safeUnbox(showTitleLiveData != null ? showTitleLiveData.getValue() : null);
                    if (showTitle) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // Uses the same unbox-to-false rule as the logo: a null value hides the search
                // view with GONE.
                if ((dirtyFlags & 0x6400L) != 0) {
                    LiveData<Boolean> showSearchLiveData = null;
                    if (homeTBViewVM != null) {
                        showSearchLiveData = homeTBViewVM.getShowSearch();
                    }
                    updateLiveDataRegistration(10, showSearchLiveData);

                    boolean showSearch = safeUnbox(showSearchLiveData != null ? showSearchLiveData.getValue() : null);
                    if (showSearch) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }

                    searchViewVisibility = showSearch ? View.VISIBLE : View.GONE;
                }
            }

            // 0x690c joins the play bar LiveData bits (0x4, 0x8, 0x100, 0x800) with the two
            // view-model bits, so the play bar view model is reread for any of them.
            if ((dirtyFlags & 0x690cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }

                // The play bar listener comes from a plain getter, read only when the view model
                // is replaced or everything is rebound.
                if ((dirtyFlags & 0x6000L) != 0 && phoneAndTabletPlayBarVM != null) {
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                }

                // A change to any one of the three art image LiveData rereads all three and the
                // background colour, because the last apply step takes all four together.
                if ((dirtyFlags & 0x680cL) != 0) {
                    TAPlayBarVM taPlayBarVM = null;
                    PlayBarBgColor playBarBgColor = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
                        playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }

                    if (taPlayBarVM != null) {
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    }
                    if (playBarBgColor != null) {
                        playBarBgColorValue = playBarBgColor.getColor();
                    }

                    LiveData<String> artImageErrorUrl = null;
                    LiveData<String> artImageUrl = null;
                    LiveData<Integer> artImageErrorRes = null;
                    if (playBarVM != null) {
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    }
                    // All three are re-registered together at ids 2, 3 and 11; a null playBarVM
                    // leaves all three null, which unregisters them.
                    updateLiveDataRegistration(2, artImageErrorUrl);
                    updateLiveDataRegistration(3, artImageUrl);
                    updateLiveDataRegistration(11, artImageErrorRes);

                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = artImageErrorUrl.getValue();
                    }
                    if (artImageUrl != null) {
                        artImageUrlValue = artImageUrl.getValue();
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = artImageErrorRes.getValue();
                    }
                }

                if ((dirtyFlags & 0x6100L) != 0) {
                    LiveData<PlayBarState> playBarState = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(8, playBarState);

                    if (playBarState != null) {
                        playBarStateValue = playBarState.getValue();
                    }

                    // Only EXPANDED counts as expanded; a null or any other state makes the
                    // content accessible again.
                    boolean expanded = playBarStateValue == PlayBarState.EXPANDED;
                    if (expanded) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }

                    // the content underneath is hidden from accessibility while the play bar is expanded
                    contentImportantForAccessibility = expanded
                            ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                }
            }

            // 0x7020 includes lso (0x1000) because the drawer initialisation takes lso along with
            // the drawer values, so changing the owner reinitialises the drawer.
            if ((dirtyFlags & 0x7020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawerViewModel
                    drawerViewModel = viewModel.getDrawerViewModel();
                }

                LiveData<Boolean> showStationSwitcher = null;
                if (drawerViewModel != null) {
                    showStationSwitcher = drawerViewModel.getShowStationSwitcher();
                    stationSwitcherVM = drawerViewModel.getStationSwitcherVM();
                }
                updateLiveDataRegistration(5, showStationSwitcher);

                if (showStationSwitcher != null) {
                    showStationSwitcherValue = showStationSwitcher.getValue();
                }
            }
        }

        // The animator id is resolved from the branch bit set in the elevation block; when neither
        // bit was set, the id is 0.
        int notElevatedAnimator = (dirtyFlags & 0x80000L) != 0 ? AnimatorIds.app_bar_not_elevated : 0;
        String titleValue = null;
        // 0x40000 is set only when showTitle was read as true in this pass, so the title LiveData
        // is read and registered at id 4 only while titles are shown. For example, when showTitle
        // turns false, 0x80 is set, the 0x6090 block sets 0x20000, this block is skipped and
        // toolbarTitle stays null.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (homeTBViewVM != null) {
                // tbViewVM is read again here because the 0x6000 block that normally fills it does
                // not run when only showTitle or the title changed.
                tbViewVM = homeTBViewVM.getTbViewVM();
            }
            LiveData<String> title = null;
            if (tbViewVM != null) {
                // read viewModel.tbViewVM.title
                title = tbViewVM.getTitle();
            }
            updateLiveDataRegistration(4, title);

            if (title != null) {
                titleValue = title.getValue();
            }
        }
        int elevatedAnimator = (dirtyFlags & 0x100000L) != 0 ? AnimatorIds.design_appbar_state_list_animator : 0;
        // With showTitle false, toolbarTitle is null, so the toolbar title is cleared in the
        // 0x6090 apply step.
        String toolbarTitle = (dirtyFlags & 0x6090L) != 0 && showTitle ? titleValue : null;
        // Outside 0x6001 the value is 0 and unused, since the apply step below has the same guard.
        int stateListAnimator = (dirtyFlags & 0x6001L) != 0 ? (elevateToolbar ? elevatedAnimator : notElevatedAnimator) : 0;

        if ((dirtyFlags & 0x6001L) != 0) {
                AppBarLayoutKt.setStateListAnimator(this.appBarLayout, stateListAnimator);
        }
        if ((dirtyFlags & 0x7020L) != 0) {
                // Runs on an lso change, a view model change, a full rebind or a station switcher
                // change; the switcher value may be null when the drawer view model or its
                // LiveData is missing.
                NavDrawerBindingsKt.initialise(this.drawerLayout, drawerViewModel, lso, stationSwitcherVM, showStationSwitcherValue, Boolean.TRUE);
        }
        // Only a full rebind wires the toolbar to the drawer and installs the inverse state
        // listener and both click listeners; they depend on no variable, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
                NavDrawerBindingsKt.setToolBar(this.drawerLayout, this.toolbar, Boolean.TRUE);
                PlayBarBindingKt.setStateListener(this.expPlayBar, expPlayBarStateListener);
                this.playBarExpandedView.setOnClickListener(collapseClickListener);
                this.playBarCollapsedView.setOnClickListener(expandClickListener);
        }
        // Every value applied here was read in a block gated by 0x6000. With a null view model all
        // of them are null, so each helper and child setter receives nulls.
        if ((dirtyFlags & 0x6000L) != 0) {
                PlayBarBindingKt.setPlayBarListener(this.expPlayBar, playBarListener);
                ImageBindingAdapter.setImageUrl(this.imgVwToolbarLogo, stationLogoUrl, null, null, null, null, null, null, null, null, null);
                ViewExtensionsKt.setBackgroundColor(this.contentLayout, primaryBackgroundColor);
                AdvertViewHelper.setAdvertConfig(this.adMobAdView, adMobAdvertConfig, advertListener);
                AdvertViewHelper.setAdvertConfig(this.swizzAdView, adSwizzAdvertConfig, advertListener);
                PlaybarExpandedBinder.bindLayout(this.playBarExpandedView, phoneAndTabletPlayBarVM, strings, tbViewVM);
                PlaybarCollapsedBinder.bindLayout(this.playBarCollapsedView, playBarVM, strings, primaryColor);
                // The drawer content gets its view model here and its lso separately under 0x5000;
                // its own pass runs through executeBindingsOn at the end.
                this.drawerContent.setViewModel(drawerViewModel);
                AdvertViewHelper.setAdvertConfig(this.tritonAdView, tritonAdvertConfig, advertListener);
                AdvertViewHelper.setAdvertConfig(this.aimPreRollAdView, aimPreRollAdvertConfig, advertListener);
                AdvertViewHelper.setAdvertConfig(this.aimAdView, aimAdvertConfig, advertListener);
                AdvertViewHelper.setAdvertConfig(this.adManagerAdView, adManagerAdvertConfig, advertListener);
                SearchViewStylesKt.setText(this.searchView, Integer.valueOf(searchTextColor));
                ViewExtensionsKt.setBackgroundColor(this.searchView, toolbarBackgroundColor);
                SearchViewStylesKt.addListener(this.searchView, searchListener);
                ViewExtensionsKt.setBackgroundColor(this.toolbar, toolbarBackgroundColor);
                ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
                this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                // Pushes the state into the play bar view; a change the user makes comes back to
                // this step through expPlayBarStateListener once the LiveData is updated.
                PlayBarBindingKt.setPlayBarState(this.expPlayBar, playBarStateValue);
                // api target 16
                if (getBuildSdkInt() >= 16) {
                    this.contentLayout.setImportantForAccessibility(contentImportantForAccessibility);
                }
        }
        if ((dirtyFlags & 0x680cL) != 0) {
                // One call receives all four colour inputs, so a change to any of them re-applies
                // the whole set, with nulls for values that are missing.
                PlayBarBindingsKt.setBackgroundColor(this.expPlayBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                this.imgVwToolbarLogo.setVisibility(stationLogoVisibility);
        }
        // 0x5000 means lso was set or everything is rebound; setViewModel alone does not reach
        // this step.
        if ((dirtyFlags & 0x5000L) != 0) {
                this.drawerContent.setLso(lso);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                // The hint is applied even when null, which clears the previous hint when the view
                // model or its LiveData is missing.
                this.searchView.setQueryHint(searchHintValue);
        }
        if ((dirtyFlags & 0x6090L) != 0) {
                this.toolbar.setTitle(toolbarTitle);
        }
        // The children run last, after this pass has assigned their view models and lso, so their
        // own bindings use the values just set.
        executeBindingsOn(toolbarActions);
        executeBindingsOn(drawerContent);
    }

}
