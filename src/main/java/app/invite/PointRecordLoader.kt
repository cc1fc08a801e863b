/*
 * Requests point records filtered by the given type ids and, through handleResponse, hands the
 * list, or an empty one for a null payload, to the caller's block.
 */
package app.invite

import api.service.ApiService
import app.base.handleResponse

import com.velbetia.keeper.api.bean.point.PointRecord

class PointRecordLoader(
    private val vm: RecordsViewModel,
    private val ids: List<Int>,
    private val block: (List<PointRecord>) -> Unit,
){

    suspend operator fun invoke(){
        val response = ApiService.call { getPointRecordPage(type = ids) }
        vm.handleResponse(response) { block(it ?: emptyList()) }
    }
}
