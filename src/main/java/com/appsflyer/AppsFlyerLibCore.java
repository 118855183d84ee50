package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore
{
  public static AttributionListener г;

  static void access$8500(Map<String, String> paramMap)
  {
    if (г != null)
    {
      г.onAttribution(paramMap);
    }
  }

  static void access$9000(Context paramContext, String paramString1, String paramString2)
  {
    paramContext.getSharedPreferences("com.appsflyer", 0).edit().putString(paramString1, paramString2).apply();
  }
}
