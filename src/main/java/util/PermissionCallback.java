package util;

/**
 * Outcome of a runtime permission request. The requester calls onResult with whether every
 * permission was granted, then onGranted when granted or onDenied when refused; each caller
 * overrides the ones it needs.
 */
public interface PermissionCallback {

    default void onResult(boolean allGranted) {
    }

    default void onGranted(boolean allGranted) {
    }

    default void onDenied() {
    }
}
