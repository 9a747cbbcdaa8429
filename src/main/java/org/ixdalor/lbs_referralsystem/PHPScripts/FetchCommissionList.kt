/*
 * Fetches the commission list over HTTPS in the background. It shows every entry in a RecyclerView
 * and the first five entries as a pie chart, using the shared views on
 * FragmentCommission.staticated. onPostExecute clears commissionList and the shared pieData,
 * parses the array, then makes three passes: copy all objects, sum the first five commissions, and
 * add one coloured, labelled slice for each of the first five entries. The chart and the adapter
 * are assigned only after all passes succeed.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.util.Log

import java.net.URI
import java.util.ArrayList

import javax.net.ssl.HttpsURLConnection

import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue

import org.apache.http.HttpResponse
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.conn.ssl.X509HostnameVerifier
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Adapters.CommissionListAdapter
import org.ixdalor.lbs_referralsystem.Fragments.FragmentCommission
import org.json.JSONArray
import org.json.JSONObject

class FetchCommissionList(context: Context) : AsyncTask<String, Void?, String>() {

    var progressDialog: ProgressDialog? = null
    var responseString : String = ""
    var commissionList : ArrayList<JSONObject> = ArrayList()
    var context: Context? = context



    override fun doInBackground(vararg p0: String?): String {

        val verifier: X509HostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        var httpclient: HttpClient = DefaultHttpClient()
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.setHostnameVerifier(verifier)
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(httpclient.params, registry)
        httpclient = DefaultHttpClient(mgr, httpclient.params)
        HttpsURLConnection.setDefaultHostnameVerifier(verifier)

        var url: String = "https://referral-portal.example/AndroidScripts/fetchcommissionlist.php"

        try {
            val httpRequest = HttpGet()
            httpRequest.setURI(URI(url))
            val response: HttpResponse = httpclient.execute(httpRequest)
            if(response.getEntity() != null) {
                responseString = EntityUtils.toString(response.getEntity())
            } else {
                Log.e("Checking Entity","Null Entity")
            }
            Log.e("In Try Response", responseString)

        } catch (ex: Exception) {
            ex.printStackTrace()
            responseString = ex.message.toString();
            Log.e("In Catch Response", responseString)
        }

        return responseString
    }

    override fun onPostExecute(result: String?) {

        if (progressDialog != null)
            progressDialog!!.dismiss()

        try {
            // Both lists are cleared before parsing, so a failed parse leaves them empty while the
            // chart and list views keep what they last showed.
            commissionList.clear()
            FragmentCommission.staticated.pieData.clear()
            var JA: JSONArray  = JSONArray(responseString)

            var i: Int = 0
            // Holds the sum of the first five commissions only, so the slice percentages add up to
            // about 100 even when more entries exist.
            var total = 0
            while (i < JA.length()){
                val JO: JSONObject = JA.get(i) as JSONObject
                commissionList.add(JO)
                i++
            }
            // Only the first five entries go into the pie chart
            i = 0
            while (i < JA.length()){
                val JO: JSONObject = JA.get(i) as JSONObject
                if(i<5)
                    total += JO.getInt("commission")
                i++
            }
            i = 0
            Log.e("total : ", total.toString())
            while (i < JA.length()){
                if(i<5) {
                    val JO: JSONObject = JA.get(i) as JSONObject
                    // Float division by an Int total. Commissions 50, 30 and 20 give a total of
                    // 100 and slices of 50, 30 and 20 percent. If the five sum to 0, 0f/0 is NaN,
                    // which matches no range and takes the red branch.
                    val perc1 = (JO.getInt("commission").toFloat() / total) * 100
                    Log.e("perc1 : ", "" + perc1)
                    val nameText = JO.getString("name") + "\n" + JO.getInt("commission")
                    Log.e("commission : ", JO.getInt("commission").toString())
                    Log.e("perc : ", "" + perc1)

                    // The ranges overlap at 15.0, and the first check wins, so exactly 15 percent
                    // is blue. Values from 15 to 40 are green, and anything above 40, or negative,
                    // is red. In the 50/30/20 example the slices are red, green and green.
                    if (perc1 in 0.0..15.0) {
                        FragmentCommission.staticated.pieData.add(
                            SliceValue(
                                perc1,
                                Color.BLUE
                            ).setLabel(nameText)
                        )
                    } else if (perc1 in 15.0..40.0) {
                        FragmentCommission.staticated.pieData.add(
                            SliceValue(
                                perc1,
                                Color.GREEN
                            ).setLabel(nameText)
                        )
                    } else {
                        FragmentCommission.staticated.pieData.add(
                            SliceValue(
                                perc1,
                                Color.RED
                            ).setLabel(nameText)
                        )
                    }
                }

                i++
            }

            // Built from the shared pieData list, so the chart holds only the slices added in this
            // run.
            val pieChartData = PieChartData(FragmentCommission.staticated.pieData)
            pieChartData.setHasLabels(true).setValueLabelsTextColor(Color.WHITE)
            pieChartData.setHasCenterCircle(true).setCenterText1("Commissions in Rs")
            pieChartData.setCenterText1Color(Color.WHITE)
            pieChartData.setCenterText1FontSize(20)

            FragmentCommission.staticated.pieChartView?.pieChartData =
                pieChartData


            // The adapter gets the full list, including the entries beyond the fifth that the
            // chart leaves out.
            FragmentCommission.staticated.recyclerView?.adapter =
                CommissionListAdapter(commissionList, context!!)

        } catch (ex: Exception){
            // A non-JSON body or a missing "commission" or "name" key ends here with only a
            // printed stack trace, and no message is shown.
            ex.printStackTrace()

        }

    }

    override fun onPreExecute() {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("Fetching Courses...")
        progressDialog?.show()
    }

}
