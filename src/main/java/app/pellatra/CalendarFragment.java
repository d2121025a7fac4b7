/*
 * Shows a scrollable month calendar, with a mood-coloured dot for each day, above a paged list of
 * posts. The constructor sets up two lazy view models: a calendar model scoped to this fragment
 * and a main model scoped to its activity. setupViews builds the post list, the day and
 * month-header binders and the calendar range. Each month scroll launches a MonthDataLoader on the
 * IO dispatcher, and the day binder reads dayDataByDate and themeConfig. setupListeners observes
 * the main model's theme, which restyles the panel and the adapter. It also observes the calendar
 * model's posts, whose latest Flow is collected by a single PostAvailableCollector job.
 */
package app.pellatra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import app.contract.PostDao;
import app.contract.UserSettingsRepository;

import kotlinx.coroutines.Dispatchers;

import app.binding.CalendarBinding;
import app.glide.BaseDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;

import app.settings.language.TagDispatchClickListener;

import kotlinx.coroutines.flow.Flow;

import functions.l_2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.DayData;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.pellaTra.CalendarViewModel;
import net.zalrenor.undertrees.R;

import app.elmerex.FragmentLiveDataObserver;
import app.elmerex.SearchObserverAdapter;

import app.home.PostClickHandler;
import app.home.PostListAdapter;

import support.ViewFinder;

import app.util.AppUtils;

/**
 * Dialog showing a month calendar and a list of posts. Each day gets a dot whose colour comes from
 * that day's average mood, and clicking a post opens it.
 */
public final class CalendarFragment extends HiltFragment implements PostClickHandler {

    public static final int DEFAULT_INDEX = 0;

    public PostDao postDao;

    public CalendarBinding binding;

    /**
     * Created in setupViews. The theme observer in setupListeners dereferences it, so setupViews
     * must run before a theme value is delivered.
     */
    public PostListAdapter adapter;

    /**
     * Handed to the PostListAdapter when setupViews builds it.
     */
    public UserSettingsRepository userRepository;

    /**
     * Resolved on first getValue, which getViewModel performs; the model lives in this fragment's
     * own ViewModelStore.
     */
    public final Lazy<CalendarViewModel> calendarViewModel;

    /**
     * Backed by the host activity's ViewModelStore, so it is the instance held by the activity
     * rather than one per fragment.
     */
    public final Lazy<MainViewModel> mainViewModel;

    /**
     * Starts as the default config and is replaced by each theme emission. The day and header
     * binders read it on every bind, so cells bound before the first emission use the defaults.
     */
    public ThemeConfig themeConfig = ThemeConfig.Companion.defaultConfig();

    /**
     * Read by the day binder using keys built without zero padding, such as "Y-3-7". An entry
     * stored under a padded key such as "Y-03-07" would never be found.
     */
    public Map<String, DayData> dayDataByDate = new LinkedHashMap<>();

    /**
     * Holds the collector launched for the latest posts Flow, so the next emission can cancel it.
     */
    private Job postsJob;

