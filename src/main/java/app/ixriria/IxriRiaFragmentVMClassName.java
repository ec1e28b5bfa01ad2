/*
 * Returns one fixed, fully qualified fragment view model class name.
 */
package app.ixriria;

public final class IxriRiaFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM";
  }
}
