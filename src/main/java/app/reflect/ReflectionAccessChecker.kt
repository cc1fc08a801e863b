/*
 * Reports whether a member's reflected field and accessor methods all pass java.lang.reflect
 * isAccessible. For xc.g members, member.i() is checked as well as the field and member.r(). The
 * first inaccessible one returns false.
 */
package app.reflect

object ReflectionAccessChecker {
    @JvmStatic
    fun isAccessible(member: ad.h0_2): Boolean {
        when {
            // Mutable properties also need an accessible setter
            member is xc.g<*> -> {
                // If getJavaField or getJavaMethod returns null, ?: true makes that step pass, so
                // only an existing, inaccessible field or method fails.
                if (!(ReflectionMembers.getJavaField(member)?.isAccessible() ?: true)) {
                    return false
                } else if (!(ReflectionMembers.getJavaMethod(member.r())?.isAccessible() ?: true)) {
                    return false
                } else if (!(ReflectionMembers.getJavaMethod(member.i())?.isAccessible() ?: true)) {
                    return false
                }
            }
            else -> {
                if (!(ReflectionMembers.getJavaField(member)?.isAccessible() ?: true)) {
                    return false
                } else if (!(ReflectionMembers.getJavaMethod(member.r())?.isAccessible() ?: true)) {
                    return false
                }
            }
        }
        return true
    }
}
