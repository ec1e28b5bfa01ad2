/*
 * Binds a privacy-consent screen to a PrivacyPolicyFragmentVM. Headings, body text, the location
 * message, the icon tint and two link views take their text, colours and font sizes from the view
 * model's strings, style and primary colour. The two links are shown or hidden by the hasTermsPage
 * and hasPrivacyPage LiveData. Each change sets a bit in dirtyFlags under the object's lock (0x1
 * terms LiveData, 0x2 privacy LiveData, 0x4 view model replaced, 0x8 full refresh) and then asks
 * for a rebind; executeBindings takes and clears those bits and refreshes only the views they
 * reach. Clicks on the links return through _internalCallbackOnClick as source ids 1 and 2 and go
 * on to the view model.
 */
package dravidor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM;

import app.resources.BR;
import consent.R;
import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the two listeners built in the constructor can call
 * back into this binding with their source id.
 */
public class PrivacyPolicyFragmentBindingImpl extends ViewDataBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Maps the header image's id to slot 9 of the bindings array so mapBindings can find it by
        // id; no expression in executeBindings touches that view.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.imgVwHeader, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // listeners
    @NonNull
    private final android.view.View.OnClickListener termsClickListener;
    @NonNull
    private final android.view.View.OnClickListener privacyClickListener;

    // state
    private long dirtyFlags = -1;

    public PrivacyPolicyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Collects 10 views, indexes 0 to 9, from root: index 0 is the root LinearLayout, index 9
        // comes from viewsWithIds, and the rest are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private PrivacyPolicyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots, matching registration ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[9],
                (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4],
                (android.view.View) bindings[7],
                (android.view.View) bindings[8]);
        this.imgVwLocationIcon.setTag(null);
        // The root LinearLayout is kept here because slot 0 is not passed to the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        // Tags on the bound views are cleared once mapBindings has located them, and setRootTag
        // puts this binding's own tag on the root.
        setRootTag(root);
        // listeners
        termsClickListener = new ClickHandler(this, 2);
        privacyClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass; without it the views keep their layout defaults until a
        // variable or LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 overlaps every mask that executeBindings tests
            // (0xf, 0xc, 0xd, 0xe, 0x8), so a single pass re-reads everything and reattaches both
            // click listeners, and no pending bit is lost.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll, setViewModel or LiveData change until executeBindings
            // zeroes the field.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding as it
        // was; a value of another type under this id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyPolicyFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyPolicyFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe. A new view model therefore re-reads strings,
            // style and colour, re-reads both LiveData, and moves the LiveData observers to the
            // new instance.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasTermsPage and 1
        // for hasPrivacyPage. Returning true reports that the change needs a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeHasTermsPage((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHasPrivacyPage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasTermsPage(MutableLiveData<Boolean> hasTermsPage, int fieldId) {
        // A LiveData observer reports its change with BR._all. Bit 0x1 falls only in masks 0xd and
        // 0xf, so only the heading content text and the terms link visibility are recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasPrivacyPage(MutableLiveData<Boolean> hasPrivacyPage, int fieldId) {
        // Bit 0x2 falls only in masks 0xe and 0xf, so only the privacy link's visibility is
        // recomputed; texts and styles stay as last bound.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean hasTermsPageGet = null;
        java.lang.String stringsPrivacy_consent_location_message = null;
        LiveData<java.lang.Boolean> viewModelHasTermsPage = null;
        java.lang.Float styleGetPrivacyBodyFontSize = null;
        java.lang.String stringsPrivacy_consent_accept_the_following = null;
        java.lang.String styleGetPrivacyBodyTextColor = null;
        java.lang.String stringsSettings_menu_option_privacy = null;
        java.lang.String stringsPrivacy_consent_location_title = null;
        java.lang.String stringsPrivacy_consent_title = null;
        LiveData<java.lang.Boolean> viewModelHasPrivacyPage = null;
        Boolean hasPrivacyPageGet = null;
        java.lang.String styleGetPrivacyHeaderTextColor = null;
        java.lang.Float styleGetPrivacyHeaderFontSize = null;
        java.lang.String headingContentContent = null;
        java.lang.String colorColor = null;
        java.lang.String stringsPrivacy_consent_message_no_tos = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.String stringsSettings_menu_option_terms = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.String stringsPrivacy_consent_message = null;
        boolean hasPrivacyPage = false;
        com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM viewModel = this.viewModel;
        boolean hasTermsPage = false;
        app.di.PrimaryColor viewModelPrimaryColor = null;
        // Both visibility values stay 0 unless computed, but each is applied only under the same
        // mask that computes it.
        int viewModelHasPrivacyPageViewVISIBLEViewGONE = 0;
        int viewModelHasTermsPageViewVISIBLEViewGONE = 0;

        // 0xf is the union of the four stored bits; the nested checks below choose which groups
        // are read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs only for a new view model or a full refresh. A null view model, or null
            // strings, style or colour, leaves the matching locals null, and those nulls are
            // passed to the setters further down.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                    // read viewModel.style
                    style = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (strings != null) {
                    // read strings.privacy_consent_accept_the_following
                    stringsPrivacy_consent_accept_the_following = strings.getPrivacy_consent_accept_the_following();
                    // read strings.settings_menu_option_privacy
                    stringsSettings_menu_option_privacy = strings.getSettings_menu_option_privacy();
                    // read strings.privacy_consent_location_title
                    stringsPrivacy_consent_location_title = strings.getPrivacy_consent_location_title();
                    // read strings.privacy_consent_title
                    stringsPrivacy_consent_title = strings.getPrivacy_consent_title();
                    // read strings.privacy_consent_location_message
                    stringsPrivacy_consent_location_message = strings.getPrivacy_consent_location_message();
                    // read strings.settings_menu_option_terms
                    stringsSettings_menu_option_terms = strings.getSettings_menu_option_terms();
                }
                if (style != null) {
                    // read style.getPrivacyBodyFontSize()
                    styleGetPrivacyBodyFontSize = style.getPrivacyBodyFontSize();
                    // read style.getPrivacyBodyTextColor()
                    styleGetPrivacyBodyTextColor = style.getPrivacyBodyTextColor();
                    // read style.getPrivacyHeaderTextColor()
                    styleGetPrivacyHeaderTextColor = style.getPrivacyHeaderTextColor();
                    // read style.getPrivacyHeaderFontSize()
                    styleGetPrivacyHeaderFontSize = style.getPrivacyHeaderFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    colorColor = viewModelPrimaryColor.getColor();
                }
            }
            // Runs for a terms LiveData change, a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasTermsPage
                    viewModelHasTermsPage = viewModel.getHasTermsPage();
                }
                // Re-registers slot 0 against whatever LiveData is current, so a new view model's
                // LiveData is observed. A null here drops the previous observation.
                updateLiveDataRegistration(0, viewModelHasTermsPage);


                if (viewModelHasTermsPage != null) {
                    // read viewModel.hasTermsPage.getValue()
                    hasTermsPageGet = viewModelHasTermsPage.getValue();
                }


                // read Boolean.TRUE.equals(viewModel.hasTermsPage.getValue())
                hasTermsPage = ViewDataBinding.safeUnbox(hasTermsPageGet);

                if ((dirtyFlags & 0xdL) != 0) {
                    // Records on the local copy which heading message to fetch below: 0x20 for
                    // privacy_consent_message when terms exist, 0x10 for
                    // privacy_consent_message_no_tos otherwise.
                    if (hasTermsPage) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= hasTermsPage ? 0x80L : 0x40L;
                }
                // GONE removes the terms link from layout instead of only hiding it.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read Boolean.TRUE.equals(viewModel.hasTermsPage.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasTermsPageViewVISIBLEViewGONE = hasTermsPage ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Runs for a privacy LiveData change, a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPrivacyPage
                    viewModelHasPrivacyPage = viewModel.getHasPrivacyPage();
                }
                // Slot 1 matches case 1 of onFieldChange, so a change to this LiveData sets bit
                // 0x2.
                updateLiveDataRegistration(1, viewModelHasPrivacyPage);


                if (viewModelHasPrivacyPage != null) {
                    // read viewModel.hasPrivacyPage.getValue()
                    hasPrivacyPageGet = viewModelHasPrivacyPage.getValue();
                }


                // read Boolean.TRUE.equals(viewModel.hasPrivacyPage.getValue())
                hasPrivacyPage = ViewDataBinding.safeUnbox(hasPrivacyPageGet);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (hasPrivacyPage) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // read Boolean.TRUE.equals(viewModel.hasPrivacyPage.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasPrivacyPageViewVISIBLEViewGONE = hasPrivacyPage ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }
        // 0x10 and 0x20 are set only by the terms branch, so this block runs whenever 0xd was
        // dirty. strings is fetched again because on a terms-only change (0x1) the 0xc branch was
        // skipped and strings is still null. Example: flags 0x1 with the value true become 0x21,
        // so this block reads getStrings() and then privacy_consent_message.
        if ((dirtyFlags & 0x30L) != 0) {

            if (viewModel != null) {
                // read viewModel.strings
                strings = viewModel.getStrings();
            }
            if ((dirtyFlags & 0x10L) != 0) {

                if (strings != null) {
                    // read strings.privacy_consent_message_no_tos
                    stringsPrivacy_consent_message_no_tos = strings.getPrivacy_consent_message_no_tos();
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                if (strings != null) {
                    // read strings.privacy_consent_message
                    stringsPrivacy_consent_message = strings.getPrivacy_consent_message();
                }
            }
        }

        // Example: setViewModel with hasTermsPage holding false gives 0x4; the terms branch adds
        // 0x10, and the heading shows privacy_consent_message_no_tos. A later true arrives as 0x1,
        // gains 0x20, and the heading switches to privacy_consent_message.
        if ((dirtyFlags & 0xdL) != 0) {
            // read Boolean.TRUE.equals(viewModel.hasTermsPage.getValue()) ? strings.privacy_consent_message : strings.privacy_consent_message_no_tos
            headingContentContent = hasTermsPage ? stringsPrivacy_consent_message : stringsPrivacy_consent_message_no_tos;
        }
        // Applied only when 0xc was dirty, so a LiveData change alone never re-applies text,
        // colours or sizes. txtVwHeadingContent gets its colour and size here but its text in the
        // 0xd block below.
        if ((dirtyFlags & 0xcL) != 0) {

            // colorColor, the primary colour, tints the location icon and both link texts.
            app.ui.IconBindings.setImageIconColor(this.imgVwLocationIcon, colorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentAccept, stringsPrivacy_consent_accept_the_following);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwContentAccept, styleGetPrivacyBodyTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwContentAccept, styleGetPrivacyBodyFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLocation, stringsPrivacy_consent_location_message);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwContentLocation, styleGetPrivacyBodyTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwContentLocation, styleGetPrivacyBodyFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwHeadingContent, styleGetPrivacyBodyTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwHeadingContent, styleGetPrivacyBodyFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingData, stringsPrivacy_consent_title);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwHeadingData, styleGetPrivacyHeaderTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwHeadingData, styleGetPrivacyHeaderFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLocation, stringsPrivacy_consent_location_title);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwHeadingLocation, styleGetPrivacyHeaderTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwHeadingLocation, styleGetPrivacyHeaderFontSize);
            app.binding.ViewExtensionsKt.setTextColor((AimTextView) this.txtVwPrivacyLink, colorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AimTextView) this.txtVwPrivacyLink, stringsSettings_menu_option_privacy);
            app.binding.ViewExtensionsKt.setTextColor((AimTextView) this.txtVwTermsOfUseLink, colorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AimTextView) this.txtVwTermsOfUseLink, stringsSettings_menu_option_terms);
        }
        // The heading text and the terms link visibility change together because both depend on
        // hasTermsPage.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingContent, headingContentContent);
            ((AimTextView) this.txtVwTermsOfUseLink).setVisibility(viewModelHasTermsPageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ((AimTextView) this.txtVwPrivacyLink).setVisibility(viewModelHasPrivacyPageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass. They do not depend on the view model, so replacing it
        // does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            ((AimTextView) this.txtVwPrivacyLink).setOnClickListener(this.privacyClickListener);
            ((AimTextView) this.txtVwTermsOfUseLink).setOnClickListener(this.termsClickListener);
        }
    }

    // Listener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the id given to each ClickHandler in the constructor: 1 for the privacy link
        // and 2 for the terms link. The view model is read at click time, so a click while none is
        // set does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrivacyClick();
                }
                break;
            }
            // Terms link, reached through termsClickListener; it is clickable only while
            // hasTermsPage keeps it visible.
            case 2: {
                // viewModel
                com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTermsClick();
                }
                break;
            }
        }
    }
}
