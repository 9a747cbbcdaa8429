/*
 * Loads the list of circulars over HTTPS off the main thread and shows them in the shared views on
 * Circulars.staticated. onPreExecute opens a progress dialog, and doInBackground makes one GET
 * request and stores the body, or an exception message, in responseString. onPostExecute or
 * onCancelled then closes the dialog and shows either noText or recyclerView. onPostExecute reads
 * the responseString field, not its result argument; both hold the same text because
 * doInBackground returns that field.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.Toast

import java.net.URI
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
import org.ixdalor.lbs_referralsystem.Adapters.CircularAdapter
import org.ixdalor.lbs_referralsystem.StudentPortal.Circulars
import org.json.JSONArray
import org.json.JSONObject

class FetchCirculars(context: Context) : AsyncTask<String, Void?, String>() {

    var progressDialog: ProgressDialog? = null
    var responseString : String = ""
    /**
     * Holds each element of the response array in order and is the list handed to CircularAdapter.
     */
    var circulars : ArrayList<JSONObject> = ArrayList()
    var context: Context? = context



    override fun doInBackground(vararg p0: String?): String {

        // The https scheme is registered on port 443 with this verifier, and the verifier also
        // becomes the default for every HttpsURLConnection in the process, not only for this
        // request.
        val verifier: X509HostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        var httpclient: HttpClient = DefaultHttpClient()
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.setHostnameVerifier(verifier)
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(httpclient.params, registry)
        httpclient = DefaultHttpClient(mgr, httpclient.params)
        HttpsURLConnection.setDefaultHostnameVerifier(verifier)

        var url: String = "https://referral-portal.example/lms/AndroidScripts/fetchcirculars.php"

        try {
            val httpRequest = HttpGet()
            httpRequest.setURI(URI(url))
            // A null entity leaves responseString at its empty start value, which the JSON parse
            // later rejects.
            val response: HttpResponse = httpclient.execute(httpRequest)
            if(response.getEntity() != null) {
                responseString = EntityUtils.toString(response.getEntity())
            } else {
                Log.e("Checking Entity","Null Entity")
            }
            Log.e("In Try Response", responseString)

        } catch (ex: Exception) {
            ex.printStackTrace()
            // Failures come back as text instead of being thrown, so onPostExecute receives the
            // message and handles it in its catch block.
            responseString = ex.message.toString();
            Log.e("In Catch Response", responseString)
        }

        return responseString
    }

    override fun onPostExecute(result: String?) {

        if (progressDialog != null)
            progressDialog!!.dismiss()

        try {
            // Only the exact text "Failed" takes this branch. An exception message or other
            // non-JSON text fails in the JSONArray parse below, and the catch shows the same.
            if (responseString == "Failed"){

                Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
                Circulars.staticated.noText?.visibility = View.VISIBLE
                Circulars.staticated.recyclerView?.visibility = View.GONE

            } else {
                circulars.clear()
                // Each element is cast to JSONObject, and a non-object element throws
                // ClassCastException, which the catch handles like a failed parse. For example,
                // "[]" gives length 0, so noText is shown.
                var JA: JSONArray  = JSONArray(responseString)
                for (i in 0 until JA.length()){
                    val JO: JSONObject = JA.get(i) as JSONObject
                    circulars.add(JO)
                }

                if (JA.length() == 0){
                    Circulars.staticated.noText?.visibility = View.VISIBLE
                    Circulars.staticated.recyclerView?.visibility = View.GONE
                } else {
                    Circulars.staticated.noText?.visibility = View.GONE
                    Circulars.staticated.recyclerView?.visibility = View.VISIBLE


                    Circulars.staticated.recyclerView?.adapter =
                        CircularAdapter(circulars, context!!)
                }
            }
        } catch (ex: Exception){
            ex.printStackTrace()
            Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
            Circulars.staticated.noText?.visibility = View.VISIBLE
            Circulars.staticated.recyclerView?.visibility = View.GONE
        }

    }

    /**
     * Runs on the main thread before doInBackground, so the dialog stays visible for the whole
     * request.
     */
    override fun onPreExecute() {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("Loading Circulars, Please Wait...")
        progressDialog?.show()
    }

    /**
     * Runs instead of onPostExecute when the task is cancelled, so it repeats the dialog dismissal
     * and the empty-state toggle.
     */
    override fun onCancelled() {
        super.onCancelled()

        if (progressDialog != null)
            progressDialog!!.dismiss()

        Toast.makeText(context, "Operation Cancelled by You", Toast.LENGTH_SHORT).show()
        Circulars.staticated.noText?.visibility = View.VISIBLE
        Circulars.staticated.recyclerView?.visibility = View.GONE
    }

}
