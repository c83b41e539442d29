/*
 * Builds the list of units offered for selection and leaves out units that are already chosen.
 * loadUnits takes the locally stored units and requests more through a use case. On success it
 * records the sync time, appends the results and hands the list to removeSelectedUnits. On failure
 * it shows an error only when there are no local units; otherwise it shows the local ones.
 * removeSelectedUnits publishes units and isEmpty and clears isLoading. iCanSyncRemote reads the
 * timestamp that loadUnits saves.
 */
package ir.norrenix.diet.foodAndLog.food.view.unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jalnorex.UnitNameComparator
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import app.prefs.UserPreferences
import app.ui.sheet.setResponseMessage
import app.food.usecase.FoodByIdUseCase
import app.food.usecase.JalnoRexUseCase

class JalnoRexViewModel(
    private val bentoMainPreferences: UserPreferences,
    val getJalnoRexLocalUseCase: JalnoRexUseCase,
    private val getJalnoRexRemoteAndInsertDbUseCase: FoodByIdUseCase
) : ViewModel() {

    var units = MutableLiveData<List<UnitId>>()
    var selectedUnitIds = MutableLiveData<List<String>>()
    var isLoading = MutableLiveData<Boolean>()
    var isEmpty = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    // Remote sync is allowed when units were never synced or the last sync is older than a week
    fun iCanSyncRemote(): Boolean {
        // -1 marks that no sync time has ever been saved.
        val lastSync = bentoMainPreferences.prefs.getLong("lastSyncJalnoRex", -1L)
        return lastSync == -1L || System.currentTimeMillis() - lastSync > 604800000L
    }

    /**
     * Example: with selected ids [a] and input ids a, b, b, c, the result is b, c. isLoading is
     * cleared on every path.
     */
    fun removeSelectedUnits(jalnoRex: MutableList<UnitId>) {
        // With no selection, only duplicate ids are collapsed. With a selection, the selected ids
        // are removed and duplicates are collapsed too.
        val filteredUnits = if (selectedUnitIds.value.isNullOrEmpty()) {
            // distinctBy keeps the first occurrence of each id, so local entries win over remote
            // ones that share the same id.
            jalnoRex.distinctBy { it.id }.toMutableList()
        } else {
            jalnoRex.filter { !selectedUnitIds.value!!.contains(it.id) }.distinctBy { it.id }.toMutableList()
        }

        // Sorting uses UnitNameComparator and only runs when there are at least two units.
        if (filteredUnits.size > 1) {
            filteredUnits.sortWith(UnitNameComparator<UnitId>())
        }

        isEmpty.value = filteredUnits.isEmpty()
        units.value = filteredUnits
        isLoading.value = false
    }

    /**
     * The caller's list is changed in place, because remote units are appended to it.
     */
    fun loadUnits(local: MutableList<UnitId>) {
        isLoading.value = true
        getJalnoRexRemoteAndInsertDbUseCase.execute(
            {
                // The sync time is saved before filtering, so the next remote sync is delayed even
                // if every unit then turns out to be selected.
                bentoMainPreferences.prefs.edit().putLong("lastSyncJalnoRex", System.currentTimeMillis()).apply()
                local.addAll(it)
                removeSelectedUnits(local)
            },
            {
                // When local units exist, the failure is not shown; the local list is displayed
                // instead.
                if (local.isEmpty()) {
                    setResponseMessage(it, errorMessage)
                    isLoading.value = false
                } else {
                    removeSelectedUnits(local)
                }
            },
            { },
            ""
        )
    }
}
