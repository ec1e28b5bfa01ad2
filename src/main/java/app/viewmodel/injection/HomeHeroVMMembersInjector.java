/*
 * Sets the style and player fields of an existing HomeHeroVM. The values come either from the held
 * providers in injectMembers or through the static setters that HomeHeroVMFactory uses. The fields
 * are assigned directly from this package, so they must be public in the view model.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

import dagger.MembersInjector;
import media.playback.PlayerController2;

public final class HomeHeroVMMembersInjector implements MembersInjector<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController2> playerProvider;

  public HomeHeroVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PlayerController2> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<HomeHeroVM> create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController2> playerProvider) {
    return new HomeHeroVMMembersInjector(styleProvider, playerProvider);
  }

  public static void injectStyle(HomeHeroVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Plain assignment: it replaces any earlier player reference and accepts null.
   */
  public static void injectPlayer(HomeHeroVM instance, PlayerController2 player) {
    instance.player = player;
  }

  @Override
  public void injectMembers(HomeHeroVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
  }
}
