package app.newssearch.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import p70.f_2;

import s70.c_2;
import s70.d_2;
import s70.e_2;

// Generated Hilt_* fragment base class
public abstract class Hilt_NewsSearchFragment extends Fragment implements c_2 {

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_NewsSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // Built once and reused; the flag is read alongside it, from the first attached context.
        if (contextWrapper == null) {
            contextWrapper = f_2.createContextWrapper(super.getContext(), this);
            contextFixDisabled = l70.a_2.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the flag is set, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o70.a_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectMembers() {
        // Both onAttach overloads reach here, so injection runs once per instance; the flag is set
        // first, so a throw is not retried.
        if (!injected) {
            injected = true;
            ((NewsSearchFragmentInjector) generatedComponent())
                    .injectNewsSearchFragment((NewsSearchFragment) e_2.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context.
        return layoutInflater.cloneInContext(f_2.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final f_2 componentManager() {
        // The second check under the lock means concurrent first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so a later attach to a different activity fails the
        // check.
        ContextWrapper appContext = contextWrapper;
        d_2.checkState(
                appContext == null || f_2.findActivity(appContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
