/*
 * Builds Compose top app bars on the Material TopAppBar, each 56dp plus the shared topBarPadding
 * pixel height, shifted up by the default app bar elevation. SimpleTopAppBar passes a back arrow,
 * a single-line ellipsized title and a fade/shadow fraction into CommonTopAppBar. CommonTopAppBar
 * places the title centered and the actions at the end inside a ConstraintLayout, and wraps the
 * navigation icon in a button that calls onBack. topAppBarContent uses the same sizing with one
 * centered slot and no navigation icon. topBarPadding is a plain top-level var read during
 * composition, so a new value appears only when a bar next recomposes.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.titleColor

// Extra height in pixels added on top of the 56dp app bar
var topBarPadding = 0

/**
 * The elevation fraction drives both background alpha and shadow. For example, 0.5 gives a
 * half-transparent background and no shadow. A value of 0.9 gives 90% of the default shadow, but
 * only after the first composition's effect has run.
 */
@Composable
fun SimpleTopAppBar(
    modifier: Modifier = Modifier,
    elevation: Float = 1f,
    title: String,
    onBack: (() -> Unit)?
) {
    // Becomes true once the first composition has launched its effects
    val startedScopeState = remember { mutableStateOf(false) }

    // Runs once when the bar enters composition, and setting the flag triggers a recomposition, so
    // the first frame is drawn without shadow.
    LaunchedEffect(Unit) {
        startedScopeState.value = true
    }

    // The arrow icon is always passed, so the back button always shows, even when onBack is null
    // and a click only records the time.
    CommonTopAppBar(
        backgroundColor = MaterialTheme.colorScheme.background.copy(alpha = elevation),
        modifier = modifier,
        navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        },
        onBack = onBack,
        elevation = AppBarDefaults.TopAppBarElevation * (if (elevation > 0.8f && startedScopeState.value) elevation else 0f)
    )
}

/**
 * The title is centered against the whole bar rather than the space beside the actions. The
 * navigation slot holds a 35dp button only when navigationIcon is non-null.
 */
@Composable
fun CommonTopAppBar(
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    title: (@Composable BoxScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // Records when the back button was last clicked
    val startedTimeState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Height example: a topBarPadding of 72 pixels at density 3 converts to 24dp, so the bar is
    // 80dp tall.
    TopAppBar(
        title = {
            ConstraintLayout(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                // Two refs are created, one for the centered title box and one for the end-aligned
                // actions row.
                val (titleRef, actionsRef) = createRefs()
                Box(Modifier.constrainAs(titleRef) { centerTo(parent) }) {
                    title?.invoke(this)
                }
                // Pinned to the parent's end and centered vertically, independent of where the
                // title sits.
                Row(Modifier.constrainAs(actionsRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }) {
                    actions?.invoke(this)
                }
            }
        },
        // Shifted up by the default elevation
        modifier = modifier
            .background(Color.Transparent)
            .height(with(LocalDensity.current) { topBarPadding.toDp() } + 56.dp)
            .offset(y = -AppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            if (navigationIcon != null) {
                // Keyed on onBack, so the click lambda is rebuilt only when the callback changes.
                // The captured time state is itself remembered and stays the same object across
                // recompositions.
                val onClick = remember<() -> Unit>(onBack) {
                    {
                        startedTimeState.longValue = System.currentTimeMillis()
                        onBack?.invoke()
                    }
                }
                // Zero content padding lets the icon fill the 35dp square. Status bar padding
                // matches the inset applied to the title area.
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.statusBarsPadding().size(35.dp),
                    contentPadding = PaddingValues(0.dp),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    navigationIcon()
                }
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}

/**
 * Uses the same height and offset rules as CommonTopAppBar, but has a single slot centered in the
 * bar and no navigation icon or back handling.
 */
@Composable
fun topAppBarContent(
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    modifier: Modifier = Modifier,
    actions: (@Composable BoxScope.() -> Unit)? = null,
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    TopAppBar(
        title = {
            ConstraintLayout(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                val contentRef = createRef()
                // The slot receives BoxScope, so callers can align children within the centered
                // box.
                Box(Modifier.constrainAs(contentRef) { centerTo(parent) }) {
                    actions?.invoke(this)
                }
            }
        },
        // Shifted up by the default elevation
        modifier = modifier
            .background(Color.Transparent)
            .height(with(LocalDensity.current) { topBarPadding.toDp() } + 56.dp)
            .offset(y = -AppBarDefaults.TopAppBarElevation),
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
