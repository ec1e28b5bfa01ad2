/*
 * Exposes HomeHeroVM's class name as a String dependency through a single shared factory instance,
 * created on first use in the nested holder. provide applies Dagger's non-null check to the name
 * before returning it.
 */
package app.viewmodel.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHeroVMNameFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final HomeHeroVMNameFactory instance = new HomeHeroVMNameFactory();

    static HomeHeroVMNameFactory getInstance() {
      return instance;
    }
  }

  public static HomeHeroVMNameFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeHeroVMNameProvider.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
