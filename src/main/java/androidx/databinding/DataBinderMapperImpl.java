/*
 * Maps data binding layouts to their binding classes and builds the bindings by reflection.
 * getDataBinder reads the root view's tag, checks it against an optional layout id, and looks up
 * the row whose key plus "_0" equals the tag. getDataBinderForLayout turns a layout id into a
 * "layout/" key and looks that up. Both pass the class name to create, which loads the class and
 * calls its two-parameter constructor with the component and the view. BINDINGS is the only state,
 * and it is fixed.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The app's binding layouts: each row is the root tag a binding layout carries (without its "_0")
 * and the binding class made for it. A layout with a configuration variant has a row per
 * variant: the sw600dp variants of activity_home and playbar_expanded lack the drawer and the
 * sleep timer, the television variants use the TV views. Classes are looked up by name, so a row
 * whose binding is not in the build fails only when that layout is bound.
 */
final class DataBinderMapperImpl {

    /**
     * row[0] is the key, made of the resource folder and layout name, and row[1] is the class name
     * given to Class.forName. Lookups scan the rows in order and stop at the first match, so if a
     * key appeared twice its later row would never be used. Because the key includes the folder
     * ("layout", "layout-sw600dp", "layout-television"), each variant of a layout name can map to
     * its own class.
     */
    private static final String[][] BINDINGS = {
            {"layout/activity_alarm_settings", "app.databinding.AlarmSettingsActivityBinding2"},
            {"layout/activity_areas", "app.databinding.AreasActivityBinding"},
            {"layout/activity_categories", "app.databinding.CategoriesActivityBinding"},
            {"layout/activity_home", "app.databinding.HomeActivityBinding2"},
            {"layout-sw600dp/activity_home", "app.databinding.HomeActivityBinding3"},
            {"layout/activity_intro", "app.databinding.VersionBinding"},
            {"layout/activity_news", "app.databinding.NewsPlayBarBinding"},
            {"layout/activity_on_demand", "app.databinding.ActivityOnDemandBinding"},
            {"layout/activity_schedule", "app.databinding.SchedulePlayBarToolbarBinding"},
            {"layout/activity_station_change", "app.databinding.EllaRexActivityBindingImpl"},
            {"layout/activity_web_view", "app.databinding.WebViewActivityBinding2"},
            {"layout-television/activity_web_view", "binding.ActivityWebViewBindingImpl"},
            {"layout/activity_you_tube", "app.databinding.YouTubeActivityBinding2"},
            {"layout/alarm_day_check_list_row", "app.databinding.AlarmDayItemBinding"},
            {"layout/area_row", "app.databinding.AreaRowBinding2"},
            {"layout/back_to_live", "app.databinding.BackToLiveBindingImpl"},
            {"layout/back_to_start", "app.databinding.StartTextBinding"},
            {"layout/category_row", "app.databinding.CategoryRowBindingImpl"},
            {"layout/drawer_station_view", "app.databinding.StationSwitcherItemBinding"},
            {"layout/empty_state_favourite_tracks_recycler_view", "app.databinding.FavouriteTrackItemsBinding"},
            {"layout/empty_state_social_recycler_view", "app.databinding.SocialNoDataBinding"},
            {"layout/empty_state_yt_recycler_view", "app.databinding.PodcastsNoDataBinding"},
            {"layout/fragment_areas", "app.databinding.AreasBinding"},
            {"layout/fragment_categories", "app.databinding.CategoriesFragmentBindingImpl"},
            {"layout/fragment_debug_dialog", "app.generated.DebugDialogBindingImpl"},
            {"layout/fragment_debug_home", "app.generated.DebugHomeBindingImpl"},
            {"layout/fragment_default_station_selection", "app.databinding.DefaultStationSelectionFragmentBinding"},
            {"layout/fragment_dialog_login", "app.generated.DialogLoginBindingImpl"},
            {"layout/fragment_favourite_tracks", "app.databinding.FavouriteTracksBinding"},
            {"layout/fragment_news", "app.databinding.NewsFragmentBinding"},
            {"layout/fragment_news_detail", "app.databinding.NewsDetailFragmentBinding"},
            {"layout/fragment_news_gallery_item", "app.databinding.TorleViaItemBinding"},
            {"layout/fragment_news_search", "app.databinding.NewsSearchFragmentBindingImpl"},
            {"layout/fragment_on_demand_channels", "app.databinding.OnDemandChannelsFragmentBinding"},
            {"layout/fragment_privacy_policy", "dravidor.PrivacyPolicyFragmentBindingImpl"},
            {"layout-television/fragment_privacy_policy", "dravidor.PrivacyPolicyFragmentTvBindingImpl"},
            {"layout/fragment_push_notification_token_action", "app.databinding.PushNotificationTokenBinding"},
            {"layout/fragment_record_message", "app.databinding.FragmentRecordMessageBinding"},
            {"layout/fragment_schedule", "app.databinding.ScheduleFragmentBinding2"},
            {"layout/fragment_schedule_detail_pager", "app.databinding.ScheduleDetailPagerBindingImpl"},
            {"layout/fragment_settings", "app.databinding.SettingsFragmentBinding"},
            {"layout/fragment_web_detail", "app.databinding.WebDetailFragmentBinding2"},
            {"layout/fragment_you_tube", "app.databinding.YouTubeFragmentBinding2"},
            {"layout/home_content_belt_od_channel_item_view_theme_one", "app.databinding.VeltaRioODChannelItemBinding"},
            {"layout/home_content_belt_od_channel_item_view_theme_two", "app.databinding.VeltaRioChannelItemBinding"},
            {"layout/home_content_belt_stations_item_view_theme_three", "app.databinding.VeltaRioStationItemBinding"},
            {"layout/home_content_belt_theme_one", "app.databinding.VeltaRioBinding2"},
            {"layout/home_content_belt_theme_three", "app.databinding.VeltaRioBinding3"},
            {"layout/home_content_belt_track_item_view_theme_two", "app.databinding.TrackItemBinding4"},
            {"layout/home_hero_default1", "app.databinding.Default1HeroBinding2"},
            {"layout/home_hero_default2", "app.databinding.Default2HeroBinding"},
            {"layout/home_hero_now_playing1", "app.databinding.NowPlaying1HeroBinding"},
            {"layout/home_hero_now_playing3", "app.databinding.NowPlaying3Binding"},
            {"layout/home_hero_weblink1", "app.databinding.WebLink1HeroBinding2"},
            {"layout/home_two_hero_layout", "app.databinding.HomeHeroBinding"},
            {"layout/home_two_hero_now_playing", "app.databinding.HomeTwoNowPlayingBinding"},
            {"layout/home_two_hero_video", "app.databinding.HeroVideoBinding"},
            {"layout/od_channel_item_theme_two", "app.databinding.ODChannelListItemBindingImpl"},
            {"layout/on_demand_item_advert", "app.databinding.MpuAdvertBinding"},
            {"layout/playbar", "app.databinding.PlayerControlsBinding"},
            {"layout/playbar_expanded", "app.databinding.PhoneAndTabletPlayBarBinding"},
            {"layout-sw600dp/playbar_expanded", "app.databinding.PhoneAndTabletPlayBarBinding2"},
            {"layout/search_bar", "app.databinding.SearchBarBinding"},
            {"layout/search_theme_one", "app.databinding.SearchSectionBinding"},
            {"layout/search_theme_three", "app.databinding.SearchSectionBinding2"},
            {"layout/search_theme_two", "app.databinding.SectionSearchBinding"},
            {"layout/setting_link_row", "app.databinding.SettingsLinkBinding"},
            {"layout/setting_row", "app.databinding.SettingSwitchItemBinding"},
            {"layout/social_item_row", "app.databinding.SocialListItemBinding"},
            {"layout/station_switcher", "app.databinding.StationSwitcherBindingImpl"},
            {"layout/toolbar_common_actions", "app.databinding.ToolbarViewBinding"},
            {"layout/track_item_view_advert", "app.databinding.TrackItemMpuAdvertBinding"},
            {"layout/track_item_view_theme_one", "app.databinding.TrackItemBinding2"},
            {"layout/track_item_view_theme_three", "app.databinding.TrackItemRowBinding"},
            {"layout/track_item_view_theme_two", "app.databinding.TrackItemBinding3"},
            {"layout/tv_now_playing_view", "binding.TvNowPlayingViewBindingImpl"},
            {"layout/tv_playback_controller", "binding.PlaybackControlsBinding"},
            {"layout/web_detail_item_theme_one", "app.databinding.WebDetailListItemBinding"},
            {"layout/web_detail_item_theme_three", "app.databinding.WebDetailListItemBinding2"},
            {"layout/web_detail_item_theme_two", "app.databinding.WebDetailItemBinding"},
            {"layout/yt_item_theme_one", "app.databinding.YouTubeListItemBinding"},
            {"layout/yt_item_theme_two", "app.databinding.YouTubeListItemBinding2"},
            {"layout/activity_privacy_policy", "com.renvolia.templateapp.consent.databinding.ActivityPrivacyPolicyBinding"},
            {"layout/fragment_privacy_policy_uninstall", "app.consent.databinding.FragmentPrivacyPolicyUninstallBinding"},
            {"layout/activity_login_web_view", "databinding.ActivityLoginWebViewBinding"},
            {"layout/expandable_playbar", "bindings.PlaybarLayoutBinding"},
            {"layout/activity_video", "app.databinding.ActivityVideoBinding"},
            {"layout/activity_splash_ad", "app.databinding.ActivitySplashAdBinding"},
            {"layout/activity_default_station_selection", "app.databinding.ActivityDefaultStationSelectionBinding"},
            {"layout/fragment_video", "app.databinding.VideoFragmentBindingImpl"},
            {"layout/fragment_alarm_settings_days", "databinding.FragmentAlarmSettingsDaysBindingImpl"},
            {"layout/fragment_alarm_settings", "app.databinding.AlarmSettingsFragmentBindingImpl"},
            {"layout/fragment_search", "app.databinding.SearchFragmentBindingImpl"},
            {"layout/playbar_carousel_now_playing", "app.databinding.PlaybarCarouselNowPlayingBinding"},
            {"layout/playbar_carousel_service", "app.databinding.PlaybarCarouselServiceBinding"},
            {"layout/home_hero_image1", "app.databinding.HomeHeroImage1Binding"},
            {"layout/home_hero_schedule1", "app.databinding.HomeHeroSchedule1Binding"},
            {"layout/home_hero_podcasts1", "app.databinding.HomeHeroPodcasts1Binding"},
            {"layout/home_hero_latest_podcast1", "app.databinding.HomeHeroLatestPodcast1Binding"},
            {"layout/home_hero_now_playing2", "app.databinding.HomeHeroNowPlaying2Binding"},
            {"layout/home_content_belt_stations_item_view_theme_one", "app.databinding.HomeVeltaRioStationsItemViewThemeOneBinding"},
            {"layout/home_content_belt_catchup_item_view_theme_three", "app.databinding.HomeVeltaRioCatchupItemViewThemeThreeBinding"},
            {"layout/home_content_belt_track_item_view_theme_one", "app.databinding.HomeVeltaRioTrackItemViewThemeOneBinding"},
            {"layout/home_content_belt_yt_item_view_theme_one", "app.databinding.VeltaRioYtItemViewThemeOneBinding"},
            {"layout/home_content_belt_yt_item_view_theme_three", "app.databinding.VeltaRioYtItemViewThemeThreeBinding"},
            {"layout/home_content_belt_news_item_view_theme_two", "app.databinding.HomeContentBeltNewsItemViewThemeTwoBinding"},
            {"layout/home_content_belt_web_item_view_theme_one", "app.databinding.HomeContentBeltWebItemViewThemeOneBinding"},
            {"layout/menu_list_row", "app.databinding.MenuListRowBinding"},
            {"layout/home_hero_layout", "app.databinding.HomeHeroBinding2Impl"},
            {"layout/fragment_home", "app.databinding.HomeFragmentBindingImpl"},
            {"layout/fragment_home2", "app.databinding.Home2FragmentBindingImpl"},
            {"layout/fragment_stations", "app.databinding.StationsFragmentBindingImpl"},
            {"layout/activity_android_auto_lock_screen", "databinding.ActivityAndroidAutoLockScreenBindingImpl"},
            {"layout/fragment_schedule_day", "com.renvolia.templateapp.databinding.FragmentScheduleDayBindingImpl"},
            {"layout/equalizer_bar", "binding.EqualizerBarBindingImpl"},
            {"layout/playbar_expandable_card", "app.databinding.PlayBarExpandableCardBindingImpl"},
            {"layout/home_content_belt_advert", "app.databinding.ZennoLioItemBindingImpl"},
            {"layout/home_content_belt_catchup_item_view_theme_one", "app.databinding.HomeVeltaRioCatchupItemViewThemeOneBindingImpl"},
            {"layout/home_content_belt_catchup_item_view_theme_two", "app.databinding.VeltaRioCatchupItemViewThemeTwoBindingImpl"},
            {"layout/home_content_belt_news_item_view_theme_one", "app.databinding.VeltaRioNewsItemViewThemeOneBindingImpl"},
            {"layout/home_content_belt_news_item_view_theme_three", "app.databinding.HomeVeltaRioNewsItemViewThreeBindingImpl"},
            {"layout/home_content_belt_od_channel_item_view_theme_three", "app.databinding.VeltaRioOdChannelItemBindingImpl"},
            {"layout/home_content_belt_schedule_item_view_theme_one", "app.databinding.VeltaRioScheduleItemBindingImpl"},
            {"layout/home_content_belt_schedule_item_view_theme_three", "app.databinding.HomeVeltaRioScheduleItemViewThemeThreeBindingImpl"},
            {"layout/home_content_belt_social_item_view", "app.databinding.VeltaRioSocialItemViewBindingImpl"},
            {"layout/home_content_belt_social_profiles", "app.databinding.VeltaRioAldeTiaBindingImpl"},
            {"layout/home_content_belt_stations_item_view_theme_four", "app.databinding.HomeVeltaRioStationsItemViewFourBindingImpl"},
            {"layout/home_content_belt_stations_item_view_theme_two", "app.databinding.VeltaRioStationItemBinding2Impl"},
            {"layout/home_content_belt_track_item_view_theme_three", "app.databinding.VeltaRioTrackItemBindingImpl"},
            {"layout/home_content_belt_web_item_view_theme_three", "app.databinding.VeltaRioWebItemViewThemeThreeBindingImpl"},
            {"layout/home_content_belt_web_item_view_theme_two", "app.databinding.VeltaRioWebItemViewThemeTwoBindingImpl"},
            {"layout/home_content_belt_yt_item_view_theme_two", "app.databinding.VeltaRioYtItemViewThemeTwoBindingImpl"},
            {"layout/news_item_view_theme_three", "app.databinding.NewsItemViewThemeThreeBindingImpl"},
            {"layout/od_channel_item_theme_three", "app.databinding.OdChannelItemThemeThreeBindingImpl"},
            {"layout/on_demand_item_theme_one", "app.databinding.OdListItemBindingImpl"},
            {"layout/fragment_on_demand_search_result", "app.databinding.FragmentWeldeLixResultBindingImpl"},
            {"layout/fragment_other_apps", "app.databinding.OtherAppsFragmentBindingImpl"},
            {"layout/fragment_schedule_detail", "app.databinding.ScheduleDetailFragmentBindingImpl"},
            {"layout/fragment_social", "app.databinding.FragmentSocialBindingImpl"},
            {"layout/fragment_tracks", "app.databinding.FragmentTracksBindingImpl"},
            {"layout/fragment_web_view", "app.databinding.WebViewBindingImpl"},
            {"layout/schedule_catchup_item_row", "app.databinding.ScheduleCatchupItemRowBindingImpl"},
            {"layout/schedule_episode_item", "app.databinding.ScheduleEpisodeListItemBindingImpl"},
            {"layout/empty_state_news_recycler_view", "app.databinding.EmptyStateNewsRecyclerViewBindingImpl"},
            {"layout/empty_state_od_recycler_view", "app.databinding.EmptyStateOdRecyclerBindingImpl"},
            {"layout/empty_state_schedule_episodes_recycler_view", "app.databinding.EmptyStateScheduleEpisodesBindingImpl"},
            {"layout/fragment_action_bottom_sheet", "app.databinding.ActionBottomSheetFragmentBindingImpl"},
            {"layout/fragment_frequencies", "app.databinding.FragmentFrequenciesBindingImpl"},
            {"layout/fragment_news_detail_pager", "app.databinding.NewsDetailPagerFragmentBindingImpl"},
            {"layout/fragment_on_demand", "app.databinding.OnDemandFragmentBindingImpl"},
            {"layout/fragment_on_demand_downloads", "app.databinding.FragmentIxriRiaBindingImpl"},
            {"layout/fragment_on_demand_search", "app.databinding.WeldeLixFragmentBindingImpl"},
            {"layout/home_drawer_layout_content", "app.databinding.DrawerLayoutContentBindingImpl"},
            {"layout/fragment_home2_pager", "app.databinding.FragmentHome2PagerBindingImpl"},
            {"layout/home_hero_options_horizontal", "app.databinding.HomeHeroOptionsHorizontalBindingImpl"},
            {"layout/home_hero_tracks1", "app.databinding.HeroTracks1BindingImpl"},
            {"layout/home_hero_video1", "app.databinding.HomeHeroVideo1BindingImpl"},
            {"layout/menu_grid_cell", "app.databinding.MenuGridCellBindingImpl"},
            {"layout/contact_item_grid_cell", "app.databinding.ContactItemBindingImpl"},
            {"layout/other_apps_grid_cell", "app.databinding.OtherAppsGridCellBindingImpl"},
            {"layout/fragment_contacts", "app.databinding.ContactsFragmentBindingImpl"},
            {"layout/fragment_news_feed", "app.databinding.FragmentNewsFeedBindingImpl"},
            {"layout/fragment_you_tube_detail_pager", "app.databinding.FragmentYouTubeDetailPagerBindingImpl"},
            {"layout/fragment_you_tube_detail", "app.databinding.FragmentYouTubeDetailBindingImpl"}
    };

