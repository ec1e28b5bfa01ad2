/*
 * Builds a DrawerVM with its no-argument constructor and then fills its strings, style and primary
 * colour fields from three providers held since construction. The field writes go through the
 * static setters of DrawerVMMembersInjector, and the providers are asked for values only when get
 * runs.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

import dagger.internal.Factory;

public final class DrawerVMFactory implements Factory<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public DrawerVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static DrawerVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new DrawerVMFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns bare construction: strings, style and primaryColor stay unset until the injector
   * setters run.
   */
  public static DrawerVM newInstance() {
    return new DrawerVM();
  }

  @Override
  public DrawerVM get() {
    // Each call creates a new view model and asks every provider once, in the same order as
    // DrawerVMMembersInjector.injectMembers. If a provider throws, the partly filled instance is
    // never returned.
    DrawerVM instance = newInstance();
    DrawerVMMembersInjector.injectStrings(instance, stringsProvider.get());
    DrawerVMMembersInjector.injectStyle(instance, styleProvider.get());
    DrawerVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
