/*
 * Null-safe checks for collections and list indices: a null collection counts as empty and has no
 * valid index.
 */
package collection;

import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean hasIndex(List<?> list, int index) {
        // For a list of 3, indices 0 to 2 pass, while -1 and 3 fail.
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean isIndexValid(List<?> list, int index) {
        return hasIndex(list, index);
    }
}
