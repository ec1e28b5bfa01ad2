/*
 * Supplies the fragment view model class name as a Dagger String binding. get() and provide() both
 * pass the constant through Dagger's not-null check.
 */
package app.ixriria;

public final class IxriRiaFragmentVMNameFactory implements dagger.internal.Factory<String> {
  /**
   * Creates the single shared instance only when create() first runs.
   */
  private static final class NameFactoryHolder {
    private static final IxriRiaFragmentVMNameFactory instance = new IxriRiaFragmentVMNameFactory();
  }

  public static IxriRiaFragmentVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IxriRiaFragmentVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
