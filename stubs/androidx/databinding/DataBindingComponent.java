/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served on Maven
 * Central): the component that a binding hands to its instance binding adapters. The project's
 * adapters are all static, so it declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
