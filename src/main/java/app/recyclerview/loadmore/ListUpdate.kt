/*
 * Pairs a new list snapshot with how ListUpdater should apply it.
 */
package app.recyclerview.loadmore

public data class ListUpdate<T> (
    val updateType: UpdateType,
    val listData: List<T>
){
    override fun toString(): String {
        return "UpdateList(updateType=$updateType, listData=$listData)"
    }
}
