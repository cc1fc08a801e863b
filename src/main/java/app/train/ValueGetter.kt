/*
 * Returns whatever value the holder currently stores, without checking its type.
 */
package app.train

import training.apply.ValueHolder

internal fun ValueGetter(stateHolder: ValueHolder): Any? {
    return stateHolder.value
}
