/*
 * Stand-in for androidx.databinding.ViewStubProxy (databinding-runtime, not served on Maven
 * Central): a binding's slot for a ViewStub, which the project's code inflates itself
 * (NavDrawerBindings binds the inflated view through DataBindingUtil.bind).
 */
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {

    private final ViewStub mViewStub;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
    }

    public ViewStub getViewStub() {
        return mViewStub;
    }
}
