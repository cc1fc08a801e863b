/*
 * Member-less refinement of RigidTypeMarker, taken by TypeSystemContext.signatureOfSimple.
 */
package app.typesystem

interface SimpleTypeMarker: RigidTypeMarker{

}
