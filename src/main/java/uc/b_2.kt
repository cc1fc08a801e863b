/*
 * Gives each thread its own Random, created on first use.
 */
package uc

import java.util.Random

public class b_2 : a_2() {
    private val c = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun a(): Random = c.get()
}
