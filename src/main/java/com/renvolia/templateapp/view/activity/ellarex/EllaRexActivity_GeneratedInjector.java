package com.renvolia.templateapp.view.activity.ellarex;

/**
 * Implemented by the activity component; Hilt_EllaRexActivity calls it once the context is available.
 */
public interface EllaRexActivity_GeneratedInjector {
  void injectEllaRexActivity(EllaRexActivity activity);
}
