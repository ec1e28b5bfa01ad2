/*
 * Builds a HomeHeroVM with its no-argument constructor, then sets its style and its
 * PlayerController2 from the two providers passed in. It reuses the static setters of
 * HomeHeroVMMembersInjector for both fields.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

import media.playback.PlayerController2;
import dagger.internal.Factory;

public final class HomeHeroVMFactory implements Factory<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController2> playerProvider;

  public HomeHeroVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PlayerController2> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  public static HomeHeroVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController2> playerProvider) {
    return new HomeHeroVMFactory(styleProvider, playerProvider);
  }

  public static HomeHeroVM newInstance() {
    return new HomeHeroVM();
  }

  @Override
  public HomeHeroVM get() {
    // Creates a new view model on each call and sets style before the player, matching
    // HomeHeroVMMembersInjector.injectMembers. The provider decides whether instances share one
    // player object.
    HomeHeroVM instance = newInstance();
    HomeHeroVMMembersInjector.injectStyle(instance, styleProvider.get());
    HomeHeroVMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }
}
