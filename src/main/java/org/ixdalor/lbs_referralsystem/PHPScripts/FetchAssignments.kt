/*
 * Loads a class's assignments over an HTTPS GET and shows them in the RecyclerView held by
 * Assignements. The caller passes the class id as the first argument to execute(). onPreExecute
 * shows a progress dialog, and doInBackground stores the reply in responseString. onPostExecute
 * parses that reply as a JSON array of objects, wraps them in an AssignmentAdapter, and switches
 * the shared noText and recyclerView views between the list state and the empty state. After
 * cancel(), onPostExecute is skipped and onCancelled shows the empty state instead.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import java.net.URI
import java.net.URLEncoder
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
import org.ixdalor.lbs_referralsystem.Adapters.AssignmentAdapter
import org.ixdalor.lbs_referralsystem.StudentPortal.Assignements
import org.json.JSONArray
import org.json.JSONObject

class FetchAssignments(context: Context): AsyncTask<String, Void, String>() {
    var context: Context? = context
    /**
     * Holds the reply body, or the exception message when the request throws. It stays empty when
     * the response has no entity, and an empty string then fails JSON parsing in onPostExecute.
     */
    var responseString: String =""
    var progressDialog: ProgressDialog? = null
    /**
     * Filled from the parsed array in onPostExecute and passed to AssignmentAdapter.
     */
    var assignments: ArrayList<JSONObject> = ArrayList()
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
        // This client uses the connection manager built above. Its registry knows only the https
        // scheme on port 443, so an http URL would not be routed.
        val httpClient: DefaultHttpClient = DefaultHttpClient(clientConnectionManager, client.params)
        // Sets the process-wide default verifier for every later HttpsURLConnection, not just for
        // this request.
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)


        // Encodes the class id for the query string, so "10 A" becomes "10+A". A null argument
        // becomes the text "null".
        val classidEncoded = URLEncoder.encode(p0[0].toString(),"UTF-8")

        val p = "https://referral-portal.example/lms/AndroidScripts/fetchassignments.php?class="+classidEncoded

        try {

            val request = HttpGet()
            request.setURI(URI(p))
            val response = httpClient.execute(request)
            if (response.entity != null) {
                responseString = EntityUtils.toString(response.entity)
            }else{
                Log.e("Checking Entity", "Null Entity");
            }
            Log.e("In Try Response", responseString)
            Log.e("In Try Response", classidEncoded)
            return responseString

        } catch (ex: Exception) {
            ex.printStackTrace()
            // A null message becomes the text "null". Unless this text is "Failed" or valid JSON,
            // parsing it in onPostExecute throws and ends in the failure toast.
            responseString = ex.message.toString()
            Log.e("In Catch Response", responseString)
            Log.e("In Catch Response", classidEncoded)
            return responseString
        }
    }

    override fun onPostExecute(result: String?) {
        progressDialog?.dismiss()

        try{

            // "Failed" is the only plain-text reply handled directly. Any other non-JSON reply
            // reaches the catch below, which shows the same toast and views.
            if(responseString == "Failed"){
                Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
                Assignements.staticated.noText?.visibility= View.VISIBLE
                Assignements.staticated.recyclerView?.visibility = View.GONE
            }else{
                // Ensures the list holds only this reply's items.
                assignments.clear()

                val JA = JSONArray(responseString)
                for (i in 0 until JA.length()) {
                    // Every element must be a JSON object; anything else throws and is caught
                    // below, which shows the no-assignments text.
                    val JO = JA.get(i) as JSONObject
                    assignments.add(JO)
                }

                // An empty array, "[]", shows the no-assignments text without a toast, unlike the
                // failure paths.
                if(JA.length()==0){
                    Assignements.staticated.noText?.visibility= View.VISIBLE
                    Assignements.staticated.recyclerView?.visibility = View.GONE
                }else {
                    Assignements.staticated.noText?.visibility = View.GONE
                    Assignements.staticated.recyclerView?.visibility = View.VISIBLE
                    // If context is null, context!! throws here. The catch below handles it and
                    // shows the empty state.
                    Assignements.staticated.recyclerView?.adapter =
                        AssignmentAdapter(assignments, context!!)
                }

            }
        }catch(e: Exception){
            e.printStackTrace()
            Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
            Assignements.staticated.noText?.visibility= View.VISIBLE
            Assignements.staticated.recyclerView?.visibility = View.GONE
        }

    }


    override fun onPreExecute() {
        progressDialog = ProgressDialog(context).apply {
            this.setMessage("Loading Assignments, Please Wait...")
        }
        progressDialog?.show()

    }

    /**
     * Runs instead of onPostExecute after cancel(). It dismisses the dialog and hides the list
     * behind the no-assignments text.
     */
    override fun onCancelled() {
        super.onCancelled()
        progressDialog?.dismiss()
        Toast.makeText(context, "Operation Cancelled by You", Toast.LENGTH_SHORT).show()
        Assignements.staticated.noText?.visibility= View.VISIBLE
        Assignements.staticated.recyclerView?.visibility = View.GONE

    }

}
