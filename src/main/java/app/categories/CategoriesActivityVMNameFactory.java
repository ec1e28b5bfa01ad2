/*
 * Supplies the view model class name as a Dagger String binding. get() and provide() both pass the
 * constant through Dagger's not-null check.
 */
package app.categories;

public final class CategoriesActivityVMNameFactory implements dagger.internal.Factory<String> {
  /**
   * Creates the single shared instance only when create() first runs.
   */
  private static final class NameFactoryHolder {
    private static final CategoriesActivityVMNameFactory instance = new CategoriesActivityVMNameFactory();
  }

  public static CategoriesActivityVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoriesActivityVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
