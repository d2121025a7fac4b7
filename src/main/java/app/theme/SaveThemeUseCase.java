/*
 * Use case that turns theme settings into a ThemeConfig, stamps it with the current time, stores
 * it through the settings repository and returns it. SaveThemeParams is the value object holding
 * the nine settings, with field-by-field equality, a hash that matches it and a readable string
 * form.
 */
package app.theme;

import app.contract.UserSettingsRepository;

import kotlin.coroutines.Continuation;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import ads.core.Intrinsics;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class SaveThemeUseCase extends UseCase<ThemeConfig, SaveThemeUseCase.SaveThemeParams> {

    public final UserSettingsRepository userRepository;

    public SaveThemeUseCase(UserSettingsRepository userSettingsRepository) {
        this.userRepository = userSettingsRepository;

    }

    /**
     * Builds, stores and returns the theme; the result carries the same instance that was stored,
     * with 2 as its third argument, while a UseCaseException yields a result holding only the
     * error and 1.
     */
    @Override
    public Object doWork(SaveThemeParams params, Continuation<? super Result<ThemeConfig>> continuation) {
        try {
            if (false) {
                throw (UseCaseException) null;
            }
            // The tenth argument is the font here, unlike the built-in list, which leaves it
            // empty.
            ThemeConfig theme = new ThemeConfig(
                    params.image,
                    params.mainColor,
                    params.menuBackgroundColor,
                    params.postBackgroundColor,
                    params.postTextColor,
                    params.addPostButtonColor,
                    params.textColor,
                    params.darkMode,
                    System.currentTimeMillis(),
                    params.font);
            // Stored before the result is built, so a result with the theme is returned only after
            // setThemeConfig has returned normally.
            userRepository.setThemeConfig(theme);
            return new Result<>(theme, null, 2);
        } catch (UseCaseException e) {
            return new Result<>(null, e, 1);
        }
    }

    /**
     * Inputs for one save: the background image, six colour ints, the dark-mode flag and the font.
     */
    public static final class SaveThemeParams {

        public final String image;

        public final int mainColor;

        public final int menuBackgroundColor;

        public final int postBackgroundColor;

        public final int postTextColor;

        /**
         * Unlike the fields above, these four are not final, yet they take part in equals and
         * hashCode, so changing one after the params serve as a hash key changes their hash.
         */
        public int addPostButtonColor;
        public int textColor;
        public boolean darkMode;
        public String font;


        public SaveThemeParams(String image, int mainColor, int menuBackgroundColor, int postBackgroundColor, int postTextColor,
                               int addPostButtonColor, int textColor, boolean darkMode, String font) {
            super();
            this.image = image;
            this.mainColor = mainColor;
            this.menuBackgroundColor = menuBackgroundColor;
            this.postBackgroundColor = postBackgroundColor;
            this.postTextColor = postTextColor;
            this.addPostButtonColor = addPostButtonColor;
            this.textColor = textColor;
            this.darkMode = darkMode;
            this.font = font;
        }

        /**
         * Compares all nine fields in declaration order: image and font through
         * Intrinsics.areEqual, the ints and the flag with != and returning false on the first
         * difference.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SaveThemeParams)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, ((SaveThemeParams) other).image)) {
                return false;
            }
            if (this.mainColor != ((SaveThemeParams) other).mainColor) {
                return false;
            }
            if (this.menuBackgroundColor != ((SaveThemeParams) other).menuBackgroundColor) {
                return false;
            }
            if (this.postBackgroundColor != ((SaveThemeParams) other).postBackgroundColor) {
                return false;
            }
            if (this.postTextColor != ((SaveThemeParams) other).postTextColor) {
                return false;
            }
            if (this.addPostButtonColor != ((SaveThemeParams) other).addPostButtonColor) {
                return false;
            }
            if (this.textColor != ((SaveThemeParams) other).textColor) {
                return false;
            }
            if (this.darkMode != ((SaveThemeParams) other).darkMode) {
                return false;
            }
            return Intrinsics.areEqual(this.font, ((SaveThemeParams) other).font);
        }

        @Override
        public int hashCode() {
            // A 31-multiplier polynomial over the fields, in the same order as equals, with null
            // strings counted as 0 and int overflow wrapping. Example: all colours 0, image and
            // font null and darkMode true gives 0 here, then (0 + 1) * 31 = 31 on the next line,
            // and 31 as the hash.
            int mainC = (((((((this.image == null ? 0 : this.image.hashCode()) * 31 + this.mainColor) * 31 + this.menuBackgroundColor) * 31 + this.postBackgroundColor) * 31 + this.postTextColor) * 31 + this.addPostButtonColor) * 31 + this.textColor) * 31;
            mainC = (mainC + (this.darkMode ? 1 : 0)) * 31;

            return mainC + (this.font == null ? 0 : this.font.hashCode());
        }

        @Override
        public String toString() {
            // Produces Params(image=..., mainColor=..., ..., font=...) with each field in
            // declaration order; a null string prints as null.
            final StringBuilder sb = new StringBuilder();

            sb.append("Params(image=").append(this.image);
            sb.append(", mainColor=").append(this.mainColor);
            sb.append(", menuBackgroundColor=").append(this.menuBackgroundColor);
            sb.append(", postBackgroundColor=").append(this.postBackgroundColor);
            sb.append(", postTextColor=").append(this.postTextColor);
            sb.append(", addPostButtonColor=").append(this.addPostButtonColor);
            sb.append(", textColor=").append(this.textColor);
            sb.append(", darkMode=").append(this.darkMode);
            sb.append(", font=").append(this.font);
            sb.append(')');

            return sb.toString();

        }
    }
}
