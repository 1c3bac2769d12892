/*
 * Lays out dataAllCount cells in pages of rowCount by columnCount inside a ViewPager, with a dot
 * per page below it. The setters only store values and return this for chaining; nothing changes
 * on screen until show runs. show builds every page at once, sizes the pager from the number of
 * rows, installs a new adapter and rebuilds the dots. Each cell is filled by the loader when its
 * page is built, and taps reach the click listener with the cell's position in the whole data.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Icons with a title laid out in pages of rows x columns, with a row of dots under the pages. The
 * caller fills each cell through the loader and hears taps through the click listener; sizes are
 * in dp, the text size in sp.
 */
public class GridViewPager extends LinearLayout {

    public interface ImageTextLoaderInterface {
        void displayImageText(View itemView, LottieAnimationView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * Total cell count; at 0, show builds no pages.
     */
    private int dataAllCount;
    /**
     * Sizes are stored as dp values and converted when show runs, and textSize is in sp.
     */
    private int rowCount = 2;
    private int columnCount = 4;
    private int imageWidth = 40;
    private int imageHeight = 40;
    private int textSize = 12;
    private int textImgMargin = 4;
    private int verticalSpacing = 8;
    private int pagerMarginTop;
    private int pagerMarginHorizontal;
    private int pagePaddingVertical;
    private int pagePaddingHorizontal;
    private int pointMarginPage = 8;
    /**
     * ARGB colours: opaque dark grey for the current page and opaque light grey for the others.
     */
    private int pointSelectColor = 0xFF333333;
    private int pointNormalColor = 0xFFCCCCCC;
    private int pointBgRes;
    private int pagerBg;
    private boolean pointIsShow = true;
    private ImageTextLoaderInterface imageTextLoader;
    private GridItemClickListener gridItemClickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // A generated id gives the ViewPager an id, which view state saving needs to keep its
        // current page.
        viewPager.setId(View.generateViewId());
        // A height of 0 until show sets the real height.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        pointLayout = new LinearLayout(context);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(pointLayout, pointParams);
        // Every page change recolours the dots; with no dots there are no children and nothing
        // happens.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public GridViewPager setDataAllCount(int dataAllCount) {
        this.dataAllCount = dataAllCount;
        return this;
    }

    public GridViewPager setRowCount(int rowCount) {
        // At least 1, which keeps the divisions by pageSize and columnCount in show from dividing
        // by zero.
        this.rowCount = Math.max(1, rowCount);
        return this;
    }

    public GridViewPager setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        return this;
    }

    public GridViewPager setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public GridViewPager setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public GridViewPager setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public GridViewPager setTextImgMargin(int textImgMargin) {
        this.textImgMargin = textImgMargin;
        return this;
    }

    public GridViewPager setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public GridViewPager setPagerMarginTop(int pagerMarginTop) {
        this.pagerMarginTop = pagerMarginTop;
        return this;
    }

    public GridViewPager setPagerMarginHorizontal(int pagerMarginHorizontal) {
        this.pagerMarginHorizontal = pagerMarginHorizontal;
        return this;
    }

    public GridViewPager setPagePaddingVertical(int pagePaddingVertical) {
        this.pagePaddingVertical = pagePaddingVertical;
        return this;
    }

    public GridViewPager setPagePaddingHorizontal(int pagePaddingHorizontal) {
        this.pagePaddingHorizontal = pagePaddingHorizontal;
        return this;
    }

    public GridViewPager setPagerBg(int pagerBg) {
        this.pagerBg = pagerBg;
        return this;
    }

    public GridViewPager setPointIsShow(boolean pointIsShow) {
        this.pointIsShow = pointIsShow;
        return this;
    }

    public GridViewPager setPointMarginPage(int pointMarginPage) {
        this.pointMarginPage = pointMarginPage;
        return this;
    }

    public GridViewPager setPointSelectColor(int pointSelectColor) {
        this.pointSelectColor = pointSelectColor;
        return this;
    }

    public GridViewPager setPointNormalColor(int pointNormalColor) {
        this.pointNormalColor = pointNormalColor;
        return this;
    }

    public GridViewPager setPointBgRes(int pointBgRes) {
        this.pointBgRes = pointBgRes;
        return this;
    }

    public GridViewPager setImageTextLoaderInterface(ImageTextLoaderInterface imageTextLoader) {
        this.imageTextLoader = imageTextLoader;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener gridItemClickListener) {
        this.gridItemClickListener = gridItemClickListener;
        return this;
    }

