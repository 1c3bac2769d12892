/*
 * Combines a scroll-listener hook with header-alpha and backToTop operations.
 */
package app.scroll;

public interface ScrollHeaderTarget {

    void setOnScrollListener(ScrollListener onScrollListener);

    void setMainHeaderViewAlpha();

    void backToTop();

}
