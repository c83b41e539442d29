package ir.norrenix.diet.plan

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ir.norrenix.diet.R

/**
 * Holds a tab fragment the way MainActivity does (an activity of the app's DI component), for tests of the plan tab
 * while MainActivity itself can't start under Robolectric (its onCreate asks Firebase Messaging for a token).
 */
class PlanHost : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
    }

    fun show(fragment: Fragment) = supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitNow()
}
