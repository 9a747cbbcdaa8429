package org.ixdalor.lbs_referralsystem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.ixdalor.lbs_referralsystem.Activity.LoginActivity
import org.ixdalor.lbs_referralsystem.Activity.MainActivity
import org.ixdalor.lbs_referralsystem.Fragments.FragmentCommission
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds: the app's AsyncTasks work on real threads. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // Gives up with a failure after 15 seconds. Each pass idles the main looper so that results
    // posted back from worker threads are run before the check.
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
    // Null, and so a throw here, when the manifest declares no MAIN/LAUNCHER activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
}

fun LoginActivity.logIn(typeButton: Int, id: String, password: String) {
    findViewById<View>(typeButton).performClick()
    findViewById<EditText>(R.id.userid).setText(id)
    findViewById<EditText>(R.id.password).setText(password)
    findViewById<View>(R.id.loginButton).performClick()
}

/** The next activity that the app starts, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    waitUntil("an activity to start") { shadowOf(activity).peekNextStartedActivity() != null }
    // Unlike the peek above, this takes the intent off the queue, so a second call waits for a
    // later start.
    return shadowOf(activity).nextStartedActivity
}

fun signInState() = RuntimeEnvironment.getApplication().getSharedPreferences("SignInState", Context.MODE_PRIVATE)

/** What a promoter's sign-in stores. */
fun storePromoterSignIn(id: Int, mob: String) =
    signInState().edit().putBoolean("isSignIn", true).putString("type", "Promoter")
        .putString("mob", mob).putInt("id", id).commit()

/** Each row of the list as its adapter makes and binds it. */
fun rowViews(list: RecyclerView?): List<View> {
    @Suppress("UNCHECKED_CAST")
    val adapter = list!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Each position gets its own new holder, bound without any layout pass, so rows can be read
    // before the list is drawn.
    return (0 until adapter.itemCount).map {
        adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView
    }
}

/** The texts of these views in each row. */
fun rowTexts(list: RecyclerView?, vararg ids: Int) =
    rowViews(list).map { row -> ids.joinToString("/") { row.findViewById<android.widget.TextView>(it).text } }

/** MainActivity of a signed-in promoter, once its commission tab has loaded. */
fun startMain(id: Int, mob: String): MainActivity {
    // Stored before the activity is built, so that it starts signed in.
    storePromoterSignIn(id, mob)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil("the commission tab's list") { FragmentCommission.staticated.recyclerView?.adapter != null }
    return main
}
