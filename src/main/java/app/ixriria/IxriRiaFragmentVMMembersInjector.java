package app.ixriria;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM;

/**
 * Sets strings and style on an existing IxriRiaFragmentVM, and the factory calls the
 * same static setters.
 */
public final class IxriRiaFragmentVMMembersInjector implements h70.b_2<IxriRiaFragmentVM> {
  private final a80.a_2<Languages.Language.Strings> stringsProvider;

  private final a80.a_2<Styles.Style> styleProvider;

  public IxriRiaFragmentVMMembersInjector(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static h70.b_2<IxriRiaFragmentVM> create(a80.a_2<Languages.Language.Strings> stringsProvider,
      a80.a_2<Styles.Style> styleProvider) {
    return new IxriRiaFragmentVMMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(IxriRiaFragmentVM instance) {
    // Each call reads both providers again and overwrites any earlier values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Stores the value as given, null included, and the field must be public because this class is
   * in another package.
   */
  public static void injectStrings(IxriRiaFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(IxriRiaFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
