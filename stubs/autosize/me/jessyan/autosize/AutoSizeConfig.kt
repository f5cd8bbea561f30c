// Stand-in for AndroidAutoSize's settings (see AutoSize), a library that is not served. They would
// steer the library's own per-activity conversion, which its manifest starts and this build does
// not merge; here only BaseActivity's AutoSize.autoConvertDensity call converts, with the size it
// passes. So the settings are accepted and change nothing.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    fun setDesignWidthInDp(designWidthInDp: Int): AutoSizeConfig = this

    fun setDesignHeightInDp(designHeightInDp: Int): AutoSizeConfig = this

    fun setCustomFragment(customFragment: Boolean): AutoSizeConfig = this

    fun setUseDeviceSize(useDeviceSize: Boolean): AutoSizeConfig = this

    fun setBaseOnWidth(baseOnWidth: Boolean): AutoSizeConfig = this

    fun setVertical(vertical: Boolean): AutoSizeConfig = this

    companion object {
        private val INSTANCE = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = INSTANCE
    }
}
