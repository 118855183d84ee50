/*
 * Keeps one static attribution listener and routes results to it through AttributionCallback,
 * which is called through aa.Listener. On success the callback merges the new entries into its own
 * map, writes that map as JSON to private shared preferences, then notifies the listener. On
 * failure it writes the unmerged map and passes the message on. Caching needs a live context;
 * notifying does not.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLibCore
{
  /**
   * Read when each call happens, so replacing or clearing it also affects callbacks created
   * earlier.
   */
  public static AttributionListener attributionListener;

  /**
   * No-op when no listener is set.
   */
  static void notifyListener(Map<String, String> paramMap)
  {
    if (attributionListener != null)
    {
      attributionListener.onAttribution(paramMap);
    }
  }

  /**
   * apply() writes to disk asynchronously; writing the same key again replaces the earlier value.
   */
  static void saveToPreferences(Context paramContext, String paramString1, String paramString2)
  {
    paramContext.getSharedPreferences("com.appsflyer", Context.MODE_PRIVATE).edit().putString(paramString1, paramString2).apply();
  }

  /**
   * Merges received attribution into the given map and caches it, or reports a failure.
   */
  static final class AttributionCallback
    implements aa.Listener
  {
    /**
     * onSuccess puts into this map, so it must be modifiable; an immutable map would make put
     * throw.
     */
    private Map attributionData;
    /**
     * Once the context is collected, get() returns null and caching is skipped.
     */
    private WeakReference contextRef;
  
    AttributionCallback(Map paramMap, WeakReference paramWeakReference)
    {
      this.attributionData = paramMap;
      this.contextRef = paramWeakReference;
    }
  
    @Override
    public final void onFailure(String paramString)
    {
      cacheDeepLinkAttribution(this.attributionData);
      // With no listener set, the failure is dropped.
      if (attributionListener != null)
      {
        AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + String.valueOf(paramString));
        attributionListener.onAttributionFailure(paramString);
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
      // Example: existing {a=1, b=2} plus incoming {b=3, c=4} is cached and forwarded as {a=1,
      // b=3, c=4}.
      cacheDeepLinkAttribution(this.attributionData);
      notifyListener(this.attributionData);
    }
  
    /* Stores the attribution data as JSON while the context is still alive. */
    private void cacheDeepLinkAttribution(Map<String, String> paramMap)
    {
      if (this.contextRef.get() != null)
      {
        String json = new JSONObject(paramMap).toString();
        saveToPreferences((Context)this.contextRef.get(), "deeplinkAttribution", json);
      }
    }
  }
}
