package app.search2;

import t70.c_2;

public final class SearchVMNameFactory implements t70.b_2<String> {
  /**
   * The holder delays creating the shared instance until create() first runs, and class loading
   * makes that thread-safe.
   */
  private static final class NameFactoryHolder {
    private static final SearchVMNameFactory instance = new SearchVMNameFactory();
  }

  public static SearchVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return c_2.checkNotNullFromProvides(SearchVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
