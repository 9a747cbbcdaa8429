/*
 * Shows the signed-in promoter's profile. onCreateView finds the name, contact, enquiry,
 * commission and bank TextViews and stores them in the shared staticated object. onActivityCreated
 * then reads the mobile number saved under "SignInState" and starts a FetchProfile task with it.
 * The host activity is captured in onAttach, which the fragment lifecycle runs before onCreate,
 * onCreateView and onActivityCreated, so those later steps can use myActivity. Tapping the
 * enquiries row opens EnquiryListActivity.
 */
package org.ixdalor.lbs_referralsystem.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import org.ixdalor.lbs_referralsystem.Activity.EnquiryListActivity
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchProfile
import org.ixdalor.lbs_referralsystem.R

class FragmentProfile : Fragment() {

    /**
     * A single process-wide object, so these references can be reached without the fragment
     * instance and keep pointing at the last inflated view until onCreateView runs again.
     */
    object staticated {
        var promoterName: TextView? = null
        var promoterMob: TextView? = null
        var promoterBranch: TextView? = null
        var promoterAddress: TextView? = null
        var totalEnquiries: TextView? = null
        var totalCommission: TextView? = null

        var bankName: TextView? = null
        var bankNo: TextView? = null
        var bankBranch: TextView? = null
        var bankIfsc: TextView? = null

    }

    /**
     * Set in onAttach and null before that; every use goes through ?., so a missing activity skips
     * the call instead of throwing.
     */
    var myActivity: Activity? = null
    var enqLayout: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myActivity?.setTitle("My Profile")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        var view = inflater.inflate(R.layout.fragmentprofile,container,false)
        staticated.promoterName = view.findViewById(R.id.promoterName)
        staticated.promoterBranch = view.findViewById(R.id.promoterBranch)
        staticated.promoterAddress = view.findViewById(R.id.promoterAddress)
        staticated.promoterMob = view.findViewById(R.id.promoterMob)

        staticated.totalEnquiries = view.findViewById(R.id.totalEnquiries)
        staticated.totalCommission = view.findViewById(R.id.totalCommission)

        staticated.bankNo = view.findViewById(R.id.bankNo)
        staticated.bankName = view.findViewById(R.id.bankName)
        staticated.bankBranch = view.findViewById(R.id.bankBranch)
        staticated.bankIfsc = view.findViewById(R.id.bankIfsc)

        enqLayout = view.findViewById(R.id.totalEnquiriesLayout)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If myActivity is null the preferences are null and userid stays null; if nothing was
        // saved under "mob", the task receives the literal "empty".
        val sharedPref = myActivity?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)
        var userid:String? = null
        if (sharedPref != null) {
            userid = sharedPref.getString("mob","empty")
        }
        // context!! throws if the fragment is detached; the task starts on every
        // onActivityCreated, so a recreated fragment fetches again.
        val fp = FetchProfile(context!!)
        fp.execute(userid)

        enqLayout?.setOnClickListener {
            myActivity?.startActivity(Intent(myActivity,EnquiryListActivity::class.java))
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host Context is not an Activity.
        myActivity = context as Activity
    }
    /**
     * Deprecated Activity overload; both overloads assign the same field, so whichever one the
     * platform calls leaves myActivity set.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        myActivity = activity
    }
}
