/*
 * Binds the privacy policy screen. The constructor looks up the content frame and both buttons in
 * the root, wires the buttons to the view model and asks for a first rebind. Each rebind only sets
 * the button texts from the language strings. The view model, set through setViewModel or
 * setVariable, is read at click time rather than during binding.
 */
package com.renvolia.templateapp.consent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo;

/**
 * Binding for activity_privacy_policy: the frame that holds the policy (or uninstall) page, and
 * the accept and decline buttons, which call the view model.
 */
public class ActivityPrivacyPolicyBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final Button btnPrivacyAccept;

  @NonNull
  public final Button btnPrivacyDecline;

  @Nullable
  protected PrivacyPolicyActivityVM viewModel;

  public ActivityPrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.lytContentFrame = root.findViewById(R.id.lytContentFrame);
    this.btnPrivacyAccept = root.findViewById(R.id.btnPrivacyAccept);
    this.btnPrivacyDecline = root.findViewById(R.id.btnPrivacyDecline);
    root.setTag(null);
    setRootTag(root);
    // The view model is read when a button is tapped, so a click before setViewModel, or after it
    // is set to null, does nothing.
    btnPrivacyAccept.setOnClickListener(v -> { if (viewModel != null) viewModel.accept(); });
    btnPrivacyDecline.setOnClickListener(v -> { if (viewModel != null) viewModel.decline(); });
    invalidateAll();
  }

  public void setViewModel(@Nullable PrivacyPolicyActivityVM viewModel) {
    this.viewModel = viewModel;
    requestRebind();
  }

  @Nullable
  public PrivacyPolicyActivityVM getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
    // The button texts are the feed's ok and cancel strings.
    Languages.Language.Strings strings = LanguagesFeedRepo.INSTANCE.getStrings();
    // A string missing from the feed is null here, which leaves that button without text.
    btnPrivacyAccept.setText(strings.getOk());
    btnPrivacyDecline.setText(strings.getCancel());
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
    // Only the viewModel variable is accepted; any other id returns false, and a value of another
    // type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((PrivacyPolicyActivityVM) variable);
      return true;
    }
    return false;
  }
}
