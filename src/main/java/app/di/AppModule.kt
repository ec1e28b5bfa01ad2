/*
 * Each provider reads the current value from LanguagesFeedRepo or StationRepo at call time,
 * wrapping colours in small holder types so callers receive each one as a distinct type.
 */
package app.di

import app.core.feeds.StationRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.styles.Styles

/**
 * Provides the app strings and the current station's style values.
 */
object AppModule {

    fun provideAppStrings(): Languages.Language.Strings {
        return LanguagesFeedRepo.getStrings()
    }

    fun provideStationStyle(): Styles.Style {
        return StationRepo.currentStationStyle
    }

    fun providePrimaryColor(): PrimaryColor {
        // A null primary colour becomes an empty string, because PrimaryColor holds a non-null
        // String.
        return PrimaryColor(StationRepo.primaryColor ?: "")
    }

    fun providePlayBarBgColor(): PlayBarBgColor {
        return PlayBarBgColor(StationRepo.playBarBgColor)
    }

    fun provideHeroIconColor(): HeroIconColor {
        return HeroIconColor(StationRepo.heroIconColor)
    }
}
