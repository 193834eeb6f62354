package app.service

import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO
import entity.SaveLog

/**
 * The save records of saving targets (TargetSaveRecordServiceImpl).
 */
interface TargetSaveRecordService {
    suspend fun setTargetSaveRecordPO(recordPO: TargetSaveMoneyRecordPO): TargetSaveMoneyRecordPO
    suspend fun setTargetSaveRecordSyncComplete(id: String)
    suspend fun forceDeleteTargetSaveRecord(targetId: String)
    suspend fun getAllNoSyncTargetRecord(page: Int): List<SaveLog>
    suspend fun deleteTargetSaveRecord(targetId: String)
}
