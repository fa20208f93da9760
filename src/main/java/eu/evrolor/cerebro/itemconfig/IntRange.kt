/*
 * Contract for a source of integer minimum and maximum bounds, read through getMin and getMax.
 */
package eu.evrolor.cerebro.itemconfig

interface IntRange {
    fun getMin(): Int
    fun getMax(): Int
}
