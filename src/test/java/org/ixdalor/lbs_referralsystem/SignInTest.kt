/*
 * Robolectric tests for signing in from the login screen against StubServer. They cover promoters
 * and students, each with one success and several failures. A success is checked by the activity
 * started next and the values saved in the "SignInState" preferences. A failure is checked by its
 * toast, by no activity being started, and by no sign-in being stored. The last test shows that a
 * stored sign-in skips the form, and that the stored "type" decides where the app goes.
 */
package org.ixdalor.lbs_referralsystem

import org.ixdalor.lbs_referralsystem.Activity.MainActivity
import org.ixdalor.lbs_referralsystem.StudentPortal.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun server() = StubServer.start()

    @Test
    fun promoterSignInStoresTheStateAndOpensMainActivity() {
        val login = launchLogin()
        login.logIn(R.id.radioPromoter, "9876543210", "secret1")
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        val state = signInState()
        assertTrue(state.getBoolean("isSignIn", false))
        // For a promoter, "mob" and "type" are saved as strings and "id" as an int.
        assertEquals(listOf("Promoter", "9876543210", 1),
            listOf(state.getString("type", null), state.getString("mob", null), state.getInt("id", 0)))
    }

    @Test
    fun promoterErrorsGiveTheirToasts() {
        val login = launchLogin()
        // Three failures in turn: a wrong password, an inactive account and an unknown mobile
        // number. Each has its own toast.
        login.logIn(R.id.radioPromoter, "9876543210", "wrong")
        waitUntil("the wrong-password toast") { ShadowToast.getTextOfLatestToast() == "Password or Username is Incorrect" }
        login.logIn(R.id.radioPromoter, "9123456780", "secret2")
        waitUntil("the inactive toast") {
            ShadowToast.getTextOfLatestToast() == "Your Account is InActive , Contact Administrative."
        }
        login.logIn(R.id.radioPromoter, "9999999999", "secret1")
        waitUntil("the unknown-user toast") { ShadowToast.getTextOfLatestToast() == "No Promoter Found With this Id" }
        // None of the failures starts an activity or sets "isSignIn".
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertTrue(!signInState().getBoolean("isSignIn", false))
    }

    @Test
    fun studentSignInStoresTheStudentAndOpensTheDashboard() {
        val login = launchLogin()
        login.logIn(R.id.radioStudent, "8000000001", "study1")
        assertEquals(Dashboard::class.java.name, nextStarted(login).component!!.className)
        val state = signInState()
        // For a student, "class_id" is saved as the string "5", not an int. The assignment and
        // timetable screens later read it with getString.
        assertEquals(listOf("Student", "Neha Gupta", "5", "LBS2026001", 11),
            listOf(state.getString("type", null), state.getString("name", null), state.getString("class_id", null),
                state.getString("enrollment", null), state.getInt("id", 0)))
    }

    @Test
    fun studentErrorsGiveTheirToasts() {
        val login = launchLogin()
        // This student's account is not yet approved, which gives its own toast. A wrong password
        // for an approved student gives the combined "no student or wrong credentials" toast.
        login.logIn(R.id.radioStudent, "8000000002", "study2")
        waitUntil("the not-approved toast") { ShadowToast.getTextOfLatestToast() == "Account is yet Not Approved by Admin" }
        login.logIn(R.id.radioStudent, "8000000001", "wrong")
        waitUntil("the wrong-credentials toast") {
            ShadowToast.getTextOfLatestToast() == "No Student Found With this Id or Credentials is Wrong"
        }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun aStoredSignInSkipsTheForm() {
        storePromoterSignIn(1, "9876543210")
        // With a promoter sign-in stored, opening the login screen goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted(launchLogin()).component!!.className)

        // commit writes the preference synchronously, so the changed "type" is already saved when
        // the next login screen reads it. Changing only "type" to "Student" makes the login screen
        // go to Dashboard instead.
        signInState().edit().putString("type", "Student").commit()
        assertEquals(Dashboard::class.java.name, nextStarted(launchLogin()).component!!.className)
    }
}
