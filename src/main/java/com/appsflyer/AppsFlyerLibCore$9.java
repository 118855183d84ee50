package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Merges received attribution into the given map and caches it, or reports a failure.
 */
final class AppsFlyerLibCore$9
  implements aa.Listener
{
  private Map attributionData;
  private WeakReference contextRef;
  
  AppsFlyerLibCore$9(Map paramMap, WeakReference paramWeakReference)
  {
    this.attributionData = paramMap;
    this.contextRef = paramWeakReference;
  }
  
  @Override
  public final void onFailure(String paramString)
  {
    cacheDeepLinkAttribution(this.attributionData);
    // With no listener set, the failure is dropped.
    if (AppsFlyerLibCore.г != null)
    {
      AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + String.valueOf(paramString));
      AppsFlyerLibCore.г.onAttributionFailure(paramString);
    }
  }
  
  @Override
  public final void onSuccess(Map<String, String> paramMap)
  {
    for (String key : paramMap.keySet())
    {
      // Incoming entries overwrite existing ones with the same key, so the cached and forwarded
      // map holds the merged result.
      this.attributionData.put(key, paramMap.get(key));
    }
    cacheDeepLinkAttribution(this.attributionData);
    AppsFlyerLibCore.access$8500(this.attributionData);
  }
  
  /* Stores the attribution data as JSON while the context is still alive. */
  private void cacheDeepLinkAttribution(Map<String, String> paramMap)
  {
    if (this.contextRef.get() != null)
    {
      String json = new JSONObject(paramMap).toString();
      AppsFlyerLibCore.access$9000((Context)this.contextRef.get(), "deeplinkAttribution", json);
    }
  }
}
