/*
 * Callback pair that receives a PayResult on success or on failure.
 */
package app.pay

interface PayListener {

    fun onSuccess(result: PayResult)

    fun onFailure(result: PayResult)

}
