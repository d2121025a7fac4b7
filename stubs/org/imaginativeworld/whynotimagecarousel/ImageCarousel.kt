package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.model.CarouselType

/**
 * Stand-in for whynotimagecarousel's ImageCarousel (the library is not served): a ViewPager2 that
 * shows the items given to [setData] one at a time, each in the view that [carouselListener]
 * makes and binds; an indicator ("2 / 5") and previous/next buttons show when asked.
 */
class ImageCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val indicator = TextView(context)
    private val previous = TextView(context)
    private val next = TextView(context)
    private var items: List<CarouselItem> = emptyList()

    var carouselType: CarouselType = CarouselType.BLOCK

    var carouselListener: CarouselListener? = null
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    var showIndicator: Boolean = true
        set(value) {
            field = value
            updateControls()
        }

    var showNavigationButtons: Boolean = true
        set(value) {
            field = value
            updateControls()
        }

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = if (carouselListener == null) 0 else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(carouselListener!!.onCreateViewHolder(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val listener = carouselListener!!
            val item = items[position]
            holder.binding.root.setOnClickListener { listener.onClick(position, item) }
            holder.binding.root.setOnLongClickListener {
                listener.onLongClick(position, item)
                true
            }
            listener.onBindViewHolder(holder.binding, item, position)
        }
    }

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.setTextColor(0xFFFFFFFF.toInt())
        indicator.setShadowLayer(4f, 0f, 0f, 0xFF000000.toInt())
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addButton(previous, "\u2039", Gravity.START or Gravity.CENTER_VERTICAL, -1)
        addButton(next, "\u203A", Gravity.END or Gravity.CENTER_VERTICAL, 1)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateControls()
        })
        updateControls()
    }

    /** A button that moves [step] items on. */
    private fun addButton(button: TextView, text: String, gravity: Int, step: Int) {
        button.text = text
        button.textSize = 32f
        button.setTextColor(0xFFFFFFFF.toInt())
        button.setShadowLayer(4f, 0f, 0f, 0xFF000000.toInt())
        button.setPadding(24, 24, 24, 24)
        button.setOnClickListener { pager.currentItem = pager.currentItem + step }
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    /** Shows [data] from its first item. */
    fun setData(data: List<CarouselItem>) {
        items = data
        adapter.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        updateControls()
    }

    /** The shown item's position. */
    var currentPosition: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    private fun updateControls() {
        val position = pager.currentItem
        indicator.text = "${position + 1} / ${items.size}"
        indicator.visibility = if (showIndicator && items.isNotEmpty()) VISIBLE else GONE
        previous.visibility = if (showNavigationButtons && position > 0) VISIBLE else GONE
        next.visibility = if (showNavigationButtons && position < items.size - 1) VISIBLE else GONE
    }
}
