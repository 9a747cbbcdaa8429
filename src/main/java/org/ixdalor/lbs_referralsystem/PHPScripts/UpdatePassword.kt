/*
 * Sends a mobile number and a new password as a form POST over HTTPS in the background. On a
 * Success reply it signs the user out and opens the login screen. doInBackground reads only the
 * first line of the reply and trims it into responseString, then returns the untrimmed line or an
 * error message. onPostExecute ignores that return value and checks responseString instead.
 * onPreExecute shows a custom dialog built from the given context, which must not be null.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URI

import javax.net.ssl.HttpsURLConnection

import org.apache.http.client.entity.UrlEncodedFormEntity
import org.apache.http.client.methods.HttpPost
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.message.BasicNameValuePair
import org.ixdalor.lbs_referralsystem.Activity.LoginActivity
import org.ixdalor.lbs_referralsystem.R
import kotlin.text.trim

/**
 * execute expects the mobile number and then the password, and fewer than two arguments throws
 * before the try block is reached.
 */
class UpdatePassword(context: Context): AsyncTask<String, Void, String>() {

    var dialog: Dialog? = null
    var responseString : String = ""
    var context: Context? = context

    override fun doInBackground(vararg p0: String?): String {
        var result = ""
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
        val mob: String = p0[0].toString()
        val pass: String = p0[1].toString()

        val updatePassword = "https://lms-portal.example/AndroidScripts/updatepassword.php"
        try {
            val httpPost = HttpPost()
            httpPost.uri = URI(updatePassword)
            // Both fields are form-encoded as UTF-8 under the keys mob and pass.
            httpPost.entity = UrlEncodedFormEntity(listOf(BasicNameValuePair("mob", mob), BasicNameValuePair("pass", pass)), "UTF-8")
            val response = httpClient.execute(httpPost)
            val entity = response.entity
            val `is`: InputStream = entity.content
            val br = BufferedReader(InputStreamReader(`is`))
            // Only the first line is read. An empty body makes readLine return null, and the
            // non-null type turns that into an exception that is handled below.
            val line: String = br.readLine()
            `is`.close()
            Log.e("Response", line)
            // Trimming lets a reply with trailing whitespace or a carriage return still match
            // Success.
            responseString = line.trim()
            Log.e("Response", responseString)
            result = line
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Response", e.message.toString())
            // responseString stays empty on this path, so onPostExecute takes the failure branch.
            result = e.message.toString()
        }

        return result
    }

    override fun onPostExecute(result: String?) {
        if(dialog != null){
            dialog?.dismiss()
        }
        if(responseString == "Success"){
            Toast.makeText(context, "Password Updated, Successfully, Login Again.", Toast.LENGTH_SHORT).show()
            val sharedPreferences = context?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)
            // Clearing isSignIn in the SignInState preferences makes the app require a fresh
            // login.
            sharedPreferences?.edit()?.putBoolean("isSignIn",false)?.apply()
            context?.startActivity(Intent(context,LoginActivity::class.java))
        }
        else{
            Toast.makeText(context, "Something Went Wrong, Try Again Later", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPreExecute() {
        // Throws if context is null.
        dialog = Dialog(context!!)
        dialog?.setContentView(R.layout.dialog_layout)
        dialog?.show()
    }

}
