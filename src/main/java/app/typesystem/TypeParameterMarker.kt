/*
 * Member-less TypeConstructorMarker subtype, the parameter type of TypeSystemContext.scopeOf.
 */
package app.typesystem

interface TypeParameterMarker: TypeConstructorMarker {
}
