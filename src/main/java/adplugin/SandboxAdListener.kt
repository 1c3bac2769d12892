package adplugin

/** Hears the ad plugin of a sandbox game show and close its ad. */
interface SandboxAdListener {

    val adType: Int

    /**
     * The package name and user id may be null.
     */
    fun onShow(pkgName: String?, userId: Int?, type: Int)

    fun onClose(pkgName: String?, userId: Int?, type: Int)
}
