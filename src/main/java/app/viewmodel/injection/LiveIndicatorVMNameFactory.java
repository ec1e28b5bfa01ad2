/*
 * Provides LiveIndicatorVM's class name as a String dependency through one shared factory object,
 * made on first use by the nested holder class.
 */
package app.viewmodel.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveIndicatorVMNameFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final LiveIndicatorVMNameFactory instance = new LiveIndicatorVMNameFactory();

    static LiveIndicatorVMNameFactory getInstance() {
      return instance;
    }
  }

  public static LiveIndicatorVMNameFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    // The Dagger check throws NullPointerException if the name provider ever returns null.
    return Preconditions.checkNotNullFromProvides(LiveIndicatorVMNameProvider.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
