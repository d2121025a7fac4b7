/*
 * Groups static helpers with an object that implements several callback interfaces, most of whose
 * methods do nothing. showDateTimePicker fills a dialog with a paged date and time picker.
 * awaitResponse blocks for a reply to an mv1 request. areEqual compares two values with null
 * handling, and createDefaultHandler picks a handler type from a static field. The remaining
 * instance methods either ignore their input or make one small call, and several separate shared
 * instances sit in static fields.
 */
package text.escape;

import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import functions.p;

import c4.q_2;

import com.afollestad.date.DatePicker;
import com.afollestad.viewpagerdots.DotsIndicator;

import text.escape.d_2;

import e3.e_2;

import gd.f_2;
import gd.n_2;

import ie.a1_2;
import ie.m_2;
import ie.t_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import je.b2_2;
import je.i1_2;
import je.r;
import je.s_2;

import ads.core.gs0;
import ads.core.hv1;
import ads.core.la_2;
import ads.core.mv1;
import ads.core.ni0;
import ads.core.pw1;
import ads.core.qt0;

import net.zalrenor.undertrees.R;

import o6.m0_2;

import s7.na_2;

import app.calendar.picker.c_2;

import y7.s0_2;
import y7.t0_2;
import y7.u0_2;

public class DateTimePickerDialog implements n_2, r, gs0, s0_2 {

    /**
     * Returns a new b2_2 while the static b2_2.y is null and a new m0_2 once it is set; every call
     * creates a fresh object.
     */
    public static i1_2 createDefaultHandler() {
        if (b2_2.y == null) {
            return new b2_2();
        }
        return new m0_2();
    }

    public static e_2 showDateTimePicker(e_2 dialog, Calendar calendar, Calendar calendar2, Calendar calendar3, boolean validateTime, boolean use24HourView, boolean showTimeFlag, p twoArgFunction, int i) {
        p twoArgFunction2;
        // Bits of i select defaults for skipped arguments: 8 clears validateTime, 16 clears
        // use24HourView, 32 sets showTime and 64 drops the callback. For example, i = 72 (8 + 64)
        // keeps the passed 24-hour and show-time flags but forces validateTime false and leaves no
        // callback.
        if ((i & 8) != 0) {
            validateTime = false;
        }
        if ((i & 16) != 0) {
            use24HourView = false;
        }
        if ((i & 32) != 0) {
            showTimeFlag = true;
        }
        boolean showTime = showTimeFlag;
        if ((i & 64) != 0) {
            twoArgFunction2 = null;
        } else {
            twoArgFunction2 = twoArgFunction;
        }
        Integer layoutRes = R.layout.md_datetime_picker_pager;
        cg.e_2.j(dialog, layoutRes, null, false, true, false, d_2.x.h(dialog.G), 22);
        View findViewById = dialog.findViewById(R.id.dateTimePickerPager);
        ViewPager pager = (ViewPager) findViewById;
        k3.a_2 dateTimePagerAdapter = new k3.a_2();
        pager.setAdapter(dateTimePagerAdapter);
        View findViewById2 = dialog.findViewById(R.id.datetimePickerPagerDots);
        DotsIndicator indicator = (DotsIndicator) findViewById2;
        // The dots view is optional; without it the pager is still given its adapter, but nothing
        // is linked or tinted.
        if (indicator != null) {
            indicator.a(pager);
            indicator.setDotTint(d_2.n(d_2.x, dialog.G, null, android.R.attr.textColorPrimary, null, 10));
        }
        View findViewById3 = dialog.findViewById(R.id.datetimeDatePicker);
        DatePicker dateWidget = (DatePicker) findViewById3;
        j3.a_2 dateWidgetConfig = new j3.a_2(dialog, null, null, null, validateTime, showTime);
        // A missing date picker view or controller fails here with a NullPointerException rather
        // than later.
        Objects.requireNonNull(dateWidget);
        c_2 controller = dateWidget.u;
        Objects.requireNonNull(controller);
        controller.b.add(dateWidgetConfig);
        View findViewById4 = dialog.findViewById(R.id.datetimeTimePicker);
        TimePicker timeWidget = (TimePicker) findViewById4;
        timeWidget.setIs24HourView(use24HourView);
        q_2.m(timeWidget, 12);
        q_2.q(timeWidget, 0);
        timeWidget.setOnTimeChangedListener(new j3.b_2(timeWidget, dialog, use24HourView, null, validateTime));
        e_2.d(dialog, Integer.valueOf(android.R.string.ok), null, new j3.c_2(dialog, twoArgFunction2), 2);
        e_2.c(dialog, Integer.valueOf(android.R.string.cancel), null, null, 6);
        // Only when validateTime is set is an adjuster built on the time picker and added to
        // dialog.C, together with a dismiss listener.
        if (validateTime) {
            k3.b_2 adjuster = new k3.b_2(dialog.G, (TimePicker) dialog.findViewById(R.id.datetimeTimePicker), new j3.e_2(dialog, validateTime));
            j3.d_2 listener = new j3.d_2(adjuster);
            dialog.C.add(listener);
            dialog.setOnDismissListener(new f3.a_2(dialog));
        }
        return dialog;
    }

