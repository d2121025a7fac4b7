/*
 * Continuation that, on its first resume, calls w with x and itself as the continuation, then
 * returns the result from its second resume; any further resume throws.
 */
package uf

import androidx.activity.q_2
import kotlin.coroutines.Continuation
import vf.g

internal class b_2(
    completion: Continuation<Any?>,
    val w: Function2<Any?, Continuation<Any?>, Any?>,
    val x: Any?
) : g(completion) {
    /**
     * Stage counter: 0 before w is called, 1 once it has been started, 2 after completion.
     */
    var v = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (v) {
            0 -> {
                v = 1
                q_2.k(result)
                w.invoke(x, this)
            }
            1 -> {
                v = 2
                q_2.k(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
