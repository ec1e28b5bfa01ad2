/*
 * Writes the strings and style fields of an IxriRiaFragmentVM that already exists, using two held
 * providers. injectMembers reads each provider once per call, strings first, so repeated calls
 * overwrite both fields with fresh provider values.
 */
package app.ixriria;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM;

/**
 * Sets strings and style on an existing IxriRiaFragmentVM, and the factory calls the
 * same static setters.
 */
public final class IxriRiaFragmentVMMembersInjector implements dagger.MembersInjector<IxriRiaFragmentVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<Styles.Style> styleProvider;

  public IxriRiaFragmentVMMembersInjector(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  /**
   * Returns the Dagger interface type, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<IxriRiaFragmentVM> create(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    return new IxriRiaFragmentVMMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(IxriRiaFragmentVM instance) {
    // The order here matches the factory's get(), so both paths set strings before style.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument is stored as given.
   */
  public static void injectStrings(IxriRiaFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(IxriRiaFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
