/*
 * Paged RecyclerView adapter that shows each FullPost as a card. onCreateViewHolder inflates the
 * row and builds its binding, and onBindViewHolder fills it from the post, the current ThemeConfig
 * and the user settings. Rows are diffed by PostDiffCallback, and clicks reach the
 * PostClickHandler given at construction through PostClickListener. setThemeConfig triggers no
 * rebind, so a new theme shows only on rows bound after it is set.
 */
package app.home;

import app.binding.ViewholderPostBinding;

import app.contract.UserSettingsRepository;

import app.glide.AppRequestManager;
import app.glide.GlideRequestBuilder;

import app.util.AppUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ads.core.da2;
import ads.core.le2;

import com.bumptech.glide.Glide;

import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class PostListAdapter extends PagingDataAdapter<FullPost, RecyclerView.ViewHolder> {
  /**
   * Read on every bind, so a change to time display or clock format shows on rows bound after the
   * change.
   */
  public final UserSettingsRepository userRepository;

  /**
   * Passed into each PostViewHolder at creation, and PostClickListener reads it from the holder.
   */
  public final PostClickHandler listener;

  /**
   * Supplies the card background, the text and icon tint colors, and the dark-mode choice for the
   * cover filter.
   */
  public ThemeConfig themeConfig;

  /**
   * Each optional view is set to visible or gone on both branches, because a recycled holder would
   * otherwise keep the time, title, hint or cover of the post it showed before.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PostViewHolder currentItem = (PostViewHolder) holder;
    le2.m(currentItem, "holder");
    // When getItem(position) is null nothing is bound, and the holder keeps what it showed before.
    FullPost post = (FullPost) getItem(position);
    if (post != null) {
      ThemeConfig theme = this.themeConfig;
      UserSettingsRepository settings = this.userRepository;
      // The item at position 9 carries the hint about the maximum of recent entries.
      boolean showViewAll = position == 9;
      ViewholderPostBinding binding = currentItem.binding;
      Context context = binding.rootView.getContext();
      binding.tvContent.setText(post.getPostContent().getContent());
      binding.laItemRoot.setCardBackgroundColor(theme.getPostBackgroundColor());
      // A new listener on each bind ties the click to the post shown now, not to the one shown
      // before recycling.
      binding.laItemRoot.setOnClickListener(new PostClickListener(currentItem, post));
      binding.tvDay.setTextColor(theme.getTextColor());
      binding.tvMonth.setTextColor(theme.getTextColor());
      binding.tvTitle.setTextColor(theme.getTextColor());
      binding.tvContent.setTextColor(theme.getTextColor());
      // Day and month both come from getPostDate in milliseconds and use the device's default
      // locale, so in English a post on 5 March shows "05" and "Mar.".
      binding.tvDay.setText(new SimpleDateFormat("dd", Locale.getDefault())
          .format(new Date(post.getPostContent().getPostDate())));
      binding.tvMonth.setText(new SimpleDateFormat("MMM.", Locale.getDefault())
          .format(new Date(post.getPostContent().getPostDate())));
      if (settings.isPostTimeShown()) {
        binding.tvTime.setVisibility(View.VISIBLE);
        String time;
        // The 24-hour text comes from AppUtils.formatTime; otherwise the pattern "hh:mm aa" turns
        // 14:30 into "02:30 PM" in English.
        if (settings.is24HourClock()) {
          time = AppUtils.formatTime(post.getPostContent().getPostDate());
        } else {
          time = new SimpleDateFormat("hh:mm aa", Locale.getDefault())
              .format(new Date(post.getPostContent().getPostDate()));
        }
        binding.tvTime.setText(time);
      } else {
        binding.tvTime.setVisibility(View.GONE);
      }
      if (showViewAll) {
        binding.tvViewAllPosts.setVisibility(View.VISIBLE);
        // Position 9 is the tenth row counting from 0, which matches the 10 passed to the
        // max_recent_entries string.
        binding.tvViewAllPosts.setText(context.getString(R.string.max_recent_entries, Integer.valueOf(10)));
      } else {
        binding.tvViewAllPosts.setVisibility(View.GONE);
      }
      // An empty title hides the title view instead of leaving a blank line.
      if (post.getPostContent().getTitle().length() > 0) {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(post.getPostContent().getTitle());
      } else {
        binding.tvTitle.setVisibility(View.GONE);
      }
      // Only media of type 0 are collected; the first of them becomes the cover, and the rest are
      // not shown on the card.
      ArrayList<PostMedia> images = new ArrayList<>();
      for (PostMedia media : post.getPostMedias()) {
        if (media.getType() == 0) {
          images.add(media);
        }
      }
      if (!images.isEmpty()) {
        binding.ivCover.setVisibility(View.VISIBLE);
        AppRequestManager requests = (AppRequestManager) Glide.with(binding.ivCover);
        String mediaName = images.get(0).getMediaName();
        Context rootContext = binding.rootView.getContext();
        // The cover path is built from the first collected media name with the row's context.
        String path = AppUtils.toMediaUri(mediaName, rootContext);
        requests.load(path).into(binding.ivCover);
        // The cover's color matrix depends on dark mode.
        float matrixValue = theme.getDarkMode() ? 0.0F : 1.0F;
        binding.ivCover.setColorFilter(
            new ColorMatrixColorFilter(android.support.v4.media.b_2.a(matrixValue)));
      } else {
        binding.ivCover.setVisibility(View.GONE);
      }
      AppCompatImageView moodView = binding.ivMood;
      int mood = post.getPostContent().getMood();
      int moodIconSet = post.getPostContent().getMoodIconSet();
      int textColor = theme.getTextColor();
      // The drawable name joins icon set and mood with an underscore, so icon set 2 and mood 3
      // give "2_3".
      moodView.setImageResource(AppUtils.getTileDrawableId(moodIconSet + "_" + mood));
      // The mood icon is tinted with the theme text color, the same color as the texts.
      moodView.setImageTintList(ColorStateList.valueOf(textColor));
      String font = post.getPostContent().getFont();
      // Content, title and day all use the post's font, in the light, condensed_bold and condensed
      // styles, with the same 0 and 4 arguments each time.
      binding.tvContent.setTypeface(AppUtils.resolveTypeface(font, context, "light", 0, 4));
      binding.tvTitle.setTypeface(
          AppUtils.resolveTypeface(post.getPostContent().getFont(), context, "condensed_bold", 0, 4),
          Typeface.BOLD);
      binding.tvDay.setTypeface(
          AppUtils.resolveTypeface(post.getPostContent().getFont(), context, "condensed", 0, 4));
    }
  }

  public void setThemeConfig(ThemeConfig newTheme) {
    le2.m(newTheme, "newTheme");
    this.themeConfig = newTheme;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    le2.m(parent, "parent");
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_post, parent, false);
    // missingId is set to each ID before its lookup, so when a lookup returns null it still names
    // the view that failed.
    int missingId = R.id.ivCover;
    AppCompatImageView ivCover = (AppCompatImageView) da2.i(view, R.id.ivCover);
    if (ivCover != null) {
      missingId = R.id.ivMood;
      AppCompatImageView ivMood = (AppCompatImageView) da2.i(view, R.id.ivMood);
      if (ivMood != null) {
        missingId = R.id.laItemRoot;
        CardView laItemRoot = (CardView) da2.i(view, R.id.laItemRoot);
        if (laItemRoot != null) {
          // The inflated top view is cast to LinearLayout without a lookup, and it goes into the
          // binding twice.
          LinearLayout root = (LinearLayout) view;
          missingId = R.id.tvContent;
          TextView tvContent = (TextView) da2.i(view, R.id.tvContent);
          if (tvContent != null) {
            missingId = R.id.tvDay;
            TextView tvDay = (TextView) da2.i(view, R.id.tvDay);
            if (tvDay != null) {
              missingId = R.id.tvMonth;
              TextView tvMonth = (TextView) da2.i(view, R.id.tvMonth);
              if (tvMonth != null) {
                missingId = R.id.tvTime;
                TextView tvTime = (TextView) da2.i(view, R.id.tvTime);
                if (tvTime != null) {
                  missingId = R.id.tvTitle;
                  TextView tvTitle = (TextView) da2.i(view, R.id.tvTitle);
                  if (tvTitle != null) {
                    missingId = R.id.tvViewAllPosts;
                    TextView tvViewAllPosts = (TextView) da2.i(view, R.id.tvViewAllPosts);
                    if (tvViewAllPosts != null) {
                      ViewholderPostBinding binding = new ViewholderPostBinding(root, ivCover, ivMood,
                          laItemRoot, root, tvContent, tvDay, tvMonth, tvTime, tvTitle, tvViewAllPosts);
                      return new PostViewHolder(binding, this.listener);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the exception carries that view's resource name,
    // for example the one for ivMood if ivMood is absent.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The theme starts as ThemeConfig's default, so rows bound before setThemeConfig is called still
   * get colors.
   */
  public PostListAdapter(PostClickHandler listener, UserSettingsRepository userRepository) {
    super(new PostDiffCallback());
    this.listener = listener;
    this.userRepository = userRepository;
    this.themeConfig = ThemeConfig.Companion.defaultConfig();
  }
}
