/*
 * A full-screen black pager for a List of ImageItem passed as the extra "images", opening at
 * "position" and reading a "local" flag. Each page is an ImageView filled by Glide from getImgUrl,
 * and tapping a page finishes the screen. After the content is set, onCreate locks the screen to
 * portrait through setRotationLocked.
 */
package com.a3733.gamebox.ui.etc.photo;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewer3Activity extends BasicActivity {

    public List<ImageItem> images = new ArrayList<>();
    public int position;
    public boolean isLocal;
    public ViewPager viewPager;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("images");
        // Any List implementation is accepted. A missing or non-List extra leaves the empty
        // default, giving zero pages.
        if (extra instanceof List) {
            images = (List<ImageItem>) extra;
        }
        position = getIntent().getIntExtra("position", 0);
        isLocal = getIntent().getBooleanExtra("local", false);

        viewPager = new ViewPager(this);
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
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Loads whatever getImgUrl returns into the new page. Glide fetches
                // asynchronously, so the page can appear before its picture does.
                Glide.with(PhotoViewer3Activity.this).load(images.get(pos).getImgUrl()).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
        // Position 0 is already the first page. A position of 4 with 2 images, or a negative one,
        // is ignored and page 0 shows.
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position);
        }
        setRotationLocked(true);
    }

    /**
     * true asks for fixed portrait, false lets the device sensor pick the orientation.
     */
    public void setRotationLocked(boolean locked) {
        setRequestedOrientation(locked ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
