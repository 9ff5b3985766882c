/*
 * Reads and writes clock-in/out records, treating the record id as creation order, so the highest
 * id counts as newest. Saves and deletes of single records run inside a database transaction,
 * while clear works on the whole table.
 */
package app.data.repository

import cc.SQLite
import cc.Select
import com.briratro.work.data.record.clockinout.ClockInOutRecord
import com.briratro.work.data.record.clockinout.ClockInOutRecord_Table
import com.briratro.work.data.record.clockinout.ClockInOutTypeEnum
import com.raizlabs.android.dbflow.config.DatabaseDefinition

/**
 * Repository for {@link ClockInOutRecord} objects.
 *
 */
class ClockInOutRepository (
    /** Database on which the operations shall be performed. */
    private val database: DatabaseDefinition
) : app.work.repository.ClockInOutRepository {

    /**
     * Loads the latest (= most recently created) clock-in event.
     */
    override fun getLatest() : ClockInOutRecord? =
        Select()
            .from(ClockInOutRecord::class.java)
            .where(ClockInOutRecord_Table.type.`is`(ClockInOutTypeEnum.CLOCK_IN))
            .orderBy(ClockInOutRecord_Table.id, false)
            .limit(1)
            .querySingle()

    /**
     * Unlike getLatest, no type filter applies, so this returns the newest record of either type,
     * or null when the table has none.
     */
    override fun getActive() : ClockInOutRecord? =
        Select()
            .from(ClockInOutRecord::class.java)
            .orderBy(ClockInOutRecord_Table.id, false)
            .limit(1)
            .querySingle()

    override fun isClockedIn() : Boolean =
        (SQLite.d()
            .from(ClockInOutRecord::class.java)
            .e() <= 1)

    /**
     * Returns null when no record has this id.
     */
    override fun findById(id : Long) : ClockInOutRecord? =
        Select()
            .from(ClockInOutRecord::class.java)
            .where(ClockInOutRecord_Table.id.`is`(id))
            .querySingle()

    override fun isEmpty(): Boolean =
            (SQLite.d()
                    .from(ClockInOutRecord::class.java)
                    .e() == 0L)

    override fun save(clockInOut: ClockInOutRecord) {
        database.executeTransaction {
            clockInOut.save()
        }
    }

    override fun clear() {
        // No where clause is given, so every clock-in/out record is targeted, outside any
        // transaction.
        SQLite.delete()
            .from(ClockInOutRecord::class.java)
            .g()
    }

    override fun delete(clockInOut: ClockInOutRecord) {
        database.executeTransaction {
            clockInOut.delete()
        }
    }
}
