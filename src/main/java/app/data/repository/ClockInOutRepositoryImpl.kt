package app.data.repository

/**
 * The clock in/out store under the name the clock in/out module builds it by.
 */
typealias ClockInOutRepositoryImpl = ClockInOutRepository
