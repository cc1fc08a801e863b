package app.hospital

import androidx.navigation.navOptions

import x4.i_2

import nav.navigateWithArgs

import viewmodel.HospitalViewModel

import m7.b_2

class OpenDetailAction(
    private val viewModel: HospitalViewModel,
    private val navController: i_2,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while no info is loaded; otherwise it passes the info under the "info" key.
        viewModel.currentState().info?.let { info ->
            val args = b_2.X("info" to info)
            val options = navOptions(DetailNavOptions)
            navController.navigateWithArgs("hospital_detail", args, options)
        }
    }
}
