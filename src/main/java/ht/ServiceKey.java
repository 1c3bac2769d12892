package ht;

/** Key under which the video screens register their player service. */
public final class ServiceKey {

    /**
     * Not instantiable.
     */
    private ServiceKey() {
    }
}
