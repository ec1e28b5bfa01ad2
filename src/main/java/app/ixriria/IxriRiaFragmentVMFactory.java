/*
 * Creates IxriRiaFragmentVM objects for Dagger, using the constructor plus the members injector's
 * static setters, so both creation paths write the two fields alike. The factory keeps the
 * providers rather than their values, so each get() asks both providers again and returns a fresh
 * object.
 */
package app.ixriria;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM;

/**
 * Every get() builds a new IxriRiaFragmentVM and sets strings, then style, after the
 * constructor has run.
 */
public final class IxriRiaFragmentVMFactory implements dagger.internal.Factory<IxriRiaFragmentVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<Styles.Style> styleProvider;

  public IxriRiaFragmentVMFactory(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static IxriRiaFragmentVMFactory create(javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<Styles.Style> styleProvider) {
    return new IxriRiaFragmentVMFactory(stringsProvider, styleProvider);
  }

  /**
   * Only constructs the object; strings and style stay unset until they are injected.
   */
  public static IxriRiaFragmentVM newInstance() {
    return new IxriRiaFragmentVM();
  }

  @Override
  public IxriRiaFragmentVM get() {
    IxriRiaFragmentVM instance = newInstance();
    // Strings is read and written before style. If the style provider throws, the exception leaves
    // get() and the partly filled object is not returned.
    IxriRiaFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    IxriRiaFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}
