package com.allazo.shardnotifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allazo.shardnotifications.databinding.ItemAppFolderBinding
import java.io.File

/** One card per app folder with how many copies it holds; a tap opens the folder. */
class FolderListAdapter(
    private val onOpen: (File) -> Unit
) : RecyclerView.Adapter<FolderListAdapter.ViewHolder>() {

    class Folder(val dir: File, val count: Int)

    private val items = mutableListOf<Folder>()

    fun submitList(list: List<Folder>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemAppFolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAppFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = items[position]
        holder.binding.tvFolderName.text = folder.dir.name
        holder.binding.tvFolderCount.text = "Guardadas: ${folder.count}"
        holder.binding.root.setOnClickListener { onOpen(folder.dir) }
    }

    override fun getItemCount(): Int = items.size
}
