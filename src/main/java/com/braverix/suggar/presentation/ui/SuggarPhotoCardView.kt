/*
 * Inflates a photo card layout into this frame and offers helpers for its image: one click
 * listener is shared by the card, its image and its add button, Glide fills the image from a URL
 * with a center crop, and the image can be emptied again.
 */
package com.braverix.suggar.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.braverix.suggar.R
import com.google.android.material.button.MaterialButton

class SuggarPhotoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.suggar_photo_card, this, true)

    }

    /**
     * The image and the add button handle their own taps, so the same listener is set on them as
     * well as on the card itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        findViewById<ImageView>(R.id.photoImage).setOnClickListener(listener)
        findViewById<MaterialButton>(R.id.photoAddButton).setOnClickListener(listener)
    }

    fun loadImage(url: String) {
        val target = findViewById<ImageView>(R.id.photoImage)
        Glide
            .with(this)
            .load(url)
            .transform(CenterCrop())
            .into(target)
    }

    fun clearImage() {
        findViewById<ImageView>(R.id.photoImage).setImageDrawable(null)
    }

}
