/*
 * Fills one completed-work list row from a map keyed by detail field. Each view's visibility
 * depends on which entries are present: the finish date, its back arrow and the header divider,
 * the work type, and a coloured priority badge. A click on the whole row sends the adapter
 * position to the RowListener through onProgress. A click on the date arrow calls onRetry. Neither
 * click does anything until setRowListener has been called.
 */
package app.completedwork

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.completedwork.WorkRowFormatter.DetailField.ADDRESS
import app.completedwork.WorkRowFormatter.DetailField.COMPANY
import app.completedwork.WorkRowFormatter.DetailField.FINISH_DATE
import app.completedwork.WorkRowFormatter.DetailField.PRIORITY
import app.completedwork.WorkRowFormatter.DetailField.WORK_TYPE
import com.briratro.mobile.work.R
import com.briratro.work.data.model.JobPriority
import androidx.core.content.ContextCompat

class CompletedWorkViewHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view) {
    private var rowListener: RowListener? = null
    private val workTypeTv: TextView = view.findViewById(R.id.completed_work_type_tv)
    private val companyTv: TextView = view.findViewById(R.id.completed_work_company_tv)
    private val addressTv: TextView = view.findViewById(R.id.completed_work_address_tv)
    private val dateTv: TextView = view.findViewById(R.id.completed_job_adapter_date)
    private val dateBackArrowLayout: ViewGroup = view.findViewById(R.id.completed_work_date_back_arrow_fl)
    private val priorityTv: TextView = view.findViewById(R.id.completed_work_priority)
    private val typePriorityLayout: View = view.findViewById(R.id.type_priority_ll)
    private val headerDivider: View = view.findViewById(R.id.header_divider)

    init {
        view.setOnClickListener { onRowClicked() }
        dateBackArrowLayout.setOnClickListener { onDateArrowClicked() }
    }

    /**
     * A null or "0" value means no priority. Any other value must be a base-10 integer, or
     * parseInt throws. Negative values and values at or above the JobPriority count are also treated as invalid.
     */
    private fun isInvalidPriority(priorityStr: String?): Boolean {
        // For example, with three JobPriority values, "2" is valid, while "3" and "-1" are
        // invalid, and "x" throws NumberFormatException.
        return priorityStr == null || priorityStr == "0" || Integer.parseInt(priorityStr) !in 0 until JobPriority.values().size
    }

    fun bind(dataMap: Map<WorkRowFormatter.DetailField, String>, showBackFinishButton: Boolean,) {
        // Reset on every bind because holders are reused. The arrow shows again only when a finish
        // date exists and showBackFinishButton is true.
        dateBackArrowLayout.visibility = View.GONE
        if (dataMap.containsKey(FINISH_DATE)) {
            dateTv.visibility = View.VISIBLE
            dateTv.text = dataMap[FINISH_DATE]
            if (showBackFinishButton) {
                dateBackArrowLayout.visibility = View.VISIBLE
            }
        } else {
            dateTv.visibility = View.GONE
        }
        // The divider follows the date, so it shows only when a finish date is shown.
        headerDivider.visibility = dateTv.visibility

        val workTypeStr = dataMap.getOrElse(WORK_TYPE) { "" }
        workTypeTv.apply {
            // INVISIBLE rather than GONE keeps the work type's space in the layout when it is
            // empty.
            visibility = if (workTypeStr.isEmpty()) View.INVISIBLE else View.VISIBLE
            text = workTypeStr
        }
        companyTv.text = dataMap[COMPANY]
        addressTv.text = dataMap[ADDRESS]
        val priorityStr = dataMap[PRIORITY]
        if (isInvalidPriority(priorityStr)) {
            priorityTv.visibility = View.GONE
        } else {
            val resources = context.resources
            // The non-null assertion holds because isInvalidPriority returns false only for a
            // non-null string. The parsed number indexes JobPriority in declaration order.
            val jobPriority = JobPriority.values()[priorityStr!!.toInt()]
            priorityTv.text = resources.getString(jobPriority.longLabelRes)
            // The cast throws ClassCastException if the badge background is not a
            // GradientDrawable.
            val backgroundDrawable: GradientDrawable =
                priorityTv.background as GradientDrawable

            val priorityColor: Int =
                ContextCompat.getColor(context, jobPriority.colorRes)
            backgroundDrawable.setColor(priorityColor)
            priorityTv.visibility = View.VISIBLE
        }
        // The type/priority row is hidden only when neither part is shown, for example when
        // WORK_TYPE is empty and PRIORITY is "0".
        if (isInvalidPriority(priorityStr) && workTypeStr.isEmpty()) {
            typePriorityLayout.visibility = View.GONE
        } else {
            typePriorityLayout.visibility = View.VISIBLE
        }
    }

    private fun onRowClicked() {
        // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is not bound, and it
        // is passed on unchanged.
        rowListener?.onProgress(getAdapterPosition())
    }

    private fun onDateArrowClicked() {
        rowListener?.onRetry()
    }

    fun setRowListener(completedWorkRowListener: RowListener) {
        rowListener = completedWorkRowListener
    }
}
