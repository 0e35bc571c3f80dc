/*
 * Binds NotificationRecords into rows that show the post time, a title, an optional subtext, a
 * body limited to four lines, and open and delete buttons. Expansion state lives in expandedKeys,
 * keyed by notificationKey, so it follows the record through rebinds and view recycling for as
 * long as the adapter exists. submitList replaces the entire list and rebinds every row. Button
 * clicks are passed to the callbacks given by the activity.
 */
package com.allazo.shardnotifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationListAdapter(
    private val onOpen: (NotificationRecord) -> Unit,
    private val onDelete: (NotificationRecord) -> Unit
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    private val items = mutableListOf<NotificationRecord>()
    /**
     * Tracking by key rather than by position keeps expansion attached to the record. Records that
     * share a key expand together, and keys of deleted records remain in the set.
     */
    private val expandedKeys = mutableSetOf<String>()
    /**
     * The locale is fixed when the adapter is constructed.
     */
    private val timeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())

    fun submitList(list: List<NotificationRecord>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound; there is no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tvTime)
        val title: TextView = view.findViewById(R.id.tvNotifTitle)
        val subText: TextView = view.findViewById(R.id.tvNotifSubText)
        val text: TextView = view.findViewById(R.id.tvNotifText)
        val open: Button = view.findViewById(R.id.btnOpen)
        val delete: Button = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The row shows the notification's post time, not the capture time.
        holder.time.text = timeFormat.format(Date(item.postTimeMillis))
        // A blank title falls back to the app label.
        holder.title.text = item.title.ifBlank { item.appLabel }

        if (item.subText.isNotBlank()) {
            holder.subText.text = item.subText
            holder.subText.visibility = View.VISIBLE
        } else {
            // GONE rather than an empty text frees the row space and clears the visibility left
            // over from a recycled holder.
            holder.subText.visibility = View.GONE
        }

        holder.text.text = item.text
        // This value is captured at bind time. The click toggles based on it, then
        // notifyItemChanged rebinds the row so it reads the updated set.
        val expanded = expandedKeys.contains(item.notificationKey)
        // expandida muestra el texto completo, si no se limita a 4 líneas
        holder.text.maxLines = if (expanded) Int.MAX_VALUE else 4

        holder.itemView.setOnClickListener {
            if (expanded) expandedKeys.remove(item.notificationKey)
            else expandedKeys.add(item.notificationKey)
            // bindingAdapterPosition gives the holder's current position, which may differ from
            // the position captured at bind time.
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        holder.open.setOnClickListener { onOpen(item) }
        holder.delete.setOnClickListener { onDelete(item) }
    }

    override fun getItemCount(): Int = items.size
}
