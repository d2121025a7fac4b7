package org.imaginativeworld.whynotimagecarousel.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Stand-in for whynotimagecarousel's image-loading extension (the library is not served): loads the
 * item's image into this view through Glide, showing [placeholder] while it loads and [error] if it
 * fails, when given.
 */
fun ImageView.loadImage(item: CarouselItem, placeholder: Drawable?, error: Drawable?) {
    Glide.with(this).load(item.url).placeholder(placeholder).error(error).into(this)
}
