package app.resources;

/**
 * View ids (R.id) under the name the code reads them by.
 */
public final class ViewIds {

    public static final int aim_tag = R.id.aim_tag;
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int appbar = R.id.appbar;
    public static final int btnPlayButton = R.id.btnPlayButton;
    public static final int cardOne = R.id.cardOne;
    public static final int cardTwo = R.id.cardTwo;
    public static final int fragment_content = R.id.fragment_content;
    public static final int frameContainer = R.id.frameContainer;
    public static final int full_screen_container = R.id.full_screen_container;
    public static final int imgBtOptions = R.id.imgBtOptions;
    public static final int imgVwLive = R.id.imgVwLive;
    public static final int imgVwNoData = R.id.imgVwNoData;
    public static final int imgVwOverlay = R.id.imgVwOverlay;
    public static final int imgVwService = R.id.imgVwService;
    public static final int lytContent = R.id.lytContent;
    public static final int lytFooter = R.id.lytFooter;
    public static final int lytFragBackground = R.id.lytFragBackground;
    public static final int lytHeroDetailsWrapper = R.id.lytHeroDetailsWrapper;
    public static final int lytImageArtWrapper = R.id.lytImageArtWrapper;
    public static final int lytNoData = R.id.lytNoData;
    public static final int lytNowPlayingTrackText = R.id.lytNowPlayingTrackText;
    public static final int lytOnDemandRowWrapper = R.id.lytOnDemandRowWrapper;
    public static final int lytShowText = R.id.lytShowText;
    public static final int lytStationSwitcherWrapper = R.id.lytStationSwitcherWrapper;
    public static final int lytTrackInfoWrapper = R.id.lytTrackInfoWrapper;
    public static final int lytWebRowWrapper = R.id.lytWebRowWrapper;
    public static final int prgBar = R.id.prgBar;
    public static final int prgBarIndeterminate = R.id.prgBarIndeterminate;
    public static final int progress = R.id.progress;
    public static final int recyclerStationSwitcher = R.id.recyclerStationSwitcher;
    public static final int recyclerView = R.id.recyclerView;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int side_nav_view = R.id.side_nav_view;
    public static final int splashProgress = R.id.splashProgress;
    public static final int toolbar = R.id.toolbar;
    public static final int txVwNoData = R.id.txVwNoData;
    public static final int txtVwTitle = R.id.txtVwTitle;
    public static final int btnSleepTimer15Min = R.id.btnSleepTimer15Min;
    public static final int btnSleepTimer30Min = R.id.btnSleepTimer30Min;
    public static final int btnSleepTimer45Min = R.id.btnSleepTimer45Min;
    public static final int btnSleepTimer1Hour = R.id.btnSleepTimer1Hour;
    public static final int btnSleepTimer2Hours = R.id.btnSleepTimer2Hours;
    public static final int btnSleepTimer3Hours = R.id.btnSleepTimer3Hours;
    public static final int imgVwArt = R.id.imgVwArt;
    public static final int imgVwArtOne = R.id.imgVwArtOne;
    public static final int imgVwHeroBackground = R.id.imgVwHeroBackground;
    public static final int txtVwSubTitle = R.id.txtVwSubTitle;
    public static final int imgBtInfo = R.id.imgBtInfo;
    public static final int imgVwArtShow = R.id.imgVwArtShow;
    public static final int imgVwArtTrack = R.id.imgVwArtTrack;
    public static final int txtVwShowTitle = R.id.txtVwShowTitle;
    public static final int txtVwOnAirTime = R.id.txtVwOnAirTime;
    public static final int imgVwIcon = R.id.imgVwIcon;
    public static final int navTextView = R.id.navTextView;
    public static final int lytDescriptionWrapper = R.id.lytDescriptionWrapper;
    public static final int pgrHero = R.id.pgrHero;
    public static final int txtVwDescription = R.id.txtVwDescription;
    public static final int lytHero = R.id.lytHero;
    public static final int fabSnooze = R.id.fabSnooze;
    public static final int imgBtExpand = R.id.imgBtExpand;
}
