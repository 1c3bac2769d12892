/*
 * Callback that receives a float opacity and an int scroll value.
 */
package app.scroll;

public interface ScrollListener {
    void onScroll(float opacity, int scroll);
}
