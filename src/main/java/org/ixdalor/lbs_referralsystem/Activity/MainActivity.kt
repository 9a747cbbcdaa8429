/*
 * Home screen reached from LoginActivity when the stored type is "Promoter". A bottom navigation
 * bar swaps one of three fragments into nav_host_fragment, starting with the commission fragment.
 * An options menu leads to password change or sign-out. selectFragment is shared state: onCreate
 * or the listener sets it, and launchFragment then puts it in the container, so it must be set
 * before each launchFragment call.
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.ixdalor.lbs_referralsystem.Fragments.FragmentCommission
import org.ixdalor.lbs_referralsystem.Fragments.FragmentEnquiry
import org.ixdalor.lbs_referralsystem.Fragments.FragmentProfile
import org.ixdalor.lbs_referralsystem.R

class MainActivity : AppCompatActivity() {
    var selectFragment: Fragment? = null
    /**
     * This holds the stored "mob" value, or "empty" when none is saved.
     */
    var pid:String = ""

    /**
     * Each tap creates a new fragment instance. Returning true marks the tapped item as selected.
     * An id outside the three keeps the previous selectFragment, and launchFragment applies it
     * again.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.profileMenu -> selectFragment =
                FragmentProfile()
            R.id.addenquiriesMenu -> selectFragment =
                FragmentEnquiry()
            R.id.commissionMenu -> selectFragment =
                FragmentCommission()
        }
        launchFragment()
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        selectFragment = FragmentCommission()

         pid =
            getSharedPreferences("SignInState", Context.MODE_PRIVATE).getString("mob", "empty")!!

        val navigation = findViewById<BottomNavigationView>(R.id.nav_view)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)




        launchFragment()
    }


    private fun launchFragment() {
        // replace removes whatever fragment is in the container and adds selectFragment. commit
        // schedules the change rather than running it immediately.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, selectFragment!!)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean{

        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // This activity is finished before the password screen opens, which is why
            // ChangePassword starts MainActivity again on back.
            R.id.change_password ->{

                val intent = Intent(this, ChangePassword::class.java)
                startActivity(intent)
                finish()
                true
            }
            R.id.sign_out_menu -> {

                val sharedPreferences =
                    getSharedPreferences("SignInState", Context.MODE_PRIVATE)

                // Only isSignIn is cleared, and "type", "mob" and "id" stay stored. LoginActivity
                // checks isSignIn first, so it shows the form next time.
                with(sharedPreferences.edit()) {
                    putBoolean("isSignIn", false)
                    apply()
                }
                Toast.makeText(applicationContext, "Sign Out Successful", Toast.LENGTH_SHORT).show()

                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back from the home screen closes every activity in the task and then ends the process.
     */
    override fun onBackPressed() {

        super.onBackPressed()
        finishAffinity()
        System.exit(0)
    }
}
