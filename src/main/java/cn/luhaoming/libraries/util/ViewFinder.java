/*
 * Depth-first search of a view tree for the first view of a given type. The root itself counts,
 * children are tried in index order, and each subtree is searched fully before its next sibling. A
 * null root or no match yields null.
 */
package cn.luhaoming.libraries.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T> T findFirst(View root, Class<T> type) {
        if (root == null) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
