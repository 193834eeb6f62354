package app.bill

import com.miririo.lib_repository.AppDataBase

/**
 * The bill reads and writes that run straight on one user's database (the extensions in the
 * *Fn.kt files beside this one).
 */
class BillManager(val database: AppDataBase)
