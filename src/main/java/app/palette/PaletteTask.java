/*
 * Runs a computation off the UI thread and then paints its result into the theme builder screen as
 * one preview plus four rows of six color swatches. doInBackground calls builder.a() and returns
 * its value, or null after a logged exception. AsyncTask then passes that value to onPostExecute
 * on the main thread. There six colors are read with a shared gray fallback. The preview and every
 * swatch get a background, the main background and button tint rows passed through h0.a_2.c and
 * the card rows unchanged, and each swatch gets a listener holding its raw color. After all
 * listeners are attached, the second swatch of each row is clicked so a default is applied, and a
 * null views field at any step ends the method with an exception.
 */
package app.palette;

import app.binding.ThemeBinding;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import ads.core.le2;

import app.addpost.RemovePhotoOrColorClickListener;

import app.themebuilder.ui.ButtonTintAccentAltClickListener;
import app.themebuilder.ui.ButtonTintAccentBgClickListener;
import app.themebuilder.ui.ButtonTintAccentClickListener;
import app.themebuilder.ui.ButtonTintAccentCtlClickListener;
import app.themebuilder.ui.ButtonTintAccentDarkClickListener;
import app.themebuilder.ui.ButtonTintBlendClick;
import app.themebuilder.ui.CardBackgroundClickListener;
import app.themebuilder.ui.CardColorAltClickListener;
import app.themebuilder.ui.CardColorClickListener;
import app.themebuilder.ui.CardColorFifthClickListener;
import app.themebuilder.ui.CardColorFourthClickListener;
import app.themebuilder.ui.CardColorThirdClickListener;
import app.themebuilder.ui.MainBackgroundBlendClick;
import app.themebuilder.ui.MainBackgroundBlendHold;
import app.themebuilder.ui.MainBackgroundBlendPress;
import app.themebuilder.ui.MainBackgroundBlendSelect;
import app.themebuilder.ui.MainBackgroundBlendTap;
import app.themebuilder.ui.MainBackgroundBlendTouch;
import app.themebuilder.ui.PostBackgroundColorClick;
import app.themebuilder.ui.PostBackgroundColorTap;
import app.themebuilder.ui.PostCardColorAltClickListener;
import app.themebuilder.ui.PostCardColorClickListener;
import app.themebuilder.ui.PostCardColorThirdClickListener;
import app.themebuilder.ui.ThemeBuilderFragment;

import callbacks.BitmapSink;

/**
 * Uses AsyncTask with raw types, so params arrive as Object[] and the result as Object; the casts
 * in both callbacks supply the real types. builder and host, set once in the constructor, are the
 * task's only state.
 */
public class PaletteTask extends AsyncTask {
    /**
     * Source of the result: doInBackground returns whatever this object's a() yields, called on
     * the worker thread.
     */
    public final b_2.b_3 builder;
    /**
     * Must at runtime be a BitmapSink whose fragment field holds a ThemeBuilderFragment;
     * onPostExecute casts it both ways and fails with ClassCastException otherwise.
     */
    public final b_2.d_2 host;

    /**
     * Runs on AsyncTask's worker thread, so it touches no views; all screen work is left to
     * onPostExecute, which receives the return value.
     */
    @Override
    public Object doInBackground(Object[] params) {
        Bitmap[] bitmaps = (Bitmap[]) params;
        // Any Exception from a() is caught, so the task still completes normally; the null
        // returned then makes onPostExecute skip every view update.
        try {
            return this.builder.a();
        } catch (Exception e) {
            // Logged under the tag "Palette" with the stack trace; the shown code neither rethrows
            // the failure nor passes it on.
            Log.e("Palette", "Exception thrown during async generate", e);
            return null;
        }
    }

