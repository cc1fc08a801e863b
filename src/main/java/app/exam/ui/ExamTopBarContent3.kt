/*
 * Top bar content for a question pager. A counter string whose first number is coloured is passed,
 * with a recoloured label style, to o0.e4_2.c. Then a click handler remembered per view model is
 * passed to o0.v_2.c, with ExamComposableSingletons.topBarButtonContent and zero padding. The
 * handler is a TopBarButtonAction, and it is rebuilt only when viewModel changes, so ordinary
 * recompositions reuse the same instance.
 */
package app.exam.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.exam.question.QuestionRelateViewModel

internal class ExamTopBarContent3(
    val viewModel: QuestionRelateViewModel,
    val pagerState: d0.i0_2,
) : Function3<y.t1_2, Composer, Int, Unit> {
    override fun invoke(p1: y.t1_2, p2: Composer, p3: Int) {
        // When the check on p3 finds nothing changed and the composer is skipping, the whole body
        // is skipped through skipToGroupEnd.
        if ((p3 and 81) != 16 || !p2.skipping) {
            p2.startReplaceableGroup(-22381968)
            // "current/total" page text, the current page highlighted
            val builder = AnnotatedString.Builder()
            val colorSchemeLocal = o0.c0_2.a_5
            val styleIndex = builder.pushStyle(SpanStyle(color = p2.consume(colorSchemeLocal).a))
            // The finally block pops the style even if appending throws, so only the leading
            // number carries colour a and the "/total" part stays plain.
            try {
                builder.append((pagerState.j() + 1).toString())
            } finally {
                builder.pop(styleIndex)
            }
            // For example, j() giving 4 and m() giving 20 yields the text 5/20.
            builder.append("/" + pagerState.m())
            val pageText = builder.toAnnotatedString()
            p2.endReplaceableGroup()

            // The label style is copied with colour o from the same colour scheme local that
            // coloured the page number.
            val labelStyle = p2.consume(o0.i4_2.a_5).n
            o0.e4_2.c(
                pageText,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                labelStyle.copy(color = p2.consume(colorSchemeLocal).o),
                p2,
                0,
                0,
                131070
            )

            p2.startReplaceableGroup(-22367619)
            val changed = p2.changed(viewModel)
            var onClick = p2.rememberedValue()
            // Composer.Empty means nothing was stored yet; a changed view model also forces a new
            // handler bound to the new instance.
            if (changed || (onClick === Composer.Empty)) {
                onClick = TopBarButtonAction(viewModel)
                p2.updateRememberedValue(onClick)
            }

            p2.endReplaceableGroup()

            val buttonModifier = androidx.compose.foundation.layout.f_2.m(Modifier, 35f)
            // The same zero goes into all four arguments of y.m1_2.
            val noPadding = 0f
            o0.v_2.c(
                onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                y.m1_2(noPadding, noPadding, noPadding, noPadding),
                null,
                ExamComposableSingletons.topBarButtonContent,
                p2,
                817889328,
                380
            )
        } else {
            p2.skipToGroupEnd()
        }

        return
    }
}
