/*
 * Shows a date picker of three ScrollSelector columns for year, month and day under a
 * Cancel/Confirm row, starting from value as "yyyy-MM-dd" or from today when value is empty. Each
 * column keeps a remembered Pair of index and text, which Confirm reads, and an int index that the
 * selector uses as its current position; every selection callback sets both. The day list is
 * derived from the chosen year and month.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dialog.ScrollSelector
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DatePickerDialog {
@Composable
fun show(
    value: String,
    items: List<ContentSelectorItem>,
    onCancel: () -> Unit,
    onConfirm: (String, String, String) -> Unit
) {
    // A non-empty value must already split into three dash-separated parts with numeric month and
    // day, because the lines below index and parse them directly.
    var makeValue = value.ifEmpty {
        TimeUtils.date2String(Date(), "yyyy-MM-dd")
    }
    var date = makeValue.split("-")

    // The stored year and month indices start at 0 regardless of the parsed date; only the
    // listeners carry their real starting positions. The day index follows the parsed day.
    val year = remember { mutableStateOf(Pair(0, ContentSelectorItem(date[0]))) }
    val month = remember { mutableStateOf(Pair(0, date[1])) }
    val day = remember { mutableStateOf(Pair(date[2].toInt() - 1, date[2])) }

    // indexOfFirst matches the year text against items and yields -1 when that year is not among
    // them.
    val yearListener = remember { mutableIntStateOf(items.indexOfFirst { it.content == date[0] }) }
    // Months are stored as two-digit text, so "03" parses to 3 and maps to index 2 in the month
    // column.
    val monthListener = remember { mutableIntStateOf(date[1].toInt() - 1) }
    val dayListener = remember { mutableIntStateOf(date[2].toInt() - 1) }

    val dayList = remember {
        // The block reads the year, month and day states, so the list is rebuilt whenever the year
        // or month selection changes.
        derivedStateOf {
            val year = year.value.second.content
            val monthAfter = month.value.second
            val monthStr = if(monthAfter.startsWith("0")) {
                monthAfter.removePrefix("0")
            } else {
                monthAfter
            }
            val month = monthStr.toInt()

            // Day 0 of the following month is the last day of the selected month
            val calendar = GregorianCalendar(year.toInt(), month, 0)
            val days = mutableListOf<ContentSelectorItem>()
            val max = calendar.getActualMaximum(Calendar.DATE)
            for(i in 1..max) {
                val formatStr = if (i < 10) "0$i" else i.toString()
                days.add(ContentSelectorItem(formatStr))
            }

            // Keep the selected day inside the month's range
            if (day.value.first >= days.size) {
                day.value = Pair(days.size - 1, days.size.toString())
                dayListener.intValue = days.size - 1
            }


            days
        }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The weighted Spacer takes the leftover width, pushing Cancel to the start and Confirm to
        // the end.
        Row (
            Modifier
                .padding(horizontal = 5.dp)
                .height(48.dp)
        ) {
            TextButton(onClick = { onCancel() }) {
                Text("Cancel")
            }
            Spacer(Modifier.weight(1f, true))
            // The three texts are passed back exactly as stored, for example "2024", "02", "29".
            TextButton(onClick = {
                onConfirm("${year.value.second.content}", "${month.value.second}", "${ day.value.second }")
            }) {
                Text("Confirm")
            }
        }
        Row(
            Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center
        ) {
            // All three selectors have weight 1, so they share the row width equally after the two
            // 15 dp spacers.
            ScrollSelector(
                Modifier
                    .fillMaxHeight()
                    .weight(1f, true),
                items = { items },
                currentIndex = yearListener,
                onItemSelected = { index, content ->
                    year.value = Pair(index, content)
                    yearListener.intValue = index
                })
            Spacer(Modifier.width(15.dp))
            // The month list is fixed at "01" to "12", so a selected index is the month number
            // minus one.
            ScrollSelector(
                Modifier
                    .fillMaxHeight()
                    .weight(1f, true),
                items = {
                    listOf(
                        ContentSelectorItem("01"),
                        ContentSelectorItem("02"),
                        ContentSelectorItem("03"),
                        ContentSelectorItem("04"),
                        ContentSelectorItem("05"),
                        ContentSelectorItem("06"),
                        ContentSelectorItem("07"),
                        ContentSelectorItem("08"),
                        ContentSelectorItem("09"),
                        ContentSelectorItem("10"),
                        ContentSelectorItem("11"),
                        ContentSelectorItem("12"))
                },
                currentIndex = monthListener,
                onItemSelected = { index, content ->
                    month.value = Pair(index, content.content)
                    monthListener.intValue = index
                })
            Spacer(Modifier.width(15.dp))
            // items reads dayList.value, so this column gets the new list length after a year or
            // month change, and the clamp above keeps dayListener inside it.
            ScrollSelector(
                Modifier
                    .fillMaxHeight()
                    .weight(1f, true),
                items = { dayList.value },
                currentIndex = dayListener,
                onItemSelected = { index, content ->
                    day.value = Pair(index, content.content)
                    dayListener.intValue = index
                })


        }
    }

}
}
