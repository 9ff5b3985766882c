/*
 * Marks a list row that carries no data of its own.
 */
package app.workcard

class EmptyListItem : ListItem
