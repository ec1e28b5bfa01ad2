/*
 * Creates VeltaRioAldeTiaVM objects for Dagger. It writes the strings field through the members
 * injector's static setter, so both creation paths share one write. The factory keeps the provider
 * rather than its value, so each get() asks the provider again and returns a fresh object.
 */
package app.elnotix;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM;

/**
 * Every get() builds a new VeltaRioAldeTiaVM and sets only strings, after the
 * constructor has run.
 */
public final class VeltaRioAldeTiaVMFactory implements dagger.internal.Factory<VeltaRioAldeTiaVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioAldeTiaVMFactory(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static VeltaRioAldeTiaVMFactory create(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioAldeTiaVMFactory(stringsProvider);
  }

  /**
   * Only constructs the object; strings stays unset until a caller injects it.
   */
  public static VeltaRioAldeTiaVM newInstance() {
    return new VeltaRioAldeTiaVM();
  }

  @Override
  public VeltaRioAldeTiaVM get() {
    VeltaRioAldeTiaVM instance = newInstance();
    VeltaRioAldeTiaVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
