/*
 * Returns one fixed, fully qualified view model class name as text.
 */
package app.categories;

public final class CategoriesActivityVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM";
  }
}
