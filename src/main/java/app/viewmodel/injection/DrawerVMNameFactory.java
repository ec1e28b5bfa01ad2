/*
 * Supplies DrawerVM's class name as a String dependency through one shared factory object. provide
 * runs the name through Dagger's null check before returning it.
 */
package app.viewmodel.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerVMNameFactory implements Factory<String> {
  /**
   * The holder is initialised only when getInstance is first called, and JVM class initialisation
   * makes sure exactly one factory is created.
   */
  private static final class SingletonHolder {
    private static final DrawerVMNameFactory instance = new DrawerVMNameFactory();

    static DrawerVMNameFactory getInstance() {
      return instance;
    }
  }

  public static DrawerVMNameFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the name provider returns null.
    return Preconditions.checkNotNullFromProvides(DrawerVMNameProvider.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
