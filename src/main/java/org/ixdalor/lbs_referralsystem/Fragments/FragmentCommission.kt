/*
 * Sets up a screen that shows a pie chart and a list, then starts two background requests for the
 * signed-in student's data. onAttach stores the host Activity, onCreateView inflates the layout
 * and stores its chart and list views in the process-wide staticated object, and onActivityCreated
 * configures the list and starts both requests. The Android call order (attach, create, create
 * view, activity created) means myActivity and the stored views are set before they are read.
 */
package org.ixdalor.lbs_referralsystem.Fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lecho.lib.hellocharts.model.SliceValue
import lecho.lib.hellocharts.view.PieChartView
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchCommissionData
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchEnquiries
import org.ixdalor.lbs_referralsystem.R

class FragmentCommission : Fragment() {
    /**
     * Stays null until onAttach runs; onActivityCreated force-unwraps it with !!.
     */
    var myActivity: Activity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myActivity?.setTitle("Scholarship and Enquiry Data")
    }

    /**
     * Shared by every instance of this fragment; each onCreateView replaces the stored views.
     */
    object staticated {
        var pieChartView: PieChartView? = null
        var recyclerView: RecyclerView? = null
        val pieData: ArrayList<SliceValue> = ArrayList<SliceValue>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragmentcommission, container, false)
        staticated.pieChartView = view.findViewById(R.id.pieChart)
        staticated.recyclerView = view.findViewById(R.id.commisionRecycler)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (staticated.recyclerView != null) {
            staticated.recyclerView!!.layoutManager = LinearLayoutManager(
                    myActivity)
        }
        if (staticated.recyclerView != null) {
            staticated.recyclerView!!.itemAnimator = DefaultItemAnimator()
        }
        if (staticated.recyclerView != null) {
            staticated.recyclerView!!.setHasFixedSize(true)
        }
        // A missing "id" reads as 0.
        val sharedPref: SharedPreferences? = myActivity?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)
        // With no stored preferences this is null rather than 0.
        val stdId = sharedPref?.getInt("id", 0)
        val fc: FetchCommissionData = FetchCommissionData(myActivity!!)
        // String concatenation turns id 42 into "42", and a null stdId into "null".
        fc.execute("" + stdId)
        val fp: FetchEnquiries = FetchEnquiries(myActivity!!, "HomePage")
        fp.execute("" + stdId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the context is not an Activity.
        myActivity = context as Activity
    }

    /**
     * Sets the same field as the Context overload, so calling both is harmless.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        myActivity = activity
    }
}
