/*
 * Keeps the resume page's QuestionState in Compose state and, as soon as the view model is
 * created, launches four tasks, each handed this view model, to load the page's data.
 */
package com.velbetia.keeper.ui.pages.mine.resume.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import resume.LoadResumeConfigTask
import resume.LoadResumeDetailTask
import resume.LoadResumeTask
import resume.QuestionAction
import resume.QuestionState

class ResumeViewModel : BaseViewModel() {
    val state = mutableStateOf(QuestionState())

    val resumeState: QuestionState  // Getter
        get() = state.value

    init {
        //初始化数据
        this.launch(LoadResumeTask(this, null))
        this.launch(QuestionAction(this, null)) // 初始化页面数据
        this.launch(LoadResumeDetailTask(this, null))
        this.launch(LoadResumeConfigTask(this, null))
    }
}
