package domain.usecase

import android.util.Log

private const val TAG = "UseCase"

abstract class UseCase<Type, in Params> {

    /**
     * Runs [doWork] with [params], logs whether it succeeded or failed and hands the result to [callback].
     */
    open suspend fun execute(params: Params, callback: (Result<Type>) -> Unit) {
        Log.e(TAG, "\n\n${this.javaClass.simpleName} has called")
        val result = this.doWork(params)

        // A result may hold a value, an error, both or neither; each non-null part is logged
        // separately, and the callback always receives the result.
        result.data?.apply {
            Log.e(TAG, "${this@UseCase.javaClass.simpleName} SUCCESS")
        }

        result.error?.apply {
            Log.e(TAG, "${this@UseCase.javaClass.simpleName} ERROR -> $this")
        }
        callback(result)
    }

    abstract suspend fun doWork(params: Params): Result<Type>
}
