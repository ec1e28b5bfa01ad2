/*
 * Fills the player, strings and primary colour fields of a LiveIndicatorVM that already exists.
 * injectMembers pulls values from the providers given at construction and passes them to the
 * static setters. LiveIndicatorVMFactory calls those same setters on instances it has just built.
 * Assigning the fields directly from this package requires them to be public.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;

import dagger.MembersInjector;
import media.playback.PlayerController2;

public final class LiveIndicatorVMMembersInjector implements MembersInjector<LiveIndicatorVM> {
  private final Provider<PlayerController2> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LiveIndicatorVMMembersInjector(Provider<PlayerController2> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Provider order is player, strings, primary colour, matching LiveIndicatorVMFactory's
   * constructor.
   */
  public static MembersInjector<LiveIndicatorVM> create(Provider<PlayerController2> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new LiveIndicatorVMMembersInjector(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Each setter assigns its argument directly, replacing any prior value, and stores null without
   * a check.
   */
  public static void injectPlayer(LiveIndicatorVM instance, PlayerController2 player) {
    instance.player = player;
  }

  public static void injectStrings(LiveIndicatorVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(LiveIndicatorVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  @Override
  public void injectMembers(LiveIndicatorVM instance) {
    injectPlayer(instance, playerProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
