package com.calletro.testplugins;

/** A plugin class that a test's plugin json names. */
public class GeneralTestPlugin {
}
