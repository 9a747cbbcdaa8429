/*
 * Fetches one user's commission totals over HTTPS in the background and copies three integers from
 * the JSON reply into CommisionData.staticated. The caller must pass the id as the first execute
 * argument. doInBackground sets up the same https client as the other fetch tasks. onPostExecute
 * dismisses the progress dialog and parses responseString.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log

import java.net.URI
import java.net.URLEncoder
import java.util.ArrayList

import javax.net.ssl.HttpsURLConnection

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
import org.ixdalor.lbs_referralsystem.HelperClasses.CommisionData
import org.json.JSONObject

class FetchCommissionData(context: Context) : AsyncTask<String, Void?, String>() {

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

        // p0[0] must exist, so execute() with no arguments throws here, outside the try. A null
        // argument becomes the text "null". URL encoding keeps spaces or "&" from breaking the
        // query string; for example, "a b" becomes "a+b".
        var id: String? = URLEncoder.encode(p0[0].toString(), "UTF-8")

        var url: String = "https://referral-portal.example/AndroidScripts/fetchcommissiondata.php?id=$id"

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
            // An exception message is not JSON, so the parse in onPostExecute fails and
            // CommisionData keeps its old values.
            responseString = ex.message.toString();
            Log.e("In Catch Response", responseString)
        }

        return responseString
    }

    override fun onPostExecute(result: String?) {

        if (progressDialog != null)
            progressDialog!!.dismiss()

        try {
            // Fields are written in the order total, pending, paid. If a later key is missing or
            // not an int, getInt throws, so the earlier fields keep their new values and the rest
            // keep their old ones. Errors are only printed, and no message reaches the user.
            var JO: JSONObject  = JSONObject(responseString)
            CommisionData.staticated.totalCommission = JO.getInt("total_commission")
            CommisionData.staticated.commissionPending = JO.getInt("pending_commission")
            CommisionData.staticated.commissionCleared = JO.getInt("paid_commission")

        } catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    override fun onPreExecute() {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("Fetching Scholarship Data...")
        progressDialog?.show()
    }

}
