package app.diet

import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * Passes the diet type's name to the caller, defaulting to "رژیم شخصی سازی شده"
 * when the diet has no type.
 */
class DietTypeNameProvider {
    fun provideDietTypeName(diet: Data, result: (String) -> Unit) {
        if (diet.type == null) {
            result("رژیم شخصی سازی شده")
        } else {
            // type is read again here; a null name throws NullPointerException.
            result(diet.type?.name!!)
        }
    }
}
