/*
 * Supplies the camera pager with one centered white TextView for each entry in TITLES, so both the
 * page count and the titles come from that array. ViewPager adds and removes these views through
 * instantiateItem and destroyItem. isViewFromObject works because the returned key is the view
 * itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.draridor.supervcam.R;

/**
 * The camera's two modes as pages: photo (0) and video (1).
 */
public class CameraPagerAdapter extends PagerAdapter {
    public static final int[] TITLES = {R.string.take_photo, R.string.record_video};
    public final Context context;

    public CameraPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(context);
        // position is below getCount, so it indexes TITLES. setText with an int treats it as a
        // string resource id.
        page.setText(TITLES[position]);
        page.setTextColor(Color.WHITE);
        page.setGravity(Gravity.CENTER);
        // The adapter must add the page to the container itself; ViewPager does not do it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // True only for the same instance, which matches the view that instantiateItem returned.
        return view == object;
    }
}
