/*
 * Produces ints from whatever Random instance a subclass returns from a().
 */
package uc

import java.util.Random

public abstract class a_2 : c_2() {
    abstract fun a(): Random

    fun b(): Int = a().nextInt()
}
