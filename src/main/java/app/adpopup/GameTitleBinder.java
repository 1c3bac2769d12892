/*
 * Puts a game's display title and optional subtitle into row views, lays out platform icons read
 * from each BeanPlatform through its Gson form, and changes a ViewPager's page-change time by
 * swapping its private scroller. The bind and bindGameTitle overloads only forward to bindTitle
 * and bindPlatforms.
 */
package app.adpopup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.util.List;

import image.ImageLoader;
import util.DensityUtil;

/**
 * Fills a game's title views: the main title when set (else the plain title) with its subtitle
 * beside it (a tag icon slot there stays hidden); and rows of platform icons.
 */
public class GameTitleBinder {

    public static void bindTitle(TextView tvTitle, View second, BeanGame game) {
        if (game == null) {
            return;
        }
        // Example: mainTitle "A" with subtitle "B" shows A and B; an empty mainTitle shows
        // getTitle() and hides the subtitle even when one is set.
        boolean hasMainTitle = !TextUtils.isEmpty(game.getMainTitle());
        if (tvTitle != null) {
            tvTitle.setText(hasMainTitle ? game.getMainTitle() : game.getTitle());
        }
        if (second instanceof TextView) {
            TextView tvSubTitle = (TextView) second;
            if (hasMainTitle && !TextUtils.isEmpty(game.getSubtitle())) {
                tvSubTitle.setText(game.getSubtitle());
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        } else if (second != null) {
            second.setVisibility(View.GONE);
        }
    }

    public static void bind(TextView tvTitle, View second, BeanGame game) {
        bindTitle(tvTitle, second, game);
    }

    public static void bindGameTitle(TextView tvTitle, View second, BeanGame game) {
        bindTitle(tvTitle, second, game);
    }

    /** One small icon a platform, in the given row. */
    public static void bindPlatforms(Activity activity, ViewGroup container, List<BeanPlatform> platforms) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        // Children are cleared first, so a hidden container never keeps icons from an earlier
        // bind.
        if (activity == null || platforms == null || platforms.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        // Each icon is a 14 dp square followed by a 4 dp gap.
        int size = DensityUtil.dp2px(14.0f);
        for (BeanPlatform platform : platforms) {
            // Reading through Gson's JSON tree takes the serialized "icon" field without calling a
            // getter on BeanPlatform; a platform whose icon is absent or JSON null is skipped, and
            // if all are skipped the container stays visible with no children.
            JsonElement json = gson.toJsonTree(platform);
            JsonElement icon = json.isJsonObject() ? json.getAsJsonObject().get("icon") : null;
            if (icon == null || icon.isJsonNull()) {
                continue;
            }
            ImageView iv = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtil.dp2px(4.0f);
            container.addView(iv, lp);
            ImageLoader.load(activity, icon.getAsString(), iv);
        }
    }

    public static void bind(Activity activity, ViewGroup container, List<BeanPlatform> platforms) {
        bindPlatforms(activity, container, platforms);
    }

    /** Makes a page change of the pager take the given time. */
    public static void setupPager(Context context, View pager, int durationMs) {
        if (!(pager instanceof ViewPager)) {
            return;
        }
        // If the field is missing or cannot be set, the exception is swallowed and the pager keeps
        // its default timing.
        try {
            // Replaces ViewPager's private mScroller by reflection; both startScroll overloads
            // drop the duration they are given and use durationMs, so every scroll the pager
            // starts through its scroller takes that time.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, durationMs);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, durationMs);
                }
            });
        } catch (Exception ignored) {
        }
    }
}
