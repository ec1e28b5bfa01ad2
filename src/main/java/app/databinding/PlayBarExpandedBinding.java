/*
 * Base binding for the expanded play bar layout. It exposes the included common toolbar actions as
 * their own binding, along with the playback type label. It carries four variables: primary color,
 * language strings, a toolbar view model and a play bar view model. The factory overloads funnel
 * into the framework with the playbar_expanded layout id, and use the default binding component
 * when none is supplied. The four setters are abstract, and each getter returns its matching
 * protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.PrimaryColor;
import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

public abstract class PlayBarExpandedBinding extends ViewDataBinding {
    /**
     * Nested binding for an included layout, so its views are reached through this object rather
     * than directly from this class.
     */
    public final ToolbarCommonActionsBinding playBarActions;
    public final AimTextView txtVwPlaybackType;
    protected PrimaryColor primaryColor;
    protected Languages.Language.Strings strings;
    /**
     * getToolbarVM reads this field and getViewModel reads playBarViewModel, so the two view
     * models are held in separate fields.
     */
    protected ToolbarViewVM toolbarViewModel;
    protected PhoneAndTabletPlayBarVM playBarViewModel;

    protected PlayBarExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ToolbarCommonActionsBinding playBarActions, AimTextView txtVwPlaybackType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playBarActions = playBarActions;
        this.txtVwPlaybackType = txtVwPlaybackType;
    }

    public static PlayBarExpandedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarExpandedBinding bind(View view, Object component) {
        return (PlayBarExpandedBinding) bind(component, view, LayoutIds.playbar_expanded);
    }

    public static PlayBarExpandedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlayBarExpandedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarExpandedBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflation: null parent and attachToRoot false.
        return (PlayBarExpandedBinding) inflateInternal(inflater, LayoutIds.playbar_expanded, null, false, component);
    }

    @Deprecated
    public static PlayBarExpandedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tree joins root immediately; otherwise root only
        // provides layout parameters.
        return (PlayBarExpandedBinding) inflateInternal(inflater, LayoutIds.playbar_expanded, root, attachToRoot, component);
    }

    public abstract void setPrimaryColor(PrimaryColor primaryColor);

    public PrimaryColor getPrimaryColor() {
        return primaryColor;
    }

    public abstract void setStrings(Languages.Language.Strings strings);

    public Languages.Language.Strings getStrings() {
        return strings;
    }

    /**
     * The setter and getter use the name ToolbarVM while the backing field is toolbarViewModel.
     */
    public abstract void setToolbarVM(ToolbarViewVM toolbarVM);

    public ToolbarViewVM getToolbarVM() {
        return toolbarViewModel;
    }

    public abstract void setViewModel(PhoneAndTabletPlayBarVM viewModel);

    public PhoneAndTabletPlayBarVM getViewModel() {
        // Returns playBarViewModel, or null until it is assigned.
        return playBarViewModel;
    }
}
