/*
 * Binds the views of the LayoutIds.home_hero_weblink1 layout to a WebLink1VM. The instance holds a
 * web link button, a background image and an aspect ratio header frame as final fields set by the
 * constructor. Static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, adding DataBindingUtil's default component when
 * none is given. Subclasses implement setViewModel, which supplies the protected field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;

public abstract class WebLink1HeroBinding extends androidx.databinding.ViewDataBinding {

  public final ImageButton btnWeblink;

  public final AIMImageView imgVwHeroBackground;

  public final AIMAspectRatioFrameLayout lytHeader;

  protected WebLink1VM viewModel;

  protected WebLink1HeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnWeblink, AIMImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader) {
    // The local field count lets the base class size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWeblink = btnWeblink;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  public abstract void setViewModel(WebLink1VM viewModel);

  public WebLink1VM getViewModel() {
    // Null until setViewModel stores a model, as the field has no initializer.
    return viewModel;
  }

  public static WebLink1HeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the header is added to root, otherwise
    // root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static WebLink1HeroBinding inflate(LayoutInflater inflater) {
    // Inflates detached with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebLink1HeroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (WebLink1HeroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_weblink1, root, attachToRoot, component);
  }

  @Deprecated
  public static WebLink1HeroBinding inflate(LayoutInflater inflater,
      Object component) {
    return (WebLink1HeroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_weblink1, null, false, component);
  }

  public static WebLink1HeroBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebLink1HeroBinding bind(View view, Object component) {
    // The view must belong to home_hero_weblink1; otherwise the cast to this binding fails.
    return (WebLink1HeroBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.home_hero_weblink1);
  }
}
