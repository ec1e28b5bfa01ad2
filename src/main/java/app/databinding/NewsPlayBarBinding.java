/*
 * Binds the news screen's toolbar and expandable play bar to the NewsActivityVM held in
 * mViewModel. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads only the view-model
 * paths the set bits need, re-points the LiveData observers, and pushes the values to the views
 * and to the included toolbar-actions binding. Play bar state runs both ways: playBarState values
 * go into the view, and the view's state listener writes its state back into that same LiveData.
 * Taps on the expanded and collapsed bars go through ClickHandler to _internalCallbackOnClick,
 * which collapses or expands the bar through the phone-and-tablet play bar view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.PlayBarBindingsKt;
import app.resources.ViewIds;
import app.ui.PlayBarBindingKt;
import app.ui.ToolbarBindingKt;
import app.ui.binding.PlaybarCollapsedBinder;
import app.ui.binding.PlaybarExpandedBinder;

public class NewsPlayBarBinding extends PlayBarBindingBase implements ClickHandler.ClickCallback {

    /**
     * Describes the one included layout, toolbar_common_actions, which sits inside the view at
     * binding index 1 and fills slot 5 of the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdsByResource;
    private final android.widget.FrameLayout mboundView0;
    /**
     * Play bar view at binding index 2; it gets its state, its state listener, its play bar
     * listener and its background from executeBindings.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded expandedPlayBar;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed collapsedPlayBar;

    static {
        // Nine slots: indexes 0 to 4 are tagged views, 5 is the included layout, and 6 to 8 are
        // the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"toolbar_common_actions"},
                new int[]{5},
                new int[]{LayoutIds.toolbar_common_actions});
        // Maps views that have ids but no bound expressions to array slots 6, 7 and 8, so the base
        // class can still hold the app bar, content and full-screen container.
        sViewIdsByResource = new android.util.SparseIntArray();
        sViewIdsByResource.put(ViewIds.appBarLayout, 6);
        sViewIdsByResource.put(ViewIds.lytContent, 7);
        sViewIdsByResource.put(ViewIds.full_screen_container, 8);
    }

    /**
     * Inverse listener that executeBindings attaches to the play bar only when the all-bindings
     * bit 0x80 is set. When the view's state changes, the listener reads it and calls setValue on
     * phoneAndTabletPlayBarVM.playBarState. That fires onChangePlayBarState (bit 0x2), and the
     * state is pushed back into the view. If the view model, the play bar view model or the
     * LiveData is null, the change is dropped.
     */
    private androidx.databinding.InverseBindingListener playBarStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the play bar's current state back to viewModel.phoneAndTabletPlayBarVM.playBarState
            app.ui.PlayBarState playBarStateGet = NewsPlayBarBinding.this.playBar.getState();
            com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = NewsPlayBarBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.phoneAndTabletPlayBarVM
            com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
            // viewModel.phoneAndTabletPlayBarVM != null
            boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;


            if (viewModelJavaLangObjectNull) {


                viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {




                    androidx.lifecycle.MutableLiveData<app.ui.PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState1 = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();

                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState1 != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState1.setValue(playBarStateGet);
                    }
                }
            }
        }
    };

    public NewsPlayBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-entry array from the view tags,
        // sIncludes and sViewIdsByResource; the private constructor below then casts each slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIdsByResource));
    }

    private NewsPlayBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observed field ids (0 to 5) handled in onFieldChange. The
        // slots are passed to the base in this order: app bar 6, full-screen container 8, content
        // 7, toolbar 1, included toolbar actions 5.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
                , (app.databinding.ToolbarCommonActionsBinding) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.expandedPlayBar = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.expandedPlayBar.setTag(null);
        this.collapsedPlayBar = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.collapsedPlayBar.setTag(null);

        this.toolbar.setTag(null);
        // Makes the included toolbar-actions binding a child of this one, so it is invalidated,
        // has its lifecycle owner forwarded and is executed together with this binding.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        collapseClickListener = new ClickHandler(this, 1);
        // The ids given to the two ClickHandlers select the case in _internalCallbackOnClick: 1
        // collapses and 2 expands.
        expandClickListener = new ClickHandler(this, 2);
        // Sets only the all-bindings bit. The first executeBindings therefore runs every block,
        // including the one that attaches the click and state listeners.
        invalidateAll();
    }

    /**
     * Attached to expandedPlayBar, so tapping the expanded bar calls collapsePlayBar (source id
     * 1).
     */
    @Nullable
    private final android.view.View.OnClickListener collapseClickListener;
    /**
     * Attached to collapsedPlayBar, so tapping the collapsed bar calls expandPlayBar (source id
     * 2).
     */
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;


    /**
     * Pending if any dirty bit is set here, or if the included toolbar-actions binding still has
     * work; the flag check is done under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x80 rather than OR-ing it in. This loses nothing, because every mask
     * in executeBindings (0xfb, 0xc0, 0xf3, 0xf1, 0xc2, 0xc8, 0x80) contains 0x80. The included
     * binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and changes nothing; a value of the
     * wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x40, which is in every gathering mask but not in the listener-only 0x80 block.
     * Replacing the view model re-reads and rebinds every value, but does not re-attach listeners,
     * because those read mViewModel at event time.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes its LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the id given to updateLiveDataRegistration (0, 1, 3, 4, 5) or to the
     * contained toolbar-actions binding (2). Each case sets bit 1 << id. Returning true asks for a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<app.ui.PlayBarState>) object, fieldId);
            case 2 :
                return onChangeToolbarActions((app.databinding.ToolbarCommonActionsBinding) object, fieldId);
            case 3 :
                return onChangeTbViewVMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the art image URL dirty (bit 0x1); any other field id is
     * ignored and no rebind is requested. The five handlers below follow the same rule for their
     * own bits.
     */
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<String> ViewVMArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0xc2 blocks, which re-read playBarState and push it into the play bar.
     */
    private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<app.ui.PlayBarState> ViewVMPlayBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to the included toolbar-actions binding.
     */
    private boolean onChangeToolbarActions(app.databinding.ToolbarCommonActionsBinding ToolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0xc8 blocks, which re-read the toolbar title.
     */
    private boolean onChangeTbViewVMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarActionsViewModelTbViewVMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of the 0xf1 mask used for the play bar background.
     */
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewVMArtImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is also part of the 0xf1 mask, so an error-resource change recomputes the
     * background with the current values of all four inputs.
     */
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewVMArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the bits under the lock, so a change that arrives while binding sets fresh
     * bits for the next pass instead of being lost. All locals start as null, so a value whose
     * branch is skipped stays null; it is only used by view blocks gated by the same bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = mViewModel;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStringsAccessBackButton = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.String viewModelStyleMenuTextColor = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;
        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        app.ui.PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
        app.di.PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        app.player2.PlayerViewModel viewModelPlayBarVM = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlayBarVMArtImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlayBarVMArtImageErrorUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayBarVMArtImageErrorRes = null;
        java.lang.String viewModelPlayBarVMArtImageUrlGet = null;
        java.lang.String viewModelPlayBarVMArtImageErrorUrlGet = null;
        java.lang.Integer viewModelPlayBarVMArtImageErrorResGet = null;
        androidx.lifecycle.LiveData<app.ui.PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
        app.ui.PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarStateGet = null;
        app.toolbar.NewsToolbarViewModel viewModelNewsToolbarViewModel = null;
        com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM viewModelNewsToolbarViewModelTbViewVM = null;
        app.di.PrimaryColor viewModelNewsToolbarViewModelTbViewVMPrimaryColor = null;
        java.lang.String viewModelNewsToolbarViewModelTbViewVMPrimaryColorColor = null;
        app.ui.NavigationClickListener viewModelNewsToolbarViewModelTbViewVMNavigationClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewsToolbarViewModelTbViewVMTitle = null;
        java.lang.String viewModelNewsToolbarViewModelTbViewVMTitleGet = null;

        // 0xfb is every bit except 0x4, so a toolbar-actions-only change skips all reads and only
        // runs executeBindingsOn at the end.
        if ((dirtyFlags & 0xfbL) != 0) {

            // Strings, style and primary color are not observed. They are re-read only when the
            // view model is replaced (0x40) or everything is invalidated (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                // If strings is null, the back-button content description is set to null.
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_back_button
                    viewModelStringsAccessBackButton = viewModelStrings.getAccess_back_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }

            // 0xf3 covers the art image bits (0x1, 0x10, 0x20), playBarState (0x2) and 0x40/0x80.
            // phoneAndTabletPlayBarVM is read once here and shared by the nested blocks.
            if ((dirtyFlags & 0xf3L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneAndTabletPlayBarVM
                        viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    }

                // For example, an artImageUrl change sets 0x1: 0x1 & 0xf3 is nonzero, but 0x1 &
                // 0xc0 is zero, so the play bar listener is not re-read or rebound.
                if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModelPhoneAndTabletPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                            viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                        }
                }

                // 0xf1 groups the three art image LiveData with the background color, because the
                // background adapter takes all four values in one call.
                if ((dirtyFlags & 0xf1L) != 0) {


                        if (viewModelPhoneAndTabletPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                            viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                            // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                            viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                        }


                        if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                            viewModelPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                        }
                        if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
                            viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                        }


                        if (viewModelPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                            viewModelPlayBarVMArtImageUrl = viewModelPlayBarVM.getArtImageUrl();
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                            viewModelPlayBarVMArtImageErrorUrl = viewModelPlayBarVM.getArtImageErrorUrl();
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                            viewModelPlayBarVMArtImageErrorRes = viewModelPlayBarVM.getArtImageErrorRes();
                        }
                        // Re-points observer ids 0, 4 and 5 at the LiveData instances just read;
                        // when a chain link was null, the null value drops the old observer.
                        updateLiveDataRegistration(0, viewModelPlayBarVMArtImageUrl);
                        updateLiveDataRegistration(4, viewModelPlayBarVMArtImageErrorUrl);
                        updateLiveDataRegistration(5, viewModelPlayBarVMArtImageErrorRes);


                        // getValue can still be null before a first value is posted; null values
                        // are passed through to the background adapter unchanged.
                        if (viewModelPlayBarVMArtImageUrl != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
                            viewModelPlayBarVMArtImageUrlGet = viewModelPlayBarVMArtImageUrl.getValue();
                        }
                        if (viewModelPlayBarVMArtImageErrorUrl != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl.getValue()
                            viewModelPlayBarVMArtImageErrorUrlGet = viewModelPlayBarVMArtImageErrorUrl.getValue();
                        }
                        if (viewModelPlayBarVMArtImageErrorRes != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
                            viewModelPlayBarVMArtImageErrorResGet = viewModelPlayBarVMArtImageErrorRes.getValue();
                        }
                }

                // 0xc2 is playBarState (0x2) plus 0x40/0x80, which makes a state change from the
                // view's listener flow back into the view.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModelPhoneAndTabletPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.playBarState
                            viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                        }
                        // Id 1 here matches case 1 in onFieldChange, which sets bit 0x2.
                        updateLiveDataRegistration(1, viewModelPhoneAndTabletPlayBarVMPlayBarState);


                        if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.playBarState.getValue()
                            viewModelPhoneAndTabletPlayBarVMPlayBarStateGet = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                        }
                }
            }

            // 0xc8 is the title bit (0x8) plus 0x40/0x80. On a title-only change the inner 0xc0
            // block is skipped, and its null results are not used, because their view block is
            // also gated by 0xc0.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.newsToolbarVM
                        viewModelNewsToolbarViewModel = viewModel.getNewsToolbarVM();
                    }


                    if (viewModelNewsToolbarViewModel != null) {
                        // read viewModel.newsToolbarVM.tbViewVM
                        viewModelNewsToolbarViewModelTbViewVM = viewModelNewsToolbarViewModel.getTbViewVM();
                    }

                    // Toolbar color and navigation listener are not observed, so they are
                    // refreshed only with a new view model or a full invalidate.
                    if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModelNewsToolbarViewModelTbViewVM != null) {
                            // read viewModel.newsToolbarVM.tbViewVM.primaryColor
                            viewModelNewsToolbarViewModelTbViewVMPrimaryColor = viewModelNewsToolbarViewModelTbViewVM.getPrimaryColor();
                            // read viewModel.newsToolbarVM.tbViewVM.navigationClickListener
                            viewModelNewsToolbarViewModelTbViewVMNavigationClickListener = viewModelNewsToolbarViewModelTbViewVM.getNavigationClickListener();
                        }


                        if (viewModelNewsToolbarViewModelTbViewVMPrimaryColor != null) {
                            // read viewModel.newsToolbarVM.tbViewVM.primaryColor.color
                            viewModelNewsToolbarViewModelTbViewVMPrimaryColorColor = viewModelNewsToolbarViewModelTbViewVMPrimaryColor.getColor();
                        }
                    }


                    if (viewModelNewsToolbarViewModelTbViewVM != null) {
                        // read viewModel.newsToolbarVM.tbViewVM.title
                        viewModelNewsToolbarViewModelTbViewVMTitle = viewModelNewsToolbarViewModelTbViewVM.getTitle();
                    }
                    // Id 3 matches case 3 in onFieldChange (bit 0x8).
                    updateLiveDataRegistration(3, viewModelNewsToolbarViewModelTbViewVMTitle);


                    if (viewModelNewsToolbarViewModelTbViewVMTitle != null) {
                        // read viewModel.newsToolbarVM.tbViewVM.title.getValue()
                        viewModelNewsToolbarViewModelTbViewVMTitleGet = viewModelNewsToolbarViewModelTbViewVMTitle.getValue();
                    }
            }

        }
        // A null state from a missing view model or LiveData is passed to the adapter as null.
        if ((dirtyFlags & 0xc2L) != 0) {

            PlayBarBindingKt.setPlayBarState(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarStateGet);
        }
        // Runs only on invalidateAll, in practice from the constructor. The listeners are attached
        // once, because each looks up mViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

                PlayBarBindingKt.setStateListener(this.playBar, playBarStateListener);
                this.expandedPlayBar.setOnClickListener(collapseClickListener);
                this.collapsedPlayBar.setOnClickListener(expandClickListener);
        }
        // Every value used here was read under the same 0xc0 condition above, so none of them is
        // left stale.
        if ((dirtyFlags & 0xc0L) != 0) {

            PlayBarBindingKt.setPlayBarListener(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedBinder.bindLayout(this.expandedPlayBar, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelNewsToolbarViewModelTbViewVM);
            PlaybarCollapsedBinder.bindLayout(this.collapsedPlayBar, viewModelPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, viewModelNewsToolbarViewModelTbViewVMPrimaryColorColor, true, viewModelNewsToolbarViewModelTbViewVMNavigationClickListener);
            // Hands tbViewVM to the included binding, which schedules its own rebind; that rebind
            // is run at the end of this method.
            this.toolbarActions.setViewModel(viewModelNewsToolbarViewModelTbViewVM);
        }
        // A change to any of the three art image values or to a new view model recomputes the play
        // bar background from all four inputs.
        if ((dirtyFlags & 0xf1L) != 0) {

            PlayBarBindingsKt.setBackgroundColor(this.playBar, viewModelPlayBarVMArtImageUrlGet, viewModelPlayBarVMArtImageErrorUrlGet, viewModelPlayBarVMArtImageErrorResGet, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        // Set when the title LiveData changes, the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.toolbar.setTitle(viewModelNewsToolbarViewModelTbViewVMTitleGet);
        }
        // Runs the included binding's pending work in the same pass, after it has received its
        // view model above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the ClickHandler ids set in the constructor. The view model chain is
        // read at tap time, so a null at any step makes the tap do nothing, and unknown ids are
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.phoneAndTabletPlayBarVM.collapsePlayBar()
                com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.phoneAndTabletPlayBarVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;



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
                // viewModel.phoneAndTabletPlayBarVM.expandPlayBar()
                com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.phoneAndTabletPlayBarVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;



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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
        flag 1 (0x2L): viewModel.phoneAndTabletPlayBarVM.playBarState
        flag 2 (0x4L): toolbarActions
        flag 3 (0x8L): viewModel.newsToolbarVM.tbViewVM.title
        flag 4 (0x10L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
        flag 5 (0x20L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings (invalidateAll)
    flag mapping end*/

}
