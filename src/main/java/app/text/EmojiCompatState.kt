/*
 * Keeps readiness as a Compose State<Boolean>. readyState is built at construction only when
 * d_2.c() returns true. If b() reports 1, it is a constant true. Otherwise it is a mutable false,
 * and a registered listener later replaces it. Readers should re-read readyState, because the
 * listener swaps the object it holds.
 */
package app.text

import androidx.activity.f0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.d_2

class EmojiCompatState {

    var readyState: State<Boolean>? =
        if (d_2.c()) {
            createReadyState()
        } else {
            null
        }

    fun createReadyState(): State<Boolean> {

        val emojiCompat = d_2.a()

        return when (emojiCompat.b()) {

            1 -> ConstantState(true)

            else -> mutableStateOf(false).also { state ->
                emojiCompat.i(
                    EmojiInitListener(
                        state = state,
                        owner = this
                    )
                )
            }
        }
    }

    private class EmojiInitListener(
        private val state: MutableState<Boolean>,
        private val owner: EmojiCompatState
    ) : d_2.f_2() {

        override fun a() {
            owner.readyState = f0_2.g_4
        }

        override fun b() {

            // Setting the old mutable state first lets readers still holding it see true before it
            // is replaced.
            state.value = true
            owner.readyState = ConstantState(true)
        }
    }
}
