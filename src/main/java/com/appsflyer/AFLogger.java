/*
 * Sends debug text to Android's log under a fixed tag.
 */
package com.appsflyer;

import android.util.Log;

public final class AFLogger
{
  public static void afDebugLog(String paramString)
  {
    Log.d("AppsFlyer", paramString);
  }
}
