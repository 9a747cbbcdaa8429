package org.ixdalor.lbs_referralsystem.StudentPortal

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchTimeTable
import org.ixdalor.lbs_referralsystem.R

/**
 * Lists the timetables of the signed-in student's class. FetchTimeTable fills staticated after
 * onCreate returns, so the views are stored first.
 */
class TimeTable : AppCompatActivity() {
    /**
     * Holds the list and its empty text globally so FetchTimeTable can fill them later.
     */
    object staticated {
        var recyclerView: RecyclerView? = null
        var noText: TextView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.timetable)

        staticated.recyclerView = findViewById(R.id.timetableRecycler)
        staticated.noText = findViewById(R.id.noTimetable)

        // Set before the fetch attaches an adapter, since without a layout manager no rows are
        // laid out.
        staticated.recyclerView?.setLayoutManager(LinearLayoutManager(this))
        staticated.recyclerView?.setItemAnimator(DefaultItemAnimator())

        // The "class_id" stored by SignInStudent picks the class whose list is fetched.
        val classId = getSharedPreferences("SignInState", Context.MODE_PRIVATE).getString("class_id", "")
        // A missing class_id still runs the fetch and ends in the failure toast.
        val fa = FetchTimeTable(this)
        fa.execute(classId)
    }
}
