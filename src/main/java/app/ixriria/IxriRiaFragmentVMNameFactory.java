package app.ixriria;

public final class IxriRiaFragmentVMNameFactory implements t70.b_2<String> {
  /**
   * The holder delays creating the shared instance until create() first runs, and class loading
   * makes that thread-safe.
   */
  private static final class NameFactoryHolder {
    private static final IxriRiaFragmentVMNameFactory instance = new IxriRiaFragmentVMNameFactory();
  }

  public static IxriRiaFragmentVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return t70.c_2.checkNotNullFromProvides(IxriRiaFragmentVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
