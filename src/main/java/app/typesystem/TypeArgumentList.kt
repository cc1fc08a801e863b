/*
 * ArrayList of TypeArgumentMarker that also serves as an ArgumentList, presized to capacity.
 */
package app.typesystem

import java.util.ArrayList

class TypeArgumentList(capacity: Int) : ArrayList<TypeArgumentMarker>(capacity), ArgumentList
