/*
 * Member-less TypeConstructorMarker subtype, a sibling of TypeParameterMarker and ClassTypeMarker.
 */
package app.typesystem

interface TypeVariableMarker: TypeConstructorMarker {
}
