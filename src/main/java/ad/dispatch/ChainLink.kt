/*
 * Holds one nullable link to the next node of type T. Both setters overwrite it, and both getters
 * read it unchanged.
 */
package ad.dispatch

/**
 * 抽象链节点：持有对下一个节点的单向引用。
 */
abstract class ChainLink<T> {

    @JvmField
    var next: T? = null

    /** 返回下一个节点。 */
    fun getNext(): T? = next

    /** 同 [getNext]。 */
    fun peekNext(): T? = next

    /** 登记下一个节点（构造链路时使用）。 */
    fun setNext(nextHandle: T?) {
        next = nextHandle
    }

    /** 同 [setNext]。 */
    fun replaceNext(next: T?) {
        this.next = next
    }
}
