/*
 * Hands out StationSwitcherVM's class name as a String dependency through one shared factory
 * object. The nested holder creates that object only when create is first called.
 */
package app.viewmodel.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationSwitcherVMNameFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final StationSwitcherVMNameFactory instance = new StationSwitcherVMNameFactory();

    static StationSwitcherVMNameFactory getInstance() {
      return instance;
    }
  }

  public static StationSwitcherVMNameFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the name provider returns null.
    return Preconditions.checkNotNullFromProvides(StationSwitcherVMNameProvider.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
