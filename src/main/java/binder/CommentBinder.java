/*
 * Every bind method works on whatever views it is given. The author is found by userOf: from a
 * BeanUser, a BeanComment, or any object with a public getUser(). One SVIP check on that user
 * picks the name colour, the content colour and the SVIP badge. Many public names (setUserInfo,
 * bindUserInfo, setContent, bindCommentContent, the text helpers) forward unchanged to bindUser,
 * bindContent or formatContent. Comment text is plain: no spans are added.
 */
package binder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;

import java.lang.reflect.Method;
import java.util.List;

import cn.luhaoming.libraries.photoviewer.ImageItem;
import image.ImageLoader;
import util.TimeUtils;

/**
 * Fills the views of a comment (or of any item that carries a user): the author's avatar, name
 * and level badges, and the text, picture, time, device and counts of the comment. SVIP authors
 * get a highlighted name and text. A view passed as null is left alone.
 */
public class CommentBinder {

    /**
     * The name and content colours are chosen between by isSvip. The ALT constants serve the Alt
     * getters.
     */
    private static final int COLOR_SVIP_NAME = Color.parseColor("#FF6A00");
    private static final int COLOR_NAME = Color.parseColor("#666666");
    private static final int COLOR_NAME_ALT = Color.parseColor("#999999");
    private static final int COLOR_SVIP_CONTENT = Color.parseColor("#FF6A00");
    private static final int COLOR_CONTENT = Color.parseColor("#333333");
    private static final int COLOR_CONTENT_ALT = Color.parseColor("#333333");

    // Text

    public static SpannableString formatContent(Context context, String content) {
        // Null content becomes an empty string, so setText never receives null.
        return new SpannableString(content == null ? "" : content);
    }

    /**
     * parseContent, parseEmoji, toSpannable and getDisplayStr all return formatContent's result
     * unchanged.
     */
    public static SpannableString parseContent(Context context, String content) {
        return formatContent(context, content);
    }

    public static SpannableString parseEmoji(Context context, String content) {
        return formatContent(context, content);
    }

    public static SpannableString toSpannable(Context context, String content) {
        return formatContent(context, content);
    }

    public static SpannableString getDisplayStr(Context context, String content) {
        return formatContent(context, content);
    }

    // Colours

    private static boolean isSvip(BeanUser user) {
        // A null user counts as non-SVIP, so every colour getter gives the ordinary colour for it.
        return user != null && user.getIsSvip();
    }

    public static int getNicknameColor(Resources res, BeanUser user) {
        return isSvip(user) ? COLOR_SVIP_NAME : COLOR_NAME;
    }

    /** The name colour on a dark background. */
    public static int getNicknameColorAlt(Resources res, BeanUser user) {
        return isSvip(user) ? COLOR_SVIP_NAME : COLOR_NAME_ALT;
    }

    public static int getContentColor(Context context, BeanUser user) {
        return isSvip(user) ? COLOR_SVIP_CONTENT : COLOR_CONTENT;
    }

    /** The text colour of a comment row (the rows are white: a white text would not show). */
    public static int getContentColorAlt(Context context, BeanUser user) {
        return isSvip(user) ? COLOR_SVIP_CONTENT : COLOR_CONTENT_ALT;
    }

    public static void setUserNickname(Resources res, BeanUser user, TextView tvNickname) {
        if (tvNickname == null) {
            return;
        }
        // With no user, the name is cleared but still gets the non-SVIP colour.
        tvNickname.setText(user == null ? "" : user.getNickname());
        tvNickname.setTextColor(getNicknameColor(res, user));
    }

    public static void applyUserStyle(Resources res, BeanUser user, TextView tvNickname) {
        setUserNickname(res, user, tvNickname);
    }

    public static void bindUserContent(Context context, BeanUser user, View tvContent) {
        // Only a TextView is coloured; any other view type is ignored.
        if (tvContent instanceof TextView) {
            ((TextView) tvContent).setTextColor(getContentColor(context, user));
        }
    }

    // Author

    public static void bindUser(Activity activity, Object item, ImageView ivAvatar, TextView tvNickname,
                                View ivSvip, View ivExp, View ivRich) {
        // The user is resolved once, so the avatar, name and badges all describe the same user.
        BeanUser user = userOf(item);
        if (ivAvatar != null) {
            // With no user, ImageLoader is still called, with a null URL.
            ImageLoader.load(activity, user == null ? null : user.getAvatar(), ivAvatar);
        }
        // The activity must not be null here, even when every view is null, because its resources
        // are read.
        setUserNickname(activity.getResources(), user, tvNickname);
        if (ivSvip != null) {
            // GONE rather than INVISIBLE, so a non-SVIP row leaves no gap.
            ivSvip.setVisibility(isSvip(user) ? View.VISIBLE : View.GONE);
        }
        // The experience and pay level badges are hidden whenever their image URL is empty.
        bindBadge(activity, ivExp, user == null ? null : user.getExpLevelImg());
        bindBadge(activity, ivRich, user == null ? null : user.getPayLevelImg());
    }

