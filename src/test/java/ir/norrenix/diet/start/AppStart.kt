package ir.norrenix.diet.start

import org.robolectric.RuntimeEnvironment
import ir.norrenix.diet.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app as the launcher starts it, under Robolectric, against the stand-in server on
 * this machine. Launches SplashActivity, follows the activities the app starts, prints each screen's text and saves
 * a screenshot of each under app/target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** A new user: the splash, then registration. */
    @Test
    fun newUser() = run("new")

    /** A registered user: the splash steps, then MainActivity and its first tab. */
    @Test
    fun registeredUser() {
        driver.signIn(RuntimeEnvironment.getApplication())
        run("registered")
    }

    private fun run(who: String) {
        var screen: android.app.Activity? = driver.launch(SplashActivity::class.java)
        var n = 0
        while (screen != null && n < 4) {
            driver.runUntil(3_000) { false }
            println("=== $who user, screen ${++n}: ${screen.javaClass.name}")
            driver.screenText(screen).forEach { println("  $it") }
            println("  screenshot: " + driver.screenshot(screen, File("target/start/$who-$n.png")).absolutePath)
            screen = driver.follow(screen, 5_000)
        }
    }
}
