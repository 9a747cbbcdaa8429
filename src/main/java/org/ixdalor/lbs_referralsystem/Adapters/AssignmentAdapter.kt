/*
 * Shows a list of assignment JSON objects as cards with a name and a date, and opens the
 * assignment's document when a card is tapped. RecyclerView gets the row count from getItemCount,
 * builds rows in onCreateViewHolder and fills them in onBindViewHolder, which also sets the tap
 * handler.
 */
package org.ixdalor.lbs_referralsystem.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import org.ixdalor.lbs_referralsystem.R
import org.ixdalor.lbs_referralsystem.StudentPortal.DocumentsOpener
import org.json.JSONObject

/**
 * The list and the context are stored as references, and every bind and every click reads from
 * them again.
 */
class AssignmentAdapter(services: ArrayList<JSONObject>, context: Context) : RecyclerView.Adapter<AssignmentAdapter.MyHolder>() {
    private var assignments: ArrayList<JSONObject>? = services
    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container : MaterialCardView? = view.findViewById(R.id.containerAssignments)
        var name : TextView? = view.findViewById(R.id.assignmentName)
        var date : TextView? = view.findViewById(R.id.assignmentDate)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Bind data to UI elements
        holder.name?.text = assignments?.get(position)?.getString("name")
        holder.date?.text = assignments?.get(position)?.getString("date")

        holder.container?.setOnClickListener {
            mContext?.let {
                val i = Intent(mContext,DocumentsOpener::class.java)
                // The link is the assignments folder URL plus the row's "assignment" value, so
                // "a1.pdf" gives .../lms/assignments/a1.pdf. This line runs inside the click
                // lambda, so a missing key throws JSONException on tap, not at bind.
                i.putExtra("link","https://college-portal.example/lms/assignments/"+assignments?.get(position)?.getString("assignment"))

                it.startActivity(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflate UI from XML layout files

        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemlayout_assignments, parent, false))
    }

    override fun getItemCount(): Int {
        // Return the size of the list
        return assignments?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a row view is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
