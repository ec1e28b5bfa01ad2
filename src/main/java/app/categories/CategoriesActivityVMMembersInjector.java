/*
 * Fills the strings and style fields of a CategoriesActivityVM that already exists by writing them
 * directly. injectMembers reads each provider once per call, strings first and then style. The two
 * static setters are shared with the factory, so injecting an existing object and building a new
 * one set the same fields in the same order.
 */
package app.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

public final class CategoriesActivityVMMembersInjector implements dagger.MembersInjector<CategoriesActivityVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<Styles.Style> styleProvider;

  public CategoriesActivityVMMembersInjector(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  /**
   * Returns the Dagger interface type, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<CategoriesActivityVM> create(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    return new CategoriesActivityVMMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(CategoriesActivityVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument is stored as given.
   */
  public static void injectStrings(CategoriesActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * This is a plain field write with no null check; calling it again replaces the earlier style.
   */
  public static void injectStyle(CategoriesActivityVM instance, Styles.Style style) {
    instance.style = style;
  }
}
