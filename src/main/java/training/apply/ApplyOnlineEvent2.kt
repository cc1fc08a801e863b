/*
 * Sealed set of inputs for an online application form: one clears it, one seeds it with a training
 * item and project id, and most carry one edited field value.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.TrainInfo

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ApplyOnlineEvent2 {
	object Reset : ApplyOnlineEvent2()
	data class Init(val info: TrainInfo, val projectId: Int) : ApplyOnlineEvent2()

	data class Id(val value: String) : ApplyOnlineEvent2()
	data class PickPay(val value: Int) : ApplyOnlineEvent2()
	data class Remark(val value: String) : ApplyOnlineEvent2()
	data class Name(val value: String) : ApplyOnlineEvent2()
	data class Phone(val value: String) : ApplyOnlineEvent2()
	data class Agree(val value: Boolean) : ApplyOnlineEvent2()
	object Dismiss : ApplyOnlineEvent2()
}
