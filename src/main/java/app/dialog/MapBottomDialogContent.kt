/*
 * Places an optional header box and an optional footer row, each by its own reference taken from
 * constraintHolder. On every composition it first writes refreshTrigger. It then calls
 * constraintHolder.d() before c(), and reads both references from c() before placing either child.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import w2.j_2

@Composable
fun MapBottomDialogContent(refreshTrigger: MutableState<Unit>,
   constraintHolder: j_2,
   onDismiss: () -> Unit, headerContent: (@Composable BoxScope.() -> Unit)?, footerContent: (@Composable RowScope.() -> Unit)?) {

   // 每次组合都写入状态
   refreshTrigger.value = Unit

   constraintHolder.d()
   val refs = constraintHolder.c()
   val headerRef = refs.a()
   val footerRef = refs.b()

   // A null header lambda leaves out the whole box. When the header is present, it keeps 72dp of
   // end padding.
   if (headerContent != null) {
      Box(
         modifier = j_2.a(Modifier, headerRef, HeaderConstrainBlock).padding(end = 72.dp)
      ) {
         headerContent()
      }
   }

   // A null footer lambda leaves out the row; its children are centred vertically.
   if (footerContent != null) {
      Row(
         modifier = f_2.c(j_2.a(Modifier, footerRef, FooterConstrainBlock)),
         verticalAlignment = Alignment.CenterVertically
      ) {
         footerContent()
      }
   }

}
