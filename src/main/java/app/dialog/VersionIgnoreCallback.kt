package app.dialog

import com.velbetia.keeper.api.bean.app.VersionInfo

/**
 * Default onVersionLoaded callback that ignores the loaded version.
 */
internal object VersionIgnoreCallback : Function1<VersionInfo?, Unit> {
    override fun invoke(info: VersionInfo?) = Unit
}
