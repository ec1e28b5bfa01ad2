/*
 * Returns one fixed, fully qualified adapter item view model class name.
 */
package app.elnotix;

public final class VeltaRioAldeTiaVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM";
  }
}
