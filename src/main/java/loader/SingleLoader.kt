package loader

import androidx.room.Dao
import androidx.room.Query
import com.velbetia.keeper.db.entity.Provicence
import kotlinx.coroutines.flow.Flow

/**
 * Province DAO: loads every province as a flow.
 */
@Dao
interface SingleLoader {
    @Query("SELECT * FROM tb_provicence")
    fun getAll(): Flow<List<Provicence>>
}
