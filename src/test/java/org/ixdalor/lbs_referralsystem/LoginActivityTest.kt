/*
 * Robolectric test of the login form by itself, with no server. It checks that the fields are
 * validated in order and that the two radio buttons set the login type.
 */
package org.ixdalor.lbs_referralsystem

import android.widget.EditText
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun emptyFieldsShowTheirErrorsAndTheRadioButtonsPickTheType() {
        val activity = launchLogin()
        val id = activity.findViewById<EditText>(R.id.userid)
        val password = activity.findViewById<EditText>(R.id.password)

        // With both fields empty, only the id gets an error. The password is not checked until an
        // id is entered.
        activity.findViewById<android.view.View>(R.id.loginButton).performClick()
        assertEquals("Enter Id To Continue", id.error)
        assertNull(password.error)

        id.setText("9876543210")
        activity.findViewById<android.view.View>(R.id.loginButton).performClick()
        assertEquals("Enter password to Continue", password.error)

        // "Student" is the default type before any radio button is touched.
        assertEquals("Student", activity.loginType)
        activity.findViewById<RadioButton>(R.id.radioPromoter).performClick()
        assertEquals("Promoter", activity.loginType)
        activity.findViewById<RadioButton>(R.id.radioStudent).performClick()
        assertEquals("Student", activity.loginType)
    }
}
