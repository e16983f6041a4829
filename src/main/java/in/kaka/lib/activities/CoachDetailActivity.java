/*
 * Shows TeacherDetailFragment as the default page of the fragment host when the launching intent
 * names no fragment.
 */
package in.kaka.lib.activities;

import in.kaka.lib.fragments.TeacherDetailFragment;
import in.kaka.lib.fragments.base.BaseFragment;

/**
 * 教练详情页面
 */
public class CoachDetailActivity extends FragmentControlActivity {

    @Override
    protected Class<? extends BaseFragment> getFragmentClass() {
        return TeacherDetailFragment.class;
    }

}
