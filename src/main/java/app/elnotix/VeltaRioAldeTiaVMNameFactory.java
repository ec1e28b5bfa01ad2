/*
 * Supplies the adapter item view model class name as a Dagger String binding. get() and provide()
 * both pass the constant through Dagger's not-null check.
 */
package app.elnotix;

public final class VeltaRioAldeTiaVMNameFactory implements dagger.internal.Factory<String> {
  /**
   * Creates the single shared instance only when create() first runs.
   */
  private static final class NameFactoryHolder {
    private static final VeltaRioAldeTiaVMNameFactory instance = new VeltaRioAldeTiaVMNameFactory();
  }

  public static VeltaRioAldeTiaVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VeltaRioAldeTiaVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
