/*
 * Receives merged attribution maps on success, or a failure message.
 */
package com.appsflyer;

import java.util.Map;

public interface AttributionListener
{
  void onAttribution(Map<String, String> paramMap);

  void onAttributionFailure(String paramString);
}
