/*
 * Draws a join-details form section: a header row, two text fields for contact name and phone, and
 * a radio-style list built from every ContactType entry. Each displayed value is read from
 * viewModel.getState() on every recomposition, so the screen keeps no state of its own. Edits and
 * selections go back through handler objects that are remembered per view model (and per type for
 * the option rows). Because of this, the same handler instances survive recomposition and the view
 * model remains the single place where input lands.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mine.vm.ContactType
import app.mine.vm.JoinUsViewModel
import app.screen.throttledClickable
import app.settings.PwdDivider
import app.theme.secondaryText
import com.velbetia.keeper.R

class JoinInfoScreen(val viewModel: JoinUsViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_join_label),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = "入驻信息",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            // The text comes from getState().appellation, and remember(viewModel) keeps one
            // NameChangeHandler2 until a different view model is supplied, so the callback is not
            // rebuilt on each keystroke's recomposition.
            JoinInputField(
                label = "联系人",
                hint = "请输入您的称呼",
                value = viewModel.getState().appellation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                onValueChange = remember(viewModel) { NameChangeHandler2(viewModel) }
            )

            PwdDivider(modifier = Modifier.padding(horizontal = 16.dp))

            // The phone keyboard with ImeAction.Done marks this as the last text field, unlike the
            // name field's Next; it uses its own InputChangeHandler, also remembered per view
            // model.
            JoinInputField(
                label = "联系方式",
                hint = "请输入手机号/固定电话",
                value = viewModel.getState().telephone,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                onValueChange = remember(viewModel) { InputChangeHandler(viewModel) }
            )

            PwdDivider(modifier = Modifier.padding(horizontal = 16.dp))

            Text(
                text = "机构类型",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // Adds one row per ContactType, in declaration order. The remember keys include type,
            // so each row keeps its own ApplyStateAction, which is handed to throttledClickable as
            // the whole row's click handler.
            ContactType.values().forEach { type ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 7.dp)
                        .throttledClickable(remember(viewModel, type) { ApplyStateAction(viewModel, type) }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            id = if (type == viewModel.getState().institutionType) {
                                R.mipmap.ic_input_radio_sel
                            } else {
                                R.mipmap.ic_input_radio_nor
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(modifier = Modifier.size(7.dp))

                    Text(
                        text = type.label,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.secondaryText
                    )
                }
            }

            // The trailing 12dp spacer leaves room below the last option row.
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}
