/*
 * After a successful edit, sets the view model's isDeleted to true and logs an edit analytics
 * event, skipping the event if no tracker instance exists.
 */
package obnolia.callbacks

import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel

class PackageEditedHandler(val viewModel: CreateObnoLiaViewModel):Function1<ResponseAddObnoLia, Unit>{
    override fun invoke(response: ResponseAddObnoLia) {
        viewModel.isDeleted.value = true
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_personal_package_edited")
    }
}
