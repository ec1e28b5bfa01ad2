/*
 * Binds a WebViewActivityVM onto a screen with a toolbar, an included toolbar-actions binding and
 * an expandable play bar. Setters and LiveData observers only OR bits into mDirtyFlags and request
 * a rebind. executeBindings then snapshots the bits and re-reads only the view-model chains whose
 * masks intersect them. It re-registers the LiveData it reads in slots 0, 1, 2, 4 and 5 and pushes
 * the results into the views. Data also flows back: the play bar's state listener writes the bar's
 * state into the view model's playBarState LiveData, and taps on the expanded or collapsed bar
 * reach _internalCallbackOnClick through ClickHandler ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.player2.PlayerViewModel;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.ViewIds;
import app.ui.NavigationClickListener;
import app.ui.PlayBarBindingKt;
import app.ui.PlayBarListener;
import app.ui.PlayBarState;
import app.ui.ToolbarBindingKt;

/**
 * The class is its own ClickHandler.ClickCallback, so both play-bar click listeners dispatch back
 * into _internalCallbackOnClick with the source id they were built with.
 */
public class WebViewActivityBinding2
        extends WebViewActivityBinding
        implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INDICES;

    private final android.widget.FrameLayout rootLayout;
    /**
     * The play bar and its two faces are held only here, not passed to the superclass; getPlayBar
     * exposes playBar to the anonymous state listener.
     */
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;
    private final com.renvolia.templateapp.view.view.PlaybarExpanded playBarExpanded;
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playBarCollapsed;
    // listeners
    private androidx.databinding.InverseBindingListener playBarStateListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // This is the reverse path. It reads the state the play bar now reports and
                    // walks viewModel, its PhoneAndTabletPlayBarVM and that VM's playBarState. It
                    // stores the state only if every link is non-null; if any link is null, the
                    // bar's state change is simply dropped.
                    PlayBarState playBarStateGet =
                            getPlayBar(WebViewActivityBinding2.this).getState();
                    // viewModel
                    WebViewActivityVM viewModel = WebViewActivityBinding2.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    // viewModel != null
                    if (viewModelJavaLangObjectNull) {
                        // viewModel.getPhoneAndTabletPlayBarVM()
                        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                        // viewModel.getPhoneAndTabletPlayBarVM() != null
                        boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                        // viewModel.getPhoneAndTabletPlayBarVM() != null
                        if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {

                            // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState()
                            MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                            // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState() != null
                            boolean viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVMPlayBarState) != (null);
                            // viewModel.getPhoneAndTabletPlayBarVM().getPlayBarState() != null
                            if (viewModelPhoneAndTabletPlayBarVMPlayBarStateJavaLangObjectNull) {


                                // When slot 2 is observing this LiveData, setting it fires
                                // onChangePlayBarState, which marks 0x4 and schedules a pass that
                                // hands this same state back to the bar through setPlayBarState.
                                viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(playBarStateGet);
                            }
                        }
                    }
                }
            };
    // listener callbacks
    private final android.view.View.OnClickListener collapseClickListener;
    /**
     * Both listeners are built in the constructor as ClickHandler instances with source ids 1 and
     * 2. Because _internalCallbackOnClick reads this.viewModel at click time, the listeners never
     * need rebuilding when the view model changes.
     */
    private final android.view.View.OnClickListener expandClickListener;

    static {
        // The eight slots match the 8 passed to mapBindings. Slots 0 to 4 are the root, toolbar
        // and play-bar views cast in the constructor, slot 5 is the included
        // toolbar_common_actions binding, and slots 6 and 7 are found by view id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 1, the toolbar. Its binding is stored at slot
        // 5, which the constructor passes to the superclass as a ToolbarCommonActionsBinding.
        INCLUDES.setIncludes(1, new String[]{"toolbar_common_actions"}, new int[]{5}, new int[]{LayoutIds.toolbar_common_actions});
        SPARSE_INDICES = new SparseIntArray();
        // No step in executeBindings touches these two views; they are located by id only so the
        // superclass can hold them.
        SPARSE_INDICES.put(ViewIds.appBarLayout, 6);
        SPARSE_INDICES.put(ViewIds.lytContent, 7);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x80. The bit meanings are listed in the flag mapping
     * after the class.
     */
    private long mDirtyFlags = -1L;

    public WebViewActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array from the root using INCLUDES and SPARSE_INDICES, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_INDICES));
    }

    private WebViewActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observation slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
                , (ToolbarCommonActionsBinding) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // This links the included binding to this one. The methods below also forward
        // invalidation, pending checks, the lifecycle owner and execution to it.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        this.collapseClickListener = new ClickHandler(this, 1);
        this.expandClickListener = new ClickHandler(this, 2);
        // This sets only 0x80, which every mask in executeBindings contains. The first pass
        // therefore computes and applies every value, including attaching the click listeners
        // assigned just above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every value mask but not in the bare 0x80 test. A new view model
            // therefore recomputes all toolbar, string, style and play-bar values but does not
            // reattach the click or state listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is handed the same owner, so its LiveData observation follows the
        // same lifecycle as this binding's.
        this.toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // title, 1 the art URL, 2 the play-bar state, 4 the error URL and 5 the error resource.
        // Slot 3 is the toolbarActions binding. Unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 3:
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 4:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> View, int fieldId) {
        // LiveData notifications arrive with BR._all. Returning true after setting the bit tells
        // the base class to request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<String> View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 is in no mask tested in executeBindings, so this change only keeps
                // hasPendingBindings true until the next pass clears the flags.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the ClickHandler instances: id 1 comes from the expanded bar and
        // collapses it, and id 2 comes from the collapsed bar and expands it. A null viewModel or
        // PhoneAndTabletPlayBarVM turns the tap into a no-op.
        switch (sourceId) {
            case 1: {
                // viewModel
                WebViewActivityVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getPhoneAndTabletPlayBarVM()
                    PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.getPhoneAndTabletPlayBarVM() != null
                    boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    // viewModel.getPhoneAndTabletPlayBarVM() != null
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {


                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                WebViewActivityVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getPhoneAndTabletPlayBarVM()
                    PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.getPhoneAndTabletPlayBarVM() != null
                    boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    // viewModel.getPhoneAndTabletPlayBarVM() != null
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the clear happen in one locked step. A change arriving while this pass
            // runs therefore sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        WebViewActivityVM viewModel = this.viewModel;
        // playBarVM.getArtImageErrorUrl().getValue()
        String viewModelArtImageErrorUrl = null;
        // tbViewVM.getTitle().getValue()
        String viewModelTitle = null;
        // phoneAndTabletPlayBarVM.getPlayBarState().getValue()
        PlayBarState viewModelPlayBarState = null;
        // playBarVM.getArtImageUrl().getValue()
        String viewModelArtImageUrl = null;
        // tbViewVM.getNavigationClickListener()
        NavigationClickListener viewModelTbViewVMNavigationClickListener = null;
        // phoneAndTabletPlayBarVM.getPlayBarListener()
        PlayBarListener viewModelPlayBarListener = null;
        // phoneAndTabletPlayBarVM.getPlayBarState()
        LiveData<PlayBarState> viewModelPlayBarStateView = null;
        // playBarVM.getArtImageErrorRes().getValue()
        Integer viewModelArtImageErrorRes = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // playBarVM.getArtImageUrl()
        LiveData<String> viewModelArtImageUrlView = null;
        // phoneAndTabletPlayBarVM.getPlayBarBgColor()
        PlayBarBgColor viewModelPlayBarBgColor = null;
        // tbViewVM
        ToolbarViewVM tbViewVM = null;
        // phoneAndTabletPlayBarVM.getPlayBarBgColor().getColor()
        String viewModelPlayBarBgColorColor = null;
        // tbViewVM.getTitle()
        LiveData<String> tbViewVMTitle = null;
        // viewModel.getStrings().getAccess_back_button()
        String viewModelStringsAccess_back_button = null;
        // tbViewVM.getStyle()
        Styles.Style tbViewVMStyle = null;
        // viewModel.getPrimaryColor()
        PrimaryColor viewModelPrimaryColor = null;
        // tbViewVM.getStyle().getPrimaryBackgroundColor()
        String viewModelStylePrimaryBackgroundColor = null;
        // viewModel.getStrings()
        Languages.Language.Strings viewModelStrings1 = null;
        // viewModel.getStyle()
        Styles.Style viewModelStyle = null;
        // playBarVM.getArtImageErrorRes()
        LiveData<Integer> viewModelArtImageErrorResGetTb = null;
        // playBarVM.getArtImageErrorUrl()
        LiveData<String> viewModelArtImageErrorUrlView = null;
        // viewModel.getPhoneAndTabletPlayBarVM()
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        // taPlayBarVM.getPlayBarVM()
        PlayerViewModel viewModelPlayBarVM1 = null;
        // tbViewVM.getPrimaryColor().getColor()
        String viewModelTbViewVMPrimaryColorColor = null;
        // phoneAndTabletPlayBarVM.getTaPlayBarVM()
        TAPlayBarVM viewModelTaPlayBarVM = null;
        // tbViewVM.getPrimaryColor()
        PrimaryColor tbViewVMPrimaryColor = null;
        // viewModel.getStyle().getMenuTextColor()
        String viewModelStyleMenuTextColor = null;
        // tbViewVM != null
        boolean tbViewVMJavaLangObjectNull = false;
        // viewModel.getPhoneAndTabletPlayBarVM() != null
        boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;

        // if (dirtyFlags & 0xf7L) != 0
        if ((dirtyFlags & 0xf7L) != 0) {


            // if ((dirtyFlags & 0xc1L) != 0)
            if ((dirtyFlags & 0xc1L) != 0) {


                // viewModel.getWebViewTBViewVM()
                WebViewToolbarViewVM viewModelWebViewTBViewVM = (viewModel != null) ? viewModel.getWebViewTBViewVM() : null;
                // viewModel.getWebViewTBViewVM().getTbViewVM()
                tbViewVM = (viewModelWebViewTBViewVM != null) ? viewModelWebViewTBViewVM.getTbViewVM() : null;

                // if ((dirtyFlags & 0xc0L) != 0)
                if ((dirtyFlags & 0xc0L) != 0) {


                    // tbViewVM != null
                    tbViewVMJavaLangObjectNull = (tbViewVM) != (null);
                    // tbViewVM != null
                    if (tbViewVMJavaLangObjectNull) {


                        // tbViewVM.getPrimaryColor()
                        tbViewVMPrimaryColor = tbViewVM.getPrimaryColor();
                        // tbViewVM.getStyle()
                        tbViewVMStyle = tbViewVM.getStyle();
                        // tbViewVM.getNavigationClickListener()
                        viewModelTbViewVMNavigationClickListener = tbViewVM.getNavigationClickListener();
                    }


                    // tbViewVM.getPrimaryColor() != null
                    boolean tbViewVMPrimaryColorJavaLangObjectNull = (tbViewVMPrimaryColor) != (null);
                    // tbViewVM.getPrimaryColor() != null
                    if (tbViewVMPrimaryColorJavaLangObjectNull) {


                        // tbViewVM.getPrimaryColor().getColor()
                        viewModelTbViewVMPrimaryColorColor = tbViewVMPrimaryColor.getColor();
                    }

                    // tbViewVM.getStyle() != null
                    boolean tbViewVMStyleJavaLangObjectNull = (tbViewVMStyle) != (null);
                    // tbViewVM.getStyle() != null
                    if (tbViewVMStyleJavaLangObjectNull) {


                        // tbViewVM.getStyle().getPrimaryBackgroundColor()
                        viewModelStylePrimaryBackgroundColor = tbViewVMStyle.getPrimaryBackgroundColor();
                    }
                }


                // tbViewVM != null
                boolean tbViewVMJavaLangObjectNull1 = (tbViewVM) != (null);
                // tbViewVM != null
                if (tbViewVMJavaLangObjectNull1) {


                    // tbViewVM.getTitle()
                    tbViewVMTitle = tbViewVM.getTitle();
                }


                // Re-registering slot 0 moves observation to whichever title LiveData tbViewVM now
                // holds. A null tbViewVM passes null, which drops the old registration.
                updateLiveDataRegistration(0, tbViewVMTitle);


                // A null LiveData leaves the title null, so setTitle clears it. As a worked
                // example, a title change sets only 0x1. It passes 0xf7 and 0xc1, so tbViewVM and
                // its title are re-read, but it fails 0xc0, 0xf6, 0xf2 and 0xc4, so only
                // toolbar.setTitle runs at the end.
                if (tbViewVMTitle != null) {
                    // read tbViewVM.getTitle()
                    viewModelTitle = tbViewVMTitle.getValue();
                }
            }

            // if ((dirtyFlags & 0xc0L) != 0)
            if ((dirtyFlags & 0xc0L) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getStrings()
                    viewModelStrings1 = viewModel.getStrings();
                    // viewModel.getStyle()
                    viewModelStyle = viewModel.getStyle();
                    // viewModel.getPrimaryColor()
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                // viewModelStrings1 != null
                boolean strings1JavaLangObjectNull = (viewModelStrings1) != (null);
                // viewModelStrings1 != null
                if (strings1JavaLangObjectNull) {


                    // viewModelStrings1.getAccess_back_button()
                    viewModelStringsAccess_back_button = viewModelStrings1.getAccess_back_button();
                }


                // viewModelStyle != null
                boolean styleJavaLangObjectNull = (viewModelStyle) != (null);
                // viewModelStyle != null
                if (styleJavaLangObjectNull) {


                    // viewModelStyle.getMenuTextColor()
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }

            // if ((dirtyFlags & 0xf6L) != 0)
            if ((dirtyFlags & 0xf6L) != 0) {


                // viewModel.getPhoneAndTabletPlayBarVM()
                viewModelPhoneAndTabletPlayBarVM = (viewModel != null) ? viewModel.getPhoneAndTabletPlayBarVM() : null;

                // if ((dirtyFlags & 0xc0L) != 0)
                if ((dirtyFlags & 0xc0L) != 0) {


                    // viewModelPhoneAndTabletPlayBarVM != null
                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    // viewModelPhoneAndTabletPlayBarVM != null
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {


                        // viewModelPhoneAndTabletPlayBarVM.getPlayBarListener()
                        viewModelPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                    }
                }

                // if ((dirtyFlags & 0xf2L) != 0)
                if ((dirtyFlags & 0xf2L) != 0) {


                    // viewModelPhoneAndTabletPlayBarVM != null
                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    // viewModelPhoneAndTabletPlayBarVM != null
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {


                        // viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM()
                        viewModelTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor()
                        viewModelPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    // viewModelTaPlayBarVM != null
                    boolean taPlayBarVMJavaLangObjectNull = (viewModelTaPlayBarVM) != (null);


                    // viewModelTaPlayBarVM != null
                    if (taPlayBarVMJavaLangObjectNull) {


                        // viewModelTaPlayBarVM.getPlayBarVM()
                        viewModelPlayBarVM1 = viewModelTaPlayBarVM.getPlayBarVM();
                    }
                    // viewModelPlayBarBgColor != null
                    boolean playBarBgColorJavaLangObjectNull = (viewModelPlayBarBgColor) != (null);


                    // viewModelPlayBarBgColor != null
                    if (playBarBgColorJavaLangObjectNull) {


                        // viewModelPlayBarBgColor.getColor()
                        viewModelPlayBarBgColorColor = viewModelPlayBarBgColor.getColor();
                    }


                    // viewModelPlayBarVM1 is reached through PhoneAndTabletPlayBarVM, then
                    // TAPlayBarVM, then getPlayBarVM. Any null link leaves all three art LiveData
                    // null.
                    if (viewModelPlayBarVM1 != null) {
                        // read viewModelPlayBarVM.getArtImageUrl()
                        viewModelArtImageUrlView = viewModelPlayBarVM1.getArtImageUrl();
                        // read viewModelPlayBarVM.getArtImageErrorUrl()
                        viewModelArtImageErrorUrlView = viewModelPlayBarVM1.getArtImageErrorUrl();
                        // read viewModelPlayBarVM.getArtImageErrorRes()
                        viewModelArtImageErrorResGetTb = viewModelPlayBarVM1.getArtImageErrorRes();
                    }


                    // Slots 1, 4 and 5 follow the art LiveData of the current player view model.
                    // When the chain changes, the new objects replace the old registrations, and
                    // nulls remove observation.
                    updateLiveDataRegistration(1, viewModelArtImageUrlView);
                    updateLiveDataRegistration(4, viewModelArtImageErrorUrlView);
                    updateLiveDataRegistration(5, viewModelArtImageErrorResGetTb);


                    // As a worked example, an art URL change sets 0x2. It passes 0xf7, 0xf6 and
                    // 0xf2 but not 0xc1, 0xc0 or 0xc4. So only this art and background block is
                    // recomputed, and only PlayBarBindingsKt.setBackgroundColor runs.
                    if (viewModelArtImageUrlView != null) {
                        // read viewModelPlayBarVM.getArtImageUrl()
                        viewModelArtImageUrl = viewModelArtImageUrlView.getValue();
                    }
                    if (viewModelArtImageErrorUrlView != null) {
                        // read viewModelPlayBarVM.getArtImageErrorUrl()
                        viewModelArtImageErrorUrl = viewModelArtImageErrorUrlView.getValue();
                    }
                    if (viewModelArtImageErrorResGetTb != null) {
                        // read viewModelPlayBarVM.getArtImageErrorRes()
                        viewModelArtImageErrorRes = viewModelArtImageErrorResGetTb.getValue();
                    }
                }

                // if ((dirtyFlags & 0xc4L) != 0)
                if ((dirtyFlags & 0xc4L) != 0) {


                    // The state LiveData is read under 0xc4, so a state change (0x4) refreshes
                    // only the bar's state, not its colours or listener.
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModelPhoneAndTabletPlayBarVM.getPlayBarState()
                        viewModelPlayBarStateView = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }


                    updateLiveDataRegistration(2, viewModelPlayBarStateView);


                    if (viewModelPlayBarStateView != null) {
                        // read viewModelPhoneAndTabletPlayBarVM.getPlayBarState()
                        viewModelPlayBarState = viewModelPlayBarStateView.getValue();
                    }
                }
            }
        }


        // if ((dirtyFlags & 0xc4L) != 0)
        if ((dirtyFlags & 0xc4L) != 0) {

            // api target 1

            PlayBarBindingKt.setPlayBarState(this.playBar, viewModelPlayBarState);
        }
        // if ((dirtyFlags & 0x80L) != 0)
        if ((dirtyFlags & 0x80L) != 0) {

            // api target 1

            PlayBarBindingKt.setStateListener(this.playBar, this.playBarStateListener);
            // Tapping the expanded bar collapses it, and tapping the collapsed bar expands it.
            // These listeners and the state listener above are attached only under 0x80, that is,
            // on the first pass and after invalidateAll.
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        // if ((dirtyFlags & 0xc0L) != 0)
        if ((dirtyFlags & 0xc0L) != 0) {

            // api target 1

            PlayBarBindingKt.setPlayBarListener(this.playBar, viewModelPlayBarListener);
            // tbViewVM, viewModelPhoneAndTabletPlayBarVM and viewModelPlayBarVM1 were computed
            // under masks 0xc1, 0xf6 and 0xf2. Each of these contains both bits of 0xc0, so none
            // is left at its initial null here.
            PlaybarExpandedBinder.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings1, tbViewVM);
            PlaybarCollapsedBinder.bindLayout(this.playBarCollapsed, viewModelPlayBarVM1, viewModelStrings1, viewModelPrimaryColor);

            // Strings, style and colours are read only under 0xc0, so they refresh on a new view
            // model or invalidateAll but not when a LiveData changes. A null anywhere in a chain
            // passes null to the setter.
            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccess_back_button);

            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            // The null second argument and Boolean.TRUE are fixed for this layout; only the colour
            // string and the navigation listener come from tbViewVM.
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, viewModelTbViewVMPrimaryColorColor, Boolean.TRUE, viewModelTbViewVMNavigationClickListener);
            // Passing tbViewVM, which may be null, only sets the variable on the included binding.
            // Its views are updated by executeBindingsOn at the end of this method.
            this.toolbarActions.setViewModel(tbViewVM);
        }
        // if ((dirtyFlags & 0xf2L) != 0)
        if ((dirtyFlags & 0xf2L) != 0) {

            // api target 1

            PlayBarBindingsKt.setBackgroundColor(this.playBar, viewModelArtImageUrl, viewModelArtImageErrorUrl, viewModelArtImageErrorRes, viewModelPlayBarBgColorColor);
        }
        // if ((dirtyFlags & 0xc1L) != 0)
        if ((dirtyFlags & 0xc1L) != 0) {

            // api target 1

            this.toolbar.setTitle(viewModelTitle);
        }
        // This runs whatever the included binding has pending, on every pass of this one.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All bits are replaced with 0x80, which every mask in executeBindings contains.
            // Nothing pending is lost: the following pass recomputes every value and reattaches
            // the listeners.
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, since its flags are kept apart from
        // mDirtyFlags.
        this.toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs that work
        // through executeBindingsOn.
        if (this.toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This static accessor lets the anonymous InverseBindingListener reach the private playBar
     * field of its enclosing binding.
     */
    static AIMExpandablePlayBar getPlayBar(WebViewActivityBinding2 viewDataBinding) {
        return viewDataBinding.playBar;
    }
}
// flag mapping
    // flag 0 (0x1L): title
    // flag 1 (0x2L): artImageUrl
    // flag 2 (0x4L): playBarState
    // flag 3 (0x8L): toolbarActions
    // flag 4 (0x10L): artImageErrorUrl
    // flag 5 (0x20L): artImageErrorRes
    // flag 6 (0x40L): viewModel
    // flag 7 (0x80L): invalidateAll
/* flag mapping end*/
