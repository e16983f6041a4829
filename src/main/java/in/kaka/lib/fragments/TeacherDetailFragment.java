/*
 * Shows a teacher's profile once the parent class has loaded teacherTrainInfo and calls
 * showTeacherTrainInfo. That hook reveals the share action, fills a photo pager and its page
 * label, binds the profile fields and plan lines, and requests the first page of evaluations.
 * EvaluateCallback then adds up to three of them through addEvaluationView. Sharing is lazy: share
 * first fetches content through ShareContentRequest, and ShareCallback stores shareService and
 * calls share again to open the panel. The more-evaluations link opens AssessmentListFragment for
 * this teacher, and the pager listener registered in setupPager is removed on detach.
 */
package in.kaka.lib.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.socialize.controller.UMSocialService;

import de.hdodenhof.circleimageview.CircleImageView;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.models.ShareContentInfo;
import in.kaka.lib.network.request.AssessmentRequest;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.views.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailFragment extends TeacherTrainFragment {
    private ViewPager viewPager;
    private TextView indexText;
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView statusText;
    private TextView ageText;
    private TextView experienceText;
    private TextView addressText;
    private TextView totalTrainerText;
    private TextView currentTrainerText;
    private TextView totalEvaluateText;
    /**
     * Package-visible, as is evaluateLayout, so EvaluateCallback can hide both when no evaluations
     * come back.
     */
    TextView moreEvaluateButton;
    ViewGroup evaluateLayout;
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * Null until ShareCallback prepares it; share uses that null to decide between fetching
     * content and opening the share panel.
     */
    UMSocialService shareService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(in.kaka.lib.AppRes.Layout.teacher_detail_main, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = findView(in.kaka.lib.AppRes.Id.viewpager);
        indexText = findView(in.kaka.lib.AppRes.Id.txtIndexPosition);
        avatarView = findView(in.kaka.lib.AppRes.Id.imageView);
        nameText = findView(in.kaka.lib.AppRes.Id.txtName);
        statusText = findView(in.kaka.lib.AppRes.Id.txtStatus);
        ageText = findView(in.kaka.lib.AppRes.Id.txtAge);
        experienceText = findView(in.kaka.lib.AppRes.Id.txtExperience);
        addressText = findView(in.kaka.lib.AppRes.Id.txtAddress);
        totalTrainerText = findView(in.kaka.lib.AppRes.Id.txtTotalTrainer);
        currentTrainerText = findView(in.kaka.lib.AppRes.Id.txtCurrentTrainer);
        totalEvaluateText = findView(in.kaka.lib.AppRes.Id.txtTotalEvaluate);
        moreEvaluateButton = findView(in.kaka.lib.AppRes.Id.txtMoreEvaluate);
        evaluateLayout = findView(in.kaka.lib.AppRes.Id.evaluateLLayout);
        // In the teacher app the submit button is hidden; initEvents still registers a click for
        // it.
        if (BaseApplication.getInstance().isTeacherApp()) {
            ((View) findView(in.kaka.lib.AppRes.Id.btn_submit)).setVisibility(View.GONE);
        }
        // The right-hand share action stays hidden until showTeacherTrainInfo has a teacher to
        // share.
        hideRightView();
    }

    @Override
    protected void initEvents() {
        moreEvaluateButton.setOnClickListener(this);
        registerClickById(in.kaka.lib.AppRes.Id.btn_submit);
        registerClickById(in.kaka.lib.AppRes.Id.txtPriceDetail);
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The first tap may only start a network fetch; the panel opens when ShareCallback calls
        // share again.
        share();
    }

    @Override
    protected void showTeacherTrainInfo() {
        showRightView();
        setupPager();
        bindTeacher();
        // Evaluations are requested last, using the user id of the teacher just bound.
        loadEvaluations();
    }

    private void bindTeacher() {
        Glide.with(getActivity()).load(teacherTrainInfo.getHeadShowUrl()).into(avatarView);
        nameText.setText(teacherTrainInfo.getNickname());
        String ageStr = getString(in.kaka.lib.AppRes.StringResources.age_format, teacherTrainInfo.getAge());
        ageText.setText(ageStr);
        String experience = getString(in.kaka.lib.AppRes.StringResources.experience_format, teacherTrainInfo.getWorkAge());
        experienceText.setText(experience);
        addressText.setText(teacherTrainInfo.getWorkPlace());
        // Both counts use enroll_person_format: the total comes from getStudentCount and the
        // current one from getTradeCount.
        totalTrainerText.setText(getString(in.kaka.lib.AppRes.StringResources.enroll_person_format, teacherTrainInfo.getStudentCount()));
        currentTrainerText.setText(getString(in.kaka.lib.AppRes.StringResources.enroll_person_format, teacherTrainInfo.getTradeCount()));
        totalEvaluateText.setText(getString(in.kaka.lib.AppRes.StringResources.score_format, teacherTrainInfo.getScore()));
        // isGender true selects the male icon and false the female one, drawn to the left of the
        // status text.
        if (teacherTrainInfo.isGender()) {
            statusText.setCompoundDrawablesWithIntrinsicBounds(in.kaka.lib.AppRes.Drawable.male_pure_icon, 0, 0, 0);
        } else {
            statusText.setCompoundDrawablesWithIntrinsicBounds(in.kaka.lib.AppRes.Drawable.female_pure_icon, 0, 0, 0);
        }
        if (teacherTrainInfo.isApprove()) {
            statusText.setText(in.kaka.lib.AppRes.StringResources.approved);
        } else {
            statusText.setText(in.kaka.lib.AppRes.StringResources.approve_not_yet);
        }
        bindPlans();
    }

    private void bindPlans() {
        TextView plan1Text = findView(in.kaka.lib.AppRes.Id.txtPlan1);
        TextView plan2Text = findView(in.kaka.lib.AppRes.Id.txtPlan2);
        TextView plan3Text = findView(in.kaka.lib.AppRes.Id.txtPlan3);
        // Each of the three plan lines is hidden when its text is null or empty; a line hidden
        // once is not made visible again by a later bind, because the non-empty branch only sets
        // text.
        if (TextUtils.isEmpty(teacherTrainInfo.getPlan1())) {
            plan1Text.setVisibility(View.GONE);
        } else {
            plan1Text.setText(teacherTrainInfo.getPlan1());
        }
        if (TextUtils.isEmpty(teacherTrainInfo.getPlan2())) {
            plan2Text.setVisibility(View.GONE);
        } else {
            plan2Text.setText(teacherTrainInfo.getPlan2());
        }
        if (TextUtils.isEmpty(teacherTrainInfo.getPlan3())) {
            plan3Text.setVisibility(View.GONE);
        } else {
            plan3Text.setText(teacherTrainInfo.getPlan3());
        }
    }


    private void setupPager() {
        // The listener is kept in a field so onDetach can remove it.
        pageChangeListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        List<String> urls = new ArrayList<>();
        // A null photo list gives an empty pager instead of failing; otherwise each photo
        // contributes its image URL, in order.
        if (teacherTrainInfo.getUserPhotos() != null) {
            for (int i = 0; i < teacherTrainInfo.getUserPhotos().size(); i++) {
                urls.add(teacherTrainInfo.getUserPhotos().get(i).getImgUrl());
            }
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), urls);
        viewPager.setAdapter(adapter);
        // Sets the label for the first page right away: with three photos indicator_format gets 1
        // and 3, and with none it gets 1 and 0.
        updateIndexText(0);
    }

    @Override
    public void onClick(View v) {
        if (moreEvaluateButton == v) {
            Bundle args = new Bundle();
            // The id is put as an int, which is what AssessmentListFragment reads from
            // extra_teacherId; without it that fragment falls back to the logged-in user.
            args.putInt("extra_teacherId", teacherTrainInfo.getUserId());
            startPageWithArgs(AssessmentListFragment.class, args);
        } else if (in.kaka.lib.AppRes.Id.txtPriceDetail == v.getId()) {
            in.kaka.lib.utils.Navigator.openWebPage(getActivity(), "http://www.lessons.example/M/LessonPrice");
        }
    }

    void updateIndexText(int position) {
        // isAdded keeps pager callbacks that arrive after detach from calling getString, which
        // throws when the fragment has no host.
        if (isAdded()) {
            // position is zero-based, so the third of five pages (position 2) is labelled with 3
            // and 5.
            indexText.setText(getString(in.kaka.lib.AppRes.StringResources.indicator_format, position + 1, viewPager.getAdapter().getCount()));
        }
    }

    void addEvaluationView(AssessmentInfo info, int index) {
        // Inflated without a parent, so the item root's layout_ attributes are not applied before
        // addView.
        View view = LayoutInflater.from(getActivity()).inflate(in.kaka.lib.AppRes.Layout.assessment_list_item, null);
        ImageView avatarView = (ImageView) view.findViewById(in.kaka.lib.AppRes.Id.imageView);
        TextView nameText = (TextView) view.findViewById(in.kaka.lib.AppRes.Id.txtName);
        TextView timeText = (TextView) view.findViewById(in.kaka.lib.AppRes.Id.txtTime);
        TextView contentText = (TextView) view.findViewById(in.kaka.lib.AppRes.Id.txtContent);
        RatingBar ratingBar = (RatingBar) view.findViewById(in.kaka.lib.AppRes.Id.ratingBar);
        ratingBar.setRating(info.getScore());
        nameText.setText(info.getNickname());
        timeText.setText(info.getCreateDate());
        contentText.setText(info.getContent());
        Glide.with(this).load(info.getHeadShow()).dontAnimate().into(avatarView);
        // Only the first evaluation row gets the top-and-bottom border background; later rows keep
        // the item layout's own.
        if (index == 0) {
            ViewUtils.setBackgroundCompat(view, getResources().getDrawable(in.kaka.lib.AppRes.Drawable.bg_top_bottom_border));
        }
        evaluateLayout.addView(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the listener from setupPager so the pager stops calling back into this
        // fragment after detach.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    private void loadEvaluations() {
        // Asks for page 0 of this teacher's evaluations; the id is turned into a String here,
        // while the more link passes it as an int.
        in.kaka.lib.network.RequestManager.addRequest(new AssessmentRequest(String.valueOf(teacherTrainInfo.getUserId()), 0, new EvaluateCallback(this, AssessmentInfo.class)));
    }

    private void loadShareContent() {
        in.kaka.lib.network.RequestManager.addRequest(new ShareContentRequest(this, in.kaka.lib.network.ApiUrls.shareTeacherInfo, new ShareCallback(this, ShareContentInfo.class)));
    }

    final void share() {
        // Once shareService is set, later taps open the panel without another request; a failed
        // fetch leaves it null, so the next tap fetches again.
        if (shareService == null) {
            loadShareContent();
        } else {
            shareService.openShare(getActivity(), false);
        }
    }
}
