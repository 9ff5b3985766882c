/*
 * Splits a job key into its numeric id and work type with JobPkParser, then attaches the update
 * id.
 */
package app.sync

import app.util2.JobPkParser

class FileUpdateInfoMapper {
    fun create(updateId: Int, jobPk: String) : FileUpdateInfo {
        return FileUpdateInfo(updateId, JobPkParser.parseId(jobPk), JobPkParser.parseWorkType(jobPk))
    }
}