    public static pw1 awaitResponse(Context context, int destType, int addr, String srcAddr, String dataType, hv1 sourceNode) {
        Object object;
        mv1 request = new mv1(context, 1, addr, srcAddr, dataType, sourceNode);
        try {
            // Blocks the calling thread for up to 50000 ms, that is 50 seconds, while waiting on
            // request.d.
            object = request.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is reported through request.c and then treated like a missing reply.
            request.c(2009, request.g, e);
            object = null;
        }
        // request.c runs once more after the wait, whether or not a reply arrived.
        request.c(3004, request.g, null);
        if (object != null) {
            // A reply also overwrites the static hv1.e, which every caller shares, based on the
            // reply's w field.
            hv1.e = ((pw1) object).w == 7 ? 3 : 2;
        }
        // Without a reply the result comes from mv1.a() rather than being null.
        return object == null ? mv1.a() : (pw1) object;
    }

    /**
     * Methods a, e, f, flush, g, h, i, j, l, m, n, p, q and r have empty bodies, so those
     * callbacks have no effect on this object.
     */
    @Override
    public void a(m_2 dateInput) {

    }

    @Override  // y7.s0_2
    public Object zza_2() {
        t0_2 marker = u0_2.b;
        // The value from K() is cast to int and returned boxed as an Integer.
        return (int) na_2.v.zza_2().K();
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Any argument that is not a qt0 throws a ClassCastException.
     */
    @Override
    public void d(Object key) {
        ((qt0) key).s();
    }

    @Override
    public void e(int ch) {

    }

    @Override
    public void f(int bits) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void g(int stringValue) {

    }

    @Override
    public void h(t_2 parserConfig) {

    }

    @Override
    public void i(a1_2 jsonReaderV1) {

    }

    @Override
    public void j(ie.r selects) {

    }

    @Override  // je.r
    public void k(la_2 message) {
        // message.v must hold an ArrayList; each call appends another "noop" entry, so repeated
        // calls leave repeated entries.
        final ArrayList arrayList = (ArrayList) message.v;
        arrayList.add("noop");
    }

    @Override
    public void l(s_2 validator) {

    }

    @Override
    public void m(InputStream inputSource) {

    }

    @Override
    public void n(String input) {

    }

    @Override
    public Object o() {
        // Each call returns a new empty LinkedHashSet, which keeps insertion order.
        return new LinkedHashSet();
    }

    @Override
    public void p() {

    }

    @Override
    public void q() {

    }

    @Override
    public void r(boolean error) {

    }

    public static boolean areEqual(Object first, Object second) {
        boolean z = false;
        // The same reference, including two nulls, gives true, and a null first with a non-null
        // second gives false. Otherwise first.equals(second) decides, so areEqual("a", null) is
        // false through String.equals.
        if (first != second) {
            if (first == null) {
                return z;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    /**
     * INSTANCE and the three sharedInstance fields are four separate objects, created when the
     * class loads.
     */
    public static final DateTimePickerDialog INSTANCE = new DateTimePickerDialog();
    public static final ni0 noopHandler = new ni0(0);

    public DateTimePickerDialog() {

    }

    /**
     * The factory argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DateTimePickerDialog(f_2 factory) {

    }

    public static final DateTimePickerDialog sharedInstanceW = new DateTimePickerDialog();

    public static final DateTimePickerDialog sharedInstanceX = new DateTimePickerDialog();
    public static final DateTimePickerDialog sharedInstanceY = new DateTimePickerDialog();
}
