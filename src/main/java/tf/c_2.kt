/*
 * Immutable coroutine context kept as a left-leaning chain: each node holds one element plus
 * everything added before it in left, ending in a plain element. Lookup and equality walk the
 * chain iteratively from newest to oldest, fold recurses into left so elements are visited oldest
 * first, and minusKey rebuilds only the nodes above the removed element.
 */
package tf

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class c_2(
    val left: CoroutineContext,
    val element: Element,
) : CoroutineContext, Serializable {

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so for duplicate keys the most recently added
            // one wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next !is c_2) return next[key]
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // With one element left, that element is returned alone rather than a node with an
            // empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> c_2(newLeft, element)
        }
    }

    /**
     * Returns the number of elements in this context chain.
     */
    fun a(): Int {
        var cur = left
        // Starts at 2 for this node's element plus its left; for c_2(c_2(A, B), C) the loop steps
        // once to A and returns 3.
        var size = 2
        while (true) {
            cur = (cur as? c_2)?.left ?: return size
            size++
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else {
            super.plus(context)
        }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes plus every element found in other means both chains hold the same elements,
        // in any order.
        if (other !is c_2 || other.a() != a()) return false
        // every element of this chain must be found in the other one
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is c_2) {
                // The end of a chain is expected to be a single element.
                next as Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    // left recursion here, due to fold()
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

}
