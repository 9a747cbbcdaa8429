/*
 * Signs a user in as a student or a promoter. A stored sign-in in the "SignInState" preferences
 * jumps straight to the matching home screen. Otherwise, the button checks the id and password and
 * passes them to SignIn or SignInStudent, depending on loginType. loginType starts as "Student"
 * and changes only in onRadioButtonClicked.
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import org.ixdalor.lbs_referralsystem.Fragments.SignIn
import org.ixdalor.lbs_referralsystem.Fragments.SignInStudent
import org.ixdalor.lbs_referralsystem.R
import org.ixdalor.lbs_referralsystem.StudentPortal.Dashboard

class LoginActivity : AppCompatActivity() {

    var userId: EditText? = null
    /**
     * This chooses the sign-in helper the button uses. Any value other than "Promoter" takes the
     * student path.
     */
    var loginType: String = "Student"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        userId = findViewById<EditText>(R.id.userid)
        val password = findViewById<EditText>(R.id.password)
        val loginBt = findViewById<Button>(R.id.loginButton)

        val prefs = getSharedPreferences("SignInState", Context.MODE_PRIVATE)
        val isSignIn = prefs.getBoolean("isSignIn", false)
        val type = prefs.getString("type", null)

        // A stored sign-in skips the form: "Promoter" goes to MainActivity, any other stored type,
        // including none, goes to the student Dashboard. This activity is not finished, so it stays
        // on the back stack.
        if (isSignIn) {
            if (type == "Promoter") {
                val mainActivity = Intent(this, MainActivity::class.java)
                startActivity(mainActivity)
            } else {
                val dashboard = Intent(this, Dashboard::class.java)
                startActivity(dashboard)
            }
        }


        loginBt.setOnClickListener {

            // The id is checked before the password, so when both are empty only the id field
            // shows an error.
            if (TextUtils.isEmpty(userId?.getText().toString())) {
                userId?.setError("Enter Id To Continue")
            } else if (TextUtils.isEmpty(password.text.toString())) {
                password.setError("Enter password to Continue")
            } else {
                // The fields are read again at the moment of the click, so edits made after a
                // failed check are used on the next tap.
                if (loginType == "Promoter") {
                    val si = SignIn(this)
                    si.execute(userId?.getText().toString(), password.text.toString())

                } else {
                    val si = SignInStudent(this)
                    si.execute(userId?.getText().toString(), password.text.toString())
                }
            }


        }
    }

    /**
     * Leaving the login screen closes every activity in the task and then ends the process,
     * instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
        System.exit(0)
    }

    /**
     * Only a button that is now checked changes loginType, so an event from a button that is not
     * checked leaves the last choice in place.
     */
    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        if (view is RadioButton) {
            val checked = view.isChecked

            // Check which radio button was clicked
            when (view.id) {
                R.id.radioStudent ->
                    if (checked) {
                        loginType = "Student"
                    }

                R.id.radioPromoter ->
                    if (checked) {
                        loginType = "Promoter"
                    }
            }
        }
    }
}
