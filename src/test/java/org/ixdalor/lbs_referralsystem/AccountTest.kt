/*
 * Robolectric tests for a promoter's account actions: changing the password and signing out. Each
 * test starts StubServer first, puts a promoter's sign-in into the stored state, and drives the
 * real screens by clicks. The tests then check field errors, toasts, the stored "isSignIn" flag
 * and which activity was started next.
 */
package org.ixdalor.lbs_referralsystem

import android.view.View
import android.widget.EditText
import org.ixdalor.lbs_referralsystem.Activity.ChangePassword
import org.ixdalor.lbs_referralsystem.Activity.LoginActivity
import org.ixdalor.lbs_referralsystem.Activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun server() = StubServer.start()

    @Test
    fun changePasswordChecksItsFieldsThenSignsOutAndTheNewPasswordSignsIn() {
        storePromoterSignIn(3, "9000000003")
        val screen = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        val password = screen.findViewById<EditText>(R.id.enterP)
        val again = screen.findViewById<EditText>(R.id.enterPAgain)
        val update = screen.findViewById<View>(R.id.updatePassword)

        // The fields are checked in order, one error per click. An empty first field flags the
        // first box, an empty second field flags the second, and a mismatch flags the second
        // again. No screen is started until both fields match.
        update.performClick()
        assertEquals("Enter Password To Continue", password.error)
        password.setText("newpass3")
        update.performClick()
        assertEquals("Enter Password To Continue", again.error)
        again.setText("newpass4")
        update.performClick()
        assertEquals("Both Password Doesn't Match", again.error)
        assertNull(shadowOf(screen).peekNextStartedActivity())

        again.setText("newpass3")
        update.performClick()
        // A successful change signs the promoter out and sends them to the login screen, not back
        // to MainActivity.
        assertEquals(LoginActivity::class.java.name, nextStarted(screen).component!!.className)
        assertEquals("Password Updated, Successfully, Login Again.", ShadowToast.getTextOfLatestToast())
        assertFalse(signInState().getBoolean("isSignIn", true))

        // Signs in on a new login screen. The old password is now refused and only the new one
        // reaches MainActivity.
        val login = launchLogin()
        login.logIn(R.id.radioPromoter, "9000000003", "secret3")
        waitUntil("the old password to fail") { ShadowToast.getTextOfLatestToast() == "Password or Username is Incorrect" }
        login.logIn(R.id.radioPromoter, "9000000003", "newpass3")
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun changePasswordFailureToastThenBackReturnsToMainActivity() {
        // Promoter 9 is set up so the update request fails. The screen then shows the generic
        // failure toast and stays open.
        storePromoterSignIn(9, "9555555555")
        val screen = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        screen.findViewById<EditText>(R.id.enterP).setText("abc")
        screen.findViewById<EditText>(R.id.enterPAgain).setText("abc")
        screen.findViewById<View>(R.id.updatePassword).performClick()
        waitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() == "Something Went Wrong, Try Again Later" }
        assertNull(shadowOf(screen).peekNextStartedActivity())
        // Pressing back from ChangePassword starts MainActivity, as the assertion below checks.
        screen.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component!!.className)
    }

    @Test
    fun signOutFromTheMenuClearsTheSignInAndOpensTheLoginScreen() {
        // Sign-out clears "isSignIn", shows a toast and opens LoginActivity.
        val main = startMain(1, "9876543210")
        shadowOf(main).clickMenuItem(R.id.sign_out_menu)
        assertFalse(signInState().getBoolean("isSignIn", true))
        assertEquals("Sign Out Successful", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
    }
}
