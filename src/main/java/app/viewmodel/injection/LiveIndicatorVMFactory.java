/*
 * Creates a LiveIndicatorVM with its no-argument constructor and then sets its player, strings and
 * primary colour from three providers held since construction. The field writes are delegated to
 * the static setters in LiveIndicatorVMMembersInjector, so both classes set the fields the same
 * way.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;

import media.playback.PlayerController2;
import dagger.internal.Factory;

public final class LiveIndicatorVMFactory implements Factory<LiveIndicatorVM> {
  private final Provider<PlayerController2> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LiveIndicatorVMFactory(Provider<PlayerController2> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static LiveIndicatorVMFactory create(Provider<PlayerController2> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new LiveIndicatorVMFactory(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Returns an instance whose player, strings and primaryColor are still unset.
   */
  public static LiveIndicatorVM newInstance() {
    return new LiveIndicatorVM();
  }

  @Override
  public LiveIndicatorVM get() {
    // Every call builds a separate view model and queries each provider once, player first, as
    // injectMembers does. An exception from any provider aborts the call before the instance is
    // returned.
    LiveIndicatorVM instance = newInstance();
    LiveIndicatorVMMembersInjector.injectPlayer(instance, playerProvider.get());
    LiveIndicatorVMMembersInjector.injectStrings(instance, stringsProvider.get());
    LiveIndicatorVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
