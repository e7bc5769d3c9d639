/*
 * Feeds a ViewPager from a list of ready-made view and title pairs instead of inflating layouts.
 * Each page object returned to the pager is the item's own view, so isViewFromObject can match
 * pages by identity. Titles are read from the same list by position, so the two always line up.
 */
package in.braneren.trainmanandroidapp.trainPnrDetailFunctionality;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class PnrDetailPagerAdapter extends PagerAdapter
{
    public ArrayList<PnrDetailPageItem> items;

    public PnrDetailPagerAdapter(ArrayList<PnrDetailPageItem> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The item's existing view is attached directly, so an item's view can sit in only one
        // container at a time; returning it makes it the page key.
        View view = PnrDetailPageItem.getView(items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The cast assumes the adapter is only given to a ViewPager; any other container type
        // throws ClassCastException here.
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return PnrDetailPageItem.getTitle(items.get(position));
    }

    public static class PnrDetailPageItem
    {
        public View view;
        public String title;

        public PnrDetailPageItem(View view, String title)
        {
            this.view = view;
            this.title = title;
        }

        public static String getTitle(PnrDetailPageItem in)
        {
            return in.title;
        }

        public static View getView(PnrDetailPageItem in)
        {
            return in.view;
        }
    }
}
