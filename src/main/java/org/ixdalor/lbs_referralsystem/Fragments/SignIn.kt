/*
 * Signs a promoter in by posting the mobile number and password to the promoter sign-in script
 * over HTTPS and acting on the text reply. onPreExecute shows a dialog on the UI thread.
 * doInBackground makes the request off that thread and stores the trimmed body, or the exception
 * message, in responseString. onPostExecute dismisses the dialog and branches on that string:
 * three fixed replies map to toasts, and anything else is parsed as JSON. An active account is
 * recorded in the "SignInState" preferences, kept in ProfileData and sent on to MainActivity.
 */
package org.ixdalor.lbs_referralsystem.Fragments

import android.app.Dialog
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
import org.ixdalor.lbs_referralsystem.Activity.MainActivity
import org.ixdalor.lbs_referralsystem.HelperClasses.ProfileData
import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

/**
 * Callers must execute it with the mobile number first and the password second.
 */
class SignIn(context: Context) : AsyncTask<String,Void,String>() {

    var context: Context? = context
    /**
     * Shared between the background and UI steps; it starts empty, so a response without an entity
     * leaves "", which fails JSON parsing and shows the generic error toast.
     */
    var responseString:String = ""
    var dialog : Dialog? = null

    override fun doInBackground(vararg params: String?): String {

        val hostnameVerifier = org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
        val client = DefaultHttpClient()

        // Builds a client whose https scheme on port 443 uses the default SSL socket factory with
        // the browser-compatible host name check, wrapped in a single-connection manager; the
        // first DefaultHttpClient only supplies its parameters.
        val registry = SchemeRegistry()
        val socketFactory = SSLSocketFactory.getSocketFactory()
        socketFactory.hostnameVerifier = hostnameVerifier
        registry.register(Scheme("https", socketFactory, 443))
        val mgr = SingleClientConnManager(client.params, registry)
        val httpClient = DefaultHttpClient(mgr, client.params)

        // Both values are read before the try block, so executing with fewer than two arguments
        // throws here; a null argument becomes the text "null".
        var mob = params[0].toString()
        var pass = params[1].toString()

        val p = "https://referral.example/AndroidScripts/signin.php"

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
            // A null exception message becomes the string "null", which matches no fixed reply and
            // ends in the JSON branch's error toast.
            responseString = e.message.toString()
            Log.e("In Catch Response", responseString)
        }
        return responseString
    }

    override fun onPostExecute(result: String?) {
        dialog?.dismiss()

        // Compares responseString rather than result; they hold the same value because
        // doInBackground returns that field.
        if(responseString == "Error"){
            Toast.makeText(context,"Something Went Wrong",Toast.LENGTH_SHORT).show()
        }
        else if(responseString == "No User Found"){
            Toast.makeText(context,"No Promoter Found With this Id", Toast.LENGTH_SHORT).show()
        }
        else if(responseString == "Password or Username is Incorrect"){
            Toast.makeText(context,"Password or Username is Incorrect", Toast.LENGTH_SHORT).show()
        }
        else{
            try{
                val JO = JSONObject(responseString)
                // A status other than 1 means an inactive account; a reply without a status key
                // throws and is caught below as the generic error.
                if(JO.getInt("status") == 1) {
                    // Each apply() saves the editor's pending changes so far; FragmentProfile
                    // later reads the "mob" value stored here.
                    var sharedPreferences = context?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)?.edit()
                    sharedPreferences?.putBoolean("isSignIn",true)?.apply()
                    sharedPreferences?.putString("type","Promoter")?.apply()
                    sharedPreferences?.putString("mob",JO.getString("mobile"))?.apply()
                    sharedPreferences?.putInt("id",JO.getInt("id"))?.apply()
                    ProfileData.promoterprofile.profileData = JO
                    var intent = Intent(context,MainActivity::class.java)
                    context?.startActivity(intent)
                }
                else{
                    Toast.makeText(context,"Your Account is InActive , Contact Administrative.",Toast.LENGTH_SHORT).show()
                }
            }
            catch(e:Exception){
                e.printStackTrace()
                Toast.makeText(context,"Something Went Wrong",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPreExecute() {
        // Needs a non-null context and runs on the UI thread before doInBackground.
        dialog = Dialog(context!!)
        dialog?.setContentView(R.layout.dialog_layout)
        dialog?.show()
    }
}
