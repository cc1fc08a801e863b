package app.invite

import com.velbetia.keeper.api.bean.point.PointRecord

class PointRecordLoader(
    private val vm: InviteRecordViewModel,
    private val ids: List<Int>,
    private val block: (List<PointRecord>) -> Unit,
){

    /**
     * Fetches the point records for the given ids and passes them to block; a null result becomes
     * an empty list.
     */
    suspend operator fun invoke(){
        val response = vm.call { getPointOrderPage(idList = ids) }
        vm.serviceHandle(response) { block(it ?: emptyList()) }
    }
}
