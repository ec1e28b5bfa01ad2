package com.renvolia.templateapp.view.activity.youtube;

/**
 * Implemented by the activity component; Hilt_YouTubeActivity calls it once the context is available.
 */
public interface YouTubeActivity_GeneratedInjector {
  void injectYouTubeActivity(YouTubeActivity activity);
}
