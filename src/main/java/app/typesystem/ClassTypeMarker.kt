/*
 * Member-less TypeConstructorMarker subtype, taken by TypeSystemContext.nullabilityOf.
 */
package app.typesystem

interface ClassTypeMarker: TypeConstructorMarker {
}
