/*
 * Writes the strings field of a VeltaRioAldeTiaVM from a held provider. injectMembers asks the
 * provider once per call and passes the value to the static setter.
 */
package app.elnotix;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM;

/**
 * Sets strings on an existing VeltaRioAldeTiaVM, and the factory calls the same static
 * setter.
 */
public final class VeltaRioAldeTiaVMMembersInjector implements dagger.MembersInjector<VeltaRioAldeTiaVM> {
  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioAldeTiaVMMembersInjector(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  /**
   * Returns the Dagger interface type, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<VeltaRioAldeTiaVM> create(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioAldeTiaVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(VeltaRioAldeTiaVM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument is stored as given.
   */
  public static void injectStrings(VeltaRioAldeTiaVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
