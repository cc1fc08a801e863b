/*
 * Immutable attributes that describe how a type is used, built up by copying. Their equality and
 * hash ignore the visited type parameters.
 */
package ud

import gd.y0_2
import we.m0_2
import we.q1_2
import we.x_2

internal data class JavaTypeAttributes(
        override val howThisTypeIsUsed: q1_2,
        val flexibility: b_2 = b_2.INFLEXIBLE,
        val isRaw: Boolean = false,
        val isForAnnotationParameter: Boolean = false,
        override val visitedTypeParameters: Set<y0_2>? = null,
        override val defaultType: m0_2? = null
) : x_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * Returns a copy with the parameter added; when there is no set yet, it starts one from
     * m7.b_2.q0.
     */
    override fun d(typeParameter: y0_2): x_2 = copy(
            visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: m7.b_2.q0(typeParameter)
    )

    fun f(flexibility: b_2) = copy(flexibility = flexibility)

    // visitedTypeParameters does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility && other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Each `result += 31 * result + x` step gives 32 * result + x. For example, with result 2 and
     * isRaw true, result becomes 65. Only the fields that equals compares are used, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + (if (isRaw) 1 else 0)
        result += 31 * result + (if (isForAnnotationParameter) 1 else 0)
        return result
    }
}
