/*
 * One shared instance passes an activity and a game to HmyCloudMagic.startGame. A null activity or
 * a null game makes startCloudGame do nothing.
 */
package app.cloud

import android.app.Activity
import com.a3733.cwbgamebox.utils.HmyCloudMagic
import com.a3733.gamebox.bean.BeanGame

/** Starts a game in the cloud. */
class CloudGameManager private constructor() {

    fun startCloudGame(activity: Activity?, game: BeanGame?) {
        if (activity == null || game == null) {
            return
        }
        HmyCloudMagic.startGame(activity, game)
    }

    companion object {
        /**
         * Created with the class, so getInstance returns this same object every time.
         */
        private val INSTANCE = CloudGameManager()

        fun getInstance(): CloudGameManager = INSTANCE
    }
}
