/*
 * Builds a slimmer titled, collapsible text section from its own layout: a title, a tag group, a
 * note line, an ExpandableTextView, a divider and a hint view, with no source label, right button,
 * top area or spacer. ButterKnife fills the fields through ExpandableLayout2_ViewBinding from
 * init, which every constructor calls. The title icon is read from the same ExpandableLayout
 * styleable. Setters forward to etv or toggle one child's visibility, and empty text hides the
 * whole section.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ExpandableLayout2 extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.layoutHint)
    View layoutHint;

    public Drawable titleDrawable;

    public ExpandableLayout2(Context context) {
        super(context);
        init(null);
    }

    public ExpandableLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Binding must follow inflation directly, as the attribute step below already reaches
        // tvTitle.
        View inflate = View.inflate(getContext(), R.layout.view_game_expandable2, this);
        ButterKnife.bind(this, inflate);
        if (attrs != null) {
            // Attributes come only from the XML constructors; the first entry of the shared
            // styleable, when it is a drawable, becomes the title's left icon.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            Drawable drawable = array.getDrawable(0);
            if (drawable != null) {
                final int minimumWidth = drawable.getMinimumWidth();
                final int minimumHeight = drawable.getMinimumHeight();
                // Bounds are set to the drawable's minimum size because setCompoundDrawables uses
                // them as they are, and a freshly loaded drawable's bounds are empty.
                drawable.setBounds(0, 0, minimumWidth, minimumHeight);
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
            // The TypedArray goes back to the pool and must not be used afterwards.
            array.recycle();
        }
    }


    public TagGroup getTagGroup() {
        return tagGroup;
    }

    public void hideLayoutTag() {
        layoutTag.setVisibility(GONE);
    }


    public void setArrowColor(int arrowColor) {
        etv.setArrowColor(arrowColor);
    }

    public void setBackGroundColor(int color) {
        etv.setBackgroundColor(color);
    }

    public void setCollapse(boolean isCollapsed) {
        etv.setCollapse(isCollapsed);
    }


    public void setHintText(String moreText, String collapseText) {
        etv.setHintText(moreText, collapseText);
    }

    /**
     * getEtvHint's result is null-checked, so a missing hint view is skipped instead of being
     * dereferenced.
     */
    public void setHintTextColor(int color) {
        TextView etvHint = etv.getEtvHint();
        if (etvHint != null) {
            etvHint.setTextColor(color);
        }
    }

    public void setMarginTop(boolean isFirst) {
    }

    /**
     * Empty text hides only the note line, not the section.
     */
    public void setNoteText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setText(text);
        }
    }

    public void setNoteText(CharSequence text, int textColor, int textSize) {
        if (TextUtils.isEmpty(text)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setTextColor(textColor);
            tvNote.setTextSize(textSize);
            tvNote.setText(text);
        }
    }

    public void setOnExpandStateChangeListener(final ExpandableTextView.OnExpandStateChangeListener listener) {
        etv.setOnExpandStateChangeListener(listener);
    }

    public void setShowBottomLine(boolean showLine) {
        lineHorLighterGray.setVisibility(showLine ? VISIBLE : GONE);
    }

    public void setShowHint(boolean show) {
        layoutHint.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean show) {
        tvTitle.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Null or empty text hides this whole section and keeps etv's previous text; non-empty text
     * sets it and shows the section.
     */
    public void setText(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setText(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Colour and size, in scaled pixels, go only to etv's content view, and only when the text is
     * non-empty.
     */
    public void setText(CharSequence text, final int textColor, int textSize) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setText(text);
            etv.getEtvContent().setTextColor(textColor);
            etv.getEtvContent().setTextSize(textSize);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    public void setTextTips(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setTips(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the size along with the tips to etv, under the same hide-on-empty rule.
     */
    public void setTextTips(CharSequence text, int textSize) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setTips(text, textSize);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setmMaxCollapsedLines(int maxCollapsedLines) {
        etv.setMaxCollapsedLines(maxCollapsedLines);
    }

    public void showLayoutTag() {
        layoutTag.setVisibility(VISIBLE);
    }


}
