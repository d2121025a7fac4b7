/*
 * Shows one post in full. onCreateView inflates the layout and binds the required views into
 * views. setupListeners logs the read, launches the load for the post id from the arguments and
 * wires the close button. setupViews observes theme, message, loading and post LiveData, and
 * PostCallback redraws carousel, tags, text, mood icon and actions on each emitted FullPost. Two
 * ViewModels resolve lazily: the item ViewModel from this fragment's own store and MainViewModel
 * from the host activity's. The views, currentTheme and userRepository fields are shared state
 * that the callbacks need set before they run.
 */
package app.postdetails.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.RequestManager;

import binding.PostDetailsBinding;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.theme.coroutines.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.faq.NavigationClickListener;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import net.zalrenor.undertrees.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.imaginativeworld.whynotimagecarousel.model.CarouselType;

import app.contract.UserSettingsRepository;

import support.Checks;
import support.FontStyler;
import support.ViewLookup;


import app.util.AppUtils;

public final class PostDetailsFragment extends BaseHiltFragment {
  public static final int DEFAULT_VALUE;
  public static final int DEFAULT_INDEX = 0;
  /**
   * Must be set before setupListeners runs; when null, setupListeners goes to
   * Checks.throwUninitialized instead of logging.
   */
  public FirebaseAnalytics firebaseAnalytics;
  /**
   * Latest theme from MainViewModel, written only by ThemeCallback; PostCallback needs it to
   * colour tag chips and goes to Checks.throwUninitialized if a post with tags arrives while it is
   * still null.
   */
  public ThemeConfig currentTheme;
  /**
   * Created in onCreateView; every later access re-reads this field and null-checks it, so any use
   * before onCreateView ends in Checks.throwUninitialized.
   */
  public PostDetailsBinding views;
  /**
   * Supplies the 24-hour clock setting; PostCallback needs it whenever the post has content and
   * goes to Checks.throwUninitialized when it is null.
   */
  public UserSettingsRepository userRepository;
  /**
   * Resolves PostDetailsItemViewModel from this fragment's own ViewModelStore on the first
   * getValue, then returns the cached instance; read through getViewModel.
   */
  public final Lazy itemViewModelLazy;
  /**
   * Resolves MainViewModel from the host activity's store, so the same instance is shared with
   * other fragments of that activity.
   */
  public final Lazy mainViewModelLazy;

  static {
    int i;
    i = 0;
    DEFAULT_VALUE = i;
  }

