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
        // Appends on every call to a list that is kept, so a second call returns two managers.
        // The TV player on a television, the phone player elsewhere.
        boolean television = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        viewManagers.add(television ? new com.calletro.quickbrickplayerplugin.react.tv.DraneNixDefaultPlayerManager(context) : new DraneNixDefaultPlayerManager(context));
        return viewManagers;
    }

}
