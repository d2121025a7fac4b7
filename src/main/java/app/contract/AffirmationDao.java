package app.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.zalrenor.app.domain.models.Affirmation;

import tf.d_2;

/**
 * Methods taking $completion return Object and deliver the typed result later; getAffirmationsLive
 * returns LiveData instead.
 */
public interface AffirmationDao {

   Object getAffirmations(d_2<? super List<Affirmation>> $completion);

   LiveData<List<Affirmation>> getAffirmationsLive();

   Object updateAffirmation(Affirmation affirmation, d_2<? super Integer> $completion);

   Object insertAffirmationReturnId(Affirmation affirmation, d_2<? super Long> $completion);

   Object deleteAffirmation(Affirmation affirmation, d_2<? super Integer> $completion);
}
