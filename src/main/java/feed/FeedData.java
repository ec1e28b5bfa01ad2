package feed;

import java.util.List;

/**
 * Parsed data of a tracks feed: its tracks.
 */
public interface FeedData<T> {

    List<T> getTracks();
}
