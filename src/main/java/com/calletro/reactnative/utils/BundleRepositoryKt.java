package com.calletro.reactnative.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleRepositoryKt {
  /**
   * Wraps url in a new StringRequest that hands the response to success, a failure to error.
   */
  public static final StringRequest request(String url, Function1<? super String, Unit> success, Function1<? super Exception, Unit> error) {
    return new StringRequest(url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        success.invoke(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        error.invoke(volleyError);
      }
    });
  }
}
