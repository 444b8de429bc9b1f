package com.calletro.quickbrickplayerplugin;

import android.content.res.Configuration;

import com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ViewManagerRepository {

    public List<ViewManager> viewManagers = new ArrayList<>();

    public List<ViewManager> getViewManagers(ReactApplicationContext context) {
        // Each call, such as one for a new React context, replaces the kept manager.
        // The TV player on a television, the phone player elsewhere.
        viewManagers.clear();
        boolean television = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        viewManagers.add(television ? new com.calletro.quickbrickplayerplugin.react.tv.DraneNixDefaultPlayerManager(context) : new DraneNixDefaultPlayerManager(context));
        return viewManagers;
    }

}
