/*
 * Lists course commissions, showing each JSON object's course name and whole-number amount as
 * labelled text. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. There is
 * no click handling.
 */
package org.ixdalor.lbs_referralsystem.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

class CommissionListAdapter(services: ArrayList<JSONObject>, context: Context) : RecyclerView.Adapter<CommissionListAdapter.MyHolder>() {
    private var services: ArrayList<JSONObject>? = services
    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name : TextView? = view.findViewById(R.id.commtext)
        var amt : TextView? = view.findViewById(R.id.commamt)

    }

    /**
     * The labels are added in code, so a row {name: "BCA", commission: 500} shows "Course : BCA"
     * and "Rs : 500". getInt throws if commission is missing or not numeric.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Bind data to UI elements
        holder.name?.text = "Course : "+services?.get(position)?.getString("name")
        holder.amt?.text = "Rs : "+services?.get(position)?.getInt("commission")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflate UI from XML layout files

        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemlayout_commission, parent, false))
    }

    override fun getItemCount(): Int {
        // Return the size of the list
        return services?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets a distinct view type, so rows are not recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
