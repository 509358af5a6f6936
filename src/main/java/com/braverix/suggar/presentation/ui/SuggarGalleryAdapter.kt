/*
 * RecyclerView adapter that shows a list of image strings, each loaded by Glide into the item's
 * ImageView. setImages and clearImages swap the whole list and trigger a full refresh, and
 * onBindViewHolder passes the string at each position to its holder.
 */
package com.braverix.suggar.presentation.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.braverix.suggar.R

class SuggarGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mImages : List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = SuggarGalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.suggar_gallery_item, parent, false))

    override fun getItemCount() = mImages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SuggarGalleryViewHolder)?.bind(mImages[position])
    }

    /**
     * Keeps the given list and redraws every row through notifyDataSetChanged.
     */
    fun setImages(images: List<String>){
        this.mImages = images
        notifyDataSetChanged()
    }

    fun clearImages(){
        this.mImages = listOf()
        notifyDataSetChanged()
    }

    private inner class SuggarGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * thumbnail(0.1f) first shows a copy at a tenth of the full size; calling into on a
         * recycled ImageView replaces its earlier request.
         */
        fun bind(uri: String): ViewTarget<ImageView, Drawable> = Glide.with(itemView)
            .load(uri)
            .thumbnail(0.1f)
            .into(itemView.findViewById<ImageView>(R.id.cmSuggarGalleryImage))


    }
}
