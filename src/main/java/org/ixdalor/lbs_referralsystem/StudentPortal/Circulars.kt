/*
 * Shows the list of circulars. onCreate points the shared staticated object at this screen's list
 * and empty-list text, gives the list a vertical layout, then starts FetchCirculars. Unlike the
 * assignment and timetable screens, it reads no sign-in state and passes no class id, so every
 * caller gets the same list.
 */
package org.ixdalor.lbs_referralsystem.StudentPortal

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.ixdalor.lbs_referralsystem.PHPScripts.FetchCirculars
import org.ixdalor.lbs_referralsystem.R

class Circulars : AppCompatActivity() {
    /**
     * Holds the list and its empty text globally so FetchCirculars can fill them later.
     */
    object staticated {
        /**
         * Overwritten by each onCreate, so it always refers to the most recently created Circulars
         * screen's views.
         */
        var recyclerView: RecyclerView? = null
        var noText: TextView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circulars)

        staticated.recyclerView = findViewById(R.id.circularsRecycler)
        staticated.noText = findViewById(R.id.noCirculars)

        staticated.recyclerView?.setLayoutManager(LinearLayoutManager(this))
        staticated.recyclerView?.setItemAnimator(DefaultItemAnimator())

        // Started last, so the task only runs once both staticated views and the layout manager
        // are set.
        val fc = FetchCirculars(this)
        fc.execute()
    }
}
