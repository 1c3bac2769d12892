package app.cloud

import android.content.Context
import android.telephony.TelephonyManager

import com.a3733.gamebox.app.App

object SimOperatorHelper {

    /**
     * Name of the mobile network operator of the SIM, or "" when there is no SIM.
     */
    fun getName(): String {
        // Gives "" when the service is missing or is not a TelephonyManager.
        val tm = App.app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return tm.simOperatorName ?: ""
    }
}