    public CalendarFragment() {
        // The calendar view model is scoped to this fragment, the main view model to its activity.
        CalendarFragment$special$$inlined$viewModels$1 ownerProducer = new CalendarFragment$special$$inlined$viewModels$1(this);
        // LazyThreadSafetyMode.NONE resolves the owner once without locking. The store, extras and
        // factory producers below all share this one Lazy, so they agree on the same owner: the
        // fragment itself.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CalendarFragment$special$$inlined$viewModels$2(ownerProducer));
        KClass calendarViewModelClass = Reflection.getOrCreateKotlinClass(CalendarViewModel.class);
        CalendarFragment$special$$inlined$viewModels$3 storeProducer = new CalendarFragment$special$$inlined$viewModels$3(owner);
        CalendarFragment$special$$inlined$viewModels$4 extrasProducer = new CalendarFragment$special$$inlined$viewModels$4(null, owner);
        CalendarFragment$special$$inlined$viewModels$5 factoryProducer = new CalendarFragment$special$$inlined$viewModels$5(this, owner);
        // ViewModelLazy asks its producers for the store, factory and extras only on first access,
        // not while the fragment is being constructed.
        calendarViewModel = new ViewModelLazy(calendarViewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        CalendarFragment$special$$inlined$activityViewModels$1 activityStoreProducer = new CalendarFragment$special$$inlined$activityViewModels$1(this);
        CalendarFragment$special$$inlined$activityViewModels$2 activityExtrasProducer = new CalendarFragment$special$$inlined$activityViewModels$2(null, this);
        CalendarFragment$special$$inlined$activityViewModels$3 activityFactoryProducer = new CalendarFragment$special$$inlined$activityViewModels$3(this);
        // The activity producers call requireActivity when invoked, so mainViewModel can only be
        // read while the fragment is attached.
        mainViewModel = new ViewModelLazy(mainViewModelClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);
    }

    // Rotates the week so that it starts on the first day of the current language.
    public static final DayOfWeek[] getOrderedDaysOfWeek(CalendarFragment fragment) {
        DayOfWeek firstDayOfWeek = WeekFields.of(fragment.getHostActivity().getCurrentLanguage()).getFirstDayOfWeek();
        DayOfWeek[] daysOfWeek = DayOfWeek.values();

        // DayOfWeek.values() already starts on Monday, so only other start days need rotating. For
        // Sunday (ordinal 6), the first slice is [SUNDAY] and the second covers indices 0 until 6,
        // Monday to Saturday. The result starts on Sunday and ends on Saturday.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            Object[] firstPart = ArraysKt.<DayOfWeek>sliceArray(daysOfWeek, new IntRange(firstDayOfWeek.ordinal(), ArraysKt.getLastIndex(daysOfWeek)));
            Object[] secondPart = ArraysKt.<DayOfWeek>sliceArray(daysOfWeek, RangesKt.until(0, firstDayOfWeek.ordinal()));
            Object[] result = Arrays.copyOf(firstPart, firstPart.length + secondPart.length);
            System.arraycopy(secondPart, 0, result, firstPart.length, secondPart.length);
            daysOfWeek = (DayOfWeek[]) result;
        }

        return daysOfWeek;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        // missingId always holds the ID about to be looked up. If any findChild returns null, the
        // exception below names that first missing view.
        int missingId = R.id.calendarView;
        CalendarView calendarView = (CalendarView) ViewFinder.findChild(view, R.id.calendarView);
        if (calendarView != null) {
            missingId = R.id.ivClose;
            AppCompatImageView closeButton = (AppCompatImageView) ViewFinder.findChild(view, R.id.ivClose);
            if (closeButton != null) {
                // The root is itself a LinearLayoutCompat and is passed twice to CalendarBinding:
                // once as the root and once in a child slot.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                missingId = R.id.laTop;
                LinearLayout topBar = (LinearLayout) ViewFinder.findChild(view, R.id.laTop);
                if (topBar != null) {
                    missingId = R.id.rvPosts;
                    RecyclerView postList = (RecyclerView) ViewFinder.findChild(view, R.id.rvPosts);
                    if (postList != null) {
                        missingId = R.id.tvEmpty;
                        TextView emptyText = (TextView) ViewFinder.findChild(view, R.id.tvEmpty);
                        if (emptyText != null) {
                            // The binding is stored only when all five children are found; any
                            // earlier null falls through to the exception.
                            binding = new CalendarBinding(root, calendarView, closeButton, root, topBar, postList, emptyText);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * @param post The post that was clicked.
     */
    @Override
    public void onPostClick(Post post) {
        // getViewModel resolves the fragment-scoped model on first use. Navigation passes only the
        // post's ID to the model's navigator.
        CalendarViewModel model = getViewModel();
        model.navigator.openPost(post.getPostId());
    }

    @Override
    public void setupViews() {
        // Click handling for binding.icon is delegated to a TagDispatchClickListener bound to this
        // fragment.
        binding.icon.setOnClickListener(new TagDispatchClickListener(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is created on each call and replaces any earlier one as the list's
        // adapter.
        adapter = new PostListAdapter(this, userRepository);
        binding.recyclerView.setAdapter(adapter);

        adapter.addLoadStateListener(combinedLoadStates -> {
            // binding.titleText is shown only when the source refresh is not loading, appending
            // has reached the end of pagination and the adapter holds no items. While loading, or
            // with at least one post, it is hidden.
            binding.titleText.setVisibility(
                (combinedLoadStates.getSource().getRefresh() instanceof LoadState.NotLoading
                        && combinedLoadStates.getAppend().getEndOfPaginationReached()
                        && adapter.getItemCount() < 1) ?
                    View.VISIBLE : View.GONE);

            return Unit.INSTANCE;
        });

        // The calendar calls create once per day-cell view and bind each time a cell is shown for
        // a date, including when a cell is reused.
        binding.calendar.setDayBinder(new DayBinder<DayViewContainer>() {
            @Override
            public DayViewContainer create(View view) {
                // Each container receives the calendar view model, so its own handling reaches the
                // same model instance.
                return new DayViewContainer(view, getViewModel());
            }

            @Override
            public void bind(DayViewContainer dayContainer, CalendarDay day) {
                // Calendar.getInstance starts at the current time. Only the date and clock fields
                // are replaced, and reading them back yields the same date for the lookup key.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, day.getDate().getYear());
                // java.util.Calendar months count from 0 and java.time months from 1. Hence the
                // minus one here and the plus one when the key is built.
                instance.set(Calendar.MONTH, day.getDate().getMonthValue() - 1);
                instance.set(Calendar.DAY_OF_MONTH, day.getDate().getDayOfMonth());
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);

                // Builds the unpadded key: month 3, day 7 of year Y becomes "Y-3-7". dayDataByDate
                // must use the same form for a dot to appear.
                String dayOfDate = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH);
                DayData dayData = dayDataByDate.getOrDefault(dayOfDate, null);

                if (dayData != null) {
                    // A day with data but zero notes keeps its dot hidden. INVISIBLE rather than
                    // GONE leaves the cell layout unchanged.
                    boolean isShow = dayData.getNoOfNote() > 0;
                    dayContainer.dot.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    // White stays as the tint only in the case where the dot is invisible.
                    int color = Color.WHITE;

                    if (isShow) {
                        float avgMood = dayData.getAvgMood();
                        // Math.round on NaN would return 0, so a NaN average is rejected
                        // explicitly rather than quietly falling into the default colour.
                        if (Float.isNaN(avgMood)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        // Math.round rounds halves up: an average of 2.5 gives 3 (yellow) and 2.4
                        // gives 2 (light green).
                        int rate = Math.round(avgMood);
                        Context context = requireContext();
                        // The theme's main colour remains the tint for any rate outside 1 to 5,
                        // such as 0 from an average below 0.5.
                        color = themeConfig.getMainColor();

                        switch (rate) {
                            case 1:
                                color = ContextCompat.getColor(context, R.color.green_500);
                                break;
                            case 2:
                                color = ContextCompat.getColor(context, R.color.lgreen_500);
                                break;
                            case 3:
                                color = ContextCompat.getColor(context, R.color.yellow_500);
                                break;
                            case 4:
                                color = ContextCompat.getColor(context, R.color.orange_500);
                                break;
                            case 5:
                                color = ContextCompat.getColor(context, R.color.dorange_500);
                                break;
                        }
                    }

                    // SRC_ATOP tints the dot's background drawable with the chosen colour while
                    // keeping the drawable's shape.
                    dayContainer.dot.getBackground()
                            .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                } else {
                    dayContainer.dot.setVisibility(View.INVISIBLE);
                }

                // Stores the bound day on the container, so after reuse it refers to the cell's
                // current date.
                dayContainer.day = day;
                dayContainer.label.setText(String.valueOf(day.getDate().getDayOfMonth()));

                // With no theme font, the typeface is reset to null, which is the platform
                // default.
                dayContainer.label.setTypeface(themeConfig.getFont() != null ?
                    AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);

                // Days that belong to the displayed month are dark grey; leading and trailing days
                // from neighbouring months are lighter grey.
                dayContainer.label.setTextColor(day.getOwner() == DayOwner.THIS_MONTH ?
                        Color.DKGRAY : Color.GRAY);
            }
        });

        // Derived from the same locale rule as getOrderedDaysOfWeek, so the grid's first column
        // matches the first header label.
        DayOfWeek firstDayOfWeek = WeekFields.of(getHostActivity().getCurrentLanguage()).getFirstDayOfWeek();

        binding.calendar.setMonthHeaderBinder(new MonthHeaderFooterBinder<MonthHeaderContainer>() {
            @Override
            public MonthHeaderContainer create(View view) {
                return new MonthHeaderContainer(view);
            }

            @Override
            public void bind(MonthHeaderContainer monthHeaderContainer, CalendarMonth month1) {
                // Each bind re-reads the current language, so headers follow a language change
                // when they are rebound.
                Locale locale = getHostActivity().getCurrentLanguage();
                // The order is recomputed for each label, and all seven calls return the same
                // array. Indices 0 to 6 therefore line up with the grid's columns.
                monthHeaderContainer.day1.setText(getOrderedDaysOfWeek(CalendarFragment.this)[0].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day2.setText(getOrderedDaysOfWeek(CalendarFragment.this)[1].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day3.setText(getOrderedDaysOfWeek(CalendarFragment.this)[2].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day4.setText(getOrderedDaysOfWeek(CalendarFragment.this)[3].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day5.setText(getOrderedDaysOfWeek(CalendarFragment.this)[4].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day6.setText(getOrderedDaysOfWeek(CalendarFragment.this)[5].getDisplayName(TextStyle.SHORT, locale));
                monthHeaderContainer.day7.setText(getOrderedDaysOfWeek(CalendarFragment.this)[6].getDisplayName(TextStyle.SHORT, locale));
                // The title is the full month name, a comma, then the year, in the current locale.
                monthHeaderContainer.title.setText(
                        month1.getYearMonth().getMonth().getDisplayName(TextStyle.FULL, locale) + ", " + month1.getYear());

                // All eight header texts get the same theme font, or the default typeface when the
                // theme has none.
                monthHeaderContainer.title.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day1.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day2.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day3.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day4.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day5.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day6.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
                monthHeaderContainer.day7.setTypeface(themeConfig.getFont() != null ?
                        AppUtils.resolveTypeface(themeConfig.getFont(), requireContext(), "", 0, 4) : null);
            }
        });

        // The range runs from 100 months before the current month to 10 months after it, 111
        // months in all. Months outside it cannot be scrolled to.
        YearMonth currentMonth = YearMonth.now();
        YearMonth firstMonth = currentMonth.minusMonths(100L);
        YearMonth lastMonth = currentMonth.plusMonths(10L);

        binding.calendar.setMonthPadding(0, 0, 0, 0);
        binding.calendar.setMonthMargins(0, 0, 0, 0);
        // setup must come before scrollToMonth, since the calendar has no months until it runs.
        // The same firstDayOfWeek keeps the grid aligned with the header labels.
        binding.calendar.setup(firstMonth, lastMonth, firstDayOfWeek);

        binding.calendar.setMonthScrollListener(currentYearMonth -> {
            // Every month scroll starts a MonthDataLoader for the newly visible month on the IO
            // dispatcher. It runs in the fragment's lifecycle scope, not the view's.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new MonthDataLoader(currentYearMonth, this).invoke(continuation));
            return Unit.INSTANCE;
        });

        // currentMonth lies inside the configured range, so the calendar opens on the current
        // month.
        binding.calendar.scrollToMonth(currentMonth);
    }

    @Override
    public void setupListeners() {
        l_2<ThemeConfig, Unit> onThemeConfig = themeConfig1 -> {
            // Storing the config lets later day and header binds pick up the new font and main
            // colour.
            themeConfig = themeConfig1;

            binding.panel.setBackgroundColor(themeConfig1.getMainColor());
            binding.titleText.setTypeface(themeConfig1.getFont() != null ?
                    AppUtils.resolveTypeface(themeConfig1.getFont(), requireContext(), "", 0, 4) : null);

            // Every descendant of the panel is restyled. Image views are coloured through
            // ImageColorizer; text views get the font TextColorizer picks, or the default typeface
            // when it returns null.
            for (View view : AppUtils.getAllChildViews(binding.panel)) {
                if (view instanceof ImageView) {
                    ImageColorizer.colorize(themeConfig1, (ImageView) view);
                } else if (view instanceof TextView) {
                    TextView textView = (TextView) view;

                    String font = TextColorizer.fontFor(themeConfig1, textView);
                    textView.setTypeface(font != null ? AppUtils.resolveTypeface(font, requireContext(), "", 0, 4) : null);
                }
            }

            // The adapter keeps the config for its rows, and notifyDataSetChanged rebinds all of
            // them, since any visible row may change.
            adapter.setThemeConfig(themeConfig1);
            adapter.notifyDataSetChanged();

            return Unit.INSTANCE;
        };
        ((MainViewModel) mainViewModel.getValue()).themeConfig.observe(getViewLifecycleOwner(), new FragmentLiveDataObserver(onThemeConfig, 1));

        l_2<Flow, Unit> onPosts = mediaItem -> {
            // Each emission replaces the previous collector, in the view's lifecycle scope.
            if (postsJob != null) {
                // Passing null cancels with the default cause; afterwards only the newer Flow is
                // being collected.
                postsJob.cancel((java.util.concurrent.CancellationException) null);
            }
            // The job lives in the view's lifecycle scope, so it is also cancelled when the view
            // is destroyed, apart from the next emission.
            postsJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PostAvailableCollector(mediaItem, CalendarFragment.this).invoke(continuation));

            return Unit.INSTANCE;
        };
        // Observation is tied to the view lifecycle owner, so it stops when the view is destroyed
        // and is set up again with a new view.
        getViewModel().posts.observe(getViewLifecycleOwner(), new SearchObserverAdapter(onPosts, 1));
    }

    /**
     * Every access goes through the Lazy. The first call creates or fetches the view model, and
     * later calls return that same instance.
     */
    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel) calendarViewModel.getValue();
    }
}
