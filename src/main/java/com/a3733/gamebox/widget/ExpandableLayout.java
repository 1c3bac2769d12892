/*
 * Builds a titled, collapsible text section from a layout holding a title, a source label, a
 * right-hand button, a tag group, a note line, an ExpandableTextView, and divider, top and hint
 * views. ButterKnife fills the fields through ExpandableLayout_ViewBinding. init runs from every
 * constructor, so the fields are bound before any setter is called. Most setters either forward to
 * etv or toggle one child's visibility. The text setters hide the whole section on empty text,
 * while the note setters hide only the note line.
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

public class ExpandableLayout extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.viewSpace)
    View viewSpace;
    @BindView(R.id.itemRight)
    View itemRight;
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
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.layoutHint)
    View layoutHint;

    public Drawable titleDrawable;

    public ExpandableLayout(Context context) {
        super(context);
        init(null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Inflating into this attaches the layout directly, and binding must come next because the
        // attribute step below already uses tvTitle.
        View inflate = View.inflate(getContext(), R.layout.view_game_expandable, this);
        ButterKnife.bind(this, inflate);
        if (attrs != null) {
            // Only the XML constructors pass attrs; the first attribute of the ExpandableLayout
            // styleable, when it is a drawable, becomes the title's left icon.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            Drawable drawable = array.getDrawable(0);
            if (drawable != null) {
                final int minimumWidth = drawable.getMinimumWidth();
                final int minimumHeight = drawable.getMinimumHeight();
                // setCompoundDrawables draws the drawable at its current bounds, and a freshly
                // loaded drawable's bounds are empty, so they are set to its minimum size here or
                // the icon would not show.
                drawable.setBounds(0, 0, minimumWidth, minimumHeight);
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
            // The TypedArray goes back to the shared pool and must not be read after this.
            array.recycle();
        }
    }


    public TagGroup getTagGroup() {
        return tagGroup;
    }

    public void hideLayoutTag() {
        layoutTag.setVisibility(GONE);
    }

    public void hideViewSpace() {
        viewSpace.setVisibility(GONE);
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

    /**
     * Swaps the title for the source label; setShowTitle can bring the title back, but nothing
     * here hides tvFrom again.
     */
    public void setFromUser() {
        tvFrom.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
    }

    public void setHintText(String moreText, String collapseText) {
        etv.setHintText(moreText, collapseText);
    }

    public void setHintTextColor(int color) {
        TextView etvHint = etv.getEtvHint();
        if (etvHint != null) {
            etvHint.setTextColor(color);
        }
    }

    public void setMarginTop(boolean isFirst) {
    }

    /**
     * Empty text hides only the note line, unlike setText, which hides the whole section.
     */
    public void setNoteText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setText(text);
        }
    }

    /**
     * Colour and size, in scaled pixels, are applied before the text; none of them change when the
     * text is empty.
     */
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

    public void setShowTop(boolean show) {
        layoutTop.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Null or empty text hides this entire section, title and tags included, and leaves etv's old
     * text in place; non-empty text sets it and shows the section.
     */
    public void setText(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setText(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Styling reaches only etv's content view, and only for non-empty text.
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

    /**
     * Uses etv's tips setter rather than setText, under the same hide-on-empty rule.
     */
    public void setTextTips(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setTips(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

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

    /**
     * A null listener hides the button; any other listener shows it and replaces the previous
     * click handler.
     */
    public void showRightBtn(OnClickListener onClickListener) {
        if (onClickListener != null) {
            itemRight.setVisibility(VISIBLE);
            itemRight.setOnClickListener(onClickListener);
        } else {
            itemRight.setVisibility(GONE);
        }
    }
}
