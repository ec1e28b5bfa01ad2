/*
 * Stand-in for androidx.databinding.DataBindingComponent under the short name some bindings use
 * (databinding-runtime is not served on Maven Central). DataBindingComponent extends it, so every
 * component also serves the bindings that take this name.
 */
package androidx.databinding;

public interface f_2 {
}
