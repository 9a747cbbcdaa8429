/*
 * Shows enquiries as rows of name and status and opens a detail screen for the tapped one.
 * onBindViewHolder fills the two text fields from string keys of the row's JSON object and sets a
 * click handler on the row container. That handler serialises the whole object into the intent, so
 * the detail screen receives every field, not only the two shown.
 */
package org.ixdalor.lbs_referralsystem.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.ixdalor.lbs_referralsystem.Activity.EnquiryDetailsActivity
import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

class EnquiriesAdapter(services: ArrayList<JSONObject>, context: Context) : RecyclerView.Adapter<EnquiriesAdapter.MyHolder>() {
    private var services: ArrayList<JSONObject>? = services
    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name : TextView? = view.findViewById(R.id.enqname)
        var status : TextView? = view.findViewById(R.id.enqstatus)
        var container : LinearLayout? = view.findViewById(R.id.enqContainer)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Bind data to UI elements
        holder.name?.setText(services?.get(position)?.getString("name"))
        holder.status?.setText(services?.get(position)?.getString("status"))

        holder.container?.setOnClickListener {
            mContext?.let {
                val intent = Intent(mContext, EnquiryDetailsActivity::class.java)
                // toString() writes the object as JSON text, because putExtra has no overload that
                // accepts a JSONObject directly.
                intent.putExtra("dataJSON",services?.get(position)?.toString())
                it.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflate UI from XML layout files

        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemlayout_enquiries, parent, false))
    }

    override fun getItemCount(): Int {
        // Return the size of the list
        return services?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type means each row has its own view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
