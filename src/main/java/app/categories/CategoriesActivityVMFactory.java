package app.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

/**
 * Every get() builds a new CategoriesActivityVM and sets strings, then style, after the
 * constructor has run.
 */
public final class CategoriesActivityVMFactory implements t70.b_2<CategoriesActivityVM> {
  private final a80.a_2<Languages.Language.Strings> stringsProvider;

  private final a80.a_2<Styles.Style> styleProvider;

  public CategoriesActivityVMFactory(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static CategoriesActivityVMFactory create(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    return new CategoriesActivityVMFactory(stringsProvider, styleProvider);
  }

  /**
   * Returns the view model with strings and style not yet set.
   */
  public static CategoriesActivityVM newInstance() {
    return new CategoriesActivityVM();
  }

  @Override
  public CategoriesActivityVM get() {
    // The constructor runs before injection, so it cannot read strings or style.
    CategoriesActivityVM instance = newInstance();
    CategoriesActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    CategoriesActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}
