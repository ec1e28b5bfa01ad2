/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter under the short name some
 * bindings use (databinding-adapters is not served on Maven Central). All members live there.
 */
package v0;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class e_2 extends TextViewBindingAdapter {
}
