package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Stand-in for whynotimagecarousel's CarouselListener (the library is not served): ImageCarousel
 * asks it for each item's view and binds the item into it; a tap or long tap on an item is passed
 * on with its position.
 */
interface CarouselListener {
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding

    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int)

    fun onClick(position: Int, carouselItem: CarouselItem)

    fun onLongClick(position: Int, carouselItem: CarouselItem)
}
