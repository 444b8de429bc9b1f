/*
 * Turns configured class names into ReactPackage instances by reflection: names are trimmed and
 * de-duplicated, each is loaded and created through its no-argument constructor, and any that fail
 * are dropped from the result.
 */
package com.calletro.reactnative.utils;

import android.util.Log;

import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackagesExtractor {
    public final String TAG = PackagesExtractor.class.getSimpleName();

    public final Set<String> trimNames(List<String> packageClassNames) {
        // The HashSet removes duplicates after trimming, so " a.B" and "a.B " give one instance,
        // and the package order does not follow the input list; a null list throws
        // NullPointerException.
        Set<String> trimmed = new HashSet<>();
        for(String className : packageClassNames) {
            trimmed.add(className.trim());
        }
        return trimmed;
    }

    public ReactPackage getReactPackageForName(String className) {
        ReactPackage pkg = null;
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
            // Any failure, such as an unknown class, a class that is not a ReactPackage, or one
            // without an accessible no-argument constructor, is logged and yields null.
            pkg = (ReactPackage) cls.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "Could not instantiate ReactPackage for class name");
        }
        return pkg;
    }

    public List<ReactPackage> getReactPackagesForNames(List<String> packageClassNames) {
        List<ReactPackage> packages = new ArrayList<>();

        Set<String> trimmedNames = trimNames(packageClassNames);

        for(String packageClassName : trimmedNames) {
            ReactPackage pkg = getReactPackageForName(packageClassName);
            if(pkg != null) {
                packages.add(pkg);
            }
        }
        return packages;
    }
}
