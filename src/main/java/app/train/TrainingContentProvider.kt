/*
 * Returns the training content text, or the fixed placeholder "无" when that text is null or empty.
 */
package app.train

import training.apply.ApplyDetailViewState

class TrainingContentProvider(val viewModel: ApplyDetailViewState) : Function0<String> {
    override fun invoke(): String {
        return viewModel.trainInfo?.trainingContent?.takeIf { it.isNotEmpty() } ?: "无"
    }
}
