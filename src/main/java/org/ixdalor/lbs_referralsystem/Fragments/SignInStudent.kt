/*
 * Signs a student in against the LMS sign-in script, following the same flow as the promoter task.
 * A progress dialog shows before the request, mobile number and password are posted over HTTPS in
 * the background, and the reply is handled on the UI thread. The fixed replies differ ("Failed",
 * "Wrong Credentials", "Not Approved"), and any other reply is taken as the student record with no
 * status check. A parsed record is stored under "SignInState" with type "Student", kept in
 * ProfileData, and the Dashboard activity is opened.
 */
package org.ixdalor.lbs_referralsystem.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast

import java.net.URI

import org.apache.http.client.entity.UrlEncodedFormEntity
import org.apache.http.client.methods.HttpPost
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.message.BasicNameValuePair
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.HelperClasses.ProfileData
import org.ixdalor.lbs_referralsystem.StudentPortal.Dashboard
import org.json.JSONObject

class SignInStudent(context: Context) : AsyncTask<String,Void,String>() {

    var context: Context? = context
    /**
     * Filled by doInBackground and read by onPostExecute; stays "" when the response has no
     * entity, which then fails JSON parsing.
     */
    var responseString:String = ""
    var progressDialog : ProgressDialog? = null

    override fun doInBackground(vararg params: String?): String {

        // Same client setup as the promoter task: https on port 443 through the default SSL socket
        // factory with the browser-compatible host name check and a single-connection manager.
        val hostnameVerifier = org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()

        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)

        // Read outside the try block, so fewer than two arguments throws; a null argument is sent
        // as the text "null".
        var mob = params[0].toString()
        var pass = params[1].toString()

        val p = "https://referral.example/lms/AndroidScripts/signin.php"

        try {
            val request = HttpPost()
            request.uri = URI(p)
            request.entity = UrlEncodedFormEntity(listOf(BasicNameValuePair("mob", mob), BasicNameValuePair("password", pass)), "UTF-8")
            val response = httpClient.execute(request)
            if (response.entity != null) {
                responseString = EntityUtils.toString(response.entity).trim()
            } else {
                Log.e("Checking Entity", "Null Entity")
            }
            Log.e("In Try Response", responseString)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the exception text replaces the body, so it normally matches no fixed
            // reply and falls through to the JSON branch's error toast.
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)
        }
        return responseString
    }

    override fun onPostExecute(result: String?) {
        progressDialog?.dismiss()

        // Branches on the field, which holds the same value as result.
        if(responseString == "Failed"){
            Toast.makeText(context,"Something Went Wrong",Toast.LENGTH_SHORT).show()
        }
        else if(responseString == "Wrong Credentials"){
            Toast.makeText(context,"No Student Found With this Id or Credentials is Wrong", Toast.LENGTH_SHORT).show()
        }
        else if(responseString == "Not Approved"){
            Toast.makeText(context,"Account is yet Not Approved by Admin", Toast.LENGTH_SHORT).show()
        }
        else{
            try{
                // Any JSON object is accepted, while non-JSON text throws here. Fields are read
                // between writes, so the first missing one stops the chain after earlier values
                // were applied. For a reply lacking "enrollment", isSignIn, mob, type, name and
                // class_id are already saved when the generic error toast shows.
                val JO = JSONObject(responseString)
                var sharedPreferences = context?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)?.edit()
                sharedPreferences?.putBoolean("isSignIn",true)?.apply()
                sharedPreferences?.putString("mob",JO.getString("mobile"))?.apply()
                sharedPreferences?.putString("type","Student")?.apply()
                sharedPreferences?.putString("name",JO.getString("name"))?.apply()
                sharedPreferences?.putString("class_id",JO.getString("class_id"))?.apply()
                sharedPreferences?.putString("enrollment",JO.getString("enrollment"))?.apply()
                sharedPreferences?.putInt("id",JO.getInt("id"))?.apply()
                ProfileData.studentprofile.profileData = JO
                Toast.makeText(context,"Sign In Successful",Toast.LENGTH_LONG).show()
                var intent = Intent(context,Dashboard::class.java)
                context?.startActivity(intent)
            }
            catch(e:Exception){
                e.printStackTrace()
                Toast.makeText(context,"Something Went Wrong",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPreExecute() {
        // Shown on the UI thread before doInBackground and dismissed at the start of
        // onPostExecute, whatever the reply.
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("Signing In, Please Wait...")
        progressDialog?.show()
    }
}
