/*
 * Shows TrainingAreaFragment as the default page of the fragment host when the launching intent
 * names no fragment.
 */
package in.kaka.lib.activities;

import in.kaka.lib.fragments.TrainingAreaFragment;
import in.kaka.lib.fragments.base.BaseFragment;

/**
 * 训练区域列表
 */
public class TrainingAreaListActivity extends FragmentControlActivity {
    @Override
    protected Class<? extends BaseFragment> getFragmentClass() {
        return TrainingAreaFragment.class;
    }
}
