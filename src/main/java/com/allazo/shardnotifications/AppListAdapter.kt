package com.allazo.shardnotifications

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allazo.shardnotifications.databinding.ItemAppBinding

/**
 * Rows of installed apps, each with a switch that excludes the app from capture. filter() keeps
 * the apps whose label or package name holds the query, ignoring case.
 */
class AppListAdapter(
    private val packageManager: PackageManager
) : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {

    class App(val label: String, val info: ApplicationInfo)

    private var all = emptyList<App>()
    private var shown = emptyList<App>()
    private var query = ""

    fun submitList(apps: List<App>) {
        all = apps
        filter(query)
    }

    fun filter(query: String) {
        this.query = query
        shown = if (query.isEmpty()) all else all.filter {
            it.label.contains(query, ignoreCase = true) || it.info.packageName.contains(query, ignoreCase = true)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = shown[position]
        val packageName = app.info.packageName
        val context = holder.itemView.context
        with(holder.binding) {
            ivIcon.setImageDrawable(app.info.loadIcon(packageManager))
            tvAppLabel.text = app.label
            tvAppPackage.text = packageName
            // the listener goes before isChecked, so a recycled row never writes its old app
            switchExclude.setOnCheckedChangeListener(null)
            switchExclude.isChecked = PrefsManager.isExcluded(context, packageName)
            switchExclude.setOnCheckedChangeListener { _, checked ->
                PrefsManager.setExcluded(context, packageName, checked)
            }
        }
    }

    override fun getItemCount(): Int = shown.size
}
