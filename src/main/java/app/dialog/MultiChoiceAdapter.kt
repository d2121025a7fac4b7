/*
 * Binds a multiple-choice list inside a MaterialDialog. Each row is a checkbox and a label:
 * disabledIndices decides whether the row is enabled, and selectedIndices decides whether it is
 * checked. Each view holder is created with a reference to this adapter. dispatchSelection turns
 * the current selectedIndices into the matching items and passes both to the callback.
 */
package app.dialog

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import net.zalrenor.undertrees.R

/**
 * 在显示多项选择对话框时用来处理列表项。
 */
class MultiChoiceAdapter(
    var dialog: MaterialDialog,
    var items: List<CharSequence>,
    disabledIndices: IntArray?,
    selectedIndices: IntArray,
    val waitForPositiveButton: Boolean,
    val alwaysCallMultiChoiceCallback: Boolean,
    var callback: ((MaterialDialog, IntArray, List<CharSequence>) -> Unit)?
) : RecyclerView.Adapter<MultiChoiceViewHolder>(),
    ChoiceDialogAdapter<CharSequence, (MaterialDialog, IntArray, List<CharSequence>) -> Unit> {

    var selectedIndices: IntArray = selectedIndices
    /**
     * A null argument becomes an empty array, so the contains checks in binding treat every row as
     * enabled.
     */
    var disabledIndices: IntArray = disabledIndices ?: IntArray(0)


    override fun onBindViewHolder(
        holder: MultiChoiceViewHolder,
        position: Int
    ) {
        val itemDisabled: Boolean = disabledIndices.contains(position)
        holder.itemView.isEnabled = !itemDisabled
        holder.checkBox.isEnabled = !itemDisabled
        holder.label.isEnabled = !itemDisabled
        // The checked state is read again from selectedIndices on every full bind, so that array
        // is what decides what a row shows.
        holder.checkBox.isChecked = selectedIndices.contains(position)
        holder.label.text = items[position]
        holder.itemView.background = dialog.listItemBackground()
        // With no dialog typeface, the label keeps the typeface from the row layout.
        if (dialog.typeface != null) holder.label.setTypeface(dialog.typeface)
    }

    override fun onBindViewHolder(
        holder: MultiChoiceViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is looked at. The check and uncheck markers flip just the
        // checkbox without rebinding the row, and any other payload, or none, does a full bind.
        when (payloads.firstOrNull()) {
            AppUtils.checkItem -> holder.checkBox.setChecked(true)
            ArticlesClickListener.uncheckItem -> holder.checkBox.setChecked(false)
            else -> {
                onBindViewHolder(holder, position)
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiChoiceViewHolder {
        val view: View = LayoutInflater.from(dialog.context)
            .inflate(R.layout.md_listitem_multichoice, parent, false)
        val holder = MultiChoiceViewHolder(view, this)
        DialogUtil.maybeSetTextColor(holder.label, dialog.context, R.attr.md_color_content)
        // The colors come back in the order the attributes were requested: index 0 is the widget
        // color and index 1 is the unchecked color.
        val widgetColor: IntArray = resolveColors(dialog)
        // A checkbox that is neither checked nor focused gets index 1, and a checked or focused
        // one gets index 0. A value of 0 means the theme did not set that color, so the standard
        // control color is used instead.
        CompoundButtonCompat.setButtonTintList(
            holder.checkBox, ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_focused)
                ), intArrayOf(
                    if (widgetColor[1] == 0) DialogUtil.resolveColor(dialog.context, attr = R.attr.colorControlNormal) else widgetColor[1],
                    if (widgetColor[0] == 0) DialogUtil.resolveColor(dialog.context, attr = R.attr.colorControlActivated) else widgetColor[0],
                    if (widgetColor[0] == 0) DialogUtil.resolveColor(dialog.context, attr = R.attr.colorControlActivated) else widgetColor[0]
                )
            )
        )
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun resolveColors(dialog: MaterialDialog): IntArray {
        val ta: TypedArray = dialog.context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.md_color_widget,
                R.attr.md_color_widget_unchecked
            )
        )
        return try {
            IntArray(ta.length()) {
                val fallbackColor = 0
                var color = ta.getColor(it, fallbackColor)
                if (color == fallbackColor) {
                    color = 0
                }
                color
            }

        } finally {
            // Recycling in finally hands the TypedArray back even if reading a color throws.
            ta.recycle()
        }
    }

    /** 发送用户选择的索引和项 */
    override fun dispatchSelection() {
        // If nothing is selected and alwaysCallMultiChoiceCallback is false, the callback is not
        // called at all.
        if (alwaysCallMultiChoiceCallback || selectedIndices.isNotEmpty()) {
            // Items follow the order of selectedIndices, so [2, 0] gives [items[2], items[0]].
            callback?.invoke(dialog, selectedIndices, selectedIndices.map { items[it] })
        }
    }

}
