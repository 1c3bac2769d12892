/*
 * A DetailTextLayout with one line of parsed HTML. Null content becomes an empty string, so the
 * block still shows its title over one empty line.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import java.util.Collections;

/** What a game's latest version changed (HTML), on its detail page. */
public class DetailUpdateContentLayout extends DetailTextLayout {

    public DetailUpdateContentLayout(Context context) {
        this(context, null);
    }

    public DetailUpdateContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "更新内容");
    }

    public void setDataAndUI(String updateContent) {
        setLines(Collections.singletonList(Html.fromHtml(updateContent == null ? "" : updateContent)));
    }
}
