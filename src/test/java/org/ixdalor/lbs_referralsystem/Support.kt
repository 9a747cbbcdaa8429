package org.ixdalor.lbs_referralsystem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import org.ixdalor.lbs_referralsystem.Activity.LoginActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds: the app's AsyncTasks work on real threads. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** LoginActivity, started as the manifest's launcher entry starts it. */
fun launchLogin(): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
}

fun LoginActivity.logIn(typeButton: Int, id: String, password: String) {
    findViewById<android.view.View>(typeButton).performClick()
    findViewById<EditText>(R.id.userid).setText(id)
    findViewById<EditText>(R.id.password).setText(password)
    findViewById<android.view.View>(R.id.loginButton).performClick()
}

/** The next activity that the app starts, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    waitUntil("an activity to start") { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

fun signInState() = RuntimeEnvironment.getApplication().getSharedPreferences("SignInState", Context.MODE_PRIVATE)

/** What a promoter's sign-in stores. */
fun storePromoterSignIn(id: Int, mob: String) =
    signInState().edit().putBoolean("isSignIn", true).putString("type", "Promoter")
        .putString("mob", mob).putInt("id", id).commit()
