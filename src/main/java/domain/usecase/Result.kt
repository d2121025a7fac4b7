package domain.usecase

/** What a use case hands back: its data, or the error that stopped it. */
data class Result<T>(val data: T? = null, val error: Throwable? = null) {

    /** The form Java callers use: defaults has bit 1 set when data is left to its default, bit 2 for error. */
    constructor(data: T?, error: Throwable?, defaults: Int) :
        this(if (defaults and 1 != 0) null else data, if (defaults and 2 != 0) null else error)
}
