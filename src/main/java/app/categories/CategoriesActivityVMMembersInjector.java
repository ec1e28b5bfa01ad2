package app.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

/**
 * Sets strings and style on an existing CategoriesActivityVM, and the factory calls the same
 * static setters.
 */
public final class CategoriesActivityVMMembersInjector implements h70.b_2<CategoriesActivityVM> {
  private final a80.a_2<Languages.Language.Strings> stringsProvider;

  private final a80.a_2<Styles.Style> styleProvider;

  public CategoriesActivityVMMembersInjector(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static h70.b_2<CategoriesActivityVM> create(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    return new CategoriesActivityVMMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(CategoriesActivityVM instance) {
    // Each call reads both providers again and overwrites any earlier values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Stores the value as given, null included, and the field must be public because this class is
   * in another package.
   */
  public static void injectStrings(CategoriesActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(CategoriesActivityVM instance, Styles.Style style) {
    instance.style = style;
  }
}
