package loader

import androidx.room.Dao
import androidx.room.Query
import com.velbetia.keeper.db.entity.City
import kotlinx.coroutines.flow.Flow

/**
 * City DAO: loads the cities of one province as a flow.
 */
@Dao
interface ItemLoader {
    @Query("SELECT * FROM tb_city where provinceCode == :provinceCode")
    fun getByProvinceCode(provinceCode: Int): Flow<List<City>>
}
