/*
 * Use case that loads the stored theme. When the stored colour scheme is 1, it returns the default
 * gray preset instead, carrying over the stored theme's image.
 */
package app.theme;

import app.contract.UserSettingsRepository;

import kotlin.coroutines.Continuation;

import domain.usecase.Result;
import domain.usecase.UseCase;
import domain.usecase.UseCaseException;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class CurrentThemeUseCase extends UseCase<ThemeConfig, Object>{

    public final UserSettingsRepository userRepository;

    public CurrentThemeUseCase(UserSettingsRepository userSettingsRepository) {
        this.userRepository = userSettingsRepository;

    }

    @Override
    public Object doWork(Object params, Continuation<? super Result<ThemeConfig>> continuation) {

        try {
            if (false) {
                throw (UseCaseException) null;
            }
            ThemeConfig theme = userRepository.getThemeConfig();
            // Any other scheme value returns the stored theme as is; a result holding a value uses
            // 2 as its third argument, and the error result below uses 1.
            if (userRepository.getColorScheme() == 1) {
                ThemeConfig grayTheme = ThemeConfig.Companion.defaultGrayConfig();
                grayTheme.setImage(theme.getImage());
                return new Result<>(grayTheme, null, 2);
            }
            return new Result<>(theme, null, 2);
        } catch (UseCaseException e) {
            return new Result<>(null, e, 1);
        }
    }

}