  /**
   * Only builds the two ViewModelLazy objects and resolves nothing, because a fragment under
   * construction is not yet attached and requireActivity or getViewModelStore would throw.
   */
  public PostDetailsFragment() {
    final Function0<Fragment> ownerProducer = new HostActivitySupplier(this);
    // LazyThreadSafetyMode.NONE skips synchronisation, so this Lazy must be read from one thread
    // only. The store, factory and extras suppliers share it, so HostActivitySupplier runs once
    // and all three see the same owner: this fragment.
    final Lazy itemLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerProducer));

    // The item ViewModel is created on the first getValue from the store, factory and extras that
    // itemLazy yields, and ViewModelLazy caches it afterwards.
    itemViewModelLazy = (new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(
        PostDetailsItemViewModel.class),
          new OwnerViewModelStoreSupplier(itemLazy), new OwnerViewModelFactorySupplier(this, itemLazy),
            new OwnerCreationExtrasSupplier(null, itemLazy)));

    // The store comes through requireActivity, so MainViewModel must first be read while the
    // fragment is attached.
    final Function0 storeProducer =
        new ActivityViewModelStoreSupplier(this);
    final Function0<CreationExtras> extrasProducer = new ActivityCreationExtrasSupplier(
        null, this);
    mainViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProducer,
        new ActivityViewModelFactorySupplier(this), extrasProducer);
  }

  /**
   * Inflates with attachToRoot false because the FragmentManager adds the returned view to
   * container itself; then looks up each child view in a fixed order.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Checks.checkParameter(inflater, "inflater");
    View rootView = inflater.inflate(R.layout.post_details_item_fragment, container, false);
    // Binds every required view; the first missing one is reported below.
    int id = R.id.carousel;
    ImageCarousel carousel = (ImageCarousel) ViewLookup.findChildViewById(rootView, R.id.carousel);
    if (carousel != null) {
      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.ivClose);
      if (ivClose != null) {
        id = R.id.ivMood;
        AppCompatImageView ivMood = (AppCompatImageView) ViewLookup.findChildViewById(rootView, R.id.ivMood);
        if (ivMood != null) {
          id = R.id.laContent;
          LinearLayoutCompat laContent = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, R.id.laContent);
          if (laContent != null) {
            id = R.id.laDateTime;
            LinearLayoutCompat laDateTime = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, R.id.laDateTime);
            if (laDateTime != null) {
              id = R.id.laTags;
              LinearLayout laTags = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.laTags);
              if (laTags != null) {
                id = R.id.laTop;
                LinearLayout laTop = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.laTop);
                if (laTop != null) {
                  id = R.id.tvContent;
                  TextView tvContent = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvContent);
                  if (tvContent != null) {
                    id = R.id.tvDate;
                    TextView tvDate = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvDate);
                    if (tvDate != null) {
                      id = R.id.tvEdit;
                      TextView tvEdit = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvEdit);
                      if (tvEdit != null) {
                        id = R.id.tvShare;
                        TextView tvShare = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvShare);
                        if (tvShare != null) {
                          id = R.id.tvTime;
                          TextView tvTime = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvTime);
                          if (tvTime != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                              // The layout's root must be a NestedScrollView; any other root type
                              // fails this cast with ClassCastException.
                              NestedScrollView actualBinding = (NestedScrollView) rootView;
                              PostDetailsBinding postDetailsBinding = new PostDetailsBinding(actualBinding, carousel, ivClose, ivMood, laContent, laDateTime, laTags, laTop, tvContent, tvDate, tvEdit, tvShare, tvTime, tvTitle);
                              // Stored before returning so setupListeners, setupViews and
                              // PostCallback can reach the views.
                              views = postDetailsBinding;
                              Checks.checkExpression(actualBinding, "views.root");
                              return actualBinding;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tvDate is absent, the lookups through tvContent succeed, id is R.id.tvDate, and
    // the message ends with that resource's full package:id/name string.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Requires views from onCreateView; logs the read, starts loading the post and configures the
   * close button and carousel type.
   */
  @Override
  public void setupListeners() {
    FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
    if (firebaseAnalytics == null) {
      Checks.throwUninitialized("firebaseAnalytics");
      throw null;
    }
    // Logged with no parameters bundle.
    firebaseAnalytics.logEvent("read_entry", null);
    Bundle arg = getArguments();
    // With no arguments bundle, or no extra_post_id key in it, postId is 0, which is also
    // Bundle.getInt's default.
    int postId = arg != null ? arg.getInt("extra_post_id") : 0;
    // The first getViewModel call creates the item ViewModel in this fragment's store if it does
    // not exist yet.
    PostDetailsItemViewModel itemViewModel = getViewModel();
    itemViewModel.analytics.logEvent("read_entry", null);
    // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared rather
    // than when the view is destroyed; its results reach the screen only through the LiveData that
    // setupViews observes.
    BuildersKt.launch(ViewModelKt.getViewModelScope(itemViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
      (scope, continuation) -> LoadPostDetailsCoroutineKt.loadPostDetailsCoroutine(itemViewModel, postId, continuation));

    PostDetailsBinding postDetailsBinding = views;
    if (postDetailsBinding != null) {
      postDetailsBinding.ivClose.setOnClickListener(new NavigationClickListener(this, 3));
      PostDetailsBinding postDetailsBinding2 = views;
      if (postDetailsBinding2 != null) {
        // The carousel type is set once here; PostCallback later changes only its data, listener,
        // visibility, indicator and navigation buttons.
        postDetailsBinding2.carousel.setCarouselType(CarouselType.BLOCK);
      } else {
        Checks.throwUninitialized("views");
        throw null;
      }
    } else {
      Checks.throwUninitialized("views");
      throw null;
    }
  }

  /**
   * Each observer is tied to getViewLifecycleOwner, so updates stop when the view is destroyed,
   * and a recreated view gets fresh observers that receive each LiveData's latest value; views
   * must already be bound by onCreateView.
   */
  @Override
  public void setupViews() {
    // The theme comes from the activity-scoped MainViewModel; mainViewModelLazy is first read
    // here.
    LiveData<ThemeConfig> themeLiveData = ((MainViewModel) mainViewModelLazy.getValue()).themeConfig;
    final class ThemeCallback extends Lambda<Unit> implements Function1<ThemeConfig, Unit> {
      ThemeCallback() {
        // super(1) declares this callback a one-argument Kotlin function, as in the three
        // callbacks below.
        super(1);
      }

      @Override
      public Unit invoke(ThemeConfig themeConfig) {
        PostDetailsFragment itemPostDetailsView = PostDetailsFragment.this;
        Checks.checkExpression(themeConfig, "it");
        // PostCallback reads this value when building tag chips.
        itemPostDetailsView.currentTheme = themeConfig;
        return Unit.INSTANCE;
      }
    }
    final ThemeCallback themeCallback = new ThemeCallback();
    themeLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(themeCallback));
    // Each message string from the item ViewModel is shown through showSnackbar.
    LiveData<String> showMessagesLiveData = getViewModel().message;
    final class MessageCallback extends Lambda<Unit> implements Function1<String, Unit> {
      MessageCallback() {
        super(1);
      }

      @Override
      public Unit invoke(String message) {
        PostDetailsFragment itemPostDetailsView = PostDetailsFragment.this;
        Checks.checkExpression(message, "it");
        itemPostDetailsView.showSnackbar(message);
        return Unit.INSTANCE;
      }
    }
    final MessageCallback messageCallback = new MessageCallback();
    showMessagesLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(messageCallback));
    // loading drives setLoadingVisible; the Boolean is unboxed on that call.
    LiveData<Boolean> progressLiveData = getViewModel().loading;
    final class LoadingCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
      LoadingCallback() {
        super(1);
      }

      @Override
      public Unit invoke(Boolean isLoading) {
        PostDetailsFragment itemPostDetailsView = PostDetailsFragment.this;
        Checks.checkExpression(isLoading, "it");
        itemPostDetailsView.setLoadingVisible(isLoading);
        return Unit.INSTANCE;
      }
    }
    final LoadingCallback loadingCallback = new LoadingCallback();
    progressLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(loadingCallback));
    // post carries the result of the coroutine launched in setupListeners.
    LiveData<FullPost> postLiveData = getViewModel().post;
    final class PostCallback extends Lambda<Unit> implements Function1<FullPost, Unit> {
      PostCallback() {
        super(1);
      }

      @Override
      public Unit invoke(FullPost fullPost) {
        PostDetailsFragment itemPostDetailsView = PostDetailsFragment.this;
        Iterable<PostMedia> medias;
        if ((fullPost != null) &&
            ((medias = fullPost.getPostMedias()) != null)
        ) {
          PostDetailsBinding postDetailsBinding = itemPostDetailsView.views;
          if (postDetailsBinding == null) {
            Checks.throwUninitialized("views");
            throw null;
          }
          // Cleared first so images from an earlier emission never remain, even when the new post
          // has no images.
          postDetailsBinding.carousel.setData(CollectionsKt.emptyList());
          // Only media of type 0 go into the carousel
          List<PostMedia> imageList = new ArrayList<>();
          for (PostMedia media : medias) {
            if (media.getType() == 0) {
              imageList.add(media);
            }
          }
          // Capacity hint only: collectionSizeOrDefault returns imageList's size because it is a
          // collection, and 10 would apply only to a non-collection.
          List<CarouselItem> imageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
            imageList, 10));
          for (PostMedia item : imageList) {
            // Each media name becomes a URI through AppUtils.toMediaUri with this fragment's
            // context.
            imageItems.add(new CarouselItem(AppUtils.toMediaUri(item.getMediaName(), itemPostDetailsView.requireContext())));
          }
          List items = CollectionsKt.toList(imageItems);
          // Example: three media of which two have type 0 give two items, so the carousel shows
          // with indicator and navigation buttons; one item shows it without them; no items hide
          // it.
          if (!items.isEmpty()) {
            PostDetailsBinding postDetailsBinding2 = itemPostDetailsView.views;
            if (postDetailsBinding2 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding2.carousel.setCarouselListener(new ImageSliderAdapter(itemPostDetailsView, items));
            PostDetailsBinding postDetailsBinding3 = itemPostDetailsView.views;
            if (postDetailsBinding3 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // 0 is View.VISIBLE.
            postDetailsBinding3.carousel.setVisibility(0);
            PostDetailsBinding postDetailsBinding4 = itemPostDetailsView.views;
            if (postDetailsBinding4 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding4.carousel.setData(items);
            PostDetailsBinding postDetailsBinding5 = itemPostDetailsView.views;
            if (postDetailsBinding5 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // Indicator and navigation buttons appear only when there is more than one image to
            // move between.
            postDetailsBinding5.carousel.setShowIndicator(items.size() > 1);
            PostDetailsBinding postDetailsBinding6 = itemPostDetailsView.views;
            if (postDetailsBinding6 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding6.carousel.setShowNavigationButtons(items.size() > 1);
          } else {
            PostDetailsBinding postDetailsBinding2 = itemPostDetailsView.views;
            if (postDetailsBinding2 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // 8 is View.GONE, so an empty carousel takes no space.
            postDetailsBinding2.carousel.setVisibility(8);
          }
        }
        Set<Tag> tags;
        if ((fullPost != null) &&
            ((tags = fullPost.getPostTags()) != null)
        ) {
          // Tag text uses the post's text colour, read once for all chips.
          int textColor = fullPost.getPostContent().getTextColor();
          PostDetailsBinding postDetailsBinding = itemPostDetailsView.views;
          if (postDetailsBinding == null) {
            Checks.throwUninitialized("views");
            throw null;
          }
          // Removing the old chips first keeps repeated emissions from stacking duplicates.
          postDetailsBinding.laTags.removeAllViews();
          // Tags are inflated in name order, not in the set's iteration order.
          for (Iterator iterator = CollectionsKt.sortedWith(tags, new TagNameComparator<>()).iterator(); iterator.hasNext();) {
            Tag tag = (Tag) iterator.next();
            LayoutInflater layoutInflater = itemPostDetailsView.getLayoutInflater();
            PostDetailsBinding container = itemPostDetailsView.views;
            if (container == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // Inflated against laTags with attachToRoot false so it gets that parent's layout
            // params, but it is added explicitly below after styling.
            View tagView = layoutInflater.inflate(R.layout.viewholder_item, container.laTags, false);
            CardView laTag = (CardView )tagView.findViewById(R.id.laRoot);
            TextView tvTagName = (TextView )tagView.findViewById(R.id.tvName);
            AppCompatImageView ivTagRemove = (AppCompatImageView )tagView.findViewById(R.id.ivRemove);
            // The remove icon is hidden; chips here respond only to taps on the card, through
            // TagClickListener.
            ivTagRemove.setVisibility(8);
            // Example: a tag named travel shows as # travel.
            tvTagName.setText("# "+tag.getTagName());
            tvTagName.setTextColor(textColor);
            // Keeps the Tag model on the view so it can be read back with getTag.
            tagView.setTag(tag);
            ThemeConfig themeConfig = itemPostDetailsView.currentTheme;
            if (themeConfig == null) {
              Checks.throwUninitialized("currentTheme");
              throw null;
            }
            float f = 0.1f;
            // -16777216 is opaque black (0xFF000000); blending 10% toward it gives each chip a
            // background slightly darker than the post background, so white becomes a light grey.
            laTag.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.getPostBackgroundColor(), -16777216, f));
            // Foreground and both elevations are cleared so the chip draws flat, with no shadow or
            // foreground drawable.
            laTag.setForeground(null);
            laTag.setCardElevation(0.0f);
            laTag.setElevation(0.0f);
            PostDetailsBinding postDetailsBinding2 = itemPostDetailsView.views;
            if (postDetailsBinding2 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding2.laTags.addView(tagView);
            laTag.setOnClickListener(new TagClickListener(itemPostDetailsView, tag, 0));
          }
        }
        Post postContent;
        if ((fullPost != null) &&
            ((postContent = fullPost.getPostContent()) != null)
        ) {
          // An empty title is hidden with INVISIBLE (4) rather than GONE, so it still keeps its
          // space in the layout.
          if (postContent.getTitle().length() > 0) {
            PostDetailsBinding postDetailsBinding = itemPostDetailsView.views;
            if (postDetailsBinding == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding.tvTitle.setVisibility(0);
            PostDetailsBinding postDetailsBinding2 = itemPostDetailsView.views;
            if (postDetailsBinding2 != null) {
              postDetailsBinding2.tvTitle.setText(postContent.getTitle());
            } else {
              Checks.throwUninitialized("views");
              throw null;
            }
          } else {
            PostDetailsBinding postDetailsBinding = itemPostDetailsView.views;
            if (postDetailsBinding == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding.tvTitle.setVisibility(4);
          }
          PostDetailsBinding postDetailsBinding2 = itemPostDetailsView.views;
          if (postDetailsBinding2 == null) {
            Checks.throwUninitialized("views");
            throw null;
          }
          postDetailsBinding2.tvContent.setText(postContent.getContent());
          PostDetailsBinding postDetailsBinding3 = itemPostDetailsView.views;
          if (postDetailsBinding3 == null) {
            Checks.throwUninitialized("views");
            throw null;
          }
          // The date text comes from AppUtils.formatDate applied to the post date.
          postDetailsBinding3.tvDate.setText(AppUtils.formatDate(postContent.getPostDate()));
          PostDetailsBinding postDetailsBinding4 = itemPostDetailsView.views;
          if (postDetailsBinding4 == null) {
            Checks.throwUninitialized("views");
            throw null;
          }
          TextView tvTime = postDetailsBinding4.tvTime;
          // userRepository is needed for everything else in this block; when it is null, the time,
          // icon, fonts, sizes, colours and actions below are skipped and
          // Checks.throwUninitialized is called.
          UserSettingsRepository localUserSettingsRepository = itemPostDetailsView.userRepository;
          if (localUserSettingsRepository != null) {
            // is24HourClock() is the 24-hour clock setting: true uses formatTime (24 h), otherwise the
            // AM/PM formatter.
            tvTime.setText(localUserSettingsRepository.is24HourClock() ? AppUtils.formatTime(postContent.getPostDate()) : AppUtils.formatTimeAmPm(postContent.getPostDate()));
            PostDetailsBinding postDetailsBinding5 = itemPostDetailsView.views;
            if (postDetailsBinding5 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            AppCompatImageView ivMood = postDetailsBinding5.ivMood;
            Checks.checkExpression(ivMood, "views.ivMood");
            int mood = postContent.getMood();
            int iconSet = postContent.getMoodIconSet();
            RequestManager requestManager = Glide.with(itemPostDetailsView.requireContext());
            // The drawable key joins icon set and mood with an underscore, so set 2 and mood 5
            // give 2_5; the id found for it is then loaded into ivMood through Glide.
            Integer iconId = AppUtils.getTileDrawableId(iconSet+"_"+mood);
            requestManager.asDrawable().load(iconId).into(ivMood);
            PostDetailsBinding postDetailsBinding6 = itemPostDetailsView.views;
            if (postDetailsBinding6 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // The ImageView tint applies to whatever drawable Glide sets, colouring the icon with
            // the post's text colour.
            postDetailsBinding6.ivMood.setImageTintList(ColorStateList.valueOf(postContent.getTextColor()));
            PostDetailsBinding postDetailsBinding7 = itemPostDetailsView.views;
            if (postDetailsBinding7 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // The edit action receives the current Post, so each emission rebinds it to the latest
            // content.
            postDetailsBinding7.tvEdit.setOnClickListener(new PostClickListener(itemPostDetailsView, postContent, 0));
            PostDetailsBinding postDetailsBinding8 = itemPostDetailsView.views;
            if (postDetailsBinding8 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // The body uses the post font in its light variant; date, time, edit and share use the
            // condensed variant below.
            FontStyler.applyFont(itemPostDetailsView, postContent.getFont(), "light", 0, 4, postDetailsBinding8.tvContent);
            PostDetailsBinding postDetailsBinding9 = itemPostDetailsView.views;
            if (postDetailsBinding9 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // The title typeface comes from the condensed_bold variant and is also requested with
            // style 1, Typeface.BOLD.
            postDetailsBinding9.tvTitle.setTypeface(AppUtils.resolveTypeface(postContent.getFont(), itemPostDetailsView.requireContext(), "condensed_bold", 0, 4), 1);
            PostDetailsBinding postDetailsBinding10 = itemPostDetailsView.views;
            if (postDetailsBinding10 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            FontStyler.applyFont(itemPostDetailsView, postContent.getFont(), "condensed", 0, 4, postDetailsBinding10.tvDate);
            PostDetailsBinding postDetailsBinding11 = itemPostDetailsView.views;
            if (postDetailsBinding11 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            FontStyler.applyFont(itemPostDetailsView, postContent.getFont(), "condensed", 0, 4, postDetailsBinding11.tvTime);
            PostDetailsBinding postDetailsBinding12 = itemPostDetailsView.views;
            if (postDetailsBinding12 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            FontStyler.applyFont(itemPostDetailsView, postContent.getFont(), "condensed", 0, 4, postDetailsBinding12.tvEdit);
            PostDetailsBinding postDetailsBinding13 = itemPostDetailsView.views;
            if (postDetailsBinding13 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            FontStyler.applyFont(itemPostDetailsView, postContent.getFont(), "condensed", 0, 4, postDetailsBinding13.tvShare);
            PostDetailsBinding postDetailsBinding14 = itemPostDetailsView.views;
            if (postDetailsBinding14 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP; title and body both get fontSize + 6, so a
            // font size of 14 gives 20sp.
            postDetailsBinding14.tvTitle.setTextSize(2, fullPost.getPostContent().getFontSize() + 6.0F);
            PostDetailsBinding postDetailsBinding15 = itemPostDetailsView.views;
            if (postDetailsBinding15 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding15.tvContent.setTextSize(2, fullPost.getPostContent().getFontSize() + 6.0F);
            PostDetailsBinding postDetailsBinding16 = itemPostDetailsView.views;
            if (postDetailsBinding16 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            // applyPostStyle receives the whole FullPost for title, body, date, time and edit; the
            // close icon and share text get the text colour directly instead.
            PostTextUtils.applyPostStyle(fullPost, postDetailsBinding16.tvTitle);
            PostDetailsBinding postDetailsBinding17 = itemPostDetailsView.views;
            if (postDetailsBinding17 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            PostTextUtils.applyPostStyle(fullPost, postDetailsBinding17.tvContent);
            PostDetailsBinding postDetailsBinding18 = itemPostDetailsView.views;
            if (postDetailsBinding18 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            PostTextUtils.applyPostStyle(fullPost, postDetailsBinding18.tvDate);
            PostDetailsBinding postDetailsBinding19 = itemPostDetailsView.views;
            if (postDetailsBinding19 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            PostTextUtils.applyPostStyle(fullPost, postDetailsBinding19.tvTime);
            PostDetailsBinding postDetailsBinding20 = itemPostDetailsView.views;
            if (postDetailsBinding20 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding20.ivClose.setColorFilter(fullPost.getPostContent().getTextColor());
            PostDetailsBinding postDetailsBinding21 = itemPostDetailsView.views;
            if (postDetailsBinding21 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            PostTextUtils.applyPostStyle(fullPost, postDetailsBinding21.tvEdit);
            PostDetailsBinding postDetailsBinding22 = itemPostDetailsView.views;
            if (postDetailsBinding22 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            postDetailsBinding22.tvShare.setTextColor(fullPost.getPostContent().getTextColor());
            // The share text is built from what the views now show, so it must come after the text
            // and formatting above; its layout is date, space, time, blank line, title, blank
            // line, body.
            StringBuilder string = new StringBuilder();
            PostDetailsBinding postDetailsBinding23 = itemPostDetailsView.views;
            if (postDetailsBinding23 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            string.append(postDetailsBinding23.tvDate.getText()).append(' ');
            PostDetailsBinding postDetailsBinding24 = itemPostDetailsView.views;
            if (postDetailsBinding24 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            string.append(postDetailsBinding24.tvTime.getText());
            string.append("\n\n");
            PostDetailsBinding postDetailsBinding25 = itemPostDetailsView.views;
            if (postDetailsBinding25 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            string.append(postDetailsBinding25.tvTitle.getText());
            string.append("\n\n");
            PostDetailsBinding postDetailsBinding26 = itemPostDetailsView.views;
            if (postDetailsBinding26 == null) {
              Checks.throwUninitialized("views");
              throw null;
            }
            string.append(postDetailsBinding26.tvContent.getText());
            String shortenContent2 = string.toString();
            PostDetailsBinding postDetailsBinding27 = itemPostDetailsView.views;
            if (postDetailsBinding27 != null) {
              // The listener captures this snapshot string; a later emission replaces it with a
              // listener holding the new text.
              postDetailsBinding27.tvShare.setOnClickListener(new ShareMessageClickListener(itemPostDetailsView, shortenContent2, 0));
            } else {
              Checks.throwUninitialized("views");
              throw null;
            }
          } else {
            Checks.throwUninitialized("userRepository");
            throw null;
          }
        }
        return Unit.INSTANCE;
      }
    }
    final PostCallback postCallback = new PostCallback();
    postLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(postCallback));
  }

  /**
   * Every item ViewModel access goes through here; the first call must happen while the fragment
   * is attached, since the store comes from this fragment.
   */
  public final PostDetailsItemViewModel getViewModel() {
    return (PostDetailsItemViewModel)itemViewModelLazy.getValue();
  }
}
