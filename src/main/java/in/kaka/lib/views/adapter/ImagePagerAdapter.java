/*
 * Pages a list of image URLs. Each page is an ImageView built in code, added to the pager and
 * filled by Glide with a center-cropped image, and that view is also the page key.
 */
package in.kaka.lib.views.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The image pager adapter
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;


    public ImagePagerAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.imageUrls = imgUrls;
    }

    @Override
    public int getCount() {
        // A null URL list gives an empty pager.
        return imageUrls == null? 0:imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(createLayoutParams());
        container.addView(imageView);
        Glide.with(context)
                .load(imageUrls.get(position))
                .centerCrop()
                .into(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Gives each page ViewPager's own layout params type.
     */
    private android.view.ViewGroup.LayoutParams createLayoutParams() {
        return new ViewPager.LayoutParams();
    }
}
