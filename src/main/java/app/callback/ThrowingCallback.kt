/*
 * Error handler that never returns a value: it rethrows every exception it is given.
 */
package app.callback

import app.error.AppException
import app.error.ErrorHandler

class ThrowingCallback<T> : ErrorHandler<T> {

    @Throws(AppException::class)
    override fun handle(exception: AppException): T {
        throw exception
    }

}
