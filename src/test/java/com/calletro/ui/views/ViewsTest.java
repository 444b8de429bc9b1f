/*
 * Checks two views. AnimatedImageView starts its animation when its drawable comes from XML
 * attributes. ChildPagerAdapter turns a ViewPager's own child views into pages, skipping the title
 * strip, and titles each page with the text stored in its fragment_title_tag tag.
 */
package com.calletro.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.pager.ChildPagerAdapter;
import app.resources4.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void animatedImageViewStartsTheAnimationFromXml() {
        // The drawable comes from the src attribute, and after construction it is an
        // AnimationDrawable that is already running.
        AnimatedImageView view = new AnimatedImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/image_loading").build());
        assertTrue(((AnimationDrawable) view.getDrawable()).isRunning());
    }

    @Test
    public void childPagerAdapterPagesTheChildrenAfterTheTitleStrip() {
        ViewPager pager = new ViewPager(activity);
        PagerTitleStrip strip = new PagerTitleStrip(activity);
        // The strip is child 0, so page i is child i+1; for example, page 1 ("Sport") is child 2.
        pager.addView(strip, new ViewPager.LayoutParams());
        for (String title : new String[]{"News", "Sport"}) {
            TextView page = new TextView(activity);
            page.setTag(ViewIds.fragment_title_tag, title);
            pager.addView(page);
        }
        activity.setContentView(pager);
        // The adapter is built after the children are attached, and it counts only the two tagged
        // pages, not the strip.
        ChildPagerAdapter adapter = new ChildPagerAdapter(pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);

        assertEquals(2, adapter.getCount());
        // The offscreen limit is 2 rather than the ViewPager default of 1, matching the two pages.
        assertEquals(2, pager.getOffscreenPageLimit());
        // instantiateItem returns the existing child view for the page rather than creating a new
        // one.
        assertEquals(pager.getChildAt(2), adapter.instantiateItem(pager, 1));
        assertEquals("News", adapter.getPageTitle(0));
        // After setCurrentItem(1), the strip's middle text view shows the current page's title.
        assertEquals("Sport", ((TextView) strip.getChildAt(1)).getText().toString());
    }
}
