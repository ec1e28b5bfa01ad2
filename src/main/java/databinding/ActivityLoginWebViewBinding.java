/*
 * Binding that finds its three views by id and hands the view model's callback to the web view
 * when the model is set. On each rebind it observes the model's showWebView and version LiveData,
 * switches the web view and spinner, and fills the version text.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.login2.LoginViewModel;
import app.resources.BR;
import com.renvolia.templateapp.ninessologin.view.view.LoginWebView;
import ninessologin.R;

/**
 * Binding for activity_login_web_view: the login web view gets the view model's callback and is
 * shown only while the login page is up (a progress spinner shows otherwise), with the app
 * version underneath.
 */
public class ActivityLoginWebViewBinding extends ViewDataBinding {

  @NonNull
  public final LoginWebView loginWebView;

  @NonNull
  public final ProgressBar prgLogin;

  @NonNull
  public final TextView txtVwLoginVersion;

  @Nullable
  protected LoginViewModel viewModel;

  public ActivityLoginWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two local fields: slot 0 observes showWebView and slot 1 observes version.
    super(bindingComponent, root, 2);
    this.loginWebView = root.findViewById(R.id.loginWebView);
    this.prgLogin = root.findViewById(R.id.prgLogin);
    this.txtVwLoginVersion = root.findViewById(R.id.txtVwLoginVersion);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    // A null model leaves the web view's earlier callback in place.
    if (viewModel != null) loginWebView.setCallback(viewModel.getCallback());
    // The rebind reruns executeBindings, so the new model's LiveData are observed.
    requestRebind();
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
    MutableLiveData<Boolean> showWebView = viewModel != null ? viewModel.getShowWebView() : null;
    MutableLiveData<String> version = viewModel != null ? viewModel.getVersion() : null;
    // Registering makes changes in these LiveData call onFieldChange. Without a model, null is
    // passed, which drops both observers.
    updateLiveDataRegistration(0, showWebView);
    updateLiveDataRegistration(1, version);
    // A null value, or any value other than true, counts as hidden: the web view goes INVISIBLE,
    // keeping its space, and the spinner shows.
    boolean show = showWebView != null && Boolean.TRUE.equals(showWebView.getValue());
    loginWebView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    prgLogin.setVisibility(show ? View.GONE : View.VISIBLE);
    // A null version leaves the text empty.
    txtVwLoginVersion.setText(version != null ? version.getValue() : null);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either LiveData rebinds.
    return true;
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
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }
}
