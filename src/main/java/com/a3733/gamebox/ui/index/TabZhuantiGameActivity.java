/*
 * Opens one topic and lists its games under a header that shows a picture, a title and a subtitle.
 * start passes the topic info through the intent, and also a SharedElement when one is given, in
 * which case the activity launches with a scene transition on the header picture. onCreate then
 * shows that picture at once and waits for the enter transition to end before loading content;
 * without a SharedElement it loads straight away. loadContent pages the topic's games into the
 * adapter and fills the header from the first page. headerPicLoaded makes the header picture load
 * once, whichever path asks first.
 */
package com.a3733.gamebox.ui.index;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

import image.ImageLoader;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.DensityUtil;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.IndexAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;

import imageengine.CacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.io.Serializable;
import java.util.List;

public class TabZhuantiGameActivity extends BaseRecyclerActivity {

    public IndexAdapter adapter;

    @BindView(R.id.layoutRoot)
    View layoutRoot;
    @BindView(R.id.ivHeaderPic)
    ImageView ivHeaderPic;
    @BindView(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tvHeaderSubTitle)
    TextView tvHeaderSubTitle;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vHeaderShadow)
    View vHeaderShadow;
    @BindView(R.id.lineHeader)
    View lineHeader;

    /**
     * Read from the intent in initData. Its id selects the topic in every content request.
     */
    public BeanZhuanti.InfoBean info;
    public SharedElement ele;
    /**
     * Set before the Glide request starts, so a second call does nothing, for example the page-1
     * call after the shared-element picture.
     */
    public boolean headerPicLoaded;

    /**
     * With ele, view is the shared view and is paired with the transition name from ele. Without
     * ele, the activity opens with no scene transition.
     */
    public static void start(Activity activity, BeanZhuanti.InfoBean bean, View view, SharedElement ele) {
        Intent intent = new Intent(activity, TabZhuantiGameActivity.class);
        intent.putExtra("item", bean);
        if (ele != null) {
            intent.putExtra("shared_element", ele);
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view,
                    SharedElement.getTransitionName(ele)).toBundle();
            ContextCompat.startActivity(activity, intent, options);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanti_game;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be absent. In that case ele stays null and onCreate takes the
            // direct-load path.
            info = (BeanZhuanti.InfoBean) intent.getSerializableExtra("item");
            ele = (SharedElement) intent.getSerializableExtra("shared_element");
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.preemptive_recommendation);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyToolbarInset();
        adapter = new IndexAdapter(activity);
        adapter.setIsZhuanti();
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);
        lineHeader.setVisibility(View.GONE);

        if (ele != null) {
            Transition transition = new ChangeBounds();
            transition.setDuration(300);
            // Only TOP_BG gives ivHeaderPic the matching name and starts the picture from the
            // passed URL. Other names still wait for the transition before loading.
            switch (SharedElement.getTransitionName(ele)) {
                case SharedElement.TOP_BG:
                    ViewCompat.setTransitionName(ivHeaderPic, SharedElement.getTransitionName(ele));
                    loadHeaderPicture(SharedElement.getImageUrl(ele));
                    break;
            }
            // Content is loaded once the shared element transition has finished
            transition.addListener(createTransitionListener());
            getWindow().setSharedElementEnterTransition(transition);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Setting the inherited flag before delegating makes it true already while the
        // superclass's onPostCreate runs.
        postCreated = true;
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onBackPressed() {
        // Skip the return transition when the header is scrolled away
        if (recyclerView.firstVisiblePosition() != 0) {
            ViewCompat.setTransitionName(ivHeaderPic, "");
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadContent(page);
    }

    @Override
    public void onLoadMore() {
        loadContent(page);
    }

    public final void loadContent(int page) {
        ApiManager.getInstance().getZhuantiContent(info.getId(), page, activity, new ApiCallback<JBeanZhuantiContent>() {
            @Override
            public void onOk(JBeanZhuantiContent jbean) {
                // Views are null-checked because the response may arrive after the bindings have
                // been cleared.
                if (lineHeader != null) {
                    lineHeader.setVisibility(View.VISIBLE);
                }

                if (page == 1) {
                    // This local info shadows the field, so the info from the intent is not
                    // replaced by the response.
                    BeanZhuanti.InfoBean info = jbean.getData().getInfo();
                    // On the shared-element path this call does nothing, since the passed picture
                    // has already set headerPicLoaded.
                    loadHeaderPicture(info.getTitlepic());
                    if (tvHeaderTitle != null) {
                        tvHeaderTitle.setText(info.getTitle());
                    }
                    if (tvHeaderSubTitle != null) {
                        tvHeaderSubTitle.setText(info.getSubjectDesc());
                    }
                }

                List<BeanGame> list = jbean.getData().getGames();
                // Page 1 replaces the rows and later pages append. An empty list ends paging.
                adapter.addItems(list, page == 1);
                TabZhuantiGameActivity.this.page ++;

                recyclerView.onOk(list.size() > 0, jbean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

        });
    }

    public final void loadHeaderPicture(String url) {
        if (ivHeaderPic == null) {
            return;
        }

        if (!headerPicLoaded) {
            headerPicLoaded = true;
            // Loads a center-cropped bitmap with the default disk cache strategy. The listener
            // sees the bitmap before it is set on the view.
            RequestOptions imageOptions = new RequestOptions().centerCrop().diskCacheStrategy(CacheStrategy.DEFAULT);
            Glide.with(activity).asBitmap().load(ImageLoader.buildUrl(url)).apply(imageOptions)
                    .listener(createHeaderPicListener()).into(ivHeaderPic);
        }
    }

    public final void applyToolbarInset() {
        if (translucentStatusBar) {
            // Example: a 72 px status bar grows a 168 px toolbar to 240 px and pads its content
            // down by 72 px, so the title sits below the status bar.
            int status = DensityUtil.getStatusBarHeight(getResources());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            lp.height += status;
            toolbar.setLayoutParams(lp);
            toolbar.setPadding(0, status, 0, 0);
        }
    }

    @NonNull
    public final RequestListener<Bitmap> createHeaderPicListener() {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its default failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Takes the muted swatch, falling back to opaque black. Returning false lets Glide
                // put the bitmap into ivHeaderPic.
                Palette.Builder palette = Palette.from(resource);
                int defaultColor = 0xFF000000;
                final int muted = palette.generate().getMutedColor(defaultColor);

                return false;
            }

            // Paints the root with the colour and fades the header shadow from transparent to that
            // colour, top to bottom.
            public final void applyColor(int muted) {
                layoutRoot.setBackgroundColor(muted);

                int[] shadowColors = new int[] {0x00000000, muted };
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
                vHeaderShadow.setBackground(gd);
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final Transition.TransitionListener createTransitionListener() {
        return new Transition.TransitionListener () {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // onRefresh resets page to 1 before loading, so the first response also fills the
                // header text.
                onRefresh();
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }

        };
    }

    /**
     * Serializable so it can travel as an intent extra. It holds the transition name, TOP_BG by
     * default, and the URL of the picture for the header.
     */
    public static class SharedElement implements Serializable {

        public static final String TOP_BG = "top_bg";

        public String transitionName = SharedElement.TOP_BG;
        public String imageUrl;

        public SharedElement(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public static String getImageUrl(SharedElement ele) {
            return ele.imageUrl;
        }

        public static String getTransitionName(SharedElement ele) {
            return ele.transitionName;
        }
    }

}
