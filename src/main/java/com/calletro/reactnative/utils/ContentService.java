/*
 * Declares a suspending Retrofit GET that returns the body at any given URL as a string.
 */
package com.calletro.reactnative.utils;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ContentService {
  @GET
  Object getStringContent(@Url String url, Continuation<? super String> continuation);
}
