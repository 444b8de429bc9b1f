/*
 * Presents the child views already inside a ViewPager as its pages instead of building pages on
 * demand. Positions are shifted by headerCount to skip a leading title strip. instantiateItem
 * hands back the existing child, and destroyItem removes nothing, so the children stay in place.
 */
package app.resources.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import app.resources4.ViewIds;

public class ChildPagerAdapter extends PagerAdapter {
    // 1 when the pager's first child is a title strip, which is not a page
    public final int headerCount;
    public ViewPager viewPager;

    public ChildPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.headerCount = viewPager.getChildAt(0) instanceof PagerTitleStrip ? 1 : 0;
        // Computed once, here: the limit equals the page count at construction, so every one of
        // those pages falls inside the offscreen range.
        this.viewPager.setOffscreenPageLimit(this.viewPager.getChildCount() - this.headerCount);
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return this.viewPager.getChildCount() - this.headerCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no tag under this key gets a null title; a tag that is not a CharSequence
        // makes this cast throw ClassCastException.
        return (CharSequence) this.viewPager.getChildAt(this.headerCount + position).getTag(ViewIds.fragment_title_tag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.getChildAt(this.headerCount + position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
