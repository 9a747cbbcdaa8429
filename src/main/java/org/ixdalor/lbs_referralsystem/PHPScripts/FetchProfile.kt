/*
 * Loads a promoter's profile by mobile number over HTTPS in the background and writes it into the
 * text views published by FragmentProfile. onPreExecute shows a dialog, and doInBackground stores
 * the response body in responseString. onPostExecute parses that body as a single JSON object and
 * keeps it in ProfileData.promoterprofile.profileData. It then copies the object's fields into the
 * views and dismisses the dialog last.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log

import java.net.URI
import java.net.URLEncoder

import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Fragments.FragmentProfile
import org.ixdalor.lbs_referralsystem.HelperClasses.ProfileData
import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

class FetchProfile(context: Context) : AsyncTask<String, Void, String>() {
    var context: Context?
    var responseString: String = ""
    /**
     * Set only in onPreExecute; onPostExecute dismisses it whether or not parsing succeeds.
     */
    var dialog: Dialog? = null
    init {
        this.context = context

    }

    override fun doInBackground(vararg params: String?): String {
        val hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)
        // The mobile number is encoded, so a leading + becomes %2B and is not read as a space.
        val query = URLEncoder.encode(params[0].toString(), "UTF-8")
        val p = "https://referral-portal.example/AndroidScripts/fetchprofile.php?mob=$query"

        try {
            val httpGet = HttpGet()
            httpGet.uri = URI(p)
            // Execute HTTP GET request
            val httpResponse = httpClient.execute(httpGet)
            if (httpResponse.entity != null) {
                this.responseString = EntityUtils.toString(httpResponse.entity)
            } else {
                Log.e("Checking Entity", "Null Entity")
            }
            Log.e("In Try Response", httpResponse.entity.toString())
            Log.e("In Try Response", responseString)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception text takes the place of the body, so the JSONObject parse in
            // onPostExecute fails and no view changes.
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)

        }
        return responseString
    }

    override fun onPostExecute(result: String?) {
        try{
            val JO = JSONObject(responseString)
            // Stored before the views are filled, so the object is kept even if a later key is
            // missing.
            ProfileData.promoterprofile.profileData = JO
            // getString throws on the first missing key, and every view after it keeps its old
            // text because the catch skips the remaining lines.
            FragmentProfile.staticated.promoterName?.text = JO.getString("name")
            FragmentProfile.staticated.promoterMob?.text = JO.getString("mobile")
            FragmentProfile.staticated.promoterBranch?.text = JO.getString("branch")
            FragmentProfile.staticated.promoterAddress?.text = JO.getString("address")
            FragmentProfile.staticated.bankName?.text = JO.getString("bank_account_name")
            FragmentProfile.staticated.bankNo?.text = JO.getString("bank_account_no")
            FragmentProfile.staticated.bankBranch?.text = JO.getString("bank_account_branch")
            FragmentProfile.staticated.bankIfsc?.text = JO.getString("bank_account_ifsc")
            FragmentProfile.staticated.totalCommission?.text = JO.getString("total_commission")
            FragmentProfile.staticated.totalEnquiries?.text = JO.getString("totalenquiries")

        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
        // Runs after the try and catch, so the dialog closes both after the views are filled and
        // after a parse failure.
        if(dialog!= null) {
            dialog?.dismiss()
        }

    }

    override fun onPreExecute() {
        // Needs a non-null context and uses the same dialog_layout as FetchEnquiries.
        dialog = Dialog(context!!).apply {
            setContentView(R.layout.dialog_layout)
        }
        dialog?.show()
    }
}
