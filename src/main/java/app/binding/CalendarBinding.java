/*
 * Holds direct references to the views of a layout rooted at a LinearLayoutCompat, so callers
 * reach them without id lookups. The views include a CalendarView from the kizitonwose
 * calendarview library, a RecyclerView, a header container, a panel, an icon and a title. getRoot
 * hands back the root given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;

import app.view.ItemBinding;

public final class CalendarBinding implements ItemBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored as given; the constructor does no lookup of its own.
   */
  public CalendarBinding(@NonNull LinearLayoutCompat rootView, @NonNull CalendarView calendar,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat card,
      @NonNull LinearLayout panel, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.calendar = calendar;
    this.icon = icon;
    // The header field is filled from the constructor parameter named card.
    this.header = card;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
