/*
 * Use case that returns a fixed list of nine preset themes, each identified by an image key and
 * stamped with the current time. ListParams is a small value object whose respectDarkMode flag is
 * true unless a caller passes false with bit 0 of the mask cleared.
 */
package app.theme;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import java.util.List;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class ThemeListUseCase extends UseCase<List<? extends ThemeConfig>, ThemeListUseCase.ListParams> {
    /**
     * Each entry calls System.currentTimeMillis separately, so their timestamps can differ
     * slightly; every preset has darkMode false.
     */
    @Override
    public Object doWork(ListParams listParams, Continuation<? super Result<List<? extends ThemeConfig>>> continuation) {
        try {
            if (false) {
                throw (UseCaseException) null;
            }
            // the font is left empty, the default of ThemeConfig
            List themeList = CollectionsKt.listOf(new ThemeConfig[]{
                    new ThemeConfig("autumn", -7972557, -1003512, -1003512, -12303292, -803015, -1, false, System.currentTimeMillis(),""),
                    new ThemeConfig("road", -13402241, -16752544, -16752544, -12303292, -13402241, -1, false,System.currentTimeMillis(),""),
                    new ThemeConfig("summer", -10959416, -10960696, -12998474, -12303292, -7092538, -1, false,System.currentTimeMillis(),""),
                    new ThemeConfig("winter", -2913217, -3641328, -3641328, -12303292, -2913217, -1, false ,System.currentTimeMillis(),""),
                    new ThemeConfig("friends", -403009, -12042176, -12042176, -12303292, -9673114, -1, false ,System.currentTimeMillis(),""),
                    new ThemeConfig("love", -411207, -9416616, -6791072, -12303292, -9868951, -1, false ,System.currentTimeMillis(),""),
                    new ThemeConfig("family", -470864, -9416616, -6791072, -12303292, -9868951, -1, false ,System.currentTimeMillis(),""),
                    new ThemeConfig("forest_night", -11768705, -14661536, -14661536, -12303292, -11768705, -4145217, false ,System.currentTimeMillis(),""),
                    new ThemeConfig("ice_mountain", -12627098, -15718336, -15718336, -12303292, -12627098, -4145217, false ,System.currentTimeMillis(),"")
            });
            // Success result with 2 as its third argument, the same form the other theme use cases
            // return.
            return new Result<>(themeList, null, 2);
        } catch (UseCaseException e) {
            return new Result<>(null, e, 1);
        }
    }

    public static final class ListParams{
        public final boolean respectDarkMode;

        public ListParams() {
            // Passes mask 1, so respectDarkMode ends up true.
            this(false, 1);
        }

        public ListParams(boolean respectDarkMode, int defaultsMask) {
            // Bit 0 of the mask forces true, otherwise the given flag is kept: (false, 0) gives
            // false, (false, 1) gives true, (true, 2) gives true.
            this.respectDarkMode = (defaultsMask & 1) != 0 ? true : respectDarkMode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListParams)) {
                return false;
            }
            return this.respectDarkMode == ((ListParams) other).respectDarkMode;
        }

        /**
         * Returns 1 for true and 0 for false, which matches equals on the single field.
         */
        @Override
        public int hashCode() {
            boolean z = this.respectDarkMode;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        /**
         * Renders as Params(respectDarkMode=true) or Params(respectDarkMode=false).
         */
        @Override
        public String toString() {
            return "Params(respectDarkMode=" + this.respectDarkMode + ')';
        }
    }

}
