/*
 * Builds CategoriesActivityVM objects for Dagger. Each get() calls the no-argument constructor,
 * then sets strings and then style through the members injector's static setters, so both creation
 * paths write the fields the same way. The factory keeps the providers rather than their values,
 * so every call asks both providers again and returns a fresh object.
 */
package app.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

public final class CategoriesActivityVMFactory implements dagger.internal.Factory<CategoriesActivityVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<Styles.Style> styleProvider;

  public CategoriesActivityVMFactory(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static CategoriesActivityVMFactory create(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    return new CategoriesActivityVMFactory(stringsProvider, styleProvider);
  }

  /**
   * Only constructs the object; strings and style stay unset until a caller injects them, as get()
   * does.
   */
  public static CategoriesActivityVM newInstance() {
    return new CategoriesActivityVM();
  }

  @Override
  public CategoriesActivityVM get() {
    CategoriesActivityVM instance = newInstance();
    CategoriesActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    CategoriesActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}
