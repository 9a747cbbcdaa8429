/*
 * Lists timetables as cards and opens the chosen timetable's document when a card is tapped. The
 * card title comes from the "description" key and the date from "date". The "timetable" key is
 * only used to build the link. onBindViewHolder sets both texts and a click handler that starts
 * DocumentsOpener with that link.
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

class TimeTableAdapter(services: ArrayList<JSONObject>, context: Context) : RecyclerView.Adapter<TimeTableAdapter.MyHolder>() {
    private var timetables: ArrayList<JSONObject>? = services
    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: MaterialCardView? = view.findViewById(R.id.containerTimetable)
        var name : TextView? = view.findViewById(R.id.timetableName)
        var date : TextView? = view.findViewById(R.id.timetableDate)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Bind data to UI elements
        holder.name?.setText(timetables?.get(position)?.getString("description"))
        holder.date?.setText(timetables?.get(position)?.getString("date"))

        holder.container?.setOnClickListener {
            mContext?.let {
                val i = Intent(mContext,DocumentsOpener::class.java)
                // Appends the row's "timetable" value to the timetables folder URL, so "t3.pdf"
                // gives .../lms/timetables/t3.pdf. A missing key throws JSONException when the
                // card is tapped, not when it is bound.
                i.putExtra("link","https://college-portal.example/lms/timetables/"+timetables?.get(position)?.getString("timetable"))

                it.startActivity(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflate UI from XML layout files

        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemlayout_timetable, parent, false))
    }

    override fun getItemCount(): Int {
        // Return the size of the list
        return timetables?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row a separate view type, so holders are only reused for
     * the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