    public static void setUserInfo(Activity activity, Object item, ImageView ivAvatar, TextView tvNickname,
                                   View ivSvip, View ivExp, View ivRich) {
        bindUser(activity, item, ivAvatar, tvNickname, ivSvip, ivExp, ivRich);
    }

    public static void bindUserInfo(Activity activity, Object item, ImageView ivAvatar, TextView tvNickname,
                                    View ivSvip, View ivExp, View ivRich) {
        bindUser(activity, item, ivAvatar, tvNickname, ivSvip, ivExp, ivRich);
    }

    private static void bindBadge(Context context, View badge, String url) {
        if (badge == null) {
            return;
        }
        // Visibility is set on any view type, but an image is loaded only into an ImageView.
        badge.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (badge instanceof ImageView && !TextUtils.isEmpty(url)) {
            ImageLoader.load(context, url, (ImageView) badge);
        }
    }

    /** The user the item carries: itself, or what its getUser() returns. */
    private static BeanUser userOf(Object item) {
        // Checks in this order: BeanUser, BeanComment, then a public getUser() found by
        // reflection, including inherited ones.
        if (item instanceof BeanUser) {
            return (BeanUser) item;
        }
        if (item instanceof BeanComment) {
            return ((BeanComment) item).getUser();
        }
        if (item != null) {
            try {
                Method getter = item.getClass().getMethod("getUser");
                Object user = getter.invoke(item);
                // A getUser() that returns something other than a BeanUser gives null.
                return user instanceof BeanUser ? (BeanUser) user : null;
            } catch (Exception ignored) {
            }
        }
        // Reached for a null item, or when the reflective lookup or call throws.
        return null;
    }

    // Comment

    public static void bindContent(Activity activity, BeanComment comment, View tvContent, ImageView imageView,
                                   TextView tvFloor, View tvElite, TextView tvCreatedAt, TextView tvEquipment,
                                   TextView btnPraise, TextView btnReply) {
        // A null comment leaves every view unchanged.
        if (comment == null) {
            return;
        }
        if (tvContent instanceof TextView) {
            ((TextView) tvContent).setText(formatContent(activity, comment.getContent()));
            bindUserContent(activity, comment.getUser(), tvContent);
        }
        if (imageView != null) {
            // Only the first picture is shown. A null or empty list hides the view.
            List<ImageItem> images = comment.getImages();
            if (images == null || images.isEmpty()) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, images.get(0).getImgUrl(), imageView);
            }
        }
        if (tvFloor != null) {
            tvFloor.setText(comment.getHotNo());
            // The view is hidden when the hot number is empty, so no blank label takes up space.
            tvFloor.setVisibility(TextUtils.isEmpty(comment.getHotNo()) ? View.GONE : View.VISIBLE);
        }
        if (tvCreatedAt != null) {
            tvCreatedAt.setText(TimeUtils.formatTime(comment.getCreateTime()));
        }
        if (tvEquipment != null) {
            tvEquipment.setText(comment.getModel());
            // The device line is hidden when the model is empty.
            tvEquipment.setVisibility(TextUtils.isEmpty(comment.getModel()) ? View.GONE : View.VISIBLE);
        }
        if (btnPraise != null) {
            // Counts of zero or less show empty text, not "0". The button is selected for any
            // non-zero support flag.
            btnPraise.setText(comment.getSupportCount() > 0 ? String.valueOf(comment.getSupportCount()) : "");
            btnPraise.setSelected(comment.getIsSupport() != 0);
        }
        if (btnReply != null) {
            // Zero or fewer replies likewise show an empty label.
            btnReply.setText(comment.getReplyCount() > 0 ? String.valueOf(comment.getReplyCount()) : "");
        }
    }

    public static void setContent(Activity activity, BeanComment comment, View tvContent, ImageView imageView,
                                  TextView tvFloor, View tvElite, TextView tvCreatedAt, TextView tvEquipment,
                                  TextView btnPraise, TextView btnReply) {
        bindContent(activity, comment, tvContent, imageView, tvFloor, tvElite, tvCreatedAt, tvEquipment, btnPraise,
                btnReply);
    }

    public static void bindCommentContent(Activity activity, BeanComment comment, View tvContent,
                                          ImageView imageView, TextView tvFloor, View tvElite, TextView tvCreatedAt,
                                          TextView tvEquipment, TextView btnPraise, TextView btnReply) {
        bindContent(activity, comment, tvContent, imageView, tvFloor, tvElite, tvCreatedAt, tvEquipment, btnPraise,
                btnReply);
    }
}
