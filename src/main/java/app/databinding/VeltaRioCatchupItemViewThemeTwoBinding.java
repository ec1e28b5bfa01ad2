/*
 * Holds the child views of LayoutIds.home_content_belt_catchup_item_view_theme_two: a
 * play-and-progress button, an art image, a lock icon, and title and subtitle texts. It also keeps
 * a VeltaRioCatchupItemVM that the subclass's setViewModel stores. A new instance comes from the
 * static factories, where inflate creates the item view from the layout and bind wraps a view that
 * already exists. The short overloads only add the default binding component. The view fields are
 * final, so each item view keeps the same view references for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

public abstract class VeltaRioCatchupItemViewThemeTwoBinding extends ViewDataBinding {
    public final AIMPlayAndProgressButton imgBtOdPlay;
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;
    /**
     * Last view model given to a subclass's setViewModel. getViewModel returns it, and it is null
     * before the first set.
     */
    protected VeltaRioCatchupItemVM mViewModel;

    /**
     * The parameters arrive in the same order as the fields, and each one is assigned to its
     * matching field after the superclass has the root.
     */
    protected VeltaRioCatchupItemViewThemeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AIMPlayAndProgressButton imgBtOdPlay
        , ImageView imgVwArt
        , AIMImageView imgVwLockIcon
        , AimTextView txtVwSubTitle
        , AimTextView txtVwTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setViewModel(VeltaRioCatchupItemVM viewModel);
    public VeltaRioCatchupItemVM getViewModel() {
        return mViewModel;
    }

    public static VeltaRioCatchupItemViewThemeTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so layout parameters declared on the item's root are not
     * applied until the caller adds the view to a container.
     */
    public static VeltaRioCatchupItemViewThemeTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VeltaRioCatchupItemViewThemeTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VeltaRioCatchupItemViewThemeTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VeltaRioCatchupItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, root, attachToRoot, component);
    }
    @Deprecated
    public static VeltaRioCatchupItemViewThemeTwoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VeltaRioCatchupItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, null, false, component);
    }
    @Deprecated
    public static VeltaRioCatchupItemViewThemeTwoBinding bind(View view, Object component) {
        return (VeltaRioCatchupItemViewThemeTwoBinding)bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_two);
    }
}