    /**
     * The class has no instances; every member is static.
     */
    private DataBinderMapperImpl() {
    }

    /**
     * Makes the binding for a layout root from its tag. A non-zero layoutId must name the layout
     * that the tag names.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A binding layout's root carries a tag made of folder, layout name and "_0", such as
        // "layout/activity_home_0" or "layout-sw600dp/activity_home_0". The folder part is what
        // selects a variant row.
        Object tag = view.getTag();
        // instanceof is false for null, so a view with no tag also lands here.
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout: it has no layout tag");
        }
        String layoutTag = (String) tag;
        // A layoutId of 0 skips this check. Otherwise only the end of the tag is compared, so any
        // folder passes. For activity_home, both "layout/activity_home_0" and
        // "layout-sw600dp/activity_home_0" end with "/activity_home_0". The leading "/" matters:
        // for a layout named home, the tag "layout/fragment_home_0" would end with "home_0" but
        // not with "/home_0", so it fails. getResourceEntryName throws Resources.NotFoundException
        // for an id that is not a resource.
        if (layoutId != 0 && !layoutTag.endsWith("/" + view.getResources().getResourceEntryName(layoutId) + "_0")) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + layoutTag);
        }
        // The tag must equal a key plus "_0" exactly, so the tag's folder chooses the row. A root
        // tagged "layout-sw600dp/playbar_expanded_0" gets PhoneAndTabletPlayBarBinding2, while
        // "layout/playbar_expanded_0" gets PhoneAndTabletPlayBarBinding.
        for (String[] row : BINDINGS) {
            if (layoutTag.equals(row[0] + "_0")) {
                return create(row[1], component, view);
            }
        }
        // A tag whose folder has no row of its own, such as "layout-land/activity_home_0", ends
        // here. It does not fall back to the "layout/activity_home" row.
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + layoutTag);
    }

    /** The binding of a layout by its id, over the given root (the parent a merge layout went into). */
    static ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View root, int layoutId) {
        // The entry name carries no folder, so this key always starts with "layout/". For
        // playbar_expanded it is "layout/playbar_expanded", and this method never picks a
        // layout-sw600dp or layout-television row, whatever the device's configuration.
        String layout = "layout/" + root.getResources().getResourceEntryName(layoutId);
        // Keys are compared here without "_0", because the name comes from the id and not from a
        // tag.
        for (String[] row : BINDINGS) {
            if (layout.equals(row[0])) {
                // The binding is built over root itself.
                return create(row[1], component, root);
            }
        }
        // This is also thrown for a layout that has rows only under a qualified folder, since only
        // "layout/" keys are tried.
        throw new IllegalArgumentException("Not a binding layout: " + layout);
    }

    /**
     * Two parameters are enough for a constructor to be chosen; their types are not checked. If a
     * class had more than one such public constructor, the one picked would depend on
     * getConstructors' order, which Java leaves unspecified.
     */
    private static ViewDataBinding create(String className, DataBindingComponent component, View view) {
        try {
            // Class.forName runs the class's static initialisers on first load. getConstructors
            // lists public constructors only. A class missing from the build throws
            // ClassNotFoundException, which the last catch handles.
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                if (constructor.getParameterTypes().length == 2) {
                    // If the arguments do not fit the parameter types, newInstance throws
                    // IllegalArgumentException. If the class does not extend ViewDataBinding, the
                    // cast throws ClassCastException. Neither is one of the caught types, so both
                    // reach the caller as they are.
                    return (ViewDataBinding) constructor.newInstance(component, view);
                }
            }
            // Reached when the class loads but has no public two-parameter constructor, for
            // example only a one-parameter or three-parameter one.
            throw new IllegalStateException(className + " has no (component, root) constructor");
        } catch (InvocationTargetException e) {
            // An exception thrown inside the binding's constructor arrives wrapped in
            // InvocationTargetException. Rethrowing a RuntimeException cause as it is gives the
            // caller its original type and stack.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Checked exceptions and Errors from the constructor are wrapped once in
            // IllegalStateException, which keeps them as its cause.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Catches ClassNotFoundException, IllegalAccessException, and InstantiationException,
            // the last of which comes from an abstract class. InvocationTargetException is also a
            // ReflectiveOperationException, so the more specific catch above it must stay first,
            // or its unwrapping would be skipped.
            throw new IllegalStateException("No binding class " + className, e);
        }
    }
}
