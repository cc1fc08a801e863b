/*
 * Holds CompanyDetailState. If a company is already set in it, launches
 * FetchCompanyDetailCoroutine with that company's id and this view model; otherwise the fetch does
 * nothing.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import jobs.CompanyDetailState
import jobs.FetchCompanyDetailCoroutine

class JobCompanyDetailViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(CompanyDetailState())
    val uiState: CompanyDetailState
        get() = _uiState.value

    fun fetchCompanyDetail() {
        uiState.company?.let { company ->
            launch(FetchCompanyDetailCoroutine(company.id, this))
        }
    }

}
