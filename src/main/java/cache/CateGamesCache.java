package cache;

import com.a3733.cwbgamebox.bean.BeanClassifyCateGames;

/** The last page of category games loaded, kept for the screens that come back to it. */
public class CateGamesCache {

    private static BeanClassifyCateGames last;

    /**
     * Replaces the held page; passing null clears it.
     */
    public static void save(BeanClassifyCateGames bean) {
        last = bean;
    }
}
