/*
 * Fetches the chapter list through the view model's service and writes it into that view model's
 * state.
 */
package app.exam.viewmodel

import app.base.handleResponse
import api.service.ApiService

// 请求 章节列表
class RqsChapterListFetcher(private val viewModel: RqsListViewModel) {

    // 获取数据（协程挂起函数）
    suspend operator fun invoke() {
        val response = ApiService.call {
            viewModel.getService().getChapterList()
        }

        viewModel.handleResponse(response, onSuccess = {
            if (it != null) {
                viewModel.state.value = viewModel.state.value.copy(relatedChapterItem = it)
            }
        })
    }
}
