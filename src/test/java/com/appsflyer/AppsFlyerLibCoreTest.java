/*
 * Runs AttributionCallback under Robolectric with this test as the static listener, recording
 * every map or message it receives. Each test builds a callback over {a=1, b=2} and checks both
 * what was forwarded and the JSON cached in preferences.
 */
package com.appsflyer;

import static org.junit.Assert.*;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerLibCoreTest
  implements AttributionListener
{
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Holds forwarded maps and failure strings in arrival order.
   */
  private final List<Object> got = new ArrayList<>();

  public void onAttribution(Map<String, String> paramMap)
  {
    got.add(paramMap);
  }

  public void onAttributionFailure(String paramString)
  {
    got.add(paramString);
  }

  /**
   * Sets the static listener on every call, so a later call undoes an earlier null set; the
   * HashMap copy is needed because onSuccess puts into it and Map.of results are immutable.
   */
  private AppsFlyerLibCore.AttributionCallback callback(Context paramContext)
  {
    AppsFlyerLibCore.attributionListener = this;
    return new AppsFlyerLibCore.AttributionCallback(new HashMap<>(Map.of("a", "1", "b", "2")), new WeakReference<>(paramContext));
  }

  private String cached()
  {
    return context.getSharedPreferences("com.appsflyer", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
  }

  @Test
  public void mergesCachesAndForwards()
  {
    callback(context).onSuccess(Map.of("b", "3", "c", "4"));
    assertEquals(List.of(Map.of("a", "1", "b", "3", "c", "4")), got);
    assertEquals("{\"a\":\"1\",\"b\":\"3\",\"c\":\"4\"}", cached());
  }

  @Test
  public void forwardsWithoutCachingWhenContextIsGone()
  {
    // A WeakReference to null returns null from get(), the same path as a collected context.
    callback(null).onSuccess(Map.of("c", "4"));
    assertEquals(List.of(Map.of("a", "1", "b", "2", "c", "4")), got);
    // Relies on preferences holding no earlier value for the key in this test.
    assertNull(cached());
  }

  @Test
  public void failureIsCachedWithOrWithoutListener()
  {
    var callback = callback(context);
    AppsFlyerLibCore.attributionListener = null;
    // With the listener cleared, nothing is recorded, yet the unmerged map is still cached.
    callback.onFailure("timeout");
    assertEquals("{\"a\":\"1\",\"b\":\"2\"}", cached());
    // A fresh callback restores the listener, so only this second failure reaches got.
    callback(context).onFailure("timeout");
    assertEquals(List.of("timeout"), got);
  }
}
