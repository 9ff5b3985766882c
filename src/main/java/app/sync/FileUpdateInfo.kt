/*
 * Pairs an update row id with a parsed work id and type. It is Serializable, so it can travel with
 * serialized data.
 */
package app.sync

import com.briratro.work.data.model.WorkType
import java.io.Serializable

data class FileUpdateInfo(val updateId: Int, val workId: Long, val workType: WorkType) : Serializable
