package jsbridge;

/** A screen hosting the H5 bridge that can shrink itself when the page asks to be minimised. */
public interface MinimizationListener {

    /**
     * Invoked from the bridge when the page requests minimising; the implementing screen carries
     * it out.
     */
    void minimization();
}
