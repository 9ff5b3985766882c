package app.keys

/**
 * Posted once the clock in/out state has been refreshed from the server.
 */
class ClockInOutRefreshedEvent
