/*
 * Collects an enquiry form, checks its fields in a fixed order, and passes the values to
 * CreateEnquiry. Building the view starts FetchCategories. Picking a category starts FetchCourses
 * for that category, and picking a course records it; both choices live in categoryS and courseS.
 * The submit handler copies each text field into its string property, validates them, reads a
 * stored id from the SignInState preferences, and passes twelve values. A gallery photo is resized
 * and Base64-encoded into encodedPhotoPath, which stays "NA" when no photo is picked.
 */
package org.ixdalor.lbs_referralsystem.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.kosalgeek.android.photoutil.GalleryPhoto
import com.kosalgeek.android.photoutil.ImageBase64
import com.kosalgeek.android.photoutil.ImageLoader

import java.io.File
import java.io.FileNotFoundException

import org.ixdalor.lbs_referralsystem.PHPScripts.CreateEnquiry
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchCategories
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchCourses
import org.ixdalor.lbs_referralsystem.R

class FragmentEnquiry : Fragment() {
    /**
     * Assigned in onAttach, which runs before onCreate. Each later !! on it depends on that order.
     */
    var myActivity: Activity? = null

    var email: EditText? = null
    var phone: EditText? = null
    var fname: EditText? = null
    var address: EditText? = null
    var name: EditText? = null
    var submit: Button? = null
    var aadhaar: EditText? = null
    var alternatePhone: EditText? = null
    var remarks: EditText? = null

