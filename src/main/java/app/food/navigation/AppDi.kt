package app.food.navigation

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * App-wide objects that App installs before any screen starts.
 */
object AppDi {

    /**
     * RxJava's global error handler: an error no subscriber can receive any more (its stream was
     * disposed, e.g. a request that failed after its screen closed) is logged instead of ending
     * the process.
     */
    @JvmField
    val errorHandler = Consumer<Throwable> { e ->
        Log.w("App", "RxJava error with no subscriber", if (e is UndeliverableException) e.cause else e)
    }
}
