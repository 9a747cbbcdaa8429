/*
 * Robolectric tests for the student portal screens against StubServer. Most tests sign a student
 * in through the real login screen, which stores the name and "class_id". They then build
 * Dashboard, Assignements, Circulars or TimeTable and wait for each screen's fetch to attach an
 * adapter to its staticated list. The list rows are checked as joined text, and tapping a row must
 * open DocumentsOpener with that item's link. The last test covers a class with no items and a
 * missing class id.
 */
package org.ixdalor.lbs_referralsystem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.ixdalor.lbs_referralsystem.StudentPortal.Assignements
import org.ixdalor.lbs_referralsystem.StudentPortal.Circulars
import org.ixdalor.lbs_referralsystem.StudentPortal.Dashboard
import org.ixdalor.lbs_referralsystem.StudentPortal.DocumentsOpener
import org.ixdalor.lbs_referralsystem.StudentPortal.TimeTable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StudentPortalTest {

    @Before
    fun server() = StubServer.start()

    /** Signs the student in through the login screen, as the app does. */
    private fun signIn(mob: String, password: String) {
        val login = launchLogin()
        login.logIn(R.id.radioStudent, mob, password)
        assertEquals(Dashboard::class.java.name, nextStarted(login).component!!.className)
    }

    /**
     * Taps the first row and returns the "link" extra of the activity it started. It fails if that
     * activity is not DocumentsOpener.
     */
    private fun linkOfRow(list: RecyclerView?, activity: android.app.Activity): String {
        rowViews(list)[0].performClick()
        val intent = nextStarted(activity)
        assertEquals(DocumentsOpener::class.java.name, intent.component!!.className)
        return intent.getStringExtra("link")!!
    }

    @Test
    fun dashboardShowsTheStudentAndItsCardsOpenTheirScreens() {
        signIn("8000000001", "study1")
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        assertEquals("Neha Gupta", dashboard.findViewById<android.widget.TextView>(R.id.studentName).text.toString())
        // Each card is clicked in turn, and the name of the activity it started is collected. The
        // three must map, in order, to Assignements, Circulars and TimeTable.
        val opened = listOf(R.id.assignments, R.id.circulars, R.id.timetable).map {
            dashboard.findViewById<View>(it).performClick()
            nextStarted(dashboard).component!!.className
        }
        assertEquals(listOf(Assignements::class.java.name, Circulars::class.java.name, TimeTable::class.java.name), opened)
    }

    @Test
    fun assignmentsOfTheClassAreListedAndARowOpensItsDocument() {
        signIn("8000000001", "study1")
        val screen = Robolectric.buildActivity(Assignements::class.java).setup().get()
        waitUntil("the assignments") { Assignements.staticated.recyclerView?.adapter != null }
        assertEquals(listOf("Data Structures Assignment 1/2026-11-01", "DBMS Assignment 2/2026-11-20"),
            rowTexts(Assignements.staticated.recyclerView, R.id.assignmentName, R.id.assignmentDate))
        // When rows exist, the empty-list text is hidden.
        assertEquals(View.GONE, Assignements.staticated.noText!!.visibility)
        assertEquals("https://college-portal.example/lms/assignments/ds-1.pdf",
            linkOfRow(Assignements.staticated.recyclerView, screen))
    }

    @Test
    fun circularsAreListed() {
        // No sign-in here: Circulars sends no class id, so its list does not depend on who is
        // signed in.
        Robolectric.buildActivity(Circulars::class.java).setup().get()
        waitUntil("the circulars") { Circulars.staticated.recyclerView?.adapter != null }
        assertEquals(listOf("Winter Break/2026-12-01/College closed from 24 to 31 December.",
            "Exam Forms/2026-11-25/Submit semester exam forms by 15 December."),
            rowTexts(Circulars.staticated.recyclerView, R.id.circularName, R.id.circularDate, R.id.circularDescription))
    }

    @Test
    fun timetablesOfTheClassAreListedAndARowOpensItsDocument() {
        signIn("8000000001", "study1")
        val screen = Robolectric.buildActivity(TimeTable::class.java).setup().get()
        waitUntil("the timetables") { TimeTable.staticated.recyclerView?.adapter != null }
        assertEquals(listOf("Semester 3 Time Table/2026-08-01"),
            rowTexts(TimeTable.staticated.recyclerView, R.id.timetableName, R.id.timetableDate))
        assertEquals("https://college-portal.example/lms/timetables/sem3.pdf",
            linkOfRow(TimeTable.staticated.recyclerView, screen))
    }

    @Test
    fun emptyListsShowTheirTextAndAMissingClassGivesTheFailureToast() {
        // This student's class has no assignments and no timetables, so both screens show their
        // empty text.
        signIn("8000000003", "study3")
        Robolectric.buildActivity(Assignements::class.java).setup()
        Robolectric.buildActivity(TimeTable::class.java).setup()
        waitUntil("both empty texts") {
            Assignements.staticated.noText!!.visibility == View.VISIBLE && TimeTable.staticated.noText!!.visibility == View.VISIBLE
        }
        // In the empty case each list itself is hidden, not just left without rows.
        assertEquals(listOf(View.GONE, View.GONE),
            listOf(Assignements.staticated.recyclerView!!.visibility, TimeTable.staticated.recyclerView!!.visibility))

        // With "class_id" removed, Assignements reads the default "" and passes it to
        // FetchAssignments. That request ends in the failure toast, and the empty text is still
        // shown.
        signInState().edit().remove("class_id").commit()
        Robolectric.buildActivity(Assignements::class.java).setup()
        waitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() == "Something Went Wrong, Try Again" }
        assertEquals(View.VISIBLE, Assignements.staticated.noText!!.visibility)
    }
}
