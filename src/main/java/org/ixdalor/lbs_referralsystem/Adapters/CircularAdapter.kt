/*
 * Displays circular JSON objects as read-only cards, each showing a name, a date and a description
 * taken from string fields of the same object. RecyclerView sizes the list from getItemCount,
 * builds rows in onCreateViewHolder and fills them in onBindViewHolder. No tap handling is set.
 */
package org.ixdalor.lbs_referralsystem.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import org.ixdalor.lbs_referralsystem.R
import org.json.JSONObject

class CircularAdapter(services: ArrayList<JSONObject>, context: Context) : RecyclerView.Adapter<CircularAdapter.MyHolder>() {
    private var circulars: ArrayList<JSONObject>? = services
    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container : MaterialCardView? = view.findViewById(R.id.containerCirculars)
        var name : TextView? = view.findViewById(R.id.circularName)
        var date : TextView? = view.findViewById(R.id.circularDate)
        var description : TextView? = view.findViewById(R.id.circularDescription)

    }

    /**
     * getString throws JSONException when a row lacks any of the three keys, so every object must
     * carry name, date and description.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Bind data to UI elements
        holder.name?.setText(circulars?.get(position)?.getString("name"))
        holder.date?.setText(circulars?.get(position)?.getString("date"))
        holder.description?.setText(circulars?.get(position)?.getString("description"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflate UI from XML layout files

        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemlayout_circulars, parent, false))
    }

    override fun getItemCount(): Int {
        // Return the size of the list
        return circulars?.size ?: 0
    }

    /**
     * The id is just the index, so it changes when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so views are never shared between
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
