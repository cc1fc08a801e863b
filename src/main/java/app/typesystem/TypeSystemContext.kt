/*
 * Declares the queries a type-system implementation answers over the marker types: constructors,
 * arguments, nullability, bounds, annotations and signatures. It also inherits equalTypes from
 * TypeSystemEqualityChecker. Data moves from a type marker to derived handles: argumentsOf yields
 * an ArgumentList read by index, getArgument yields a TypeArgumentSlot, and typeAnnotation yields
 * a TypeAnnotation that several annotation queries consume. The interface itself fixes no shared
 * state and no call order.
 */
package app.typesystem

import gd.y0_2
import we.c1_2
import we.i1_2
import we.k1_2
import we.m0_2
import we.q_2
import we.t1_2
import we.y_2
import xe.c_2
import xe.j_2
import java.util.ArrayList

/**
 * An implementation must supply equalTypes from TypeSystemEqualityChecker as well as every query
 * below.
 */
interface TypeSystemContext : TypeSystemEqualityChecker {
    fun typeDescriptorOf(type: RigidTypeMarker): q_2
    fun typeInfoOf(type: TypeMarker): y_2
    fun isDenotable(constructor: TypeConstructorMarker): Boolean
    /**
     * Takes and returns RigidTypeMarker, while lowerBound works on the wider TypeMarker.
     */
    fun lowerBoundIfFlexible(type: RigidTypeMarker): RigidTypeMarker
    /**
     * argumentCount and argumentAt both read an ArgumentList, which argumentsOf returns and
     * TypeArgumentList implements.
     */
    fun argumentCount(list: ArgumentList): Int
    fun areEqualConstructors(a: TypeConstructorMarker, b: TypeConstructorMarker): Boolean
    fun typeArgumentCount(type: TypeMarker): Int
    fun argumentsOf(type: RigidTypeMarker): ArgumentList
    /**
     * The TypeArgumentSlot returned here is what isSameArgument and kindOfSlot consume.
     */
    fun getArgument(constructor: TypeConstructorMarker, index: Int): TypeArgumentSlot
    fun annotationsOf(annotation: TypeAnnotation): t1_2
    /**
     * One of eight members returning m0_2, along with signatureOf, signatureOfSimple,
     * nullableSignature, signatureOfFlexible, withNullability, flexibleSignature and rawSignature.
     */
    fun typeSignatureOf(type: RigidTypeMarker): m0_2
    fun signatureOf(type: TypeMarker): m0_2
    fun isIntersection(type: RigidTypeMarker): Boolean
    fun isSameArgument(slot: TypeArgumentSlot, constructor: TypeConstructorMarker): Boolean
    fun isNothing(type: RigidTypeMarker): Boolean
    fun typeCollectionOf(type: TypeMarker): t1_2
    fun scopeOf(parameter: TypeParameterMarker): y0_2
    fun signatureOfSimple(type: SimpleTypeMarker): m0_2
    /**
     * Takes any raw ArrayList, so a TypeArgumentList is accepted here.
     */
    fun collectionOf(list: ArrayList<*>): t1_2
    fun isAnnotationMarked(annotation: TypeAnnotation): Boolean
    fun isStarArgument(argument: TypeArgumentMarker): Boolean
    fun argumentAt(list: ArgumentList, index: Int): TypeArgumentMarker
    fun supertypesOf(type: RigidTypeMarker): Collection<TypeMarker>
    fun isStubType(type: RigidTypeMarker): Boolean
    fun nullableSignature(type: TypeMarker): m0_2
    fun isNullable(type: TypeMarker): Boolean
    fun signatureOfFlexible(type: FlexibleTypeMarker): m0_2
    fun isPrimitive(type: TypeMarker): Boolean
    fun withNullability(type: RigidTypeMarker, nullable: Boolean): m0_2
    fun typeOfArgument(argument: TypeArgumentMarker): t1_2
    fun flagsOf(type: RigidTypeMarker): c1_2
    fun typeMapping(type: RigidTypeMarker): c_2
    /**
     * The TypeAnnotation returned here feeds annotationsOf, isAnnotationMarked, isEmptyAnnotation,
     * typeConstructorInfo and annotationMapping.
     */
    fun typeAnnotation(type: RigidTypeMarker): TypeAnnotation
    fun isEmptyAnnotation(annotation: TypeAnnotation): Boolean
    fun flexibleSignature(type: FlexibleTypeMarker): m0_2
    fun isInlineClass(type: RigidTypeMarker): Boolean
    fun isFinal(constructor: TypeConstructorMarker): Boolean
    /**
     * kindOfSlot and descriptorOf both yield ArgumentKind, one from a slot and one from an
     * argument marker.
     */
    fun kindOfSlot(slot: TypeArgumentSlot): ArgumentKind
    fun isClassConstructor(constructor: TypeConstructorMarker): Boolean
    fun descriptorOf(argument: TypeArgumentMarker): ArgumentKind
    fun lowerBound(type: TypeMarker): TypeMarker
    fun varianceOf(type: TypeMarker): k1_2
    fun nullabilityOf(type: ClassTypeMarker): i1_2
    fun isAbstract(constructor: TypeConstructorMarker): Boolean
    fun typeConstructorInfo(annotation: TypeAnnotation): TypeConstructorInfo
    fun rawSignature(type: TypeMarker): m0_2
    fun parameterCount(constructor: TypeConstructorMarker): Int
    fun isDefinitelyNotNull(type: TypeMarker): Boolean
    fun isCaptured(type: RigidTypeMarker): Boolean
    fun parametersOf(constructor: TypeConstructorMarker): Collection<TypeMarker>
    /**
     * The only member with no result, so whatever it does happens inside the implementation.
     */
    fun recordSubtype(type: RigidTypeMarker, constructor: TypeConstructorMarker)
    fun isSpecial(type: RigidTypeMarker): Boolean
    fun argumentOfType(type: TypeMarker, index: Int): TypeArgumentMarker
    fun annotationMapping(annotation: TypeAnnotation): j_2
    fun isDynamic(type: TypeMarker): Boolean
    fun typeArgumentAt(type: RigidTypeMarker, index: Int): TypeArgumentMarker
    fun isNotNull(type: TypeMarker): Boolean
    fun isTypeVariableConstructor(constructor: TypeConstructorMarker): Boolean
    fun flagsForType(type: TypeMarker): c1_2
    fun isIntersectionConstructor(constructor: TypeConstructorMarker): Boolean
    fun isAnyType(constructor: TypeConstructorMarker): Boolean
    fun isIntegerType(type: RigidTypeMarker): Boolean
}
