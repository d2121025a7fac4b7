/*
 * Shows a settings screen whose panel holds four cards and three tappable rows, inflated in
 * onCreateView into the views binding that setupViews, setupListeners and updateTimeText then
 * read. setupViews observes a screen-scoped OtherSettingsViewModel for messages and two boolean
 * toggles, and an activity-scoped MainViewModel for the theme, restyling every card, icon and text
 * on each theme change. setupListeners fills the reminder time from UserSettingsRepository and
 * attaches the row click listeners. Both view models are built lazily in the constructor from the
 * nested producer classes, which supply the store, factory and creation extras of the fragment or
 * of its hosting activity.
 */
package belriLia;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.MenuBinding;

import cg.k_2;

import app.contract.UserSettingsRepository;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;

import java.util.Arrays;
import java.util.Iterator;

import javax.inject.Inject;

import ads.core.da2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel;
import net.zalrenor.undertrees.R;

import kotlin.Unit;


import app.styling.CardTinter;

import app.util.AppUtils;

public final class OtherSettingsFragment extends HiltBaseFragment {
	public static final int INITIAL_VALUE = 0;
	@Inject
	public UserSettingsRepository userRepository;
	/**
	 * Assigned only when onCreateView finds every required view; setupViews, setupListeners and
	 * updateTimeText dereference it, so they need onCreateView to have returned first.
	 */
	public MenuBinding views;

	/**
	 * Holds the latest theme delivered to the theme observer in setupViews.
	 */
	public ThemeConfig themeConfig;
	/**
	 * Resolved on first getValue: the settings model lives in a store whose owner is the fragment
	 * itself, while the main model lives in the hosting activity's store and so is shared with the
	 * activity.
	 */
	public final kotlin.Lazy otherSettingsViewModel;
	public final kotlin.Lazy mainActivityVm;