    /**
     * Builds the pages from the settings given so far; call it again after the data changes.
     */
    public void show() {
        // Rounds the page count up: with 2 x 4 = 8 cells per page, 10 cells give (10 + 7) / 8 = 2
        // pages, and 0 cells give 0.
        int pageSize = rowCount * columnCount;
        int pageCount = (dataAllCount + pageSize - 1) / pageSize;
        List<View> pages = new ArrayList<>();
        for (int page = 0; page < pageCount; page++) {
            // Each page covers a half-open range: for 10 cells, page 0 takes [0, 8) and page 1
            // takes [8, 10).
            pages.add(createPage(page * pageSize, Math.min(dataAllCount, (page + 1) * pageSize)));
        }

        // With more than one page, every page is sized for the full rowCount so the pager keeps
        // one height. A single page uses only the rows it needs: 3 cells in 4 columns give 1 row.
        int rows = pageCount > 1 ? rowCount : (dataAllCount + columnCount - 1) / columnCount;
        // The text line height is estimated as 1.4 times the text size, converted as dp.
        float textHeight = dp(textSize) * 1.4f;
        // At density 1 with the defaults and two rows: 2 x (40 + 4 + 16.8) + 1 x 8 + 0 = 129.6,
        // which is truncated to 129 px.
        int pagerHeight = (int) (rows * (dp(imageHeight) + dp(textImgMargin) + textHeight)
                + Math.max(0, rows - 1) * dp(verticalSpacing) + 2 * dp(pagePaddingVertical));
        // The cast holds because the pager was added with LinearLayout parameters in the
        // constructor.
        LayoutParams pagerParams = (LayoutParams) viewPager.getLayoutParams();
        pagerParams.height = pagerHeight;
        pagerParams.topMargin = (int) dp(pagerMarginTop);
        pagerParams.leftMargin = pagerParams.rightMargin = (int) dp(pagerMarginHorizontal);
        viewPager.setLayoutParams(pagerParams);
        // A value of 0 leaves the current background in place.
        if (pagerBg != 0) {
            viewPager.setBackgroundResource(pagerBg);
        }
        // A new adapter on each call swaps in the pages built above.
        viewPager.setAdapter(new PagesAdapter(pages));

        pointLayout.removeAllViews();
        // Dots appear only when they are enabled and there is more than one page; otherwise the
        // row is hidden and left empty.
        boolean showPoints = pointIsShow && pageCount > 1;
        pointLayout.setVisibility(showPoints ? VISIBLE : GONE);
        if (showPoints) {
            LayoutParams pointParams = (LayoutParams) pointLayout.getLayoutParams();
            pointParams.topMargin = (int) dp(pointMarginPage);
            pointLayout.setLayoutParams(pointParams);
            // A value of 0 leaves the dot row's background as it is.
            if (pointBgRes != 0) {
                pointLayout.setBackgroundResource(pointBgRes);
            }
            for (int i = 0; i < pageCount; i++) {
                View point = new View(getContext());
                // Each dot is 6 dp square with 2 dp on each side.
                LayoutParams params = new LayoutParams((int) dp(6), (int) dp(6));
                params.leftMargin = params.rightMargin = (int) dp(2);
                pointLayout.addView(point, params);
            }
            // Lights the first dot for the newly installed adapter.
            selectPoint(0);
        }
    }

    /**
     * Builds the rows for cells from up to, but not including, to, with padding on every side.
     */
    private View createPage(int from, int to) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        int paddingH = (int) dp(pagePaddingHorizontal);
        int paddingV = (int) dp(pagePaddingVertical);
        page.setPadding(paddingH, paddingV, paddingH, paddingV);
        LinearLayout row = null;
        for (int position = from; position < to; position++) {
            // A new row starts every columnCount cells, counted from the page's first cell.
            if ((position - from) % columnCount == 0) {
                row = new LinearLayout(getContext());
                // The weight sum equals columnCount, so each cell takes 1/columnCount of the width
                // even in a short last row: 2 cells in a 4-column row fill only its left half.
                row.setWeightSum(columnCount);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The top margin goes only between rows, not above the first one.
                if (page.getChildCount() > 0) {
                    rowParams.topMargin = (int) dp(verticalSpacing);
                }
                page.addView(row, rowParams);
            }
            row.addView(createItem(position), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return page;
    }

    /**
     * Builds one cell with an image over a single-line text and passes its overall position to the
     * loader and the click listener.
     */
    private View createItem(int position) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        LottieAnimationView image = new LottieAnimationView(getContext());
        item.addView(image, new LayoutParams((int) dp(imageWidth), (int) dp(imageHeight)));
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine();
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) dp(textImgMargin);
        item.addView(text, textParams);
        // The loader is read when the page is built, so it must be set before show; a null loader
        // leaves the cell blank.
        if (imageTextLoader != null) {
            imageTextLoader.displayImageText(item, image, text, position);
        }
        // The click listener is read at tap time, so setting it after show still works for cells
        // already built.
        item.setOnClickListener(v -> {
            if (gridItemClickListener != null) {
                gridItemClickListener.click(position);
            }
        });
        return item;
    }

    /**
     * Gives each dot a fresh oval drawable, in the selected colour for the chosen index and the
     * normal colour for the others.
     */
    private void selectPoint(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? pointSelectColor : pointNormalColor);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Returns an unrounded float; each caller truncates it when it needs pixels.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Serves views that were built beforehand; it never creates a page itself.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view comes back for a position each time, keeping whatever state it held.
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view but keeps it in pages, so it can be added again when the user
            // comes back to it.
            container.removeView((View) object);
        }
    }
}
