/*
 * Forwards each page selection in the teacher's photo pager to
 * TeacherDetailFragment.updateIndexText, so the position label stays in step with the pager.
 */
package in.kaka.lib.fragments;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TeacherDetailFragment detail;

    PageChangeListener(TeacherDetailFragment detail) {
        this.detail = detail;
    }


    @Override
    public void onPageSelected(int position) {
        detail.updateIndexText(position);
    }
}
