/*
 * Hand-written data binding for the uninstall consent screen. The constructor finds both text
 * views and requests a first bind. Each bind reads the current strings from LanguagesFeedRepo and
 * the view model's terms-page flag. Setting the view model, through the setter or through
 * setVariable with BR.viewModel, requests a rebind. Nothing here observes the flag, so a later
 * change to it shows only on the next rebind.
 */
package app.consent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.R;
import app.resources.BR;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo;

/**
 * Binding for fragment_privacy_policy_uninstall: the consent title and message, shown after a
 * first decline (the message without the terms part when the station has no terms page).
 */
public class FragmentPrivacyPolicyUninstallBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtVwUninstallTitle;

  @NonNull
  public final TextView txtVwUninstallMessage;

  @Nullable
  protected PrivacyPolicyUninstallFragmentVM viewModel;

  public FragmentPrivacyPolicyUninstallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local field observers: this binding tracks no observables of its own.
    super(bindingComponent, root, 0);
    this.txtVwUninstallTitle = root.findViewById(R.id.txtVwUninstallTitle);
    this.txtVwUninstallMessage = root.findViewById(R.id.txtVwUninstallMessage);
    // Clears the tag left from inflation, then registers this binding as the root's tag.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable PrivacyPolicyUninstallFragmentVM viewModel) {
    this.viewModel = viewModel;
    requestRebind();
  }

  @Nullable
  public PrivacyPolicyUninstallFragmentVM getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
    Languages.Language.Strings strings = LanguagesFeedRepo.INSTANCE.getStrings();
    // A null view model, or a flag that is null or false, selects the no-terms message. For
    // example, the first bind, which runs before setViewModel, shows
    // privacy_consent_message_no_tos.
    boolean hasTerms = viewModel != null && Boolean.TRUE.equals(viewModel.getHasTermsPage().getValue());
    txtVwUninstallTitle.setText(strings.getPrivacy_consent_title());
    txtVwUninstallMessage.setText(hasTerms ? strings.getPrivacy_consent_message() : strings.getPrivacy_consent_message_no_tos());
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Every requested rebind runs: i() reads the current values each time.
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((PrivacyPolicyUninstallFragmentVM) variable);
      return true;
    }
    // False tells the caller this binding holds no variable with that id.
    return false;
  }
}
