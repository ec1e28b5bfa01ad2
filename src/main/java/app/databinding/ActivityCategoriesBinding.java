/*
 * Abstract data-binding class for the activity_categories layout. It holds typed references to the
 * app bar, continue button, frame container and toolbar, and keeps the CategoriesActivityVM view
 * model. Static factories either inflate that layout or bind a view that is already inflated. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * counterpart, which calls ViewDataBinding's inflateInternal or bind with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

public abstract class ActivityCategoriesBinding extends androidx.databinding.ViewDataBinding {

   public final com.google.android.material.appbar.AppBarLayout appBarLayout;
   public final com.renvolia.framework.mvvvm.view.AimButton btnContinue;
   public final android.widget.FrameLayout frameContainer;
   public final com.renvolia.framework.mvvvm.view.AIMToolbar toolbar;
   /**
    * Holds the view model given to setViewModel, which the concrete subclass implements, so
    * getViewModel returns null until that setter is called.
    */
   protected CategoriesActivityVM viewModel;

   protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.renvolia.framework.mvvvm.view.AimButton btnContinue
      , android.widget.FrameLayout frameContainer
      , com.renvolia.framework.mvvvm.view.AIMToolbar toolbar
) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBarLayout = appBarLayout;
      this.btnContinue = btnContinue;
      this.frameContainer = frameContainer;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(CategoriesActivityVM ViewModel);

   public CategoriesActivityVM getViewModel() {
        return viewModel;
   }

   /**
    * Passes root and attachToRoot through unchanged, so they follow LayoutInflater's usual rules
    * for parenting the new view.
    */
   public static ActivityCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
      return (ActivityCategoriesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.activity_categories, root, attachToRoot, dataBindingComponent);
   }

   /**
    * Inflates with no parent and without attaching, so the caller must add the returned root view.
    */
   public static ActivityCategoriesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCategoriesBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
      return (ActivityCategoriesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.activity_categories, null, false, dataBindingComponent);
   }
   /**
    * Binds a view already inflated from activity_categories instead of inflating a new one; the
    * cast assumes the view came from that layout.
    */
   public static ActivityCategoriesBinding bind(View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
   @Deprecated
   public static ActivityCategoriesBinding bind(View view, Object bindingComponent) {
      return (ActivityCategoriesBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, (View) view, app.resources.LayoutIds.activity_categories);
   }

}
