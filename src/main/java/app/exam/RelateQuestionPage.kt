package app.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.withTopPadding
import app.exam.viewmodel.RqsChapterListFetcher
import app.exam.viewmodel.RqsListState
import app.exam.viewmodel.RqsListViewModel
import app.theme.pageBackground
import app.theme.primaryText
import app.theme.secondaryText
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.releated.ReleatedChapterItem

@Composable
fun RelateQuestionPage(navCtrl: NavHostController, viewModel: RqsListViewModel = viewModel()){
     // Reading state.value during composition subscribes this page, so it recomposes whenever the
     // view model publishes a new RqsListState.
     val viewState: RqsListState = viewModel.state.value
    // Keyed on Unit, so the chapter list is fetched once when the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.launch(RqsChapterListFetcher(viewModel,null))
    }
    Screen(
        key = "RqsPage",
        viewModel = viewModel,
        topBar = {
            SimpleTopAppBar(title = "冲刺关联题", onBack = PopBackStackAction(navCtrl))
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .withTopPadding()
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
                .verticalScroll(rememberScrollState())
        ){
            // Every chapter is composed eagerly inside a scrolling Column, with no lazy list, so
            // all rows exist at once.
            viewState.relatedChapterItems.forEach {
                // A tracker is built per item on each recomposition and bound to that chapter, so
                // a row's click always opens the chapter it shows.
                val tracker = ReleatedDetailTracker(navCtrl,it)
                relatedChapterItem(it,tracker)
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 3.dp,
                    color = MaterialTheme.colorScheme.pageBackground
                )
            }
        }
    }
}

@Composable
fun relatedChapterItem(item:ReleatedChapterItem,onClick:()->Unit){
    val backgroundColor = Color.White
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .delayClick(onClick)
    ){
        // The bookmark sits in the outer Row with Alignment.Top, so it stays at the top edge when
        // the title wraps to two lines.
        Image(
            painter = painterResource(R.mipmap.icon_bookmark),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
        ){
            // weight(1f) takes the width left over after the arrow and the trailing spacer, so
            // long titles ellipsize instead of pushing the arrow off screen.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .height(75.dp)
                    .weight(1f)
            ){
                Spacer(modifier = Modifier.size(7.dp))
                Text(
                    text = item.name,
                    color = MaterialTheme.colorScheme.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.size(5.dp))
                // This reads as "visible count, answered count", with only the two numbers drawn
                // in the primary colour; neither count is clamped, so the answered count can
                // exceed the visible one.
                Text(
                    text = buildAnnotatedString {
                        append("共 ")
                        withStyle(
                            style = SpanStyle(color = MaterialTheme.colorScheme.primary)
                        ) {
                            append("${item.visibleQuestionCount}")
                        }
                        append(" 道，已练习 ")
                        withStyle(
                            style = SpanStyle(color = MaterialTheme.colorScheme.primary)
                        ) {
                            append("${item.userAnsweredCount}")
                        }
                        append(" 道")

                    },
                    color = MaterialTheme.colorScheme.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Icon(
                painter = painterResource(R.mipmap.list_icon_right_default),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.secondaryText
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
