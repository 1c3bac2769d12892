package popup;

import android.app.Activity;

import com.a3733.gamebox.bean.cy.BeanComment;

import app.adpopup.CommentDialogs;

/** The long-press menu of a video comment. */
public class CommentPopup {

    /**
     * Shows the menu over the activity for one comment, with null as the third argument.
     */
    public static void show(Activity activity, BeanComment comment) {
        CommentDialogs.showMenu(activity, comment, null);
    }
}
