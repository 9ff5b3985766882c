/*
 * Event tying a new status to jobPk. @JvmOverloads lets Java callers omit trailing fields, which
 * default to null, zero and true.
 */
package com.briratro.work.data.model

import com.briratro.work.data.model.details.StatusEvent

data class StatusChangeEvent @JvmOverloads constructor(
        val jobPk: String,
        var newStatusType: StatusEvent.StatusEventType? = null,
        var timestamp: Long = 0,
        var newStatusValue: Int = 0,
        var shouldRefreshWorkList: Boolean = true
)
