/*
 * Serves the guide pages in GuideActivity.pageViews to a ViewPager. Each page object is the View
 * itself, added to the pager in instantiateItem and removed in destroyItem, so isViewFromObject is
 * a plain identity check. No pager state is saved or restored.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageAdapter extends PagerAdapter {

    final GuideActivity guideActivity;

    GuidePageAdapter(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }
	
	@Override
	public void destroyItem(View v, int position, Object object) {
		((ViewPager) v).removeView(guideActivity.pageViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public int getCount() {
		// Reads the list live, so the count follows pageViews as it stands at each call.
		return guideActivity.pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(guideActivity.pageViews.get(position));
		return guideActivity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
