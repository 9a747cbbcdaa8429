/*
 * Shows the signed-in user's enquiries in a vertical list. The RecyclerView is set up here and
 * kept in the public staticated object, then FetchEnquiries is started with the stored "id" and
 * the tag "EnquiryList".
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchEnquiries
import org.ixdalor.lbs_referralsystem.R

class EnquiryListActivity : AppCompatActivity() {
    /**
     * This holds the list view in one process-wide slot. Each new onCreate overwrites it, so it
     * refers to the most recently created instance.
     */
    object staticated {
        var recyclerView: RecyclerView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquirylist)

        staticated.recyclerView = findViewById(R.id.enquiriesRecyler)

        staticated.recyclerView?.setLayoutManager(LinearLayoutManager(this))
        staticated.recyclerView?.setItemAnimator(DefaultItemAnimator())
        staticated.recyclerView?.setHasFixedSize(true)

        val prefs = getSharedPreferences("SignInState", Context.MODE_PRIVATE)

        // This defaults to 0 when no "id" is stored. It is sent as a string, so 42 becomes "42".
        val stdId: Int? = prefs.getInt("id", 0)
        val fp: FetchEnquiries = FetchEnquiries(this, "EnquiryList")
        fp.execute("$stdId")

    }


}
