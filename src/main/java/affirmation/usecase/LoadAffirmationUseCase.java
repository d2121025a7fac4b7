/*
 * Supplies the affirmation list as LiveData: doWork asks the AffirmationDao for its live
 * affirmations and wraps them in a Result, or wraps a caught UseCaseException in a Result with no
 * data instead.
 */
package affirmation.usecase;

import androidx.lifecycle.LiveData;

import app.contract.AffirmationDao;

import ads.core.le2;

import domain.usecase.Result;
import domain.usecase.UseCase;

import kotlin.coroutines.Continuation;
import domain.usecase.UseCaseException;

public final class LoadAffirmationUseCase extends UseCase {

    public final AffirmationDao affirmationRepository;

    public LoadAffirmationUseCase(AffirmationDao affirmationRepository) {
        le2.m(affirmationRepository, "affirmationRepository");
        this.affirmationRepository = affirmationRepository;
    }

    @Override
    public Object doWork(Object request, Continuation continuation) {
        Result result;
        try {
            // keeps the catch clause legal for the checked exception
            if (false) {
                throw (UseCaseException) null;
            }
            LiveData resource = affirmationRepository.getAffirmationsLive();
            // The LiveData object itself goes into the Result; no value is read from it here, and
            // the request argument plays no part in what is returned.
            result = new Result<>(resource, null, 2);
        } catch (UseCaseException e) {
            result = new Result<>(null, e, 1);
        }
        return result;
    }
}
