package jsbridge;

/** A web screen whose status bar the page's script can colour and hide. */
public interface StatusBarController {

    /**
     * Takes the colour exactly as the page's script passed it.
     */
    void changeStatusBarColor(String color);

    void setStatusBarVisibility(boolean visible);
}
