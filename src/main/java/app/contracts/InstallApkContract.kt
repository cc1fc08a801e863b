/*
 * Opens the system page for allowing installs from unknown sources, then starts the package
 * installer for the APK path given as input if the app may now request installs. createIntent
 * stores the context and path on this instance for parseResult, so both calls must reach the same
 * instance. The returned Boolean reflects only the settings page's result code, not whether
 * installing began.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import app.util.AppLogger
import java.io.File

/**
 * 自动安装应用
 *
 */
class InstallApkContract : ActivityResultContract<String, Boolean>() {

    /**
     * Set in createIntent; parseResult skips the install if it runs first on this instance, for
     * example after process death.
     */
    private lateinit var context: Context
    private lateinit var filePath: String

    override fun createIntent(context: Context, input: String): Intent {
        this.context = context
        this.filePath = input
        return Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        AppLogger.log(InstallApkContract::class.java.simpleName, "resultCode: $resultCode")
        // Only from O on; on older versions parseResult never starts the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ::context.isInitialized) {
            if (context.packageManager.canRequestPackageInstalls()) {
                val i = Intent(Intent.ACTION_VIEW)
                // Needed because the installer is started from the application context rather than
                // an activity.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                //Android 7.0 FileProvider文件访问权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    //添加这一句表示对目标应用临时授权该Uri所代表的文件读取权限.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // The stored path is converted to a Uri that the installer is granted read access
                // to.
                i.setDataAndType(
                    UriUtils.file2Uri(File(filePath)),
                    "application/vnd.android.package-archive"
                )
                Utils.getApp().startActivity(i)
            }
        }
        // Computed the same way whether or not the installer was launched above.
        return resultCode == Activity.RESULT_OK
    }

}
