/*
 * Member-less TypeMarker subtype, taken by equalTypes and many TypeSystemContext queries.
 */
package app.typesystem

interface RigidTypeMarker: TypeMarker {
}
