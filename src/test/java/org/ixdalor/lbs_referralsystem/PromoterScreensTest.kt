/*
 * Robolectric tests for the promoter side of the app. They cover the bottom-navigation tabs, the
 * commission chart and list, the profile, the enquiry list and details, and the enquiry form.
 * StubServer starts before each test. A promoter's sign-in is stored (directly or through
 * startMain), and the screens are then driven by clicks, spinner selections and activity results.
 * Many checks read the fragments' and activities' staticated objects, which always hold the views
 * of the latest instance. Background fetches finish asynchronously, so waitUntil polls for the
 * adapter, text or toast a fetch produces before anything is asserted.
 */
package org.ixdalor.lbs_referralsystem

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.io.FileOutputStream
import org.ixdalor.lbs_referralsystem.Activity.ChangePassword
import org.ixdalor.lbs_referralsystem.Activity.EnquiryDetailsActivity
import org.ixdalor.lbs_referralsystem.Activity.EnquiryListActivity
import org.ixdalor.lbs_referralsystem.Activity.MainActivity
import org.ixdalor.lbs_referralsystem.Adapters.CommissionListAdapter
import org.ixdalor.lbs_referralsystem.Fragments.FragmentCommission
import org.ixdalor.lbs_referralsystem.Fragments.FragmentEnquiry
import org.ixdalor.lbs_referralsystem.Fragments.FragmentProfile
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchCommissionList
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchEnquiries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PromoterScreensTest {

    @Before
    fun server() = StubServer.start()

    /**
     * setSelectedItemId only queues the fragment switch. Idling the main looper runs it, so
     * findFragmentById returns the fragment for the chosen tab and not the old one.
     */
    private fun tab(main: MainActivity, item: Int) =
        main.findViewById<BottomNavigationView>(R.id.nav_view).setSelectedItemId(item).let {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        }

    /**
     * The expected row values read as an enquiry's name and status joined by a slash.
     */
    private fun rows(list: RecyclerView?) = rowTexts(list, R.id.enqname, R.id.enqstatus)

    @Test
    fun mainScreenOpensOnCommissionAndSwitchesTabs() {
        val main = startMain(1, "9876543210")
        // The commission tab is the one shown before any tab is selected.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is FragmentCommission)
        assertTrue(tab(main, R.id.addenquiriesMenu) is FragmentEnquiry)
        assertTrue(tab(main, R.id.profileMenu) is FragmentProfile)
        assertTrue(tab(main, R.id.commissionMenu) is FragmentCommission)
        // onCreateOptionsMenu needs a Menu object to fill, and a PopupMenu provides an empty one.
        // Exactly two items are expected, in this order.
        val menu = PopupMenu(main, null).menu.also { main.onCreateOptionsMenu(it) }
        assertEquals(listOf("Change Password", "Sign Out"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        shadowOf(main).clickMenuItem(R.id.change_password)
        assertEquals(ChangePassword::class.java.name, nextStarted(main).component!!.className)
        // Choosing "Change Password" starts ChangePassword and also finishes MainActivity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun commissionTabChartsClearedAndPendingAndListsTheEnquiries() {
        startMain(1, "9876543210")
        // The chart shows two slices for promoter 1: cleared 3000 and pending 6000.
        val slices = FragmentCommission.staticated.pieChartView!!.pieChartData.values
        assertEquals(listOf("Scholarship Cleared \n Rs 3000", "Scholarship Pending \n Rs 6000"), slices.map { it.label })
        assertEquals(listOf(Color.GREEN, Color.RED), slices.map { it.color })
        // The slice value is a percentage of the total: 3000 / (3000 + 6000) × 100 = 33.33. The
        // pending slice is therefore worth about 66.67.
        assertEquals(100f / 3, slices[0].value, 0.01f)
        // The list under the chart holds this promoter's two enquiries, in the order shown.
        assertEquals(listOf("Karan Mehta/Admitted", "Anjali Rao/Pending"), rows(FragmentCommission.staticated.recyclerView))
    }

    @Test
    fun commissionListTaskListsEveryCourseAndChartsTheFirstFive() {
        val main = startMain(1, "9876543210")
        // Run by hand here. The test then waits until the list's adapter becomes a
        // CommissionListAdapter, which only happens once this task has finished.
        FetchCommissionList(main).execute()
        waitUntil("the commission list") { FragmentCommission.staticated.recyclerView?.adapter is CommissionListAdapter }
        // All six courses are listed, but the chart below has only five slices, so the chart takes
        // just the first five.
        assertEquals(6, FragmentCommission.staticated.recyclerView!!.adapter!!.itemCount)
        val slices = FragmentCommission.staticated.pieChartView!!.pieChartData.values
        assertEquals(listOf("BCA\n3000", "BBA\n2500", "B.Com\n1500", "MCA\n5000", "MBA\n6000"), slices.map { it.label })
        // These are the colours the test expects for each amount: green for 3000, 5000 and 6000,
        // and blue for 2500 and 1500.
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.BLUE, Color.GREEN, Color.GREEN), slices.map { it.color })
    }

    @Test
    fun profileTabShowsEveryFieldAndOpensTheEnquiryList() {
        val main = startMain(1, "9876543210")
        tab(main, R.id.profileMenu)
        // The profile loads after the tab opens. Waiting for a non-empty name shows the fetch has
        // finished.
        waitUntil("the profile") { FragmentProfile.staticated.promoterName?.text?.isNotEmpty() == true }
        val shown = listOf(R.id.promoterName, R.id.promoterMob, R.id.promoterBranch, R.id.promoterAddress,
            R.id.totalEnquiries, R.id.totalCommission, R.id.bankName, R.id.bankNo, R.id.bankBranch, R.id.bankIfsc)
            .map { main.findViewById<TextView>(it).text.toString() }
        // The commission total of 9000 matches the 3000 cleared plus 6000 pending shown on the
        // chart.
        assertEquals(listOf("Ravi Kumar", "9876543210", "Lucknow", "12 Hazratganj, Lucknow", "2", "9000",
            "Ravi Kumar", "001122334455", "Aminabad", "SBIN0001234"), shown)
        // Tapping the total-enquiries box opens the full enquiry list.
        main.findViewById<View>(R.id.totalEnquiriesLayout).performClick()
        assertEquals(EnquiryListActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun enquiryListRowOpensTheDetailsOfThatEnquiry() {
        storePromoterSignIn(1, "9876543210")
        val list = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        waitUntil("the enquiry list") { EnquiryListActivity.staticated.recyclerView?.adapter != null }
        assertEquals(listOf("Karan Mehta/Admitted", "Anjali Rao/Pending"), rows(EnquiryListActivity.staticated.recyclerView))

        // Clicks the second row (index 1). The details screen should then show that enquiry and
        // not the first one.
        rowViews(EnquiryListActivity.staticated.recyclerView)[1].findViewById<View>(R.id.enqContainer).performClick()
        val intent = nextStarted(list)
        // The details screen is built from the exact intent the list started, so the extras
        // carried by that intent are what fill these fields.
        val details = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, intent).setup().get()
        val fields = listOf(R.id.stdName, R.id.fatherName, R.id.stdMobile, R.id.stdEmail, R.id.stdCity, R.id.stdAadhaar,
            R.id.stdCourse, R.id.stdSubCourse, R.id.enqDate, R.id.enquiryStatus, R.id.remarks)
            .map { details.findViewById<TextView>(it).text.toString() }
        // The email field shows "NA" for this enquiry.
        assertEquals(listOf("Anjali Rao", "Mohan Rao", "7000000002", "NA", "Lucknow", "444455556666",
            "Post Graduation", "MBA", "2026-11-15", "Pending", "Will visit"), fields)
    }

    @Test
    fun aFailedEnquiryFetchLeavesTheListAsItIs() {
        storePromoterSignIn(1, "9876543210")
        val list = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        waitUntil("the enquiry list") { EnquiryListActivity.staticated.recyclerView?.adapter != null }
        val shown = EnquiryListActivity.staticated.recyclerView!!.adapter
        // What the task holds when its request fails: the exception's message.
        val failed = FetchEnquiries(list, "EnquiryList").apply { responseString = "Connection refused" }
        FetchEnquiries::class.java.getDeclaredMethod("onPostExecute", String::class.java)
            .apply { isAccessible = true }.invoke(failed, failed.responseString)
        // assertSame checks the very same adapter object is still attached. A failed fetch must
        // not replace or clear the list.
        assertSame(shown, EnquiryListActivity.staticated.recyclerView!!.adapter)
    }

    @Test
    fun enquiryFormChecksItsFieldsInOrder() {
        val main = startMain(3, "9000000003")
        val form = tab(main, R.id.addenquiriesMenu)!!.view!!
        val submit = form.findViewById<View>(R.id.submit)
        fun field(id: Int) = form.findViewById<EditText>(id)
        // Each click shows only the first missing field's error. The loop fills that field and
        // clicks again, which proves the order: name, father name, mobile.
        val steps = listOf(
            R.id.name to "Please Enter Name To Continue", R.id.fname to "Please Enter Father Name To Continue",
            R.id.phone to "Please Enter Mobile No. To Continue")
        // The mobile number here has nine digits on purpose, to trigger the length check that
        // follows.
        val values = mapOf(R.id.name to "Meena", R.id.fname to "Gopal", R.id.phone to "900000000")
        for ((id, error) in steps) {
            submit.performClick()
            assertEquals(error, field(id).error)
            field(id).setText(values[id])
        }
        submit.performClick()
        // A nine-digit number passes the empty check but fails the 10-digit minimum.
        assertEquals("Mobile No. Must be Atleast 10 Digit Long", field(R.id.phone).error)
        field(R.id.phone).setText("9000000009")
        submit.performClick()
        assertEquals("Please Enter Address To Continue", field(R.id.address).error)
        field(R.id.address).setText("Agra")
        // An eleven-digit Aadhaar number fails the exact 12-digit check.
        field(R.id.aadhaarNo).setText("12345678901")
        submit.performClick()
        assertEquals("Please Enter 12 Digit Aadhaar No. To Continue", field(R.id.aadhaarNo).error)
        field(R.id.aadhaarNo).setText("123456789012")
        // The category spinner is filled asynchronously. Waiting for its adapter keeps the next
        // click from running before any categories exist.
        waitUntil("the categories") { form.findViewById<Spinner>(R.id.spinnerCategory).adapter != null }
        // Position 0 is the "Select Category" placeholder, so leaving the spinner there counts as
        // no selection and gives a toast instead of a field error.
        submit.performClick()
        assertEquals("Please Select Category to Continue", ShadowToast.getTextOfLatestToast())
        // Choosing a real category loads its courses. The course spinner then sits on its own
        // placeholder, which gives the course toast.
        form.findViewById<Spinner>(R.id.spinnerCategory).setSelection(1)
        waitUntil("the courses") { form.findViewById<Spinner>(R.id.spinnerCourse).adapter != null }
        submit.performClick()
        assertEquals("Please Select Course to Continue", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun enquiryWithAPhotoIsSubmittedOnceAndThenListed() {
        val main = startMain(3, "9000000003")
        val form = tab(main, R.id.addenquiriesMenu)!!.view!!
        val category = form.findViewById<Spinner>(R.id.spinnerCategory)
        val course = form.findViewById<Spinner>(R.id.spinnerCourse)
        waitUntil("the categories") { category.adapter != null }
        // Position 0 of each spinner is its placeholder prompt. The real choices start at 1.
        assertEquals(listOf("Select Category", "Graduation", "Post Graduation", "Diploma"),
            (0 until category.adapter.count).map { category.adapter.getItem(it) })
        // Position 2 is "Post Graduation", whose courses are MCA and MBA.
        category.setSelection(2)
        waitUntil("the courses") { course.adapter != null }
        assertEquals(listOf("Select Course", "MCA", "MBA"), (0 until course.adapter.count).map { course.adapter.getItem(it) })
        course.setSelection(1)
        // Runs the queued main-thread work, so the course selection's listener has fired before
        // the photo is picked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Backing out of the gallery hands back nothing and shows no tick.
        form.findViewById<View>(R.id.selectImageWork).performClick()
        // Answers the gallery request with RESULT_CANCELED and no data, as if the user backed out.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNotEquals(R.drawable.tick, shadowOf(form.findViewById<ImageView>(R.id.selectStatus).background).createdFromResId)

        // The gallery hands back a picture file.
        form.findViewById<View>(R.id.selectImageWork).performClick()
        // The intent of the pending request is kept so the result below can be routed back to the
        // same request.
        val pick = shadowOf(main).nextStartedActivityForResult
        val picture = File.createTempFile("aadhaar", ".png")
        // Writes a real 40×30 PNG to the file, so the returned Uri points at an image that can
        // actually be read.
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Once the picture is accepted, the status image's background becomes the tick drawable.
        assertEquals(R.drawable.tick, shadowOf(form.findViewById<ImageView>(R.id.selectStatus).background).createdFromResId)

        mapOf(R.id.name to "Meena Sharma", R.id.fname to "Gopal Sharma", R.id.phone to "9000000010",
            R.id.address to "Agra", R.id.aadhaarNo to "123456789012", R.id.addRemarks to "Call after 5 pm")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        // The Aadhaar number is 12 digits and a category and course are chosen, so every check
        // passes and the enquiry is sent.
        form.findViewById<View>(R.id.submit).performClick()
        waitUntil("the success toast") { ShadowToast.getTextOfLatestToast() == "Enquiry Submitted Successfully" }
        // Submitting the same student a second time is refused with the duplicate toast. The list
        // below therefore holds one entry, not two.
        form.findViewById<View>(R.id.submit).performClick()
        waitUntil("the duplicate toast") { ShadowToast.getTextOfLatestToast() == "This student Already Exist" }

        val list = Robolectric.buildActivity(EnquiryListActivity::class.java).setup().get()
        waitUntil("the enquiry list") { EnquiryListActivity.staticated.recyclerView?.adapter != null }
        // Promoter 3 had no enquiries before, so the only row is the new one, with status
        // "Pending".
        assertEquals(listOf("Meena Sharma/Pending"), rows(EnquiryListActivity.staticated.recyclerView))
        rowViews(EnquiryListActivity.staticated.recyclerView)[0].findViewById<View>(R.id.enqContainer).performClick()
        val details = Robolectric.buildActivity(EnquiryDetailsActivity::class.java, nextStarted(list)).setup().get()
        // The details show the values entered on the form, including the spinner choices: Post
        // Graduation and MCA.
        assertEquals(listOf("Gopal Sharma", "Post Graduation", "MCA", "Call after 5 pm"),
            listOf(R.id.fatherName, R.id.stdCourse, R.id.stdSubCourse, R.id.remarks).map { details.findViewById<TextView>(it).text.toString() })
    }
}
