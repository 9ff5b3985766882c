/*
 * Adds one write operation that applies a new work state to an entry.
 */
package app.contracts

import com.briratro.work.data.model.WorkType
import com.briratro.work.data.model.Work

interface JobDetailsEditor : JobDetailsDataSource {

    fun applyUpdate(entry: WorkType, newState: Work.WorkState)
}
