/*
 * Exposes the views of layout home_hero_options_horizontal (nine AIMImageView fields, a like check
 * box and a spacer view) and carries the HomeHeroOptionsVM that the layout's expressions read. The
 * inflate overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. bind works the same
 * way through ViewDataBinding.bind. How the view model reaches the views is left to the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public abstract class HomeHeroOptionsHorizontalBinding extends ViewDataBinding {

  /**
   * A check box, so unlike the image fields it carries a checked state of its own.
   */
  public final AIMCheckBox ckBoxLike;

  public final AIMImageView imgBtCallUs;

  public final AIMImageView imgBtEmailus;

  public final AIMImageView imgBtMore;

  public final AIMImageView imgBtRecordMessage;

  public final AIMImageView imgBtShare;

  public final AIMImageView imgBtTextUs;

  public final AIMImageView imgBtWebsite;

  public final AIMImageView imgBtWhatsApp;

  public final AIMImageView imgBtnMoreInfo;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  public final View vwSpacer;

  /**
   * Returned by getViewModel; holds null until assigned.
   */
  protected HomeHeroOptionsVM mViewModel;

  /**
   * Arguments must arrive in the same order as the fields they fill; the eleven views are stored
   * as passed.
   */
  protected HomeHeroOptionsHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMCheckBox ckBoxLike, AIMImageView imgBtCallUs,
      AIMImageView imgBtEmailus, AIMImageView imgBtMore, AIMImageView imgBtRecordMessage,
      AIMImageView imgBtShare, AIMImageView imgBtTextUs, AIMImageView imgBtWebsite,
      AIMImageView imgBtWhatsApp, AIMImageView imgBtnMoreInfo, View vwSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtCallUs = imgBtCallUs;
    this.imgBtEmailus = imgBtEmailus;
    this.imgBtMore = imgBtMore;
    this.imgBtRecordMessage = imgBtRecordMessage;
    this.imgBtShare = imgBtShare;
    this.imgBtTextUs = imgBtTextUs;
    this.imgBtWebsite = imgBtWebsite;
    this.imgBtWhatsApp = imgBtWhatsApp;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.vwSpacer = vwSpacer;
  }

  public abstract void setViewModel(HomeHeroOptionsVM viewModel);

  public HomeHeroOptionsVM getViewModel() {
    return mViewModel;
  }

  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_options_horizontal, root, attachToRoot, component);
  }

  /**
   * Yields a detached root: no parent, attachToRoot false.
   */
  @Deprecated
  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_options_horizontal, null, false, component);
  }

  public static HomeHeroOptionsHorizontalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroOptionsHorizontalBinding bind(View view,
      Object component) {
    // The cast assumes the result of ViewDataBinding.bind for this layout id is of this type.
    return (HomeHeroOptionsHorizontalBinding)ViewDataBinding.bind(component, view, LayoutIds.home_hero_options_horizontal);
  }
}
