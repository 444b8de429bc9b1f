/*
 * Builds a plain FrameLayout for each instance JavaScript creates under the registered name, with
 * focus blocked below it, so every child React adds inherits the block.
 */
package com.calletro.ui.dranenix.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

/**
 * Makes the view that JavaScript wraps around children that must not take focus: none of them can.
 */
public class ChildrenFocusDeactivatorManager extends ViewManager<FrameLayout, ReactShadowNode> {

    public ChildrenFocusDeactivatorManager(ReactApplicationContext reactContext) {
    }

    @Override
    public String getName() {
        // JavaScript finds the view by this exact name; renaming it breaks that lookup.
        return "ChildrenFocusDeactivator";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        FrameLayout view = new FrameLayout(reactContext);
        // The block covers descendants only, including ones added later, while the layout itself
        // keeps its own focusability.
        view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return view;
    }
}
