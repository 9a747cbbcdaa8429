/*
 * Fetches the course list for a search term over HTTPS on a background thread and fills the course
 * spinner of FragmentEnquiry with it. onPreExecute shows a progress dialog. doInBackground sends a
 * GET with the term as the course parameter and keeps the raw body in responseString.
 * onPostExecute then dismisses the dialog, parses that body as a JSON array and builds the
 * spinner's adapter from it.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.ArrayAdapter

import java.net.URI
import java.net.URLEncoder

import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Fragments.FragmentEnquiry
import org.json.JSONArray
import org.json.JSONObject

public class FetchCourses(context: Context) : AsyncTask<String, Void, String>() {
    var context: Context?
    var progressDialog: ProgressDialog? = null
    /**
     * Stays empty when the response has no entity, and holds the exception message on a failed
     * request, so in both cases parsing in onPostExecute fails.
     */
    var responseString: String
    /**
     * Rebuilt on every onPostExecute and handed straight to the adapter as its backing list.
     */
    var courses: ArrayList<String> = ArrayList()
    init {
        this.context = context
        responseString = ""
    }

    override fun doInBackground(vararg params: String?): String? {
        val hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        // Only https on port 443 is registered, which matches the single https URL this task
        // requests.
        registry.register(Scheme("https", socketFactory, 443))
        // SingleClientConnManager serves one connection at a time, which is enough for the one
        // request sent here.
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)
        // At least one argument must be passed; a null argument becomes the text "null".
        val parameter = params[0].toString()
        // URLEncoder turns a term such as "B Tech" into "B+Tech" before it is appended to the
        // query.
        val p = "https://referral-portal.example/AndroidScripts/fetchcourses.php?course=" +
                URLEncoder.encode(parameter, "UTF-8")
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
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)
        }
        return responseString
    }

    override fun onPreExecute() {
        progressDialog = ProgressDialog(context).apply {
            setMessage("Fetching Courses...")
        }
        progressDialog?.show()


    }

    override fun onPostExecute(result: String?) {
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        try {
            courses.clear()

            // The placeholder takes position 0, so the course at array index i lands at spinner
            // position i + 1.
            courses.add("Select Course")

            // Reads the field, which holds the same text doInBackground returned; an empty or
            // non-array body throws here, and the spinner keeps its previous adapter.
            val JA = JSONArray(responseString)
            for (i in 0 until JA.length()) {
                // Each element must be an object with a name key; any other element throws and
                // skips the adapter update.
                val JO = JA.get(i) as JSONObject

                courses.add(JO.getString("name"))
            }
            val courseAdapter: ArrayAdapter<*> = ArrayAdapter<String>(
                context!!,
                android.R.layout.simple_list_item_1,
                courses
            )
            courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Nothing is assigned while the fragment has not published its spinner.
            FragmentEnquiry.staticated.courseSpinner?.adapter = courseAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
