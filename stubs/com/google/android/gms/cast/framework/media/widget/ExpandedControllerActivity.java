// Stand-in for the Cast framework's ExpandedControllerActivity (no Cast device here): a plain activity the app extends.
package com.google.android.gms.cast.framework.media.widget;

import android.app.Activity;

public class ExpandedControllerActivity extends Activity {
}
