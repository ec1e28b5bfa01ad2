/*
 * Base binding for the empty-state social list layout: it holds the no-data image, its container,
 * the list and the no-data text as final view references, plus a language strings variable. Every
 * static bind and inflate overload ends in the framework's bind or inflateInternal with the
 * empty_state_social_recycler_view layout id, and fills in the default binding component when none
 * is given. A concrete subclass supplies setStrings, and getStrings only reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.SocialItemRecyclerView;

public abstract class EmptyStateSocialBinding extends ViewDataBinding {
    public final AIMImageView imgVwNoData;
    public final LinearLayout lytNoData;
    public final SocialItemRecyclerView recyclerView;
    public final AimTextView txVwNoData;
    /**
     * Read back by getStrings; it stays null until something assigns it.
     */
    protected Languages.Language.Strings mStrings;

    protected EmptyStateSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AIMImageView imgVwNoData, LinearLayout lytNoData, SocialItemRecyclerView recyclerView,
                                      AimTextView txVwNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public static EmptyStateSocialBinding bind(View view) {
        // Same as calling the deprecated two-argument form with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateSocialBinding bind(View view, Object component) {
        // The cast assumes the framework returns a binding of this type for the view; any other
        // type fails here with ClassCastException.
        return (EmptyStateSocialBinding) bind(component, view, LayoutIds.empty_state_social_recycler_view);
    }

    public static EmptyStateSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyStateSocialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateSocialBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (EmptyStateSocialBinding) inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, null, false, component);
    }

    @Deprecated
    public static EmptyStateSocialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EmptyStateSocialBinding) inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, root, attachToRoot, component);
    }

    /**
     * Implemented by a concrete subclass; this class only declares it and exposes the stored field
     * through getStrings.
     */
    public abstract void setStrings(Languages.Language.Strings strings);

    public Languages.Language.Strings getStrings() {
        return mStrings;
    }
}
