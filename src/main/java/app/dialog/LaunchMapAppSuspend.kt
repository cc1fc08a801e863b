/*
 * Opens a named point in an external map app chosen by mapType, then either hides the bottom sheet
 * or shows a message that the app is missing. The body reads location as (longitude, latitude).
 * For each of types 0, 1 and 2 it checks for one package, builds that app's URI from poiName and
 * the coordinates, and starts a VIEW intent from the top activity. It runs as a suspend function
 * because hiding the sheet suspends.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import app.util.AppLogger
import app.util.showMessage
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class LaunchMapAppSuspend(
   private val mapType: Int,
   private val poiName: String,
   private val location: Pair<Double, Double>,
   private val sheetState: ModalBottomSheetState,
   ) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(p1: CoroutineScope) {
      val act = ActivityUtils.getTopActivity()
      val lng = location.first
      val lat = location.second
      // appInstalled is true only after an intent was started; a mapType outside 0..2 gives false
      // without any package check.
      val appInstalled = when (mapType) {
         0 -> { // 高德地图
            if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
               // Example: location (116.4, 39.9) becomes lat=39.9&lon=116.4, since first is read
               // as longitude.
               val uri = "androidamap://viewMap?sourceApplication=" +
                     AppUtils.getAppName() + "&poiname=" +
                     poiName + "&lat=" + lat + "&lon=" + lng + "&dev=0"
               val parse: Uri = Uri.parse(uri)
               val intent = Intent("android.intent.action.VIEW", parse)
               intent.addCategory("android.intent.category.DEFAULT")
               // Limiting the intent to this package stops it resolving to any other handler of
               // the same scheme.
               intent.setPackage("com.autonavi.minimap")
               act.startActivity(intent)
               true
            } else false
         }
         1 -> { // 百度地图
            if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
               val appName = AppUtils.getAppName()
               // Here latitude comes before longitude in one comma-joined value, e.g.
               // location=39.9,116.4.
               val uri =
                  "baidumap://map/marker?location=$lat,$lng" +
                        "&title=$poiName&content=&coord_type=gcj02" +
                        "&traffic=on&src=$appName"
               val parse = Uri.parse(uri)
               val intent = Intent("android.intent.action.VIEW", parse)
               intent.addCategory("android.intent.category.DEFAULT")
               intent.setPackage("com.baidu.BaiduMap")
               act.startActivity(intent)
               true
            } else false
         }
         2 -> { // 腾讯地图
            if (AppUtils.isAppInstalled("com.tencent.map")) {
               val appName2 = AppUtils.getAppName()
               val uri =
                  "qqmap://map/marker?marker=coord:$lat,$lng;title:$poiName;addr:&referer=$appName2"
               val parse = Uri.parse(uri)
               val intent = Intent("android.intent.action.VIEW", parse)
               intent.addCategory("android.intent.category.DEFAULT")
               intent.setPackage("com.tencent.map")
               act.startActivity(intent)
               true
            } else false
         }
         else -> false
      }

      // hide() suspends until the sheet has closed, and it runs only when a map intent was
      // started.
      if (appInstalled) {
         sheetState.hide()
      } else {
         // Every type other than 0 and 1 falls through to the third name, including values outside
         // 0..2.
         val mapName = when (mapType) {
            0 -> "高德地图"
            1 -> "百度地图"
            else -> "腾讯地图"
         }
         AppLogger.showMessage("您的设备未安装\"$mapName\"")
      }
   }
}