	/**
	 * Only wires producers; no owner, store or factory is touched until a lazy is first read,
	 * which matters because requireActivity would throw before the fragment is attached.
	 */
	public OtherSettingsFragment() {
		FragmentProducer fragmentProducer = new FragmentProducer(this);
		// LazyThreadSafetyMode.NONE skips locking, so the owner must be read from one thread; here
		// it resolves to the fragment through FragmentProducer.
		kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
		kotlin.reflect.KClass settingsClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OtherSettingsViewModel.class);
		OwnerStoreProducer storeProducer = new OwnerStoreProducer(ownerLazy);
		OwnerExtrasProducer extrasProducer = new OwnerExtrasProducer(null, ownerLazy);
		OwnerFactoryProducer factoryProducer = new OwnerFactoryProducer(this, ownerLazy);
		otherSettingsViewModel = new ViewModelLazy<>(settingsClass, storeProducer, factoryProducer, extrasProducer);
		kotlin.reflect.KClass mainClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainViewModel.class);
		ActivityStoreProducer activityStoreProducer = new ActivityStoreProducer(this);
		ActivityExtrasProducer activityExtrasProducer = new ActivityExtrasProducer(null, this);
		ActivityFactoryProducer activityFactoryProducer = new ActivityFactoryProducer(this);
		mainActivityVm = new ViewModelLazy<>(mainClass, activityStoreProducer, activityFactoryProducer,
				activityExtrasProducer);
	}

	@Override
	public void setupViews() {
		// Forwards each message string from the settings model to showSnackbar.
		final class SummaryCallback extends k_2 implements bg.l_2 {
			@Override
			public Object k(Object o) {
				String it = (String) o;
				OtherSettingsFragment.this.showSnackbar(it);
				return Unit.INSTANCE;
			}

			public SummaryCallback() {
				super(1);
			}
		}
		// Every observer is bound to the view lifecycle, so it stops with the view and is
		// registered again for a new view; getViewLifecycleOwner throws if no view exists yet.
		getOtherSettingsViewModel().message.observe(getViewLifecycleOwner(),
				new SummaryCallback()::invoke);
		final class ThemeCallback extends k_2 implements bg.l_2 {
			@Override
			public Object k(Object o) {
				ThemeConfig it = (ThemeConfig) o;
				themeConfig = it;
				// blendARGB at 0.2 moves each channel a fifth of the way toward black: a red
				// channel of 200 becomes 200 × 0.8 = 160, while a full alpha of 255 stays 255
				// because black's alpha is also 255.
				snackbarColor = androidx.core.graphics.ColorUtils.blendARGB(it.getMainColor(), Color.BLACK, 0.2f);
				views.panel.setBackgroundColor(it.getMainColor());
				// All four cards get the same blend arguments as the snackbar colour above.
				CardTinter.tintBlended(it, Color.BLACK, 0.2f, views.cardTwo);
				CardTinter.tintBlended(it, Color.BLACK, 0.2f, views.cardThree);
				CardTinter.tintBlended(it, Color.BLACK, 0.2f, views.cardFour);
				CardTinter.tintBlended(it, Color.BLACK, 0.2f, views.cardOne);
				LinearLayout laRoot = views.panel;
				// re-colour every icon and re-apply the theme font to every text below the root
				Iterator iterator = AppUtils.getAllChildViews(laRoot).iterator();
				while (iterator.hasNext()) {
					View child = (View) iterator.next();
					if (child instanceof ImageView)
						ImageColorizer.colorize(it, (ImageView) child);
					if (child instanceof TextView) {
						TextView textView = (TextView) child;
						String fontName = TextColorizer.fontFor(it, textView);
						// A null font name sets the typeface to null rather than keeping the one
						// the view had before.
						textView.setTypeface(fontName != null ? AppUtils.resolveTypeface(fontName, requireContext(), "", 0, 4) : null);
					}
				}
				return Unit.INSTANCE;
			}

			public ThemeCallback() {
				super(1);
			}
		}
		((MainViewModel) mainActivityVm.getValue()).themeConfig
				.observe(getViewLifecycleOwner(), new ThemeCallback()::invoke);
		final class HourFormatCallback extends k_2 implements bg.l_2 {
			@Override
			public Object k(Object o) {
				// The value is unboxed, so a null posted to firstToggle would throw; true selects
				// the 24-hour label, false the 12-hour one.
				Boolean it = (Boolean) o;
				views.textOne.setText(getString(it ? R.string.hour_24 : R.string.hour_12));
				return Unit.INSTANCE;
			}

			public HourFormatCallback() {
				super(1);
			}
		}
		getOtherSettingsViewModel().firstToggle.observe(getViewLifecycleOwner(),
				new HourFormatCallback()::invoke);
		final class EntryTimeCallback extends k_2 implements bg.l_2 {
			@Override
			public Object k(Object o) {
				// Same unboxing rule as above; true shows the show label, false the hide label.
				Boolean it = (Boolean) o;
				views.textThree.setText(getString(it ? R.string.show : R.string.hide));
				return Unit.INSTANCE;
			}

			public EntryTimeCallback() {
				super(1);
			}
		}
		getOtherSettingsViewModel().secondToggle.observe(getViewLifecycleOwner(),
				new EntryTimeCallback()::invoke);
	}


	/**
	 * Read by updateTimeText and by TimePickedListener, which writes the reminder time and enabled
	 * flag through it.
	 */
	public final UserSettingsRepository getUserRepository() {
		return this.userRepository;
	}

	/**
	 * Writes textTwo from stored state. When isReminderEnabled() is true, hour and minute of getReminderTime()
	 * are shown zero-padded, for example 7 and 5 as "07:05". Otherwise the "never" string is
	 * shown.
	 */
	public final void updateTimeText() {
		if (getUserRepository().isReminderEnabled()) {
			// getReminderTime is read once per component; each component is taken as a Number, so
			// any boxed numeric type is accepted.
			int hour = ((Number) getUserRepository().getReminderTime().getFirst()).intValue();
			int minute = ((Number) getUserRepository().getReminderTime().getSecond()).intValue();
			TextView timeText = views.textTwo;

			String format = "%02d:%02d";
			Object[] args = new Object[]{hour, minute};
			// %02d pads to at least two digits but never truncates, so an hour value of 123 would
			// print as 123.
			String text = String.format(format, Arrays.copyOf(args, args.length));
			timeText.setText((CharSequence) text);
		} else {
			views.textTwo.setText((CharSequence) this.getString(R.string.never));
		}

	}

	/**
	 * The first call creates or fetches the model through the producers wired in the constructor;
	 * later calls return the instance cached by the lazy.
	 */
	public final OtherSettingsViewModel getOtherSettingsViewModel() {
		return (OtherSettingsViewModel) otherSettingsViewModel.getValue();
	}

	@Override
	public void setupListeners() {
		// Runs first so textTwo shows the stored reminder before any tap; TimePickedListener calls
		// it again after a new time is saved.
		updateTimeText();
		// The close icon hands back navigation to the settings model's navigator.
		this.views.icon.setOnClickListener(v -> getOtherSettingsViewModel().navigator.navigateBack());
		this.views.rowOne.setOnClickListener(new SettingsClickListener(this, 0));
		this.views.rowTwo.setOnClickListener(new ToggleClickListener(this));
		this.views.rowThree.setOnClickListener(new ReminderClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false: container only supplies layout parameters, and the returned root
		// is attached by the caller.
		View view = inflater.inflate(R.layout.other_settings_fragment, container, false);
		// missingId is updated before each lookup so that, when a lookup returns null, the
		// exception below names exactly that id.
		int missingId = R.id.cvApp;

		CardView cardOne = (CardView) da2.i(view, R.id.cvApp);
		if (cardOne != null) {

			missingId = R.id.cvDateTime;
			CardView cvDateTime = (CardView) da2.i(view, R.id.cvDateTime);
			if (cvDateTime != null) {

				missingId = R.id.cvEntryListing;
				CardView cardThree = (CardView) da2.i(view, R.id.cvEntryListing);
				if (cardThree != null) {

					missingId = R.id.cvReminder;
					CardView cardFour = (CardView) da2.i(view, R.id.cvReminder);
					if (cardFour != null) {

						missingId = R.id.ivClose;
						AppCompatImageView ivClose = (AppCompatImageView) da2.i(view, R.id.ivClose);

						if (ivClose != null) {

							missingId = R.id.la1224;
							LinearLayoutCompat la1224 = (LinearLayoutCompat) da2.i(view, R.id.la1224);

							if (la1224 != null) {

								missingId = R.id.laEntryTime;
								LinearLayoutCompat laEntryTime = (LinearLayoutCompat) da2.i(view, R.id.laEntryTime);
								if (laEntryTime != null) {

									missingId = R.id.laReminder;
									LinearLayoutCompat laReminder = (LinearLayoutCompat) da2.i(view, R.id.laReminder);

									if (laReminder != null) {

										// The inflated root must itself be a LinearLayout, or this
										// cast throws ClassCastException; it is passed to
										// MenuBinding in two positions.
										LinearLayout root = (LinearLayout) view;

										missingId = R.id.laTop;
										LinearLayout laTop = (LinearLayout) da2.i(view, R.id.laTop);

										if (laTop != null) {

											missingId = R.id.tv1224;
											TextView tv1224 = (TextView) da2.i(view, R.id.tv1224);
											if (tv1224 != null) {

												missingId = R.id.tvReminder;
												TextView tvReminder = (TextView) da2.i(view, R.id.tvReminder);

												if (tvReminder != null) {

													missingId = R.id.tvShowTimeInEntry;
													TextView tvShowTimeInEntry = (TextView) da2.i(view, R.id.tvShowTimeInEntry);

													if (tvShowTimeInEntry != null) {

														// Reached only when all twelve lookups are non-null;
														// this is the only assignment of views in this
														// class.
														views = new MenuBinding(root, cardOne, cvDateTime, cardThree, cardFour, ivClose, la1224, laEntryTime, laReminder, root,
																laTop, tv1224, tvReminder, tvShowTimeInEntry);

														return root; }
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
		// Any failed lookup falls through the nested ifs to here; getResourceName turns the id
		// into its package:type/name form for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException(String.valueOf("Missing required view with ID: " + resourceName));
	}

	/** Supplies the hosting activity's view model store. */
	public static final class ActivityStoreProducer extends k_2 implements bg.a_2 {
		public final Fragment fragment;

		public ActivityStoreProducer(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			// requireActivity throws IllegalStateException when the fragment is not attached, so
			// this runs only once the main model is first read while attached.
			return fragment.requireActivity().getViewModelStore();
		}
	}

	/** Supplies the hosting activity's default creation extras. */
	public static final class ActivityExtrasProducer extends k_2 implements bg.a_2 {
		public final Fragment fragment;

		public ActivityExtrasProducer(bg.a_2 extrasProducer, Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			return ViewModelExtrasUtil.createDefaultExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
		}
	}

	/** Supplies the hosting activity's default view model factory. */
	public static final class ActivityFactoryProducer extends k_2 implements bg.a_2 {
		public final Fragment fragment;

		public ActivityFactoryProducer(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			return ViewModelFactoryUtil.createDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
		}
	}

	/** Supplies the fragment itself as view model store owner. */
	public static final class FragmentProducer extends k_2 implements bg.a_2 {
		public final Fragment fragment;

		public FragmentProducer(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			return fragment;
		}
	}

	/**
	 * Resolves the view model store owner by calling the wrapped producer; the constructor wraps
	 * FragmentProducer, so the owner is this fragment.
	 */
	public static final class OwnerProducer extends k_2 implements bg.a_2 {
		public final bg.a_2 producer;

		public OwnerProducer(bg.a_2 producer) {
			super(0);
			this.producer = producer;
		}

		@Override
		public Object invoke() {
			return this.producer.invoke();
		}
	}

	/**
	 * Returns the store of the owner held by ownerLazy; reading the lazy fixes that owner on first
	 * use.
	 */
	public static final class OwnerStoreProducer extends k_2 implements bg.a_2 {
		public final kotlin.Lazy ownerLazy;

		public OwnerStoreProducer(kotlin.Lazy ownerLazy) {
			super(0);
			this.ownerLazy = ownerLazy;
		}

		@Override
		public Object invoke() {
			return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
		}
	}

	/** Uses the owner's default creation extras, or empty extras when it has none. */
	public static final class OwnerExtrasProducer extends k_2 implements bg.a_2 {
		public final kotlin.Lazy ownerLazy;

		public OwnerExtrasProducer(bg.a_2 extrasProducer, kotlin.Lazy ownerLazy) {
			super(0);
			this.ownerLazy = ownerLazy;
		}

		@Override
		public Object invoke() {
			ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
			// An owner without the default-factory interface, or one returning null extras, both
			// end in the empty extras below.
			HasDefaultViewModelProviderFactory hasDefaultViewModels = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
			androidx.lifecycle.viewmodel.CreationExtras extras = hasDefaultViewModels != null ? hasDefaultViewModels.getDefaultViewModelCreationExtras() : null;
			return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
		}
	}

	/** Uses the owner's default factory, falling back to the fragment's one. */
	public static final class OwnerFactoryProducer extends k_2 implements bg.a_2 {
		public final Fragment fragment;
		public final kotlin.Lazy ownerLazy;

		public OwnerFactoryProducer(Fragment fragment, kotlin.Lazy ownerLazy) {
			super(0);
			this.fragment = fragment;
			this.ownerLazy = ownerLazy;
		}

		@Override
		public Object invoke() {
			ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
			HasDefaultViewModelProviderFactory hasDefaultViewModels = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
			ViewModelProvider.Factory defaultViewModelProviderFactory;
			// The factory is read inside the condition only when the owner has the interface; a
			// missing interface or a null factory both fall back to the fragment's own factory.
			if (hasDefaultViewModels == null || (defaultViewModelProviderFactory = hasDefaultViewModels.getDefaultViewModelProviderFactory()) == null) {
				defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
			}
			return defaultViewModelProviderFactory;
		}
	}
}
