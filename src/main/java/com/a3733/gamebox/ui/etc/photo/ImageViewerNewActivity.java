/*
 * A full-screen black image pager whose list of images arrives as the serializable extra "images",
 * with the starting page as "position". The two static starters build that intent: one takes a
 * list, the other wraps a single url in a one-item list. onCreate reads the extras, builds a
 * ViewPager in code and loads each page's picture with Glide. Tapping any page closes the screen.
 */
package com.a3733.gamebox.ui.etc.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.photoviewer.PhotoItem;

import com.a3733.gamebox.bean.NewImageBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerNewActivity extends BasicActivity {

    /**
     * Starts as an empty list, so the pager has zero pages when the extra is missing or is not an
     * ArrayList.
     */
    public ArrayList<NewImageBean> images = new ArrayList<>();
    public int position;

    /**
     * A null or empty list returns without starting anything. The list is copied into a new
     * ArrayList so the extra is a Serializable list whatever list type the caller passed.
     */
    public static void start(Activity activity, List<? extends PhotoItem> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, ImageViewerNewActivity.class);
        intent.putExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        activity.startActivity(intent);
        // Zero for both animations, so the viewer appears and leaves the previous screen with no
        // transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * An empty url starts nothing. Otherwise the url becomes the only page, shown at index 0.
     */
    public static void start(Activity activity, View clickView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<NewImageBean> list = new ArrayList<>();
        list.add(new NewImageBean(url));
        start(activity, list, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("images");
        // instanceof is false for null as well, so a missing extra keeps the empty default list.
        if (extra instanceof ArrayList) {
            images = (ArrayList<NewImageBean>) extra;
        }
        position = getIntent().getIntExtra("position", 0);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                NewImageBean bean = images.get(pos);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                String url = bean.getUrl();
                // When the bean has no url but carries a game, the game's title picture is shown
                // instead.
                if (TextUtils.isEmpty(url) && bean.getGame() != null) {
                    url = bean.getGame().getTitlepic();
                }
                Glide.with(ImageViewerNewActivity.this).load(url).into(imageView);
                // The pager expects instantiateItem to add the page view itself. The returned view
                // is the key that isViewFromObject compares by identity and that destroyItem
                // removes.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
        // Out-of-range positions are ignored and the pager stays on page 0. For example, position
        // 5 with 3 images, or any negative position, opens the first image.
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position);
        }
    }
}
