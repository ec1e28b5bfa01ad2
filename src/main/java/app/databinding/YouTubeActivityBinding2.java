/*
 * Binds the YouTube activity layout to a YouTubeActivityVM. The layout holds a toolbar with an
 * included actions binding and an expandable play bar with expanded and collapsed views. Local
 * field ids 0, 1, 3, 4 and 5 hold LiveData registered during executeBindings, and id 2 is the
 * included toolbarActions binding. When one of them changes, onFieldChange maps the id to a dirty
 * bit, and executeBindings re-reads only the chains that bit covers. The play bar state flows both
 * ways: its LiveData value is pushed into the view, and playBarStateCallback writes the view's
 * state back. Clicks on the two play bar views reach _internalCallbackOnClick through ClickHandler
 * ids, which then expand or collapse the play bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.ViewIds;
import callback.ClickHandler;
import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;
import app.ui.NavigationClickListener;
import app.ui.PlayBarBindingKt;
import app.ui.PlayBarListener;
import app.ui.PlayBarState;
import app.ui.ToolbarBindingKt;
import app.player2.PlayerViewModel;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.binding.ViewExtensionsKt;
import youtubetoolbar.YouTubeToolbarVM;

public class YouTubeActivityBinding2 extends YouTubeActivityBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nine entries match the nine binding slots. The include puts toolbar_common_actions
        // at slot 5, under the view in slot 1, the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[] {"toolbar_common_actions"}
                , new int[] {5}
                , new int[] {LayoutIds.toolbar_common_actions});
        // The app bar, content layout and full-screen container are found by id into slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.lytContent, 7);
        sViewsWithIds.put(ViewIds.full_screen_container, 8);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AIMExpandablePlayBar playBar;
    @NonNull
    private final PlaybarExpanded playBarExpanded;
    @NonNull
    private final PlaybarCollapsed playBarCollapsed;
    // listeners
    private InverseBindingListener playBarStateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the play bar's state back to viewModel.phoneAndTabletPlayBarVM.playBarState
            PlayBarState state = playBar.getState();
            // If the view model, the play bar view model or its state LiveData is null, the new
            // state is dropped without error.
            YouTubeActivityVM viewModel = YouTubeActivityBinding2.this.viewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        // LiveData.setValue must run on the main thread, so this callback relies
                        // on the play bar reporting from that thread.
                        viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(state);
                    }
                }
            }
        }
    };
    /**
     * Attached to the collapsed play bar view. Its ClickHandler carries id 2, so a click there
     * calls expandPlayBar.
     */
    @Nullable
    private final View.OnClickListener collapseClickListener;
    /**
     * Attached to the expanded play bar view. Its ClickHandler carries id 1, so a click there
     * calls collapsePlayBar.
     */
    @Nullable
    private final View.OnClickListener expandClickListener;

    public YouTubeActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, covering the root, the play bar views, the toolbar, the
        // included binding and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private YouTubeActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids, 0 to 5, are reserved, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (AppBarLayout) bindings[6]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[7]
                , (AIMToolbar) bindings[1]
                , (ToolbarCommonActionsBinding) bindings[5]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playBar = (AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registering the included binding as contained lets it be driven together with this
        // binding.
        setContainedBinding(this.toolbarActions);

        setRootTag(root);
        // listeners
        this.collapseClickListener = new ClickHandler(this, 2);
        this.expandClickListener = new ClickHandler(this, 1);
        // Invalidate through property changed.
        invalidateAll();
    }

    /**
     * Each onChange helper acts only on BR._all, meaning the whole value changed. It sets its own
     * bit and returns true so a rebind is requested. This one sets 0x4, and 0x4 is left out of
     * every read mask in executeBindings.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding toolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Play bar state changes set 0x2. That bit reaches only the state read and the setPlayBarState
     * call.
     */
    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> playBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Error resource changes set 0x20, which falls within the art and background mask 0xf1.
     */
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Error URL changes set 0x10, which also falls within mask 0xf1.
     */
    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Art URL changes set 0x1. Example: 0x1 passes masks 0xfb, 0xf3 and 0xf1 but not 0xc8 or 0xc2,
     * so only the play bar background is recomputed.
     */
    private boolean onChangeArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Title changes set 0x8, which re-reads the toolbar chain and then sets the title.
     */
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles clicks on the play bar views.
     * @param sourceViewId id given to the ClickHandler that fired: 1 collapses, 2 expands the play bar
     * @param view the view that originated the click
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceViewId, final View view) {
        // Each branch walks the view model chain, and a null link makes the click a no-op. Ids
        // other than 1 and 2 are ignored.
        if (sourceViewId != 1) {
            if (sourceViewId == 2) {
                YouTubeActivityVM viewModel = this.viewModel;
                if (viewModel != null) {
                    PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
            }
        } else {
            YouTubeActivityVM viewModel = this.viewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar actions binding also counts as pending here.
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so any change raised during the pass
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YouTubeActivityVM viewModel = this.viewModel;
        ToolbarViewVM viewModelToolbarVMTbViewVM;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM;
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener;
        PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue;
        String viewModelStylePrimaryBackgroundColor;
        String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor;
        String viewModelStyleMenuTextColor;
        Integer viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue;
        PrimaryColor viewModelPrimaryColor;
        String viewModelToolbarVMTbViewVMPrimaryColorColor;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue;
        Languages.Language.Strings viewModelStrings;
        String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue;
        PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM;
        String viewModelToolbarVMTbViewVMTitleGetValue;
        String viewModelStringsAccessBackButton;
        NavigationClickListener viewModelToolbarVMTbViewVMNavigationClickListener;

        // Mask 0xfb is every bit except 0x4. A change only in the included binding reads nothing
        // here and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Mask 0xc8 is title, viewModel or invalidate. Example: a title change (0x8) enters
            // here but fails 0xc0, so the navigation listener and color are not re-read, only the
            // title.
            if ((dirtyFlags & 0xc8L) != 0) {
                YouTubeToolbarVM viewModelToolbarVM;
                if (viewModel != null) {
                    // read viewModel.toolbarVM
                    viewModelToolbarVM = viewModel.getYouTubeToolbarVM();
                } else {
                    viewModelToolbarVM = null;
                }
                if (viewModelToolbarVM != null) {
                    // read viewModel.toolbarVM.tbViewVM
                    viewModelToolbarVMTbViewVM = viewModelToolbarVM.getTbViewVM();
                } else {
                    viewModelToolbarVMTbViewVM = null;
                }
                // The navigation listener and primary color are re-read only when the view model
                // is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {
                    PrimaryColor viewModelToolbarVMTbViewVMPrimaryColor;
                    if (viewModelToolbarVMTbViewVM != null) {
                        // read viewModel.toolbarVM.tbViewVM.navigationClickListener
                        viewModelToolbarVMTbViewVMNavigationClickListener = viewModelToolbarVMTbViewVM.getNavigationClickListener();
                        // read viewModel.toolbarVM.tbViewVM.primaryColor
                        viewModelToolbarVMTbViewVMPrimaryColor = viewModelToolbarVMTbViewVM.getPrimaryColor();
                    } else {
                        viewModelToolbarVMTbViewVMNavigationClickListener = null;
                        viewModelToolbarVMTbViewVMPrimaryColor = null;
                    }
                    if (viewModelToolbarVMTbViewVMPrimaryColor != null) {
                        // read viewModel.toolbarVM.tbViewVM.primaryColor.color
                        viewModelToolbarVMTbViewVMPrimaryColorColor = viewModelToolbarVMTbViewVMPrimaryColor.getColor();
                    } else {
                        viewModelToolbarVMTbViewVMPrimaryColorColor = null;
                    }
                } else {
                    viewModelToolbarVMTbViewVMNavigationClickListener = null;
                    viewModelToolbarVMTbViewVMPrimaryColorColor = null;
                }
                LiveData<String> viewModelToolbarVMTbViewVMTitle;
                if (viewModelToolbarVMTbViewVM != null) {
                    // read viewModel.toolbarVM.tbViewVM.title
                    viewModelToolbarVMTbViewVMTitle = viewModelToolbarVMTbViewVM.getTitle();
                } else {
                    viewModelToolbarVMTbViewVMTitle = null;
                }
                // The title observer is moved to the current LiveData under id 3, so later title
                // values reach onChangeTitle. Passing null drops the old observation.
                updateLiveDataRegistration(3, viewModelToolbarVMTbViewVMTitle);
                // read viewModel.toolbarVM.tbViewVM.title.getValue()
                viewModelToolbarVMTbViewVMTitleGetValue = viewModelToolbarVMTbViewVMTitle != null ? viewModelToolbarVMTbViewVMTitle.getValue() : null;
            } else {
                viewModelToolbarVMTbViewVM = null;
                viewModelToolbarVMTbViewVMTitleGetValue = null;
                viewModelToolbarVMTbViewVMNavigationClickListener = null;
                viewModelToolbarVMTbViewVMPrimaryColorColor = null;
            }
            // Mask 0xc0 is viewModel or invalidate. It controls the strings, style and primary
            // color reads and the large toolbar and play bar block applied below.
            long viewModelDirty = dirtyFlags & 0xc0L;
            if (viewModelDirty != 0) {
                Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    viewModelStrings = null;
                    viewModelStyle = null;
                    viewModelPrimaryColor = null;
                }
                // read viewModel.strings.access_back_button
                viewModelStringsAccessBackButton = viewModelStrings != null ? viewModelStrings.getAccess_back_button() : null;
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                } else {
                    viewModelStyleMenuTextColor = null;
                    viewModelStylePrimaryBackgroundColor = null;
                }
            } else {
                viewModelStrings = null;
                viewModelStyleMenuTextColor = null;
                viewModelPrimaryColor = null;
                viewModelStringsAccessBackButton = null;
                viewModelStylePrimaryBackgroundColor = null;
            }
            // Mask 0xf3 is the art URL, state, error URL, error resource, viewModel and invalidate
            // bits.
            if ((dirtyFlags & 0xf3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    viewModelPhoneAndTabletPlayBarVM = null;
                }
                // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelDirty != 0 && viewModelPhoneAndTabletPlayBarVM != null ? viewModelPhoneAndTabletPlayBarVM.getPlayBarListener() : null;
                // Mask 0xf1 leaves out the state bit 0x2, so a state change alone does not re-read
                // the art values or the background color.
                if ((dirtyFlags & 0xf1L) != 0) {
                    TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM;
                    PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                    }
                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl;
                    LiveData<String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl;
                    LiveData<Integer> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes;
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = null;
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = null;
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = null;
                    }
                    // The three art LiveData are registered under ids 0, 4 and 5, matching the
                    // cases in onFieldChange that set bits 0x1, 0x10 and 0x20.
                    updateLiveDataRegistration(0, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl);
                    updateLiveDataRegistration(4, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl);
                    updateLiveDataRegistration(5, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes);
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl.getValue() : null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes != null ? viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes.getValue() : null;
                } else {
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
                    viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                }
                // Mask 0xc2 is state, viewModel or invalidate.
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
                    }
                    // Id 1 observes the state LiveData, so a value written back by
                    // playBarStateCallback comes around as bit 0x2.
                    updateLiveDataRegistration(1, viewModelPhoneAndTabletPlayBarVMPlayBarState);
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState.getValue()
                        viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                    }
                } else {
                    viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                }
            } else {
                // These defaults apply when only title bits are set. The play bar blocks below are
                // then skipped.
                viewModelPhoneAndTabletPlayBarVM = null;
                viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = null;
                viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = null;
            }
        } else {
            viewModelPhoneAndTabletPlayBarVM = null;
            viewModelToolbarVMTbViewVM = null;
            viewModelStrings = null;
            viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
            viewModelStringsAccessBackButton = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
            viewModelPrimaryColor = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
            viewModelStylePrimaryBackgroundColor = null;
            viewModelToolbarVMTbViewVMTitleGetValue = null;
            viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = null;
            viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = null;
            viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = null;
            viewModelToolbarVMTbViewVMPrimaryColorColor = null;
            viewModelToolbarVMTbViewVMNavigationClickListener = null;
            viewModelStyleMenuTextColor = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        }
        // batch finished

        if ((dirtyFlags & 0xc2L) != 0) {
            // The current state value, which may be null, is pushed into the play bar.
            PlayBarBindingKt.setPlayBarState(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue);
        }
        // Bit 0x80 is set only by invalidateAll and the all-ones start. The inverse listener and
        // the two click handlers are therefore attached on full passes only.
        if ((dirtyFlags & 0x80L) != 0) {
            PlayBarBindingKt.setStateListener(this.playBar, playBarStateCallback);
            this.playBarExpanded.setOnClickListener(this.expandClickListener);
            this.playBarCollapsed.setOnClickListener(this.collapseClickListener);
        }
        // The toolbar, the play bar listener, both play bar layouts and the included actions view
        // model are refreshed together whenever the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            PlayBarBindingKt.setPlayBarListener(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedBinder.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelToolbarVMTbViewVM);
            PlaybarCollapsedBinder.bindLayout(this.playBarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            // The toolbar navigation receives a null second argument, the tool bar view model's
            // primary color, Boolean.TRUE and the navigation listener.
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, viewModelToolbarVMTbViewVMPrimaryColorColor, Boolean.TRUE, viewModelToolbarVMTbViewVMNavigationClickListener);
            this.toolbarActions.setViewModel(viewModelToolbarVMTbViewVM);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // The play bar background is computed from the art URL, error URL, error resource and
            // background color. Any of the four inputs may be null.
            PlayBarBindingsKt.setBackgroundColor(this.playBar, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The title is set from the current LiveData value, which is null when any link in the
            // chain is missing.
            this.toolbar.setTitle(viewModelToolbarVMTbViewVMTitleGetValue);
        }
        // This runs on every pass, so the included binding applies its own pending work after this
        // binding's views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x80 is set, and it lies inside every read and apply mask, so the next pass
            // refreshes everything.
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so its views are refreshed by the
        // executeBindingsOn call at the end of the next pass.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the viewModel id is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeActivityVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YouTubeActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 lies in every read mask except 0xf1's state exclusion, so the whole view
            // model chain is walked again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases map local field ids to their handlers: 0 art URL, 1 state, 2 toolbar actions,
        // 3 title, 4 error URL, 5 error resource. Unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 2:
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
        flag 1 (0x2L): viewModel.phoneAndTabletPlayBarVM.playBarState
        flag 2 (0x4L): toolbarActions
        flag 3 (0x8L): viewModel.toolbarVM.tbViewVM.title
        flag 4 (0x10L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
        flag 5 (0x20L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
