/*
 * Supplies the search view model class name as a Dagger String binding. get() delegates to
 * provide(), which applies Dagger's not-null check.
 */
package app.search2;

import dagger.internal.Preconditions;

public final class SearchVMNameFactory implements dagger.internal.Factory<String> {
  /**
   * Creates the single shared instance only when create() first runs.
   */
  private static final class NameFactoryHolder {
    private static final SearchVMNameFactory instance = new SearchVMNameFactory();
  }

  public static SearchVMNameFactory create() {
    return NameFactoryHolder.instance;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
