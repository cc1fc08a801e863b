/*
 * Declares equalTypes, which compares two rigid types and is inherited by TypeSystemContext.
 */
package app.typesystem

interface TypeSystemEqualityChecker {
    fun equalTypes(a: app.typesystem.RigidTypeMarker, b: app.typesystem.RigidTypeMarker): Boolean
}
