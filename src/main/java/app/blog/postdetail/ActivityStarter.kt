package app.blog.postdetail

import android.content.Context
import android.content.Intent

object ActivityStarter {
    fun startActivityWithExtra(value: String?, extra: String, startIndex: Int, message: String, intent: Intent, key: String, context: Context) {
        // The caller's value must be present before the activity is started.
        value!!
        // Trims before slicing, so "  #tag" with startIndex 1 gives "tag"; throws if startIndex
        // exceeds the trimmed length.
        context.startActivity(intent.putExtra(key, extra.trim().substring(startIndex)))
    }
}
