/*
 * Returns HomeHeroVM's fully qualified class name as a constant string.
 */
package app.viewmodel.injection;

public final class HomeHeroVMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.HomeHeroVM";
  }
}
