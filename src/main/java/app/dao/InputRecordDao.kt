package app.dao

import com.miririo.lib_repository.po.InputRecordPO

/**
 * The records of imported bill files (InputRecordServiceImpl).
 */
interface InputRecordDao {
    suspend fun getAllInputRecords(): List<InputRecordPO>?
    suspend fun addInputRecord(type: Int, path: String, name: String)
    suspend fun deleteInputRecordById(id: String)
}
