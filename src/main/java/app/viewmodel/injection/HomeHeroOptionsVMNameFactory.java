/*
 * Hands out HomeHeroOptionsVM's class name as a String dependency through one shared factory
 * object. The nested holder class delays creating that object until create is first called.
 */
package app.viewmodel.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHeroOptionsVMNameFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final HomeHeroOptionsVMNameFactory instance = new HomeHeroOptionsVMNameFactory();

    static HomeHeroOptionsVMNameFactory getInstance() {
      return instance;
    }
  }

  public static HomeHeroOptionsVMNameFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    // Dagger's check throws NullPointerException if the name provider returns null.
    return Preconditions.checkNotNullFromProvides(HomeHeroOptionsVMNameProvider.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
