/*
 * Stand-in for androidx.databinding.DataBindingUtil under the short name some bindings use
 * (databinding-runtime is not served on Maven Central). All members live in DataBindingUtil.
 */
package androidx.databinding;

public class g_2 extends DataBindingUtil {

    private g_2() {
    }
}
