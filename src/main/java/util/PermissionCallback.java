package util;

import java.util.List;

/**
 * Outcome of a runtime permission request. The requester calls onResult with whether every
 * permission was granted, then onGranted when granted or onDenied when refused; each caller
 * overrides the ones it needs.
 */
public interface PermissionCallback {

    default void onResult(boolean allGranted) {
    }

    /** grantResults: the system prompt's result per permission asked (empty when none had to be asked). */
    default void onResult(boolean allGranted, List<Integer> grantResults) {
    }

    default void onGranted(boolean allGranted) {
    }

    default void onDenied() {
    }
}