    /**
     * AsyncTask calls this on the main thread with doInBackground's return value, which is why all
     * view changes happen here and not in the background step.
     */
    @Override
    public void onPostExecute(Object result) {
        // Null here comes either from the catch branch above or from a() itself returning null.
        b_2 palette = (b_2) result;
        // The fragment is resolved before the null check, so both casts run even when no result
        // came back and can throw on that path too.
        ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) ((BitmapSink) this.host).fragment;
        // le2.m receives the fragment and the label "this$0" before the fragment is used anywhere.
        le2.m(themeBuilderFragment, "this$0");
        // Without a result the method returns with every swatch, listener and selection left
        // exactly as it was before.
        if (palette != null) {
            // Dark gray (0xFF444444) for swatches the palette lacks
            int fallbackColor = -12303292;
            // Every lookup passes the same fallback, so if several slots fall back their swatches
            // show the same color and their listeners carry the same value. The six locals feed
            // every row below in the same positions.
            int firstColor = palette.a(d_2.e, fallbackColor);
            // secondColor is what the preview shows and what all four auto-clicked swatches carry
            // at the end, so it becomes the default choice in every row.
            int secondColor = palette.a(d_2.f, fallbackColor);
            // The on-screen order follows these six locals, which take the d_2 keys in the order
            // e, f, d, h, i, g rather than alphabetically; reordering these lines moves colors
            // between positions in all four rows.
            int thirdColor = palette.a(d_2.d, fallbackColor);
            int fourthColor = palette.a(d_2.h, fallbackColor);
            int fifthColor = palette.a(d_2.i, fallbackColor);
            int sixthColor = palette.a(d_2.g, fallbackColor);
            // views is re-read before every step instead of once, and each read is null-checked; a
            // null at any point ends the method, but the steps already done stay applied.
            ThemeBinding themeBinding = themeBuilderFragment.views;
            if (themeBinding != null) {
                // The preview takes secondColor unchanged, while mainBackgroundSecond just below
                // shows the same color passed through h0.a_2.c, so the two can look different.
                themeBinding.preview.setBackgroundColor(secondColor);
                ThemeBinding mainBackgroundFirstBinding = themeBuilderFragment.views;
                if (mainBackgroundFirstBinding != null) {
                    // The main background row displays each color passed through h0.a_2.c with -1
                    // and 0.2f, but its listeners below are built with the raw colors, so what a
                    // swatch shows and what its listener receives can differ.
                    mainBackgroundFirstBinding.mainBackgroundFirst.setBackgroundColor(h0.a_2.c(firstColor, -1, 0.2f));
                    ThemeBinding mainBackgroundSecondBinding = themeBuilderFragment.views;
                    if (mainBackgroundSecondBinding != null) {
                        // Same call and constants as the first swatch, only the slot changes, so
                        // the six main background swatches are transformed identically.
                        mainBackgroundSecondBinding.mainBackgroundSecond.setBackgroundColor(h0.a_2.c(secondColor, -1, 0.2f));
                        ThemeBinding mainBackgroundThirdBinding = themeBuilderFragment.views;
                        if (mainBackgroundThirdBinding != null) {
                            // thirdColor comes from d_2.d, the key read before d_2.e and d_2.f
                            // would be alphabetically, yet it sits in the third position on
                            // screen.
                            mainBackgroundThirdBinding.mainBackgroundThird.setBackgroundColor(h0.a_2.c(thirdColor, -1, 0.2f));
                            ThemeBinding mainBackgroundFourthBinding = themeBuilderFragment.views;
                            if (mainBackgroundFourthBinding != null) {
                                // If the d_2.h lookup fell back, this swatch shows h0.a_2.c of the
                                // gray rather than the gray itself.
                                mainBackgroundFourthBinding.mainBackgroundFourth.setBackgroundColor(h0.a_2.c(fourthColor, -1, 0.2f));
                                ThemeBinding mainBackgroundFifthBinding = themeBuilderFragment.views;
                                if (mainBackgroundFifthBinding != null) {
                                    // fifthColor, from d_2.i, gets the same -1 and 0.2f as the
                                    // rest of this row.
                                    mainBackgroundFifthBinding.mainBackgroundFifth.setBackgroundColor(h0.a_2.c(fifthColor, -1, 0.2f));
                                    ThemeBinding mainBackgroundSixthBinding = themeBuilderFragment.views;
                                    if (mainBackgroundSixthBinding != null) {
                                        // All six backgrounds of this row are set before any of
                                        // its listeners, so a null views between here and the
                                        // listener steps leaves a row that looks updated but still
                                        // has earlier click behavior.
                                        mainBackgroundSixthBinding.mainBackgroundSixth.setBackgroundColor(h0.a_2.c(sixthColor, -1, 0.2f));
                                        ThemeBinding mainBackgroundFirstClickBinding = themeBuilderFragment.views;
                                        if (mainBackgroundFirstClickBinding != null) {
                                            // Each listener is built with the fragment and the
                                            // untransformed slot color, so a click on this swatch
                                            // hands MainBackgroundBlendClick firstColor, not the
                                            // value shown on the swatch.
                                            mainBackgroundFirstClickBinding.mainBackgroundFirst.setOnClickListener(new MainBackgroundBlendClick(themeBuilderFragment, firstColor));
                                            ThemeBinding mainBackgroundSecondClickBinding = themeBuilderFragment.views;
                                            if (mainBackgroundSecondClickBinding != null) {
                                                // MainBackgroundBlendTap is the listener clicked
                                                // programmatically near the end, so its handling of
                                                // secondColor also runs once without user input.
                                                mainBackgroundSecondClickBinding.mainBackgroundSecond.setOnClickListener(new MainBackgroundBlendTap(themeBuilderFragment, secondColor));
                                                ThemeBinding mainBackgroundThirdClickBinding = themeBuilderFragment.views;
                                                if (mainBackgroundThirdClickBinding != null) {
                                                    // Each main background position has its own listener
                                                    // class; swapping two of these lines changes which
                                                    // class handles a position, not only which color it
                                                    // carries.
                                                    mainBackgroundThirdClickBinding.mainBackgroundThird.setOnClickListener(new MainBackgroundBlendPress(themeBuilderFragment, thirdColor));
                                                    ThemeBinding mainBackgroundFourthClickBinding = themeBuilderFragment.views;
                                                    if (mainBackgroundFourthClickBinding != null) {
                                                        // The int is passed by value, so
                                                        // MainBackgroundBlendSelect holds fourthColor as it
                                                        // is at this moment.
                                                        mainBackgroundFourthClickBinding.mainBackgroundFourth.setOnClickListener(new MainBackgroundBlendSelect(themeBuilderFragment, fourthColor));
                                                        ThemeBinding mainBackgroundFifthClickBinding = themeBuilderFragment.views;
                                                        if (mainBackgroundFifthClickBinding != null) {
                                                            // setOnClickListener replaces any listener already
                                                            // on the view, so a second run of this task
                                                            // overwrites the first run's listeners and colors.
                                                            mainBackgroundFifthClickBinding.mainBackgroundFifth.setOnClickListener(new MainBackgroundBlendTouch(themeBuilderFragment, fifthColor));
                                                            ThemeBinding mainBackgroundSixthClickBinding = themeBuilderFragment.views;
                                                            if (mainBackgroundSixthClickBinding != null) {
                                                                // Last main background listener; from here the whole
                                                                // row works even if a later step throws.
                                                                mainBackgroundSixthClickBinding.mainBackgroundSixth.setOnClickListener(new MainBackgroundBlendHold(themeBuilderFragment, sixthColor));
                                                                ThemeBinding postCardFirstBinding = themeBuilderFragment.views;
                                                                if (postCardFirstBinding != null) {
                                                                    // The post card row shows the six colors as they
                                                                    // are, without h0.a_2.c, so each swatch matches the
                                                                    // value its listener receives.
                                                                    postCardFirstBinding.postCardFirst.setBackgroundColor(firstColor);
                                                                    ThemeBinding postCardSecondBinding = themeBuilderFragment.views;
                                                                    if (postCardSecondBinding != null) {
                                                                        // postCardSecond is clicked at the end, so both its
                                                                        // background here and its listener below must be set
                                                                        // before that happens.
                                                                        postCardSecondBinding.postCardSecond.setBackgroundColor(secondColor);
                                                                        ThemeBinding postCardThirdBinding = themeBuilderFragment.views;
                                                                        if (postCardThirdBinding != null) {
                                                                            // Third post card, thirdColor from d_2.d, in the
                                                                            // same position as in the main background row.
                                                                            postCardThirdBinding.postCardThird.setBackgroundColor(thirdColor);
                                                                            ThemeBinding postCardFourthBinding = themeBuilderFragment.views;
                                                                            if (postCardFourthBinding != null) {
                                                                                // fourthColor here is the same int the main
                                                                                // background row transformed; only this row shows it
                                                                                // raw.
                                                                                postCardFourthBinding.postCardFourth.setBackgroundColor(fourthColor);
                                                                                ThemeBinding postCardFifthBinding = themeBuilderFragment.views;
                                                                                if (postCardFifthBinding != null) {
                                                                                    postCardFifthBinding.postCardFifth.setBackgroundColor(fifthColor);
                                                                                    ThemeBinding postCardSixthBinding = themeBuilderFragment.views;
                                                                                    if (postCardSixthBinding != null) {
                                                                                        // Completes the post card colors; the sixth card is
                                                                                        // also the last swatch of this row to get a
                                                                                        // listener.
                                                                                        postCardSixthBinding.postCardSixth.setBackgroundColor(sixthColor);
                                                                                        ThemeBinding postCardFirstClickBinding = themeBuilderFragment.views;
                                                                                        if (postCardFirstClickBinding != null) {
                                                                                            // Post card listeners receive the same raw colors
                                                                                            // painted just above, so displayed color and click
                                                                                            // value agree in this row, unlike the main
                                                                                            // background row.
                                                                                            postCardFirstClickBinding.postCardFirst.setOnClickListener(new PostCardColorClickListener(themeBuilderFragment, firstColor));
                                                                                            ThemeBinding postCardSecondClickBinding = themeBuilderFragment.views;
                                                                                            if (postCardSecondClickBinding != null) {
                                                                                                // PostCardColorAltClickListener with secondColor is
                                                                                                // the one run by postCardSecond.callOnClick() at the
                                                                                                // end.
                                                                                                postCardSecondClickBinding.postCardSecond.setOnClickListener(new PostCardColorAltClickListener(themeBuilderFragment, secondColor));
                                                                                                ThemeBinding postCardThirdClickBinding = themeBuilderFragment.views;
                                                                                                if (postCardThirdClickBinding != null) {
                                                                                                    // Each listener is a new object, so no listener
                                                                                                    // instance is shared between swatches or rows.
                                                                                                    postCardThirdClickBinding.postCardThird.setOnClickListener(new PostCardColorThirdClickListener(themeBuilderFragment, thirdColor));
                                                                                                    ThemeBinding postCardFourthClickBinding = themeBuilderFragment.views;
                                                                                                    if (postCardFourthClickBinding != null) {
                                                                                                        // The fourth and fifth post cards use
                                                                                                        // PostBackgroundColorTap and
                                                                                                        // PostBackgroundColorClick instead of
                                                                                                        // post-card-named listeners; keep these pairings
                                                                                                        // when editing.
                                                                                                        postCardFourthClickBinding.postCardFourth.setOnClickListener(new PostBackgroundColorTap(themeBuilderFragment, fourthColor));
                                                                                                        ThemeBinding postCardFifthClickBinding = themeBuilderFragment.views;
                                                                                                        if (postCardFifthClickBinding != null) {
                                                                                                            postCardFifthClickBinding.postCardFifth.setOnClickListener(new PostBackgroundColorClick(themeBuilderFragment, fifthColor));
                                                                                                            ThemeBinding postCardSixthClickBinding = themeBuilderFragment.views;
                                                                                                            if (postCardSixthClickBinding != null) {
                                                                                                                // The sixth post card is handled by
                                                                                                                // CardBackgroundClickListener with sixthColor.
                                                                                                                postCardSixthClickBinding.postCardSixth.setOnClickListener(new CardBackgroundClickListener(themeBuilderFragment, sixthColor));
                                                                                                                ThemeBinding cardFirstBinding = themeBuilderFragment.views;
                                                                                                                if (cardFirstBinding != null) {
                                                                                                                    // The card row also uses raw colors, the same six
                                                                                                                    // values as the post card row in the same order.
                                                                                                                    cardFirstBinding.cardFirst.setBackgroundColor(firstColor);
                                                                                                                    ThemeBinding cardSecondBinding = themeBuilderFragment.views;
                                                                                                                    if (cardSecondBinding != null) {
                                                                                                                        // cardSecond is clicked automatically later with the
                                                                                                                        // listener attached to it below.
                                                                                                                        cardSecondBinding.cardSecond.setBackgroundColor(secondColor);
                                                                                                                        ThemeBinding cardThirdBinding = themeBuilderFragment.views;
                                                                                                                        if (cardThirdBinding != null) {
                                                                                                                            cardThirdBinding.cardThird.setBackgroundColor(thirdColor);
                                                                                                                            ThemeBinding cardFourthBinding = themeBuilderFragment.views;
                                                                                                                            if (cardFourthBinding != null) {
                                                                                                                                cardFourthBinding.cardFourth.setBackgroundColor(fourthColor);
                                                                                                                                ThemeBinding cardFifthBinding = themeBuilderFragment.views;
                                                                                                                                if (cardFifthBinding != null) {
                                                                                                                                    cardFifthBinding.cardFifth.setBackgroundColor(fifthColor);
                                                                                                                                    ThemeBinding cardSixthBinding = themeBuilderFragment.views;
                                                                                                                                    if (cardSixthBinding != null) {
                                                                                                                                        // After this, 19 backgrounds are set: the preview
                                                                                                                                        // plus three full rows.
                                                                                                                                        cardSixthBinding.cardSixth.setBackgroundColor(sixthColor);
                                                                                                                                        ThemeBinding cardFirstClickBinding = themeBuilderFragment.views;
                                                                                                                                        if (cardFirstClickBinding != null) {
                                                                                                                                            // The first card is the only swatch whose listener
                                                                                                                                            // takes a third argument, the constant 1, besides
                                                                                                                                            // the fragment and color.
                                                                                                                                            cardFirstClickBinding.cardFirst.setOnClickListener(new RemovePhotoOrColorClickListener(themeBuilderFragment, firstColor, 1));
                                                                                                                                            ThemeBinding cardSecondClickBinding = themeBuilderFragment.views;
                                                                                                                                            if (cardSecondClickBinding != null) {
                                                                                                                                                // CardColorClickListener with secondColor runs once
                                                                                                                                                // by itself when cardSecond.callOnClick() fires at
                                                                                                                                                // the end.
                                                                                                                                                cardSecondClickBinding.cardSecond.setOnClickListener(new CardColorClickListener(themeBuilderFragment, secondColor));
                                                                                                                                                ThemeBinding cardThirdClickBinding = themeBuilderFragment.views;
                                                                                                                                                if (cardThirdClickBinding != null) {
                                                                                                                                                    // Class and position are offset by one from here:
                                                                                                                                                    // the third card uses CardColorAltClickListener, the
                                                                                                                                                    // fourth CardColorThirdClickListener, the fifth
                                                                                                                                                    // CardColorFourthClickListener and the sixth
                                                                                                                                                    // CardColorFifthClickListener.
                                                                                                                                                    cardThirdClickBinding.cardThird.setOnClickListener(new CardColorAltClickListener(themeBuilderFragment, thirdColor));
                                                                                                                                                    ThemeBinding cardFourthClickBinding = themeBuilderFragment.views;
                                                                                                                                                    if (cardFourthClickBinding != null) {
                                                                                                                                                        cardFourthClickBinding.cardFourth.setOnClickListener(new CardColorThirdClickListener(themeBuilderFragment, fourthColor));
                                                                                                                                                        ThemeBinding cardFifthClickBinding = themeBuilderFragment.views;
                                                                                                                                                        if (cardFifthClickBinding != null) {
                                                                                                                                                            cardFifthClickBinding.cardFifth.setOnClickListener(new CardColorFourthClickListener(themeBuilderFragment, fifthColor));
                                                                                                                                                            ThemeBinding cardSixthClickBinding = themeBuilderFragment.views;
                                                                                                                                                            if (cardSixthClickBinding != null) {
                                                                                                                                                                // Last card listener; the card row is now complete.
                                                                                                                                                                cardSixthClickBinding.cardSixth.setOnClickListener(new CardColorFifthClickListener(themeBuilderFragment, sixthColor));
                                                                                                                                                                ThemeBinding buttonTintFirstBinding = themeBuilderFragment.views;
                                                                                                                                                                if (buttonTintFirstBinding != null) {
                                                                                                                                                                    // The button tint row goes back to h0.a_2.c with -1
                                                                                                                                                                    // and 0.2f, matching the main background row rather
                                                                                                                                                                    // than the two card rows.
                                                                                                                                                                    buttonTintFirstBinding.buttonTintFirst.setBackgroundColor(h0.a_2.c(firstColor, -1, 0.2f));
                                                                                                                                                                    ThemeBinding buttonTintSecondBinding = themeBuilderFragment.views;
                                                                                                                                                                    if (buttonTintSecondBinding != null) {
                                                                                                                                                                        // buttonTintSecond is the last swatch clicked
                                                                                                                                                                        // automatically, so its transformed background here
                                                                                                                                                                        // is what that row shows as selected.
                                                                                                                                                                        buttonTintSecondBinding.buttonTintSecond.setBackgroundColor(h0.a_2.c(secondColor, -1, 0.2f));
                                                                                                                                                                        ThemeBinding buttonTintThirdBinding = themeBuilderFragment.views;
                                                                                                                                                                        if (buttonTintThirdBinding != null) {
                                                                                                                                                                            buttonTintThirdBinding.buttonTintThird.setBackgroundColor(h0.a_2.c(thirdColor, -1, 0.2f));
                                                                                                                                                                            ThemeBinding buttonTintFourthBinding = themeBuilderFragment.views;
                                                                                                                                                                            if (buttonTintFourthBinding != null) {
                                                                                                                                                                                buttonTintFourthBinding.buttonTintFourth.setBackgroundColor(h0.a_2.c(fourthColor, -1, 0.2f));
                                                                                                                                                                                ThemeBinding buttonTintFifthBinding = themeBuilderFragment.views;
                                                                                                                                                                                if (buttonTintFifthBinding != null) {
                                                                                                                                                                                    buttonTintFifthBinding.buttonTintFifth.setBackgroundColor(h0.a_2.c(fifthColor, -1, 0.2f));
                                                                                                                                                                                    ThemeBinding buttonTintSixthBinding = themeBuilderFragment.views;
                                                                                                                                                                                    if (buttonTintSixthBinding != null) {
                                                                                                                                                                                        // After this, all 25 backgrounds are set: the
                                                                                                                                                                                        // preview plus four rows of six.
                                                                                                                                                                                        buttonTintSixthBinding.buttonTintSixth.setBackgroundColor(h0.a_2.c(sixthColor, -1, 0.2f));
                                                                                                                                                                                        ThemeBinding buttonTintFirstClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                        if (buttonTintFirstClickBinding != null) {
                                                                                                                                                                                            // Tint listeners receive raw colors like every other
                                                                                                                                                                                            // row, so, as with the main background, the shown
                                                                                                                                                                                            // value differs from the one handed to the listener.
                                                                                                                                                                                            buttonTintFirstClickBinding.buttonTintFirst.setOnClickListener(new ButtonTintAccentClickListener(themeBuilderFragment, firstColor));
                                                                                                                                                                                            ThemeBinding buttonTintSecondClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                            if (buttonTintSecondClickBinding != null) {
                                                                                                                                                                                                // ButtonTintAccentAltClickListener with secondColor
                                                                                                                                                                                                // is run by the final callOnClick.
                                                                                                                                                                                                buttonTintSecondClickBinding.buttonTintSecond.setOnClickListener(new ButtonTintAccentAltClickListener(themeBuilderFragment, secondColor));
                                                                                                                                                                                                ThemeBinding buttonTintThirdClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                                if (buttonTintThirdClickBinding != null) {
                                                                                                                                                                                                    buttonTintThirdClickBinding.buttonTintThird.setOnClickListener(new ButtonTintAccentBgClickListener(themeBuilderFragment, thirdColor));
                                                                                                                                                                                                    ThemeBinding buttonTintFourthClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                                    if (buttonTintFourthClickBinding != null) {
                                                                                                                                                                                                        buttonTintFourthClickBinding.buttonTintFourth.setOnClickListener(new ButtonTintAccentCtlClickListener(themeBuilderFragment, fourthColor));
                                                                                                                                                                                                        ThemeBinding buttonTintFifthClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                                        if (buttonTintFifthClickBinding != null) {
                                                                                                                                                                                                            buttonTintFifthClickBinding.buttonTintFifth.setOnClickListener(new ButtonTintAccentDarkClickListener(themeBuilderFragment, fifthColor));
                                                                                                                                                                                                            ThemeBinding buttonTintSixthClickBinding = themeBuilderFragment.views;
                                                                                                                                                                                                            if (buttonTintSixthClickBinding != null) {
                                                                                                                                                                                                                // Last of the 24 listeners; every swatch now has
                                                                                                                                                                                                                // one, which the following callOnClick calls depend
                                                                                                                                                                                                                // on.
                                                                                                                                                                                                                buttonTintSixthClickBinding.buttonTintSixth.setOnClickListener(new ButtonTintBlendClick(themeBuilderFragment, sixthColor));
                                                                                                                                                                                                                ThemeBinding mainBackgroundSelectBinding = themeBuilderFragment.views;
                                                                                                                                                                                                                if (mainBackgroundSelectBinding != null) {
                                                                                                                                                                                                                    // callOnClick runs the listener attached above, so
                                                                                                                                                                                                                    // this must stay after setOnClickListener; earlier,
                                                                                                                                                                                                                    // the view would have no listener and nothing would
                                                                                                                                                                                                                    // be selected. This click runs
                                                                                                                                                                                                                    // MainBackgroundBlendTap with secondColor.
                                                                                                                                                                                                                    mainBackgroundSelectBinding.mainBackgroundSecond.callOnClick();
                                                                                                                                                                                                                    ThemeBinding cardSelectBinding = themeBuilderFragment.views;
                                                                                                                                                                                                                    if (cardSelectBinding != null) {
                                                                                                                                                                                                                        // Clicks run in the order main background, card,
                                                                                                                                                                                                                        // post card, button tint, and each listener finishes
                                                                                                                                                                                                                        // inside callOnClick before the next line runs.
                                                                                                                                                                                                                        cardSelectBinding.cardSecond.callOnClick();
                                                                                                                                                                                                                        ThemeBinding postCardSelectBinding = themeBuilderFragment.views;
                                                                                                                                                                                                                        if (postCardSelectBinding != null) {
                                                                                                                                                                                                                            // The post card default runs
                                                                                                                                                                                                                            // PostCardColorAltClickListener with secondColor.
                                                                                                                                                                                                                            postCardSelectBinding.postCardSecond.callOnClick();
                                                                                                                                                                                                                            ThemeBinding buttonTintSelectBinding = themeBuilderFragment.views;
                                                                                                                                                                                                                            if (buttonTintSelectBinding != null) {
                                                                                                                                                                                                                                // Final step: the button tint default. When it
                                                                                                                                                                                                                                // returns, the method ends.
                                                                                                                                                                                                                                buttonTintSelectBinding.buttonTintSecond.callOnClick();
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                // Reached only if views became null after the post
                                                                                                                                                                                                                                // card click; the other three defaults have run and
                                                                                                                                                                                                                                // only the button tint default is skipped. le2.C
                                                                                                                                                                                                                                // gets the field name "views", and if it returns,
                                                                                                                                                                                                                                // the throw null below ends the method.
                                                                                                                                                                                                                                le2.C("views");
                                                                                                                                                                                                                                // throw null raises NullPointerException, which
                                                                                                                                                                                                                                // propagates out of onPostExecute on the main
                                                                                                                                                                                                                                // thread.
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // Here the main background and card defaults have
                                                                                                                                                                                                                            // run, but the post card and button tint ones have
                                                                                                                                                                                                                            // not.
                                                                                                                                                                                                                            le2.C("views");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // Only the main background default has been applied
                                                                                                                                                                                                                        // when this branch runs.
                                                                                                                                                                                                                        le2.C("views");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // Every color and listener is in place, but no row
                                                                                                                                                                                                                    // has a default selected yet.
                                                                                                                                                                                                                    le2.C("views");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // Five tint listeners are attached; the sixth tint
                                                                                                                                                                                                                // swatch keeps whatever listener it had before.
                                                                                                                                                                                                                le2.C("views");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // Tint swatches one to four have new listeners; five
                                                                                                                                                                                                            // and six do not.
                                                                                                                                                                                                            le2.C("views");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Tint listeners exist only on the first three
                                                                                                                                                                                                        // swatches at this point.
                                                                                                                                                                                                        le2.C("views");
                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // Only the first two tint swatches have been given
                                                                                                                                                                                                    // listeners.
                                                                                                                                                                                                    le2.C("views");
                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Only buttonTintFirst has its new listener, and
                                                                                                                                                                                                // because the method stops here, no default is
                                                                                                                                                                                                // selected in any row.
                                                                                                                                                                                                le2.C("views");
                                                                                                                                                                                                throw null;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // Every tint background is set but no tint listener,
                                                                                                                                                                                            // so the row shows new colors with earlier click
                                                                                                                                                                                            // behavior.
                                                                                                                                                                                            le2.C("views");
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // Five tint backgrounds are set; the sixth still
                                                                                                                                                                                        // shows its previous color.
                                                                                                                                                                                        le2.C("views");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Tint backgrounds one to four have been updated.
                                                                                                                                                                                    le2.C("views");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // Three tint backgrounds updated, three not.
                                                                                                                                                                                le2.C("views");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // Only the first two tint swatches carry new colors.
                                                                                                                                                                            le2.C("views");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // Just buttonTintFirst has changed in the tint row.
                                                                                                                                                                        le2.C("views");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // The preview and the three earlier rows are
                                                                                                                                                                    // complete; the tint row is untouched.
                                                                                                                                                                    le2.C("views");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // The card row has five new listeners; cardSixth has
                                                                                                                                                                // not received CardColorFifthClickListener.
                                                                                                                                                                le2.C("views");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // cardFifth and cardSixth still lack their new
                                                                                                                                                            // listeners.
                                                                                                                                                            le2.C("views");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Card listeners reached cardThird; the last three
                                                                                                                                                        // are not attached.
                                                                                                                                                        le2.C("views");
                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Two card listeners are attached, including the
                                                                                                                                                    // RemovePhotoOrColorClickListener on cardFirst.
                                                                                                                                                    le2.C("views");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // Only cardFirst has its listener; cardSecond, the
                                                                                                                                                // card default, has none from this run.
                                                                                                                                                le2.C("views");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // The card row shows all six colors with none of
                                                                                                                                            // this run's listeners.
                                                                                                                                            le2.C("views");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // Five card colors set; cardSixth keeps its earlier
                                                                                                                                        // background.
                                                                                                                                        le2.C("views");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Card colors one to four are in place.
                                                                                                                                    le2.C("views");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Three card colors set.
                                                                                                                                le2.C("views");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // Two card colors set.
                                                                                                                            le2.C("views");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Only cardFirst has been recolored.
                                                                                                                        le2.C("views");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // The main background and post card rows are fully
                                                                                                                    // set up; the card row is untouched.
                                                                                                                    le2.C("views");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Post card listeners cover five swatches;
                                                                                                                // postCardSixth has not received
                                                                                                                // CardBackgroundClickListener.
                                                                                                                le2.C("views");
                                                                                                                throw null;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Four post card listeners attached, the last being
                                                                                                            // PostBackgroundColorTap on the fourth.
                                                                                                            le2.C("views");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Post card listeners reach the third swatch only.
                                                                                                        le2.C("views");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    // postCardFirst and postCardSecond have listeners;
                                                                                                    // the rest do not.
                                                                                                    le2.C("views");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else {
                                                                                                // Only PostCardColorClickListener on postCardFirst
                                                                                                // has been attached in this row.
                                                                                                le2.C("views");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            // The post card row has all six colors but none of
                                                                                            // this run's listeners.
                                                                                            le2.C("views");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        // Five post card colors set; the sixth is unchanged.
                                                                                        le2.C("views");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    // Post card colors one to four updated.
                                                                                    le2.C("views");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                // Three post card colors updated.
                                                                                le2.C("views");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            // Two post card colors updated.
                                                                            le2.C("views");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        // Only postCardFirst recolored.
                                                                        le2.C("views");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    // The main background row is complete, colors and
                                                                    // listeners; apart from the preview nothing else has
                                                                    // changed.
                                                                    le2.C("views");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                // Five main background listeners attached;
                                                                // mainBackgroundSixth lacks MainBackgroundBlendHold.
                                                                le2.C("views");
                                                                throw null;
                                                            }
                                                        } else {
                                                            // Main background listeners on the first four
                                                            // swatches only.
                                                            le2.C("views");
                                                            throw null;
                                                        }
                                                    } else {
                                                        // Three main background listeners attached.
                                                        le2.C("views");
                                                        throw null;
                                                    }
                                                } else {
                                                    // mainBackgroundFirst and mainBackgroundSecond have
                                                    // listeners.
                                                    le2.C("views");
                                                    throw null;
                                                }
                                            } else {
                                                // Only MainBackgroundBlendClick on the first swatch
                                                // is attached.
                                                le2.C("views");
                                                throw null;
                                            }
                                        } else {
                                            // All six main background colors set, no listeners
                                            // from this run.
                                            le2.C("views");
                                            throw null;
                                        }
                                    } else {
                                        // Five main background colors set.
                                        le2.C("views");
                                        throw null;
                                    }
                                } else {
                                    // Four main background colors set.
                                    le2.C("views");
                                    throw null;
                                }
                            } else {
                                // Three main background colors set.
                                le2.C("views");
                                throw null;
                            }
                        } else {
                            // The preview and the first two main background swatches are
                            // recolored.
                            le2.C("views");
                            throw null;
                        }
                    } else {
                        // The preview and mainBackgroundFirst are recolored, nothing else.
                        le2.C("views");
                        throw null;
                    }
                } else {
                    // Only the preview has changed; the swatch rows are untouched.
                    le2.C("views");
                    throw null;
                }
            } else {
                // views was already null when the result arrived, so nothing on screen changes
                // before the exception.
                le2.C("views");
                throw null;
            }
        }
    }

    /**
     * Only stores the two references; nothing runs until the task is executed, and the
     * bitmapHolder argument becomes builder, the object doInBackground calls.
     */
    public PaletteTask(b_2.b_3 bitmapHolder, b_2.d_2 host) {
        super();
        this.builder = bitmapHolder;
        this.host = host;
    }
}
