/*
 * Single-method contract: implementers define what backToTop does.
 */
package app.scroll;

public interface BackToTopTarget {
    void backToTop();
}
