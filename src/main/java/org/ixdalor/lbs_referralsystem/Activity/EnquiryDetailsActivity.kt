/*
 * Shows one enquiry, read from a JSON string in the launching intent's "dataJSON" extra, by
 * copying each key into its own TextView.
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

class EnquiryDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.enquirydetail_activity)
        val enquiryData = intent?.getExtras()?.getString("dataJSON")
        // If the extra is missing, enquiryData is null and the !! throws, so the launcher must
        // always supply "dataJSON".
        val data = JSONObject(enquiryData!!)

        val name = findViewById<TextView?>(R.id.stdName)
        val fname = findViewById<TextView?>(R.id.fatherName)
        val mobile = findViewById<TextView?>(R.id.stdMobile)
        val email = findViewById<TextView?>(R.id.stdEmail)
        val course = findViewById<TextView>(R.id.stdCourse)
        val subcourse = findViewById<TextView?>(R.id.stdSubCourse)
        val city = findViewById<TextView?>(R.id.stdCity)
        val date = findViewById<TextView?>(R.id.enqDate)
        val status = findViewById<TextView>(R.id.enquiryStatus)
        val remarks=findViewById<TextView>(R.id.remarks)
        val aadhaar=findViewById<TextView?>(R.id.stdAadhaar)

        // JSONObject.getString throws when a key is absent. A key is read only when its view was
        // found, both in these if-blocks and in the ?. assignments below, whose right side is
        // skipped on null. Each key whose view exists must therefore be present: name, remarks,
        // father_name, mobile, email, course, sub_course, city, date_added, status and aadhaar.
        if (name != null) {
            name.text=data.getString("name")
        }

        if (remarks != null) {
            remarks.text=data.getString("remarks")
        }

        if (fname != null) {
            fname.text = data.getString("father_name")
        }
        if (mobile != null) {
            mobile.text = data.getString("mobile")
        }
        email?.text = data.getString("email")
        course?.text = data.getString("course")
        subcourse?.text = data.getString("sub_course")
        city?.text = data.getString("city")
        date?.text = data.getString("date_added")
        status?.text = data.getString("status")
        aadhaar?.text=data.getString("aadhaar")
    }
}