    /**
     * Sets which picker the select-image click opens: "IMAGE" opens the gallery, and any other
     * value opens a PDF chooser.
     */
    private var fileTypeS: String = "IMAGE"
    /**
     * Both spinners share this listener and it tells them apart by view id. Placeholder rows are
     * ignored, so picking "Select Category" or "Select Course" keeps the earlier choice.
     */
    private val listener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(adapterView: AdapterView<*>?) {
            TODO("not implemented")
        }

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            when (adapterView?.id) {
                R.id.spinnerCategory -> {
                    if (adapterView.getItemAtPosition(i).toString().equals("Select Category").not()) {
                        categoryS = adapterView.getItemAtPosition(i).toString()
                        // Choosing a category starts a course fetch for that category and drops
                        // the course picked for the earlier one.
                        courseS = ""
                        val fl = FetchCourses(myActivity!!)
                        fl.execute(categoryS)
                    }
                }
                R.id.spinnerCourse -> {
                    if (adapterView.getItemAtPosition(i).toString().equals("Select Course").not()) {
                        courseS = adapterView.getItemAtPosition(i).toString()
                    }
                }
            }

        }

    }

    /**
     * Both stay empty until a real category or course is chosen. Submit stops with a toast while
     * either one is empty.
     */
    var categoryS = ""
    var courseS = ""
    var nameS = ""
    var emailS = ""
    var phoneS = ""
    var alternatePhoneS = ""
    var fnameS = ""
    var addressS = ""
    var aadhaarS = ""

    /**
     * encodedPhotoPath is sent as-is, so an enquiry without a photo carries the text "NA".
     */
    private var photoPath: String = "NA"
    private var encodedPhotoPath: String = "NA"
    /**
     * onActivityResult matches this request code. Any other code reaching it takes the PDF branch.
     */
    private val GALLERY_REQUEST = 22131
    var galleryPhoto: GalleryPhoto? = null


    var selectImage: RelativeLayout? = null

    var selectStatus: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myActivity!!.setTitle("Add Enquiry")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_enquiry, container, false)
        staticated.categorySpinner = view.findViewById(R.id.spinnerCategory)
        staticated.courseSpinner = view.findViewById(R.id.spinnerCourse)
        email = view.findViewById(R.id.emailId)
        phone = view.findViewById(R.id.phone)
        alternatePhone = view.findViewById(R.id.alternatePhone)
        fname = view.findViewById(R.id.fname)
        address = view.findViewById(R.id.address)
        submit = view.findViewById(R.id.submit)
        name = view.findViewById(R.id.name)
        remarks = view.findViewById(R.id.addRemarks)
        aadhaar = view.findViewById(R.id.aadhaarNo)
        selectImage = view.findViewById(R.id.selectImageWork)
        selectStatus = view.findViewById(R.id.selectStatus)

        // Starts again each time the view is created, after every view above has been bound.
        val fc = FetchCategories(myActivity!!)
        fc.execute()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        galleryPhoto= GalleryPhoto(myActivity)
        // The spinners are read from staticated and not from fields of this instance.
        staticated.categorySpinner?.onItemSelectedListener = listener
        staticated.courseSpinner?.onItemSelectedListener = listener

        submit?.setOnClickListener {

            // Each click reads the fields fresh and overwrites the previous values.
            emailS = email!!.text.toString()
            phoneS = phone!!.text.toString()
            alternatePhoneS = alternatePhone!!.text.toString()
            fnameS = fname!!.text.toString()
            addressS = address!!.text.toString()
            nameS = name!!.text.toString()
            aadhaarS = aadhaar!!.text.toString()

            // E-mail is optional
            if (TextUtils.isEmpty(emailS)) {
                emailS = "NA"
            }

            // Only the first failing check marks a field. For example, if both name and phone are
            // empty, only the name shows an error.
            if (TextUtils.isEmpty(nameS)) {
                name!!.error = "Please Enter Name To Continue"
            } else if (TextUtils.isEmpty(fnameS)) {
                fname!!.error = "Please Enter Father Name To Continue"
            } else if (TextUtils.isEmpty(phoneS)) {
                phone!!.error = "Please Enter Mobile No. To Continue"
            } else if (phoneS.length in 1..9) {
                phone!!.error = "Mobile No. Must be Atleast 10 Digit Long"
            } else if (TextUtils.isEmpty(addressS)) {
                address!!.error = "Please Enter Address To Continue"
            } else if (TextUtils.isEmpty(aadhaarS) || aadhaarS.length < 12) {
                aadhaar!!.error = "Please Enter 12 Digit Aadhaar No. To Continue"
            } else {

                if (TextUtils.isEmpty(categoryS)) {
                    Toast.makeText(myActivity!!, "Please Select Category to Continue", Toast.LENGTH_SHORT).show()
                } else if (TextUtils.isEmpty(courseS)) {
                    Toast.makeText(myActivity!!, "Please Select Course to Continue", Toast.LENGTH_SHORT).show()
                } else {
                    // If no id was saved, getInt returns 0 and the enquiry sends "0".
                    val sharedPref = myActivity?.getSharedPreferences("SignInState", Context.MODE_PRIVATE)
                    val stdId = sharedPref?.getInt("id", 0)
                    val ce = CreateEnquiry(myActivity!!)
                    // The receiving task depends on this position order, with the student id
                    // eighth and the encoded photo eleventh.
                    ce.execute(
                        nameS,
                        fnameS,
                        emailS,
                        phoneS,
                        addressS,
                        categoryS,
                        courseS,
                        stdId.toString(),
                        remarks!!.text.toString(),
                        aadhaarS,
                        encodedPhotoPath,
                        alternatePhoneS
                    )
                }
            }
        }

        selectImage?.setOnClickListener {

            if(fileTypeS == "IMAGE"){
                startActivityForResult(galleryPhoto?.openGalleryIntent(),GALLERY_REQUEST)
            }else{
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "application/pdf"
                startActivityForResult(intent, 102)
            }
        }




    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picker closed without a choice hands back no data, and nothing changes.
        if (resultCode != Activity.RESULT_OK || data?.data == null) return
        if (requestCode == GALLERY_REQUEST) {
            try {
                // The early return above ensures data.data is non-null here.
                val uri: Uri = data?.data!!
                galleryPhoto?.setPhotoUri(uri)
                photoPath = galleryPhoto?.path!!

                // Asks for a 512 by 512 size before encoding, so the Base64 text depends on that
                // size and not on the full photo.
                val bitmap = ImageLoader.init().from(photoPath).requestSize(512, 512).getBitmap()
                encodedPhotoPath= ImageBase64.encode(bitmap)
                selectStatus?.setBackgroundResource(R.drawable.tick)

                Log.e("PhotoUri",uri.toString())
                Log.e("PhotoPath",photoPath)
                Log.e("EncodedPhotoPath",encodedPhotoPath)

            } catch (e: FileNotFoundException) {
                Toast.makeText(myActivity, "Something Wrong while choosing photos", Toast.LENGTH_SHORT).show()
            }
        }else{
            // photoPath becomes the absolute path of a File built from the URI text.
            // encodedPhotoPath is not changed, so submit still sends the last encoded photo or
            // "NA".
            val uri = data?.data
            val dest = File(uri.toString())
            val path = dest.absolutePath
            photoPath = path
            selectStatus?.setBackgroundResource(R.drawable.tick)

            Log.e("PdfUri",uri.toString())
            Log.e("PDFPath",photoPath)
        }


    }

    /**
     * Both onAttach overloads set myActivity, one from the Context and one from the Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        myActivity = context as Activity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        myActivity = activity
    }

    /**
     * A Kotlin object, so these two spinner references are shared by every FragmentEnquiry
     * instance. Each new view replaces them.
     */
    object staticated {
        var categorySpinner: Spinner? = null
        var courseSpinner: Spinner? = null
    }
}
