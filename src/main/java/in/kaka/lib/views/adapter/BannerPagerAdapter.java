/*
 * Pages banner images in a ViewPager. Each page inflates the banner layout, loads the image URL
 * with Glide and opens the banner's link as a web page when tapped. The adapter is the click
 * listener for every page and finds the banner from the position stored as the tag.
 */
package in.kaka.lib.views.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.utils.NumberParser;
import in.kaka.lib.models.ActivityBannerInfo;

import java.util.List;

/**
 * The image pager adapter
 */
public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private List<ActivityBannerInfo> banners;
    private Context context;
    public BannerPagerAdapter(Context context, List<ActivityBannerInfo> banners) {
        this.context = context;
        this.banners = banners;
    }


    @Override
    public int getCount() {
        // A null list shows no pages.
        return banners == null?0:banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(AppRes.Layout.banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(AppRes.Id.imageView);

        View layout = view.findViewById(AppRes.Id.bannerLayout);
        // The position is kept as the tag so the one shared onClick can tell pages apart.
        layout.setTag(position);
        layout.setOnClickListener(this);
        container.addView(view);

        Glide.with(context)
                .load(banners.get(position).getImgUrl())
                .asBitmap()
                .centerCrop()
                .placeholder(AppRes.Drawable.bg_default_teacher_detail)
                .into(imageView);
        // The returned view is the page key, matched by identity in isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        int position = NumberParser.parseIntSafe(v.getTag());
        // A tag that parseIntSafe turns into -1 gives no position, and such clicks are ignored.
        if(position!=-1)
            Navigator.openWebPage(BaseApplication.getInstance(),banners.get(position).getLink());
    }
}
