/*
 * Maps a banner page index to that banner's image url, read from the view model's state at the
 * time of the call.
 */
package app.invite2

import app.invite.RecordsViewModel
import com.velbetia.keeper.api.bean.common.BannerItem

/** 按下标取Banner的图片地址 */
class BannerUrlProvider(private val viewModel: RecordsViewModel) : (Int) -> String {
  override fun invoke(index: Int): String {
    val item: Any? = viewModel.state.banners[index]
    return (item as BannerItem).url
  }
}
