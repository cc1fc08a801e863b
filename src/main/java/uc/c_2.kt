/*
 * At class init, picks one shared generator that the nested a_2 draws ints from.
 */
package uc

import java.io.Serializable

public abstract class c_2 {
    public class a_2 : c_2(), Serializable {
        fun a(): Int = b.b()
    }

    public companion object {
        @JvmField
        public val a: a_2 = a_2()

        private val b: uc.a_2


        init {
            val apiVersion = mc.a_2.a_3.a
            // b_2 is used only for a version below 34; a null version also takes vc.a_2.
            b = if (apiVersion != null && apiVersion < 34) {
                b_2()
            } else {
                vc.a_2()
            }
        }
    }

}
