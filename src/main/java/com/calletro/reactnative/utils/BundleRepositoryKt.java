package com.calletro.reactnative.utils;

import g.a.a.c_2;
import g.a.a.f.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleRepositoryKt {
  /**
   * Wraps url in a new b instance and returns it.
   */
  public static final b request(String url, Function1<? super String, Unit> success, Function1<? super Exception, Unit> error) {
    return new b(url, new c_2<String>() {
    }, new g.a.a.b() {});
  }
}
