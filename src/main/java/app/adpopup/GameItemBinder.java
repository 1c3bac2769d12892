/*
 * Copies a BeanGame's fields into caller-supplied row views, checking each view's type before use.
 * All entries except bindTags funnel into the thirteen-argument bind, and every tag row is rebuilt
 * from scratch by bindTagRow. Title and subtitle work is handed to GameTitleBinder and images to
 * ImageLoader.
 */
package app.adpopup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;

import java.util.List;

import image.ImageLoader;

/**
 * Fills the views of a game row: icon, title, brief, tag row, size, discount and game tag image.
 * A view passed as null is left alone, and so is the recommend mark, which the layout decides. Tag size is 10sp; with tagRecycler the tags
 * go into one scrolling row of the given style.
 */
public class GameItemBinder {

    /**
     * Passed to AppUtils for both plain tags and the scrolling row, so one change resizes both.
     */
    private static final int TAG_SIZE = 10;

    public static void bind(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                            View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                            View ivTuijian, View ivTag) {
        // Shorthand: plain tag views (tagRecycler false) with tag style 0.
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, false, 0);
    }

    public static void bind(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                            View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                            View ivTuijian, View ivTag, boolean tagRecycler) {
        // Keeps the caller's tagRecycler choice but fixes tag style at 0.
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, tagRecycler, 0);
    }

    public static void bind(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                            View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                            View ivTuijian, View ivTag, boolean tagRecycler, int tagStyle) {
        // A null context or game leaves every view as it was, including stale content from a
        // recycled row.
        if (context == null || game == null) {
            return;
        }
        // instanceof doubles as the null check: a null or wrongly typed view is skipped without
        // error.
        if (ivGameIcon instanceof ImageView) {
            ImageLoader.load(context, game.getTitlepic(), (ImageView) ivGameIcon);
        }
        if (tvTitle instanceof TextView) {
            // ivIconTag is passed on as the subtitle slot; GameTitleBinder decides whether it
            // shows.
            GameTitleBinder.bindTitle((TextView) tvTitle, ivIconTag, game);
        }
        if (tvBriefContent instanceof TextView) {
            ((TextView) tvBriefContent).setText(game.getYxftitle());
        }
        if (layoutTag instanceof ViewGroup) {
            // The tag row is rebuilt on every bind, so a reused row never keeps tags from the
            // previous game.
            bindTagRow(context, game.getAppTag(), (ViewGroup) layoutTag, tagRecycler, tagStyle);
        }
        if (tvOtherInfo instanceof TextView) {
            ((TextView) tvOtherInfo).setText(game.getSizeA());
        }
        if (tvDiscount instanceof TextView) {
            String discount = game.getDiscount();
            // INVISIBLE rather than GONE keeps the discount's space, so neighbouring views do not
            // shift between rows with and without a discount.
            tvDiscount.setVisibility(TextUtils.isEmpty(discount) ? View.INVISIBLE : View.VISIBLE);
            ((TextView) tvDiscount).setText(discount);
        }
        if (ivTag instanceof ImageView) {
            if (TextUtils.isEmpty(game.getGameTag())) {
                // The game tag image is likewise hidden with INVISIBLE when there is no tag URL,
                // and loaded only when one is present.
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(context, game.getGameTag(), (ImageView) ivTag);
            }
        }
    }

    /**
     * Forwards unchanged to the full bind; like the other named variants below it adds no
     * behaviour of its own.
     */
    public static void bindRanked(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                                  View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                                  View ivTuijian, View ivTag, boolean tagRecycler, int tagStyle) {
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, tagRecycler, tagStyle);
    }

    public static void bindGame(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                                View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                                View ivTuijian, View ivTag) {
        // Forwards to the eleven-argument bind, so tags render as plain views with style 0.
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag);
    }

    public static void bindGame(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                                View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                                View ivTuijian, View ivTag, boolean tagRecycler, int tagStyle) {
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, tagRecycler, tagStyle);
    }

    public static void bindGameWithOptions(Context context, BeanGame game, View ivGameIcon, View tvTitle,
                                           View ivIconTag, View tvBriefContent, View layoutTag, View tvOtherInfo,
                                           View tvDiscount, View ivTuijian, View ivTag, boolean tagRecycler,
                                           int tagStyle) {
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, tagRecycler, tagStyle);
    }

    public static void bindGameItem(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                                    View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                                    View ivTuijian, View ivTag) {
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag);
    }

    public static void bindVideoGameItem(Context context, BeanGame game, View ivGameIcon, View tvTitle,
                                         View ivIconTag, View tvBriefContent, View layoutTag, View tvOtherInfo,
                                         View tvDiscount, View ivTuijian, View ivTag, boolean tagRecycler) {
        // Video rows keep the tagRecycler choice but always use tag style 0.
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, tagRecycler, 0);
    }

    public static void bindGameInfo(Context context, BeanGame game, View ivGameIcon, View tvTitle, View ivIconTag,
                                    View tvBriefContent, View layoutTag, View tvOtherInfo, View tvDiscount,
                                    View ivTuijian, View ivTag) {
        bind(context, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag);
    }

    /** Fills only the tag row, the size and the extra line (total downloads). */
    public static void bindTags(Context context, BeanGame game, View layoutTag, View tvOtherInfo, View tvExtra) {
        // Same null guard as bind; only the three given views are touched, and tags always render
        // as plain views with style 0.
        if (context == null || game == null) {
            return;
        }
        if (layoutTag instanceof ViewGroup) {
            bindTagRow(context, game.getAppTag(), (ViewGroup) layoutTag, false, 0);
        }
        if (tvOtherInfo instanceof TextView) {
            ((TextView) tvOtherInfo).setText(game.getSizeA());
        }
        // The total download value is set as text directly, without formatting.
        if (tvExtra instanceof TextView) {
            ((TextView) tvExtra).setText(game.getTotaldown());
        }
    }

    private static void bindTagRow(Context context, List<BeanGame.AppTagBean> tags, ViewGroup layoutTag,
                                   boolean tagRecycler, int tagStyle) {
        // Cleared before the empty check, so a game without tags leaves an empty row instead of
        // the previous game's tags.
        layoutTag.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // The scrolling row needs an Activity; with any other Context the call falls through to
        // plain views even when tagRecycler is true.
        if (tagRecycler && context instanceof Activity) {
            // The recycler view holds every tag and is the row's only child.
            layoutTag.addView(AppUtils.createTagRecyclerView((Activity) context, tags, TAG_SIZE, tagStyle));
            return;
        }
        for (BeanGame.AppTagBean tag : tags) {
            // One text view per tag, added in list order.
            layoutTag.addView(AppUtils.createTagTextView(context, tag, TAG_SIZE));
        }
    }
}
