/*
 * Member-less TypeMarker subtype, taken by signatureOfFlexible and flexibleSignature.
 */
package app.typesystem

interface FlexibleTypeMarker: TypeMarker {
}
