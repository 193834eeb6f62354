/*
 * Room entity storing an id, name and Long order value, each mapped to an explicitly named column.
 */
package app.bill4

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

/**
 * 基础排序类
 */
@Entity
class NamedOrderEntity :Serializable{
    @ColumnInfo("id")
    var id: String=""
    @ColumnInfo("name")
    var name: String=""
    @ColumnInfo("order")
    var order:Long=-1 //用于排序
}
