package domain.usecase

/** The failure a use case reports in its Result rather than throws on. */
open class UseCaseException(message: String? = null) : Exception(message)
