/*
 * Binds the LayoutIds.home_content_belt_theme_one layout, a header with title and see-more texts
 * over a VeltaRioItemRecyclerView, to a VeltaRioVM. The two bound variables, lso and viewModel,
 * sit in protected fields that only the abstract setters fill; the getters return whatever a
 * subclass last stored. Static inflate and bind overloads all resolve to the same layout id and
 * substitute DataBindingUtil's default component when the caller omits one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

/**
 * Binding for the home_content_belt_theme_one layout. Besides the view model, it carries an lso
 * value of type androidx.lifecycle.LifecycleOwner.
 */
public abstract class VeltaRioBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout lytHeader;

  public final ConstraintLayout lytSectionHeader;

  /**
   * A project-specific RecyclerView subclass, so code that casts it to a plain RecyclerView still
   * works but loses its extra behavior.
   */
  public final VeltaRioItemRecyclerView recyclerView;

  public final AimTextView txtVwSeeMore;

  public final AimTextView txtVwTitle;

  protected androidx.lifecycle.LifecycleOwner lso;

  protected VeltaRioVM viewModel;

  protected VeltaRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      VeltaRioItemRecyclerView recyclerView, AimTextView txtVwSeeMore,
      AimTextView txtVwTitle) {
    // ViewDataBinding sizes its tracking of observed local fields from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwSeeMore = txtVwSeeMore;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

  public androidx.lifecycle.LifecycleOwner getLso() {
    // Null until setLso has stored an owner, because the field has no initializer.
    return lso;
  }

  public abstract void setViewModel(VeltaRioVM viewModel);

  public VeltaRioVM getViewModel() {
    // Returns the model last stored by a subclass's setViewModel, or null before that.
    return viewModel;
  }

  public static VeltaRioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component; with attachToRoot false, root only shapes layout
    // parameters and the hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static VeltaRioBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both deprecated inflate overloads pass home_content_belt_theme_one, so a layout rename has
    // to change every call site here.
    return (VeltaRioBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  public static VeltaRioBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VeltaRioBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, null, false, component);
  }

  public static VeltaRioBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioBinding bind(View view, Object component) {
    // Expects a view inflated from home_content_belt_theme_one; a view from another binding layout
    // makes the cast throw.
    return (VeltaRioBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_theme_one);
  }
}
