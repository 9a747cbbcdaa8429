/*
 * Fetches the category names with an HTTPS GET and fills the category spinner held by
 * FragmentEnquiry. onPreExecute shows a progress dialog, and doInBackground stores the reply text
 * in responseString. onPostExecute parses the reply as a JSON array of objects with a "name"
 * field, builds a list that starts with a placeholder, and sets it as the spinner's adapter.
 * Arguments passed to execute() are not read.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.ArrayAdapter
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.ClientConnectionManager
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.conn.ssl.X509HostnameVerifier
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Fragments.FragmentEnquiry
import org.json.JSONArray
import org.json.JSONObject

class FetchCategories(context: Context): AsyncTask<String, Void, String>() {
    var context: Context? = context
    var responseString: String =""
    var progressDialog: ProgressDialog? = null
    /**
     * Index 0 is always the "Select Category" placeholder, so server item i sits at spinner
     * position i + 1. For example, [{"name":"Science"},{"name":"Arts"}] gives ["Select Category",
     * "Science", "Arts"].
     */
    var categories: ArrayList<String> = ArrayList()
    override fun doInBackground(vararg p0: String?): String?{

        val hostnameVerifier: X509HostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client: DefaultHttpClient = DefaultHttpClient()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        val schemeRegistry = SchemeRegistry()
        schemeRegistry.register(
            Scheme(
                "https",
                socketFactory,
                443
            )
        )
        val clientConnectionManager: ClientConnectionManager =
            SingleClientConnManager(client.params, schemeRegistry)
        val httpClient: DefaultHttpClient = DefaultHttpClient(clientConnectionManager, client.params)
        // Sets the process-wide default verifier for every later HttpsURLConnection, not just for
        // this request.
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)

        val p = "https://referral-portal.example/AndroidScripts/fetchcategories.php"

        try {
            val request = HttpGet()
            request.setURI(URI(p))
            val response = httpClient.execute(request)
            // Without an entity, responseString stays empty. Parsing then throws in onPostExecute
            // and the spinner is not changed.
            if (response.entity != null) {
                responseString = EntityUtils.toString(response.entity)
            }else{
                Log.e("Checking Entity", "Null Entity");
            }
            Log.e("In Try Response", responseString)
            return responseString

        } catch (ex: Exception) {
            ex.printStackTrace()
            // The stored message is later parsed as JSON, which throws and is caught there.
            responseString = ex.message.toString()
            Log.e("In Catch Response", responseString)
            return responseString
        }
    }

    override fun onPostExecute(result: String?) {
        progressDialog?.dismiss()

        try{
            categories.clear()
            categories.add("Select Category")
            val JA = JSONArray(responseString)
            for (i in 0 until JA.length()) {
                val JO = JA.get(i) as JSONObject
                // getString throws when an object has no "name". The list is then only partly
                // filled, and the adapter below is never set.
                categories.add(JO.getString("name"))
            }

            // simple_list_item_1 draws the closed spinner, and the layout set on the next line
            // draws each dropdown row.
            val catAdapter: ArrayAdapter<String> =
                ArrayAdapter(context!!, android.R.layout.simple_list_item_1, categories)
            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // If the fragment's spinner reference is null, the adapter is not attached anywhere.
            FragmentEnquiry.staticated.categorySpinner?.adapter = catAdapter

        }catch(e: Exception){
            // A failure only prints a stack trace. No toast is shown, and the spinner keeps
            // whatever adapter it had.
            e.printStackTrace()
        }

    }


    override fun onPreExecute() {
        progressDialog = ProgressDialog(context).apply {
            this.setMessage("Fetching Categories...")
        }
        progressDialog?.show()

    }

}
