/*
 * Shows a list of font names, with each row drawn in its own typeface. Both getView and
 * getDropDownView delegate to createView, which ignores convertView and inflates a fresh row every
 * time. It then picks the typeface from the font id at the same position in R.array.font_ids.
 */
package app.themebuilder.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import net.zalrenor.undertrees.R
import app.util.AppUtils.resolveTypeface

class FontArrayAdapter(context: Context, resource: Int, val fonts: Array<String>) :
    ArrayAdapter<String>(context, resource, fonts) {

    fun createView(position: Int, group: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.viewholder_font, group, false)
        val fontView = view.findViewById<TextView>(R.id.tvFont)!!
        fontView.text = fonts[position]

        // fonts and R.array.font_ids must line up index for index, and a position past the end of
        // the resource array throws.
        val fontName = context.resources.getStringArray(R.array.font_ids)[position]
        fontView.typeface = resolveTypeface(fontName, context)

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, parent)
    }
}
