package app.di

/**
 * syncStatus of a row: 0 is a local change the server lacks, 2 is in step with the server.
 */
object SyncStatusUtils {

    /** The status after a local write: whatever it was, the row now waits to be synced. */
    fun nextSyncStatus(current: Int): Int = 0
}
