package com.calletro.quickbrickplayerplugin;

import com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ViewManagerRepository {

    public List<ViewManager> viewManagers = new ArrayList<>();

    public List<ViewManager> getViewManagers(ReactApplicationContext context) {
        // Appends on every call to a list that is kept, so a second call returns two managers.
        viewManagers.add(new DraneNixDefaultPlayerManager(context));
        return viewManagers;
    }

}
