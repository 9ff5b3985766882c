/*
 * Holds the display state for one work card row. The mapper fills in the var fields after
 * construction. Each visibility field holds a View constant such as View.VISIBLE or View.GONE.
 */
package app.workcard

import android.graphics.drawable.Drawable
import android.view.View
import com.briratro.work.data.model.Coordinates
import java.util.Date

/**
 * Action buttons and the priority start hidden, while the job type starts visible.
 */
data class WorkCardViewModel(
    val jobPk: String,
    val coordinates: Coordinates?,
    var jobNumber: String?,
    val jobDate: Date,
    val startEndTime: String,
    val clientName: String,
    val address: String,
    val statusDrawable: Drawable?,
    var jobType: String = "",
    var jobTypeVisibility: Int = View.VISIBLE,
    var acceptButtonVisibility: Int = View.GONE,
    var rejectButtonVisibility: Int = View.GONE,
    var callButtonVisibility: Int = View.GONE,
    var navigateButtonVisibility: Int = View.GONE,
    var jobPriority: Int? = null,
    var jobPriorityVisibility: Int = View.GONE,
    var jobPriorityColour: Int? = null,
    val isUnscheduledWork: Boolean = false
) : ListItem
