package app.cms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.withTopPadding
import app.theme.subtitleText
import app.theme.titleText
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.velbetia.keeper.api.bean.cms.CmsInfo
import org.jsoup.Jsoup
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Document
import org.jsoup.safety.Safelist
import org.jsoup.select.Elements

/**
 * Content is cleaned first; video and source are allowed with http or https urls only, and style
 * may stay on any tag.
 */
private fun cmsContentSafelist(): Safelist = Safelist.relaxed()
    .addTags("video", "source")
    .addAttributes(":all", "style")
    .addAttributes("video", "src", "poster", "controls", "width", "height", "controlslist", "preload")
    .addAttributes("source", "src", "type")
    .addProtocols("video", "src", "http", "https")
    .addProtocols("video", "poster", "http", "https")
    .addProtocols("source", "src", "http", "https")

class CmsContentBody(val cmsInfo: CmsInfo, val webChromeHolder: VideoFullscreenChromeClient, val imageUrlState: MutableState<String?>) {
    @Composable
    operator fun invoke() {
        val modifier: Modifier = Modifier.withTopPadding().verticalScroll(rememberScrollState())
        Column(modifier = modifier) {
            val string: String = cmsInfo.title ?: ""
            val horizontalPadding = 16.dp
            Text(
                string,
                Modifier.padding(start = horizontalPadding, top = 20.dp, end = horizontalPadding),
                style = TextStyle(color = MaterialTheme.colors.titleText, fontSize = 20.sp, fontWeight = k2.q_2.h)
            )
            val originName: String? = cmsInfo.originName
            val pubTime: String? = cmsInfo.pubTime
            // Keeps only the date part of an ISO time, e.g. "2023-01-05T10:00" becomes
            // "2023-01-05".
            val string2: String = if (pubTime == null) "" else pubTime.split("T")[0]
            // A null origin name prints as the text "null".
            val string3: String = "$originName $string2"
            Text(
                string3,
                Modifier.padding(horizontal = horizontalPadding, vertical = 15.dp),
                style = TextStyle(color = MaterialTheme.colors.subtitleText, fontSize = 14.sp)
            )
            val string4: String? = cmsInfo.content

            var tmpHtmlStr: String? = null
            if (string4 != null) {
                val string5: String? = cmsInfo.videoImage

                // Parsing after clean means every later edit works on tags the safelist allows.
                val doc: Document = Jsoup.parse(Jsoup.clean(string4, cmsContentSafelist()), "UTF-8")
                // Paragraphs with text get a larger indent, empty ones lose their style
                val pElements: Elements = doc.body().select("p")
                for (tmpNode in pElements) {
                    if (tmpNode.hasText()) {
                        // Widens text indents, e.g. "text-indent:2em" becomes "text-indent:2.6em".
                        tmpNode.attr("style", tmpNode.attr("style").toString().replace("2em", "2.6em"))
                    } else if (tmpNode.hasAttributes()) {
                        val attr: Attributes = tmpNode.attributes()
                        attr.remove("style")
                    }
                }
                val imgElements: Elements = doc.body().select("img")
                for (tmpNode2 in imgElements) {
                    if (tmpNode2.hasAttributes()) {
                        val attr2: Attributes = tmpNode2.attributes()
                        // Inline image styles are dropped so the page CSS forces full width with
                        // auto height.
                        attr2.remove("style")
                    }
                }
                val videoElements: Elements = doc.body().select("video")
                for (tmpNode3 in videoElements) {
                    // Every video gets a fixed 100% by 180px box, no download control, and the cms
                    // poster when one is set.
                    tmpNode3.attr("width", "100%")
                    tmpNode3.attr("height", "180px")
                    tmpNode3.attr("controlslist", "nodownload")
                    if (string5 != null) {
                        tmpNode3.attr("poster", string5)
                    }
                    // The black wrapper fills the space around the letterboxed video.
                    tmpNode3.wrap("<div style=\"background-color:black;\"></div>")
                }
                val nodeHtml: String = doc.body().toString()
                // Strip the surrounding <body> and </body> tags
                val substring: String = nodeHtml.substring(6, nodeHtml.length - 7)
                val sb: StringBuilder = StringBuilder()
                // Adds 20px side margins around the cleaned content.
                sb.append("<div style=\"margin: 0px 20px 5px 20px;\">").append(substring).append("</div>")
                tmpHtmlStr = sb.toString()
            }
            // With no content, tmpHtmlStr stays null and the body shows the text "null".
            val tmpHtml: String = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>$tmpHtmlStr</body></html>"
            val webViewState: WebViewState = rememberWebViewStateWithHTMLData(tmpHtml)
            // Remembered so the setup, and its bridge object, is created once per composition.
            val onCreated = remember { WebViewSetup(imageUrlState) }
            WebView(
                webViewState,
                androidx.compose.foundation.layout.f_2.e(Modifier.withTopPadding()),
                true,
                onCreated = onCreated,
                client = CmsWebViewClient(),
                chromeClient = webChromeHolder
            )
        }
    }
}
