/*
 * Item identity and content equality tests that ItemDiffCallback uses for comparing lists.
 */
package app.diff

/**
 * 定义RecyclerView ListDiff情况下一个Item的比较
 */

interface DiffContentComparator<T>{
    fun areItemTheSame(oldItem:T, newItem:T):Boolean
    fun areContentTheSame(oldItem:T, newItem:T):Boolean
}
