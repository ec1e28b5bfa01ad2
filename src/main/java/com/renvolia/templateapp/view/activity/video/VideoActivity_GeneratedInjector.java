package com.renvolia.templateapp.view.activity.video;

/**
 * Implemented by the activity component; Hilt_VideoActivity calls it once the context is available.
 */
public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity activity);
}
