/*
 * Binds the frequencies fragment layout (LayoutIds.fragment_frequencies) to a
 * FrequenciesFragmentVM and a FragmentManager, and holds no view references of its own. Both
 * values live in protected fields that only subclass setters fill, and the getters read them back,
 * null until set. The static inflate overloads create the view tree from the layout, bind wraps an
 * existing tree, and the shorter overloads pass DataBindingUtil's default component on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM;

public abstract class FragmentFrequenciesBinding extends ViewDataBinding {
    protected FragmentManager mFragmentManager;
    protected FrequenciesFragmentVM mViewModel;

    /**
     * With no view fields, the constructor only forwards the root view and the count of observed
     * local fields to ViewDataBinding.
     */
    protected FragmentFrequenciesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFragmentManager(FragmentManager fragmentManager);
    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public abstract void setViewModel(FrequenciesFragmentVM viewModel);
    public FrequenciesFragmentVM getViewModel() {
        return mViewModel;
    }

    public static FragmentFrequenciesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    public static FragmentFrequenciesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFrequenciesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFrequenciesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFrequenciesBinding>inflateInternal(inflater, LayoutIds.fragment_frequencies, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentFrequenciesBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentFrequenciesBinding>inflateInternal(inflater, LayoutIds.fragment_frequencies, null, false, component);
    }
    @Deprecated
    public static FragmentFrequenciesBinding bind(View view, Object component) {
        return (FragmentFrequenciesBinding)bind(component, view, LayoutIds.fragment_frequencies);
    }
}
