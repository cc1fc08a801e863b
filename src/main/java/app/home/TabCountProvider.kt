/*
 * Supplies the home pager's page count, always 4, one per TabRow title.
 */
package app.home

val TabCountProvider: () -> Int = { 4 }
