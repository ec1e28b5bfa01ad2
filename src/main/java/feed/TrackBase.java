package feed;

/**
 * What every track of a tracks feed offers, so it can be placed in time.
 */
public interface TrackBase {

    String getTitle();

    String getArtist();

    long getDurationMs();

    long getStartTimeMs();

    long getEndTimeMs();
}
