package app.workcard

/**
 * One row of the dashboard's job list: a job card, a group header or the map row.
 */
interface ListItem
