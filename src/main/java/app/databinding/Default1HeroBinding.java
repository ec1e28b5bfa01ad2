/*
 * Binds the views of the LayoutIds.home_hero_default1 layout to a Default1VM. Each static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * single layout id, and DataBindingUtil's default component fills in when the caller passes none.
 * The result exposes the options button, background image and header frame as final fields.
 * Subclasses implement setViewModel, which fills the protected viewModel field that getViewModel
 * reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

public abstract class Default1HeroBinding extends androidx.databinding.ViewDataBinding {

  public final AIMImageButton imgBtOptions;

  public final AIMImageView imgVwHeroBackground;

  public final AIMAspectRatioFrameLayout lytHeader;

  protected Default1VM viewModel;

  protected Default1HeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtOptions, AIMImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader) {
    // The base class uses the local field count to size its tracking of observed fields in the
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOptions = imgBtOptions;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  public abstract void setViewModel(Default1VM viewModel);

  public Default1VM getViewModel() {
    // The field has no initializer, so this is null until a subclass stores a view model.
    return viewModel;
  }

  public static Default1HeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new hierarchy
    // is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static Default1HeroBinding inflate(LayoutInflater inflater) {
    // Routes to the overload that inflates with a null parent and attachToRoot false, so the
    // hierarchy comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Default1HeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (Default1HeroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default1, root, attachToRoot, component);
  }

  @Deprecated
  public static Default1HeroBinding inflate(LayoutInflater inflater,
      Object component) {
    return (Default1HeroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default1, null, false, component);
  }

  public static Default1HeroBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Default1HeroBinding bind(View view, Object component) {
    // The view must come from an inflated home_hero_default1 layout; the cast fails if that id
    // maps to another binding class.
    return (Default1HeroBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.home_hero_default1);
  }
}
