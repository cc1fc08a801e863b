/*
 * Looks up a java.lang.reflect Field or Method through ad.z0_2, with null at any link giving null.
 * getJavaMethod's safe cast also turns non-Method results into null.
 */
package app.reflect

import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionMembers {
    @JvmStatic
    fun getJavaField(property: xc.j_2<*>): Field? {
        return ad.z0_2.c(property)?.g?.value as Field?
    }

    @JvmStatic
    fun getJavaMethod(function: xc.f_2<*>): Method? {
        return ad.z0_2.a(function)?.a()?.p() as? Method
    }
}
