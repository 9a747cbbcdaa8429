/*
 * Lets a signed-in user set a new password. Each tap of the button checks that both fields are
 * filled and equal, then passes the stored "mob" value and the new password to
 * UpdatePassword.execute, with this activity as its context.
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.ixdalor.lbs_referralsystem.PHPScripts.UpdatePassword
import org.ixdalor.lbs_referralsystem.R

class ChangePassword : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changepassword)

        val password=findViewById<EditText>(R.id.enterP)
        val passwordAgain=findViewById<EditText>(R.id.enterPAgain)
        val update=findViewById<Button>(R.id.updatePassword)

        update.setOnClickListener {

            // This is read on each click, not once in onCreate. If "mob" was never stored, the
            // literal "empty" is passed on.
            var pid = getSharedPreferences("SignInState", Context.MODE_PRIVATE).getString("mob", "empty")

            // The checks run in order and stop at the first failure, so only one field shows an
            // error per click. For example, "abc" and "abd" mark only the second field.
            if(TextUtils.isEmpty(password.text.toString())){
                password.setError("Enter Password To Continue")
            }else if(TextUtils.isEmpty(passwordAgain.text.toString())){
                passwordAgain.setError("Enter Password To Continue")
            }else if(password.text.toString()!=passwordAgain.text.toString()){
                passwordAgain.setError("Both Password Doesn't Match")
            }else{

                val up=UpdatePassword(this)
                up.execute(pid,password.text.toString())

            }
        }
    }

    /**
     * After the default back handling, MainActivity is started again, because MainActivity
     * finishes itself when it opens this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
    }
}
