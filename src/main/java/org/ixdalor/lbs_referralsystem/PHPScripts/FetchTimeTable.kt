/*
 * Fetches a class timetable as a JSON array over HTTPS in the background and shows it in the
 * TimeTable screen's list. The class id passed to execute is URL-encoded into the query string.
 * doInBackground stores the raw body in responseString, and onPostExecute reads that field rather
 * than its result argument. onPreExecute shows a progress dialog that onPostExecute and
 * onCancelled both dismiss. Each outcome toggles the noText and recyclerView views held by
 * TimeTable.staticated, and the null-safe calls skip any view that screen has not set.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.Toast

import java.net.URI
import java.net.URLEncoder
import java.util.ArrayList

import javax.net.ssl.HttpsURLConnection

import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.Adapters.TimeTableAdapter
import org.ixdalor.lbs_referralsystem.StudentPortal.TimeTable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Takes the Context used for the dialog, the toasts and the adapter, and expects the class id as
 * the first argument to execute.
 */
class FetchTimeTable(context: Context): AsyncTask<String, Void, String>() {

    var responseString: String = ""
    /**
     * Cleared before it is filled, so it holds only the rows of the current response.
     */
    var timetable: ArrayList<JSONObject> = arrayListOf()
    var progressDialog: ProgressDialog?=null
    var context: Context? = context

    override fun doInBackground(vararg p0: String?): String {
        // Builds a client whose https scheme on port 443 uses a socket factory with strict
        // hostname checking, run through a single-connection manager.
        val hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()

        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)
        // Set verifier
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)
        // Encoding keeps characters such as spaces or & in the id from breaking the query, and a
        // null argument becomes the text null.
        val classid: String = URLEncoder.encode(p0[0].toString(), "UTF-8")

        val fetchTimeTable = "https://lms-portal.example/lms/AndroidScripts/fetchtimetable.php?class=$classid"

        try {
            val httpget = HttpGet()
            httpget.uri = URI(fetchTimeTable)
            val response = httpClient.execute(httpget)
            // Without an entity, responseString keeps its previous value, which is empty on the
            // first run, and that fails JSON parsing later.
            if (response.entity != null) {
                responseString = EntityUtils.toString(response.entity)
            } else {
                Log.e("Checking Entity", "Null Entity")
            }
            Log.e("In Try Response", responseString)
            Log.e("In Try Response", classid)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message replaces the body, so unless it is exactly Failed,
            // onPostExecute fails to parse it and shows the error toast.
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)
            Log.e("In Catch Response", classid)
        }

        return responseString
    }

    override fun onPreExecute() {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("Loading Timetables, Please Wait...")
        progressDialog?.show()
    }

    override fun onPostExecute(result: String?) {
        if(progressDialog != null){
            progressDialog?.dismiss()
        }
        try{
            // A body of exactly Failed is treated as a server-side error.
            if(responseString == "Failed"){
                Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
                TimeTable.staticated.noText?.visibility = View.VISIBLE
                TimeTable.staticated.recyclerView?.visibility = View.GONE
            }
            else{
                timetable.clear()
                val JA = JSONArray(responseString)
                var JO: JSONObject
                for(i in 0 until JA.length()){
                    // An element that is not an object throws a ClassCastException, which the
                    // catch below handles like any parse failure.
                    JO = JA.get(i) as JSONObject
                    timetable.add(JO)
                }
                // An empty array such as [] shows the no-data text instead of an empty list.
                if(JA.length() == 0){
                    TimeTable.staticated.noText?.visibility = View.VISIBLE
                    TimeTable.staticated.recyclerView?.visibility = View.GONE
                }
                else{
                    TimeTable.staticated.noText?.visibility = View.GONE
                    TimeTable.staticated.recyclerView?.visibility = View.VISIBLE
                    // Throws if context is null, and that case also lands in the catch below.
                    TimeTable.staticated.recyclerView?.adapter = TimeTableAdapter(timetable,context!!)
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show()
            TimeTable.staticated.noText?.visibility = View.VISIBLE
            TimeTable.staticated.recyclerView?.visibility = View.GONE
        }
    }

    /**
     * Runs instead of onPostExecute when the task is cancelled, so it must dismiss the dialog and
     * reset the views itself.
     */
    override fun onCancelled() {
        super.onCancelled()
        if(progressDialog != null){
            progressDialog?.dismiss()
        }
        Toast.makeText(context, "Operation Cancelled by You", Toast.LENGTH_SHORT).show()
        TimeTable.staticated.noText?.visibility = View.VISIBLE
        TimeTable.staticated.recyclerView?.visibility = View.GONE
    }

}
