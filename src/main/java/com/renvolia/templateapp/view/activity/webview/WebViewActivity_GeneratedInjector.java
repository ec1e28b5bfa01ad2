package com.renvolia.templateapp.view.activity.webview;

/**
 * Implemented by the activity component; Hilt_WebViewActivity calls it once the context is available.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity activity);
}
