/*
 * Merges a fetched page of delivery items into a JobListViewModel's state. Page 1 replaces the
 * list, and later pages append to it. A null list leaves the state unchanged.
 */
package com.velbetia.keeper.ui.pages.job.vm

class DeliverListCallback(
    private val page: Int,
    private val model: JobListViewModel
) : suspend (List<*>?) -> Unit {
    override suspend fun invoke(value: List<*>?) {
        value?.let {
            val uiState = if (page == 1) {
                model.uiState.copy(
                    deliverItems = it
                )
            } else {
                // This is a new list, so the previous state's list is not mutated; for example, 10
                // items plus a page of 10 gives 20.
                val current = ArrayList(model.uiState.deliverItems)
                current.addAll(it)
                model.uiState.copy(
                    deliverItems = current
                )
            }
            model._uiState.value = uiState
        }

    }

}
