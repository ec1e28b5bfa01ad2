/*
 * Binds the categories screen's toolbar and continue button to a CategoriesActivityVM.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears these
 * bits under the lock, reads strings, style colours, the push-topic screen title and the
 * onboarding flag from the view model, and writes them to the toolbar and button. The onboarding
 * flag also picks which dimension resource becomes the toolbar title margin. No observable fields
 * are registered, so values inside the view model do not trigger a rebind by themselves.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.ViewIds;
import app.ui.ButtonBindingKt;
import app.ui.NavigationClickListener;
import app.ui.ToolbarBindingKt;

public class CategoriesActivityBinding extends ActivityCategoriesBinding implements ClickHandler.ClickCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The app bar and frame container carry no bound values, so they are found by view id into
     * slots 3 and 4 and their tags are left alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.frameContainer, 4);
    }
    // views
    private final LinearLayout lytContainer;
    // listeners
    private final View.OnClickListener onClickListener;

    /**
     * 0x1 means the view model was replaced and 0x2 means everything was invalidated. Bits 0x4 and
     * 0x8 are only added to the local copy inside executeBindings to choose a dimension.
     */
    private long mDirtyFlags = -1L;

    public CategoriesActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot order matches the casts below: 0 container, 1 toolbar, 2 button, 3 app bar, 4
        // frame.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoriesActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (AimButton) bindings[2]
            , (FrameLayout) bindings[4]
            , (AIMToolbar) bindings[1]
            );
        this.btnContinue.setTag(null);
        this.lytContainer = (LinearLayout) bindings[0];
        this.lytContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first pass can attach it to the continue button.
        onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * A click with no view model set does nothing; otherwise it calls onContinue on the current
     * view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CategoriesActivityVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onContinue();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed atomically, so bits set during this pass survive for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults also hold for a null view model: onboarding is false, the button is GONE
        // and the margin comes from zero_dp.
        boolean viewModelOnBoarding = false;
        boolean viewModelOnBoardingViewNegate = false;
        int viewModelOnBoardingViewContinueBtnVISIBLEViewContinueBtnGONE = 0;
        String viewModelPushNotificationConfigGetPushTopicsScreenTitle = null;
        String viewModelStringsGetLogin_email_verification_continue = null;
        String viewModelStringsGetAccess_back_button = null;
        NavigationClickListener viewModelNavigationClickListener = null;
        String BindingAdaptersColorValue = null;
        String BindingAdaptersColorValue1 = null;

        // localize variables for thread safety
        CategoriesActivityVM viewModel = this.viewModel;

        // Every bound value except the click listener comes from the view model, so one mask
        // covering both bits gates all reads.
        if ((dirtyFlags & 0x3L) != 0) {
            Startup.PushNotification viewModelPushNotificationConfig = null;
            Languages.Language.Strings viewModelStrings = null;
            Styles.Style viewModelStyle = null;
            if (viewModel != null) {
                viewModelPushNotificationConfig = viewModel.getPushNotificationConfig();
                viewModelStrings = viewModel.getStrings();
                viewModelStyle = viewModel.getStyle();
                viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                viewModelOnBoarding = viewModel.getOnBoarding();
            }
            // flag which title margin dimension has to be resolved below
            if (viewModelOnBoarding) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }

            // A null push configuration leaves the title null.
            viewModelPushNotificationConfigGetPushTopicsScreenTitle = viewModelPushNotificationConfig != null ? viewModelPushNotificationConfig.getPushTopicsScreenTitle() : null;
            if (viewModelStrings != null) {
                viewModelStringsGetLogin_email_verification_continue = viewModelStrings.getLogin_email_verification_continue();
                viewModelStringsGetAccess_back_button = viewModelStrings.getAccess_back_button();
            }
            if (viewModelStyle != null) {
                BindingAdaptersColorValue = viewModelStyle.getPrimaryBackgroundColor();
                BindingAdaptersColorValue1 = viewModelStyle.getMenuTextColor();
            }
            // the back navigation is only shown outside onboarding, the continue button only during it
            viewModelOnBoardingViewNegate = !viewModelOnBoarding;
            viewModelOnBoardingViewContinueBtnVISIBLEViewContinueBtnGONE = viewModelOnBoarding ? View.VISIBLE : View.GONE;
        }
        // Example: with onBoarding true, bit 0x8 was added, so large_spacing is read in pixels and
        // zero_dp is never fetched. With false, bit 0x4 selects zero_dp instead. Only the chosen
        // resource is loaded.
        float largeSpacing = 0f;
        if ((dirtyFlags & 0x8L) != 0) {
            largeSpacing = getRoot().getContext().getResources().getDimension(DimenIds.large_spacing);
        }
        float zeroDp = 0f;
        if ((dirtyFlags & 0x4L) != 0) {
            zeroDp = getRoot().getContext().getResources().getDimension(DimenIds.zero_dp);
        }
        // The 0f fallback is never applied, because the margin setter below sits behind the same
        // 0x3 mask.
        float BindingAdaptersfToolbarTitleMarginStart = (dirtyFlags & 0x3L) != 0 ? (viewModelOnBoarding ? largeSpacing : zeroDp) : 0f;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The menu text colour styles both the button text and the toolbar title.
            TextViewBindingAdapter.setText(this.btnContinue, viewModelStringsGetLogin_email_verification_continue);
            ButtonBindingKt.setTextColor(this.btnContinue, BindingAdaptersColorValue1);
            this.btnContinue.setVisibility(viewModelOnBoardingViewContinueBtnVISIBLEViewContinueBtnGONE);
            ToolbarBindingKt.setAIMToolbarTitleMarginStart(this.toolbar, BindingAdaptersfToolbarTitleMarginStart);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, BindingAdaptersColorValue);
            this.toolbar.setNavigationContentDescription(viewModelStringsGetAccess_back_button);
            this.toolbar.setTitle(viewModelPushNotificationConfigGetPushTopicsScreenTitle);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, BindingAdaptersColorValue1);
            // The negated onboarding flag and the view model's listener are passed, with a null
            // drawable and a null integer.
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, (Drawable) null, (Integer) null, Boolean.valueOf(viewModelOnBoardingViewNegate), viewModelNavigationClickListener);
        }
        // Attached only on invalidateAll. The callback reads this.viewModel when clicked, so
        // replacing the view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnContinue.setOnClickListener(onClickListener);
        }
    }

    /**
     * Assigning 0x2 rather than ORing still causes a full pass, since 0x2 is inside both masks
     * used by executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CategoriesActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set before requestRebind so that the scheduled pass rebinds the toolbar and
     * button.
     */
    @Override
    public void setViewModel(CategoriesActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
