/*
 * Loads the enquiries for an id over HTTPS in the background and shows them on one of two screens,
 * chosen by the type given to the constructor. onPreExecute shows a dialog built from
 * dialog_layout, doInBackground stores the response body in responseString, and onPostExecute
 * dismisses the dialog and parses that body as a JSON array. With type "EnquiryList" the objects
 * go to the recycler view of EnquiryListActivity. With any other type they go to
 * FragmentCommission's recycler view, and its pie chart is redrawn from the totals held in
 * CommisionData, not from the response.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.util.Log

import java.net.URI
import java.net.URLEncoder

import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue

import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Activity.EnquiryListActivity
import org.ixdalor.lbs_referralsystem.Adapters.EnquiriesAdapter
import org.ixdalor.lbs_referralsystem.Fragments.FragmentCommission
import org.ixdalor.lbs_referralsystem.HelperClasses.CommisionData
import org.ixdalor.lbs_referralsystem.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FetchEnquiries(context : Context,type: String) : AsyncTask<String, Void, String>() {
    var responseString: String = ""
    /**
     * Compared exactly with "EnquiryList" in onPostExecute; any other text, including an empty
     * one, selects the commission screen.
     */
    var type = ""
    /**
     * Cleared before each fill, so reusing the task's list does not repeat entries.
     */
    val enquiries: ArrayList<JSONObject> = ArrayList()
var context :Context?
    init {
        this.context = context
        this.type = type
    }

    var dialog: Dialog? = null

    override fun doInBackground(vararg params: String?): String {
        val hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)
        // Encoding keeps characters such as spaces or & in the id from breaking up the query.
        val parameter = URLEncoder.encode(params[0].toString(), "UTF-8")
        val p = "https://referral-portal.example/AndroidScripts/fetchenquiries.php?id=$parameter"

        try {
            val httpGet = HttpGet()
            httpGet.uri = URI(p)
            val response = httpClient.execute(httpGet)
            if (response.entity != null) {
                this.responseString = EntityUtils.toString(response.entity)
            } else {
                Log.e("Checking Entity", "Null Entity")
            }
            Log.e("In Try Response", responseString)
        } catch (e: Exception) {
            e.printStackTrace()
            // The message replaces the body, so the JSON parse in onPostExecute fails and returns
            // before any view changes.
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)

        }
        return responseString
    }

    override fun onPreExecute() {
        // context must still be set when the task starts; a null one throws before the request is
        // sent.
        dialog = Dialog(context!!).apply {
            setContentView(R.layout.dialog_layout)
        }
        dialog?.show()
    }

    override fun onPostExecute(s: String?) {
        if (dialog != null) {
            dialog?.dismiss()
        }
        // A non-JSON body or an error message leaves the views as they are.
        val JA = try { JSONArray(responseString) } catch (e: JSONException) { e.printStackTrace(); return }
        enquiries.clear()
        for (i in 0 until JA.length()) {
            // Elements are kept as whole JSONObjects and passed unchanged to EnquiriesAdapter.
            val JO = JA.get(i) as JSONObject
            enquiries.add(JO)
        }
        if(type == "EnquiryList")
        {
            EnquiryListActivity.staticated.recyclerView?.adapter = EnquiriesAdapter(enquiries, context!!)

        }
        else
        {
            try {
                // Cleared first so the two slices replace those of an earlier run instead of being
                // added after them.
                FragmentCommission.staticated.pieData.clear()
                Log.e("total : ",CommisionData.staticated.totalCommission.toString())
                // Each slice is a percentage of the total: with 300 cleared and 700 pending out of
                // 1000, the slices are 30 and 70.
                val perc1 =
                    (CommisionData.staticated.commissionCleared.toFloat()
                            / CommisionData.staticated.totalCommission) * 100
                Log.e("perc1 : ","${perc1}")
                FragmentCommission.staticated.pieData.add(
                    SliceValue(perc1, Color.GREEN).setLabel(
                        "Scholarship Cleared \n Rs " + CommisionData.staticated.commissionCleared
                    )
                )
                // The two slices add up to 100 only when cleared plus pending equals the total.
                val perc3 =
                    (CommisionData.staticated.commissionPending.toFloat()
                            / CommisionData.staticated.totalCommission) * 100
                Log.e("perc3 : ","${perc3}")
                FragmentCommission.staticated.pieData.add(
                    SliceValue(perc3, Color.RED).setLabel(
                        "Scholarship Pending \n Rs " + CommisionData.staticated.commissionPending
                    )
                )

                // The center text shows the total amount, while each slice label carries its own
                // rupee amount from above.
                val pieChartData = PieChartData(FragmentCommission.staticated.pieData)
                pieChartData.setHasLabels(true).setValueLabelsTextColor(Color.WHITE)
                pieChartData.setHasCenterCircle(true).setCenterText1("Scholarship Earned")
                pieChartData.setHasCenterCircle(true).setCenterText2("Rs " + CommisionData.staticated.totalCommission)
                pieChartData.setCenterText1Color(Color.WHITE)
                pieChartData.setCenterText1FontSize(20)
                pieChartData.setCenterText2FontSize(20)
                FragmentCommission.staticated.pieChartView?.setPieChartData(pieChartData)
                // The commission screen lists the same enquiries below its chart.
                FragmentCommission.staticated.recyclerView?.adapter  = EnquiriesAdapter(enquiries, context!!)
            } catch (e: Exception) {
               e.printStackTrace()
            }

        }
}
}
