package app.contract;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

import l1.f1_2;

import net.zalrenor.app.domain.models.DayData;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.PostTag;
import net.zalrenor.app.domain.models.Tag;

import qf.j_2;
import kotlin.Unit;

import tf.d_2;

/**
 * Methods taking $completion return Object and deliver the typed result later; the others return
 * their result or stream directly.
 */
public interface PostDao {
    Object getPostById(int postId, d_2<? super FullPost> $completion);

    Object getAllTags(d_2<? super List<Tag>> $completion);

    /**
     * The start and end times here form the same kind of range as in getPostsInRange and
     * getDayData.
     */
    pg.c_2<f1_2<FullPost>> getPostsLive(long startTime, long endTime);

    Object deleteTag(Tag tag, d_2<? super Integer> $completion);

    Object getPostsInRange(long startTime, long endTime, d_2<? super List<FullPost>> $completion);

    Object deletePost(int id, d_2<? super Unit> $completion);

    Object hasPost(int postId, d_2<? super Boolean> $completion);

    Object insertTag(String name, d_2<? super Long> $completion);

    pg.c_2<f1_2<FullPost>> getAllPostsLive();

    pg.c_2<f1_2<FullPost>> searchPosts(String query);

    j_2<String, String, Long> getMoodSummary();

    pg.c_2<f1_2<PostMedia>> getAllMediaLive();

    Object getSliders(d_2<? super LiveData<List<Integer>>> $completion);

    /**
     * Returns directly, with no $completion, unlike getPostsInRange for the same kind of range.
     */
    DayData getDayData(long startTime, long endTime);

    Object getPostTags(List<Integer> postIds, d_2<? super List<PostTag>> $completion);

    Object getPostLive(int id, d_2<? super LiveData<FullPost>> $completion);

    Object getPostsByIds(List<Integer> postIds, d_2<? super List<FullPost>> $completion);

    Object updateTag(Tag tag, d_2<? super Integer> $completion);

    /**
     * Same fields as insertPost, with the post id first; the result is an Integer here but a Long
     * for insertPost.
     */
    Object updatePost(int id, int mood, int icon, String content, String title, long postDate, long editUnixTime,
            Set<PostMedia> mediaItems, String font, float fontScale, int fontWeight, List<Integer> tagIds,
            d_2<? super Integer> $completion);

    Object insertPost(int mood, int icon, String content, String title, long postDate, long editUnixTime,
            Set<PostMedia> mediaItems, String font, float fontScale, int fontWeight, List<Integer> tagIds,
            d_2<? super Long> $completion);

    Object insertTagReturnId(Tag tag, d_2<? super Long> $completion);

    pg.c_2<f1_2<FullPost>> getPostsByMoodIds(List<Integer> moodIds);

    /**
     * Unlike the other writes, this call takes no $completion and returns nothing.
     */
    void updateTagEntry(String oldTagName, String newContent, long postId);
}
