/*
 * Declares the callback interface for attribution success or failure results.
 */
package com.appsflyer.internal;

import java.util.Map;

public final class aa
{
  public interface Listener
  {
    void onFailure(String paramString);

    void onSuccess(Map<String, String> paramMap);
  }
}
