/*
 * Sends a new student enquiry to the referral server as a URL-encoded form POST from an AsyncTask.
 * The caller passes twelve string arguments to execute(). onPreExecute shows a modal dialog on the
 * UI thread, doInBackground posts the form and stores the reply text in responseString, and
 * onPostExecute closes the dialog and picks a toast from that stored reply. The constructor's
 * context is used both for the dialog and for the toasts.
 */
package org.ixdalor.lbs_referralsystem.PHPScripts

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import org.apache.http.HttpResponse
import org.apache.http.NameValuePair
import org.apache.http.client.HttpClient
import org.apache.http.client.entity.UrlEncodedFormEntity
import org.apache.http.client.methods.HttpPost
import org.apache.http.conn.ClientConnectionManager
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.conn.ssl.X509HostnameVerifier
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.SingleClientConnManager
import org.apache.http.message.BasicNameValuePair
import org.apache.http.util.EntityUtils
import org.ixdalor.lbs_referralsystem.R

/**
 * An AsyncTask instance can run only once, so every new submission needs a new CreateEnquiry.
 */
class CreateEnquiry(context: Context): AsyncTask<String, Void, String>() {
    var context: Context? = context
    /**
     * Holds the raw reply body. It stays empty when the request throws, because the catch branch
     * returns the message without storing it here.
     */
    var responseString: String =""
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it stays null until the task
     * starts.
     */
    var dialog: Dialog? = null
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

        // Index order is fixed: name, fname, email, phone, city, category, course, staffid,
        // remarks, aadhaar, aadhaarImage, alternatePhone; a null argument becomes the text "null".
        // The values go as they are: the form entity below URL-encodes each one.
        val name = p0[0].toString()
        val fname = p0[1].toString()
        val email = p0[2].toString()
        val phone = p0[3].toString()
        val city = p0[4].toString()
        val category = p0[5].toString()
        val course = p0[6].toString()
        val staffid = p0[7].toString()
        val remarks = p0[8].toString()
        val aadhaar = p0[9].toString()
        val aadhaarImage = p0[10].toString()
        val alternatePhone = p0[11].toString()


        try{
            val httpclient: HttpClient = DefaultHttpClient()
            val httppost =
                HttpPost("https://referral-portal.example/AndroidScripts/createenquirynew.php")

            // add your data
            val nameValuePairs: MutableList<NameValuePair> = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("name", name))
            nameValuePairs.add(BasicNameValuePair("fname", fname))
            nameValuePairs.add(BasicNameValuePair("email", email))
            nameValuePairs.add(BasicNameValuePair("phone", phone))
            nameValuePairs.add(BasicNameValuePair("city", city))
            nameValuePairs.add(BasicNameValuePair("category", category))
            nameValuePairs.add(BasicNameValuePair("course", course))
            nameValuePairs.add(BasicNameValuePair("staffid", staffid))
            nameValuePairs.add(BasicNameValuePair("remarks", remarks))
            nameValuePairs.add(BasicNameValuePair("aadhaar", aadhaar))
            nameValuePairs.add(BasicNameValuePair("aadhaarImage", aadhaarImage))
            nameValuePairs.add(BasicNameValuePair("alternatePhone", alternatePhone))

            // pass the data
            httppost.entity = UrlEncodedFormEntity(nameValuePairs, "UTF-8")

            // execute HTTP post request
            val response: HttpResponse = httpclient.execute(httppost)
            // The whole body becomes the text that onPostExecute compares. To get the success or
            // duplicate toast it must read exactly "Success" or "Duplicate", with no surrounding
            // whitespace.
            responseString = EntityUtils.toString(response.entity)
            Log.e("Response", responseString)
            return responseString

        } catch (e: Exception) {
            // Any network or protocol failure lands here. The returned message reaches
            // onPostExecute as result, which ignores it. Because responseString is still empty,
            // the generic failure toast is shown.
            e.printStackTrace()
            val error = e.message
            Log.e("Response", error.toString())
            return error.toString()
        }
    }

    override fun onPostExecute(result: String?) {
        dialog?.dismiss()

        // The stored field is compared, not result. Matching is exact and case-sensitive, so
        // "success" or "Success" followed by a newline both fall through to the long failure
        // toast.
        if(responseString == "Success"){
            Toast.makeText(context, "Enquiry Submitted Successfully", Toast.LENGTH_SHORT).show()
        }else if(responseString == "Duplicate"){
            Toast.makeText(context, "This student Already Exist", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(context, "Enquiry Not Submitted, Something Went Wrong", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Runs on the UI thread before doInBackground. context!! throws if the context field was set
     * to null before execute().
     */
    override fun onPreExecute() {
        dialog = Dialog(context!!)
        dialog?.setContentView(R.layout.dialog_layout)
        dialog?.show()
    }

}
