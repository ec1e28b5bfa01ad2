/*
 * Stand-in for androidx.databinding.ViewDataBinding under the short name some bindings use
 * (databinding-runtime is not served on Maven Central). All members live in ViewDataBinding.
 */
package androidx.databinding;

import android.view.View;

public abstract class r_2 extends ViewDataBinding {

    protected r_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** ViewDataBinding.IncludedLayouts under its short name. */
    public static class i_2 extends IncludedLayouts {
        public i_2(int bindingCount) {
            super(bindingCount);
        }
    }
}
