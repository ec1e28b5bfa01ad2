/*
 * Returns one fixed, fully qualified search view model class name.
 */
package app.search2;

public final class SearchVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.search.SearchVM";
  }
}
