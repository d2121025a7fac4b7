/*
 * Two-step continuation built on vf.c_2 with an explicit context: the first resume calls y with z
 * and this continuation, the second returns the result it receives, and any later resume throws.
 */
package uf

import androidx.activity.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class c_2(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val y: Function2<Any?, Continuation<Any?>, Any?>,
    val z: Any?
) : vf.c_2(completion, context) {
    /**
     * Stage counter: 0 before y runs, 1 while awaiting its result, 2 once completed.
     */
    var x = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (x) {
            0 -> {
                x = 1
                q_2.k(result)
                y.invoke(z, this)
            }
            1 -> {
                x = 2
                q_2.k(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
