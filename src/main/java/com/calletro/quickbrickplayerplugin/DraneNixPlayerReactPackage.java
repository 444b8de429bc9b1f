/*
 * Registers the player's React Native view managers and no native modules; createViewManagers
 * hands the React context to a replaceable ViewManagerRepository and returns the list it builds.
 */
package com.calletro.quickbrickplayerplugin;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * React package exposing the player's view managers.
 */
public final class DraneNixPlayerReactPackage implements ReactPackage {

    /**
     * Public and replaceable through setRepository; whichever repository is set when React calls
     * createViewManagers decides the managers built.
     */
    public ViewManagerRepository repository = new ViewManagerRepository();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return CollectionsKt.emptyList();
    }

    @Override
    public List<ViewManager<View, ReactShadowNode<?>>> createViewManagers(ReactApplicationContext reactContext) {
        // The repository returns raw ViewManagers, so the cast goes through a raw List to reach
        // the generic type ReactPackage requires.
        return (List<ViewManager<View, ReactShadowNode<?>>>) (List) repository.getViewManagers(reactContext);
    }

    public final ViewManagerRepository getRepository() {
        return repository;
    }

    public final void setRepository(ViewManagerRepository repository) {
        this.repository = repository;
    }
}
