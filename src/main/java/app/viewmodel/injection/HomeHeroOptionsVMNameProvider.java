/*
 * Returns HomeHeroOptionsVM's fully qualified class name as a constant string.
 */
package app.viewmodel.injection;

public final class HomeHeroOptionsVMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM";
  }
}
