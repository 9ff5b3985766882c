/*
 * Spinner adapter that draws option strings with custom layouts and colours position 0 as a hint.
 * `getView` (closed spinner) and `getDropDownView` (open list) both go through `bindDropdownView`,
 * which differ only in layout. A recycled `convertView` is reused with its `ViewHolder` kept in
 * the view's tag.
 */
package com.briratro.work.ui.sfquestions.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.briratro.mobile.work.R
import androidx.core.content.ContextCompat

internal class DropdownQuestionAdapter(context: Context, options: List<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, options) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindDropdownView(position, convertView, parent, R.layout.sf_questions_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindDropdownView(position, convertView, parent, R.layout.sf_questions_dropdown_selected)
    }

    private fun bindDropdownView(position: Int, convertView: View?, parent: ViewGroup, layoutResource: Int): View {
        var v = convertView
        // Only freshly inflated views get a holder, so a reused view must carry one in its tag
        // from an earlier call.
        if (null == v) {
            val inflater = LayoutInflater.from(parent.context)
            v = inflater.inflate(layoutResource, parent, false)
            v!!.tag = ViewHolder(v)
        }

        val viewHolder = v.tag as ViewHolder
        // A null item leaves the recycled view's previous text in place.
        getItem(position)?.let { viewHolder.bind(position, it) }

        return v
    }

    /**
     * Inner class, so that `colorForPosition` can reach the adapter's `context`.
     */
    inner class ViewHolder(view: View) {
        private val optionName: TextView = view.findViewById(R.id.option_name)

        fun bind(position: Int, option: String) {
            optionName.text = option
            optionName.setTextColor(colorForPosition(position))
        }

        // the first entry is the hint
        private fun colorForPosition(position: Int): Int {
            val colorResource =
                    if (position == 0) R.color.sf_dropdown_hint_text_color
                    else R.color.sf_dropdown_option_text_color

            // `ContextCompat` resolves the colour resource to an ARGB int across API levels.
            return ContextCompat.getColor(context, colorResource)
        }
    }
}
