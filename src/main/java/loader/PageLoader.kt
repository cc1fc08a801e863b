package loader

import androidx.room.Dao
import androidx.room.Query
import com.velbetia.keeper.db.entity.Area
import kotlinx.coroutines.flow.Flow

/**
 * Area DAO: loads the areas of one city as a flow.
 */
@Dao
interface PageLoader {
    @Query("SELECT * FROM tb_area where cityCode == :cityCode")
    fun getByCityCode(cityCode: Int): Flow<List<Area>>
}
