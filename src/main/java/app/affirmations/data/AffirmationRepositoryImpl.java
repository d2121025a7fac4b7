/*
 * Implements the affirmation DAO contract by handing each call to the DAO of an injected Room
 * database, so the repository can stand in wherever that contract is expected. The suspending
 * methods pass the caller's Continuation straight through. The Object they return is whatever the
 * DAO returns, either the result or the coroutine suspension marker.
 */
package app.affirmations.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.contract.AffirmationDao;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.Affirmation;

import kotlin.coroutines.Continuation;
import app.data.DatabaseProvider;

/**
 * Every call is forwarded to the DAO from database.affirmationDao(). Only the live query returns
 * LiveData; the other methods take a Continuation and return Object.
 */
public final class AffirmationRepositoryImpl implements AffirmationDao {
    /**
     * Kept public and final; each method asks it for affirmationDao() on every call rather than
     * caching a DAO.
     */
    public final UTRoomDatabase database;

    /**
     * dbConfig is accepted but not stored; only root is kept.
     */
    public AffirmationRepositoryImpl(DatabaseProvider dbConfig, UTRoomDatabase root) {
        database = root;
    }

    @Override
    public Object getAffirmations(Continuation<? super List<Affirmation>> continuation) {
        return database.affirmationDao().getAffirmations(continuation);
    }

    @Override
    public LiveData<List<Affirmation>> getAffirmationsLive() {
        return database.affirmationDao().getAffirmationsLive();
    }

    @Override
    public Object updateAffirmation(Affirmation affirmation, Continuation<? super Integer> continuation) {
        return database.affirmationDao().updateAffirmation(affirmation, continuation);
    }

    @Override
    public Object insertAffirmationReturnId(Affirmation affirmation, Continuation<? super Long> continuation) {
        // The Continuation type makes this resolve to a Long, while update and delete resolve to
        // an Integer.
        return database.affirmationDao().insertAffirmationReturnId(affirmation, continuation);
    }

    @Override
    public Object deleteAffirmation(Affirmation affirmation, Continuation<? super Integer> continuation) {
        return database.affirmationDao().deleteAffirmation(affirmation, continuation);
    }
}
