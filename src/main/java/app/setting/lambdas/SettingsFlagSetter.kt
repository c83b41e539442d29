/*
 * Zero-argument function that, when invoked, marks the given view model's isError value as true.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

class SettingsFlagSetter(private val viewModel: SettingViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.isError.value = true
    }

}
