package domain.usecase

/** The error of a Result whose data was not found. */
class Failure : UseCaseException()
