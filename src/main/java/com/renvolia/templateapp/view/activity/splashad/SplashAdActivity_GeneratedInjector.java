package com.renvolia.templateapp.view.activity.splashad;

/**
 * Implemented by the activity component; Hilt_SplashAdActivity calls it once the context is available.
 */
public interface SplashAdActivity_GeneratedInjector {
  void injectSplashAdActivity(SplashAdActivity activity);
}
