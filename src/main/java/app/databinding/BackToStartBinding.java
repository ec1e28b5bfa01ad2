/*
 * Binding type for the back_to_start layout: it holds no view references, only a startText string
 * that a concrete subclass assigns through the abstract setStartText. Instances come from inflate,
 * which creates the views, or from bind, which wraps an existing view. The overloads lacking a
 * component argument fall back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

public abstract class BackToStartBinding extends androidx.databinding.ViewDataBinding {

    protected String startText;

    @SuppressWarnings("deprecation")
    protected BackToStartBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setStartText(String StartText);

    /**
     * Returns the last text a subclass stored, or null before any assignment.
     */
    public String getStartText() {
        return startText;
    }

    public static BackToStartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BackToStartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BackToStartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.back_to_start, root, attachToRoot, bindingComponent);
    }
    public static BackToStartBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BackToStartBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false yields a detached view that the caller must add to a
        // parent itself.
        return (BackToStartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.back_to_start, null, false, bindingComponent);
    }
    public static BackToStartBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BackToStartBinding bind(View view, Object bindingComponent) {
        return (BackToStartBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.resources.LayoutIds.back_to_start);
    }
}
